/*
 * Shows a modal error message with a single OK button, taking the button label and the title from
 * the shared resource bundle. The window's close box is ignored, so OK is the only way to dismiss
 * the dialog, and pressing it disposes the dialog.
 */
package bea.jolt.beans;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;

public class errorDialog extends Dialog implements ActionListener {
	Panel messagePanel;
	Label errLabel;
	Panel buttonPanel;
	Button okButton;
	static ResourceBundle res = ResourceBundle.getBundle("bea.jolt.beans.utils.JoltBeansResources", Locale.US);

	////////////////////////////////////////////////
	// Set the GUI attrs
	public errorDialog(Frame parent, String errMsg) {
		super(parent, true);
		setLayout(new BorderLayout(0, 0));

		// The fixed 157x70 plus insets is only a starting size, because the later pack() resizes
		// the dialog to its components' preferred size.
		setSize(getInsets().left + getInsets().right + 157,getInsets().top + getInsets().bottom + 70);
		messagePanel = new Panel();
		messagePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		this.add("Center", messagePanel);
		errLabel = new Label(errMsg);
		messagePanel.add(errLabel);
		buttonPanel = new Panel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		this.add("South", buttonPanel);
		okButton = new Button();
		okButton.setLabel(res.getString("errorDialogOK"));
		okButton.setBackground(Color.lightGray);
		buttonPanel.add(okButton);
		pack();
		doLayout();
		setTitle(res.getString("errorDialogLogonError"));
		SymWindow aSymWindow = new SymWindow();
		this.addWindowListener(aSymWindow);
		okButton.addActionListener(this);
		return;
	}

	public void addNotify() {
		super.addNotify();
		return;
	}

	////////////////////////////////////////////////
	// Window event dispatcher
	class SymWindow extends WindowAdapter {
		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if(object == errorDialog.this)
				errorDialog_WindowClosing(event);
			return;
		}
	}

	void errorDialog_WindowClosing(WindowEvent event) {
		// To disable accidental close -- use the OK button to close the window
		this.setVisible(true);
		return;
	}

	////////////////////////////////////////////////
	// Widget event dispatcher
	public void actionPerformed(ActionEvent event) {
		Object object = event.getSource();
		if(object == okButton)
			this.dispose();
		return;
	}
}
