/*
 * Builds the editing panel for a string bean property: a title showing the property name, a
 * single-select list filled from a shared Vector of strings, a button that opens a modal logon
 * dialog, and a text field seeded from the editor's current value. Picking a list entry, or
 * leaving the text field, writes the new string into the PropertyEditorSupport and fires its
 * change notice. After a successful logon, the list is rebuilt from the same Vector that was
 * handed to the constructor.
 */
package bea.jolt.beans;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyEditorSupport;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

// Main AWT GUI panel -- invoked from property editor
// Shows a title, a single-select repository list, a logon/refresh button and an edit field
class EditorPanel extends Panel implements ActionListener, ItemListener, FocusListener {
	static ResourceBundle res = ResourceBundle.getBundle("bea.jolt.beans.utils.JoltBeansResources", Locale.US);
	private String refreshLabel = res.getString("EditorPanelRefresh");
	private String logonLabel = res.getString("EditorPanelLogon");
	protected Label title = new Label();
	/**
	 * Starts with the refresh label, and the constructor swaps in the logon label when the Vector
	 * has no entries; nothing switches it back later, even after the list is refilled.
	 */
	protected Button repositoryButton = new Button(refreshLabel);
	/**
	 * Ten visible rows with multiple selection off, so getSelectedItem returns at most one entry.
	 */
	protected List repositoryList = new List(10,false);
	protected TextField editField = null;
	protected PropertyEditorSupport editor = null;
	/**
	 * Kept by reference rather than copied, because the refresh after logon rereads this Vector;
	 * new entries appear only if the Vector itself has changed by then.
	 */
	protected Vector itsList = null;

	public EditorPanel(PropertyEditorSupport editor, String propName, Vector itsList) {
		// Initialize the class props and GUI elements
		super();

		this.editor = editor;
		this.itsList = itsList;
		editField = new TextField(15);

		this.setBackground(Color.lightGray);
		this.setLayout(new GridBagLayout());

		title.setBackground(Color.lightGray);
		title.setText(propName);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=0;
		gbc.gridwidth=2;
		gbc.anchor=GridBagConstraints.SOUTHWEST;
		gbc.fill=GridBagConstraints.NONE;
		gbc.insets = new Insets(10,10,10,0);
		((GridBagLayout)(this.getLayout())).setConstraints(this.title, gbc);
		this.add(this.title);

		int i = 0;
		for(i=0;i<this.itsList.size();i++)
			repositoryList.addItem((String)(this.itsList.elementAt(i)));

		gbc = new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=1;
		gbc.gridwidth=2;
		// Only this row has vertical weight, so all extra height goes to the list while the title
		// row and the button row keep their preferred heights.
		gbc.weightx=1.0;
		gbc.weighty=1.0;
		gbc.anchor=GridBagConstraints.EAST;
		gbc.fill=GridBagConstraints.BOTH;
		gbc.insets = new Insets(0,10,0,10);
		((GridBagLayout)(this.getLayout())).setConstraints(this.repositoryList, gbc);
		this.add(this.repositoryList);

		// If I'm empty set the button label differently
		if (repositoryList.getItemCount() <= 0)
			repositoryButton.setLabel(logonLabel);

		repositoryButton.setBackground(Color.lightGray);
		gbc = new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=2;
		gbc.anchor=GridBagConstraints.SOUTHWEST;
		gbc.fill=GridBagConstraints.NONE;
		gbc.insets = new Insets(10,10,5,5);
		((GridBagLayout)(this.getLayout())).setConstraints(this.repositoryButton, gbc);
		this.add(this.repositoryButton);

		gbc = new GridBagConstraints();
		gbc.gridx=1;
		gbc.gridy=2;
		gbc.weightx=1.0;
		gbc.anchor=GridBagConstraints.EAST;
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(10,10,5,10);
		((GridBagLayout)(this.getLayout())).setConstraints(this.editField, gbc);
		// The editor's value is cast to String here, so the field opens showing the current
		// property value.
		editField.setText((String)editor.getValue());
		this.add(this.editField);

		doLayout();

		this.repositoryButton.addActionListener(this);
		this.repositoryList.addItemListener(this);
		this.editField.addFocusListener(this);
		return;
	}

	////////////////////////////////////
	// ActionListener interface
	public void actionPerformed(ActionEvent e) {
		// If I'm the button object
		if (e.getSource() == repositoryButton) {
			// Start the "Login" dialog for repository administration
			Frame temp = new Frame();
			logonDialog dlg = new logonDialog(temp, true);
			Dimension d = dlg.getPreferredSize();
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			// Moves the throwaway owner frame to the point that centres a box of the dialog's
			// preferred size; for example, a 1024x768 screen and a 300x200 dialog give (362, 284).
			temp.setLocation((screenSize.width - d.width)/2,(screenSize.height - d.height)/2);

			// The dialog is modal, so setVisible blocks until the dialog is hidden; the panel
			// stays disabled meanwhile and is re-enabled afterwards, then the temporary frame is
			// released.
			setEnabled(false);
			dlg.setVisible(true);
			setEnabled(true);
			temp.dispose();

			// If the login was successful in the dialog
			if (dlg.isDialogLoggedOn()) {
				// Refill the list from the repository vector (Vector of Strings)
				Component c = this.getParent();
				c.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The list is cleared first because the loop adds every Vector entry again.
				repositoryList.removeAll();
				int i = 0;
				for(i=0;i<itsList.size();i++)
					repositoryList.addItem((String)(this.itsList.elementAt(i)));
				c.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}
		return;
	}

	////////////////////////////////////
	// ItemListener interface
	public void itemStateChanged(ItemEvent e) {
		// The same selected string goes to both the field and the property, and firePropertyChange
		// tells the editor's listeners that the value changed.
		editField.setText(repositoryList.getSelectedItem());
		editor.setValue(repositoryList.getSelectedItem());
		editor.firePropertyChange();
	}

	////////////////////////////////////
	// FocusListener interface
	public void focusGained(FocusEvent e) {
		return;
	}

	public void focusLost(FocusEvent e) {
		// Only the edit field registers this listener; leaving the field commits whatever text it
		// holds, even unchanged text, and fires a change notice.
		if (e.getSource() == editField) {
			editor.setValue(editField.getText());
			editor.firePropertyChange();
		}
		return;
	}

	/**
	 * Starts from the parent, not from the component itself, and climbs until it finds a Frame; it
	 * returns null for a null argument or when no ancestor is a Frame.
	 */
	public static Frame getParentFrame(final Component component){
		Component c = component;
		if(component == null)
			return null;
		else{
			c = component.getParent();
			while(c != null
					&& !(c instanceof Frame))
				c = c.getParent();
			return (Frame)c;
		}
	}
}
