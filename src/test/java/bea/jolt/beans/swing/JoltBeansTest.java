/*
 * Tests the five Swing Jolt beans directly, without a builder. Input beans send JoltInputEvents to
 * a listener that records them in sent; output beans are fed JoltOutputEvents built by reply. Also
 * checks that a negative occurrence index is rejected only when a bean fires, and that
 * introspection finds, for each bean, the icon, JoltInput event set, ElementEditor and
 * setJoltFieldName descriptor that BeanBuilder relies on.
 */
package bea.jolt.beans.swing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import bea.jolt.JoltException;
import bea.jolt.beans.ElementEditor;
import bea.jolt.beans.JoltInputEvent;
import bea.jolt.beans.JoltInputListener;
import bea.jolt.beans.JoltOutputEvent;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.junit.Test;

public class JoltBeansTest {
	/**
	 * JUnit makes a new instance per test method, so every test starts with an empty list.
	 */
	private final List<JoltInputEvent> sent = new ArrayList<>();
	private final JoltInputListener listener = sent::add;

	/**
	 * Fails with IndexOutOfBoundsException if nothing was sent.
	 */
	private JoltInputEvent last() {
		return sent.get(sent.size() - 1);
	}

	/**
	 * The values become occurrences 0, 1, … of the one field; the source is only a placeholder,
	 * since EventObject rejects a null source.
	 */
	private static JoltOutputEvent reply(String field, String... values) {
		Hashtable<String, String[]> fields = new Hashtable<>();
		fields.put(field, values);
		return new JoltOutputEvent("service", fields);
	}

	@Test
	public void textFieldSendsTypedTextAndShowsReturnedField() {
		JoltTextField field = new JoltTextField();
		field.setJoltFieldName("NAME");
		// Index 1 is used both on the sent event and to pick the reply's occurrence: "second" is
		// occurrence 1. The one-value reply has no occurrence 1, so getTextValue gives null and
		// the field shows "".
		field.setOccurrenceIndex(1);
		field.addJoltInputListener(listener);
		field.setText("typed");
		// postActionEvent is what Enter triggers; exactly one event is expected.
		field.postActionEvent();
		assertEquals(1, sent.size());
		assertEquals("NAME", last().getFieldName());
		assertEquals("typed", last().getValue());
		assertEquals(1, last().getOccurrenceIndex());

		field.serviceReturned(reply("NAME", "first", "second"));
		assertEquals("second", field.getText());
		// an occurrence the reply lacks empties the field
		field.serviceReturned(reply("NAME", "only"));
		assertEquals("", field.getText());
	}

	@Test
	public void checkboxSendsTrueAndFalseValues() {
		JoltCheckbox box = new JoltCheckbox();
		box.setJoltFieldName("FLAG");
		box.setTrueValue("Y");
		box.setFalseValue("N");
		box.addJoltInputListener(listener);
		// Each change of selection sends trueValue or falseValue, so two events are sent here.
		box.setSelected(true);
		assertEquals("FLAG", last().getFieldName());
		assertEquals("Y", last().getValue());
		box.setSelected(false);
		assertEquals("N", last().getValue());
	}

	@Test
	public void choiceSendsChosenItemAndGivesSelection() {
		JoltChoice choice = new JoltChoice();
		choice.setJoltFieldName("COLOR");
		choice.addJoltInputListener(listener);
		choice.setItems(new String[] { "red", "green", "blue" });
		choice.setSelectedItem("green");
		assertEquals("COLOR", last().getFieldName());
		assertEquals("green", last().getValue());
		// getItems gives only the chosen item, not the three that were set.
		assertArrayEquals(new String[] { "green" }, choice.getItems());
	}

