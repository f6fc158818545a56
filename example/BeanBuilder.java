import bea.jolt.beans.JoltInputEvent;
import bea.jolt.beans.JoltInputListener;
import bea.jolt.beans.JoltOutputEvent;
import bea.jolt.beans.JoltOutputListener;
import bea.jolt.beans.swing.JoltCheckbox;
import bea.jolt.beans.swing.JoltChoice;
import bea.jolt.beans.swing.JoltLabel;
import bea.jolt.beans.swing.JoltList;
import bea.jolt.beans.swing.JoltTextField;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Plays a bean builder's part for the Jolt beans: a palette from their BeanInfo, one of each bean
 * wired to a listener that stands in for a service, and the joltFieldName property editor.
 * Run after the build: java -cp target/classes example/BeanBuilder.java
 */
public class BeanBuilder implements JoltInputListener {
	private final JLabel status = new JLabel("Type in the field and press Enter, or use a bean");
	private final JoltChoice choice = new JoltChoice();
	private final Vector<JoltOutputListener> outputs = new Vector<>();
	// every value the "service" received, newest first
	private final Vector<String> received = new Vector<>();

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			try {
				new BeanBuilder().open();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	void open() throws Exception {
		JoltTextField field = new JoltTextField();
		JoltCheckbox checkbox = new JoltCheckbox();
		checkbox.setText("Checkbox (sends Y / N)");
		checkbox.setTrueValue("Y");
		checkbox.setFalseValue("N");
		choice.setItems(new String[] { "red", "green", "blue" });
		JoltList list = new JoltList();
		JoltLabel label = new JoltLabel();
		JComponent[] beans = { field, checkbox, choice, list, label };

		JPanel palette = new JPanel(new GridLayout(0, 1));
		JPanel form = new JPanel(new GridLayout(0, 1));
		for (JComponent bean : beans) {
			BeanInfo info = Introspector.getBeanInfo(bean.getClass());
			JButton entry = new JButton(info.getBeanDescriptor().getDisplayName(),
					new ImageIcon(info.getIcon(BeanInfo.ICON_COLOR_16x16)));
			entry.setToolTipText("Edit its joltFieldName");
			entry.addActionListener(e -> editFieldName(bean, info));
			palette.add(entry);
			form.add(bean == list ? new JScrollPane(list) : bean);
			bean.getClass().getMethod("setJoltFieldName", String.class).invoke(bean, "ITEM");
			// wire as a built program does: input beans to this listener, replies to output beans
			for (EventSetDescriptor set : info.getEventSetDescriptors())
				if (set.getName().equals("JoltInput"))
					set.getAddListenerMethod().invoke(bean, this);
			if (bean instanceof JoltOutputListener)
				outputs.add((JoltOutputListener)bean);
		}

		JFrame frame = new JFrame("Jolt beans");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(palette, BorderLayout.WEST);
		frame.add(form, BorderLayout.CENTER);
		frame.add(status, BorderLayout.SOUTH);
		frame.setSize(700, 420);
		frame.setVisible(true);
	}

	/**
	 * Stands in for a service: answers at once with every value received so far under the
	 * event's field name, handed to each output bean but the sender.
	 */
	public void dataChanged(JoltInputEvent e) {
		String[] values = e.getValues();
		String text = e.getFieldName() + (values.length == 1
				? "[" + e.getOccurrenceIndex() + "] = " + e.getValue() : " = " + Arrays.toString(values));
		if (e.getSource() == choice)
			text += "   getItems() = " + Arrays.toString(choice.getItems());
		status.setText("Sent " + text);
		received.addAll(0, Arrays.asList(values));
		Hashtable<String, String[]> fields = new Hashtable<>();
		fields.put(e.getFieldName(), received.toArray(new String[0]));
		JoltOutputEvent reply = new JoltOutputEvent(this, fields);
		for (JoltOutputListener output : outputs)
			if (output != e.getSource())
				output.serviceReturned(reply);
	}

	/**
	 * Opens the property's editor as a builder does, and sets the property when it changes.
	 */
	void editFieldName(Object bean, BeanInfo info) {
		try {
			for (PropertyDescriptor property : info.getPropertyDescriptors()) {
				if (!property.getName().equals("joltFieldName"))
					continue;
				PropertyEditor editor = (PropertyEditor)property.getPropertyEditorClass()
						.getDeclaredConstructor().newInstance();
				editor.setValue(property.getReadMethod().invoke(bean));
				editor.addPropertyChangeListener(e -> {
					try {
						property.getWriteMethod().invoke(bean, editor.getValue());
						status.setText(bean.getClass().getSimpleName() + ".joltFieldName = "
								+ editor.getValue());
					} catch (Exception ex) {
						status.setText(ex.toString());
					}
				});
				Frame window = new Frame("joltFieldName of " + bean.getClass().getSimpleName());
				window.add(editor.getCustomEditor());
				window.pack();
				window.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						window.dispose();
					}
				});
				window.setVisible(true);
			}
		} catch (Exception e) {
			status.setText(e.toString());
		}
	}
}