	@Test
	public void listFillsFromReturnedFieldAndSendsSelection() {
		JoltList list = new JoltList();
		list.setJoltFieldName("CITY");
		// The index does not limit what the list shows: all three reply values appear. It rides
		// only on events for a single selection, so picking index 1 sends "Rome" at occurrence 2.
		list.setOccurrenceIndex(2);
		list.addJoltInputListener(listener);
		list.serviceReturned(reply("CITY", "Paris", "Rome", "Oslo"));
		assertEquals(3, list.getModel().getSize());
		assertEquals("Oslo", list.getModel().getElementAt(2));

		list.setSelectedIndex(1);
		assertEquals("Rome", last().getValue());
		assertEquals(2, last().getOccurrenceIndex());
		// A multiple selection uses the several-values constructor, so getValue is null and
		// getValues holds all three.
		list.setSelectionInterval(0, 2);
		assertNull(last().getValue());
		assertArrayEquals(new String[] { "Paris", "Rome", "Oslo" }, last().getValues());

		// a field the reply lacks empties the list
		list.serviceReturned(reply("OTHER", "x"));
		assertEquals(0, list.getModel().getSize());
	}

	@Test
	public void labelShowsReturnedField() {
		JoltLabel label = new JoltLabel();
		label.setJoltFieldName("TOTAL");
		label.serviceReturned(reply("TOTAL", "42"));
		assertEquals("42", label.getText());
	}

	/**
	 * setOccurrenceIndex accepts -1; the JoltException comes only when the bean fires. The list
	 * first gets one item so that setSelectedIndex(0) has something to select.
	 */
	@Test
	public void negativeOccurrenceIndexThrowsWhenBeanFires() {
		JoltTextField field = new JoltTextField();
		field.setOccurrenceIndex(-1);
		try {
			field.postActionEvent();
			fail("text field fired with a negative index");
		} catch (JoltException expected) {
		}
		JoltCheckbox box = new JoltCheckbox();
		box.setOccurrenceIndex(-1);
		try {
			box.setSelected(true);
			fail("checkbox fired with a negative index");
		} catch (JoltException expected) {
		}
		JoltList list = new JoltList();
		list.setListData(new String[] { "a" });
		list.setOccurrenceIndex(-1);
		try {
			list.setSelectedIndex(0);
			fail("list fired with a negative index");
		} catch (JoltException expected) {
		}
	}

	@Test
	public void builderIntrospectsEachBean() throws Exception {
		Class<?>[] beans = { JoltTextField.class, JoltCheckbox.class, JoltChoice.class,
				JoltList.class, JoltLabel.class };
		for (Class<?> bean : beans) {
			String name = bean.getSimpleName();
			BeanInfo info = Introspector.getBeanInfo(bean);
			assertNotNull(name + " icon", info.getIcon(BeanInfo.ICON_COLOR_16x16));

			// JoltLabel only receives replies, so it alone may lack the JoltInput event set.
			boolean joltInput = false;
			for (EventSetDescriptor set : info.getEventSetDescriptors())
				joltInput |= set.getName().equals("JoltInput")
						&& set.getListenerType() == JoltInputListener.class;
			if (bean != JoltLabel.class && !joltInput)
				fail(name + " has no JoltInput event set");

			// editor stays null when there is no joltFieldName property; the assertion then fails
			// with the bean's name.
			Class<?> editor = null;
			for (PropertyDescriptor property : info.getPropertyDescriptors())
				if (property.getName().equals("joltFieldName"))
					editor = property.getPropertyEditorClass();
			assertEquals(name, ElementEditor.class, editor);

			MethodDescriptor setter = null;
			for (MethodDescriptor method : info.getMethodDescriptors())
				if (method.getName().equals("setJoltFieldName"))
					setter = method;
			// This display name is what generateMethodDescriptor builds with takesValue true and
			// typeName "String". If no setJoltFieldName descriptor exists, setter is null and this
			// throws NullPointerException rather than failing the assertion.
			assertEquals(name, "setJoltFieldName(String)", setter.getDisplayName());
			assertEquals(name, "field name", setter.getParameterDescriptors()[0].getName());
		}
	}
}
