package bea.jolt.beans.swing;

import bea.jolt.JoltException;
import bea.jolt.beans.JoltInputEvent;
import bea.jolt.beans.JoltInputListener;
import bea.jolt.beans.utils.JoltBeanUtil;

import javax.swing.JComboBox;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

/**
 * The Jolt version of the Swing combo box. This component sends the current
 * value of the selected item to registered JoltInputListeners. If no item is
 * currently selected, a null will be sent.
 */
public class JoltChoice extends JComboBox implements ItemListener {

	private boolean _debug = false;
	private String _me = "JoltChoice";

	private String joltFieldName = "";
	private int position = 0;
	private String[] selectedItems = null;
	private JoltInputEvent joltInputEvent = null;

	public JoltChoice() {

		super();
		// Self-registration is what turns selection changes into JoltInputEvents for registered
		// listeners.
		this.addItemListener(this);
	}

	/**
	 * Gets a reference to the current JoltInputEvent
	 */
	public JoltInputEvent getJoltInputEvent() {

		return (joltInputEvent);
	}

	/**
	 * Gets called with ItemSelectable events.
	 */
	public void itemStateChanged(ItemEvent e) {

		// A new selection also deselects the old item; only the selection is sent, so one change
		// sends one event, while a deselect that leaves nothing selected sends null. The cast below
		// needs String items, and any other type throws ClassCastException.
		if (e.getStateChange() == ItemEvent.DESELECTED && this.getSelectedItem() != null)
			return;
		if (position < 0) {
			throw new JoltException("Illegal Occurrence!");
		}

		// get the name of the selected item, if it exists
		String selectedItem = (String) this.getSelectedItem();

		// create the JoltInputEvent
		joltInputEvent = new JoltInputEvent(this, joltFieldName, selectedItem, position);

		// dispatch the event
		JoltBeanUtil.notifyListeners(this, eventListeners, joltInputEvent);
	}

	// =-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	// EventListeners
	// =-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	private Vector eventListeners = new Vector();

	/**
	 * Add the specified JoltInputListener, unless it is already registered.
	 */
	public synchronized void addJoltInputListener(JoltInputListener l) {

		if (!eventListeners.contains(l)) {
			eventListeners.addElement(l);
		}
	}

	/**
	 * Remove the specified JoltInputListener.
	 */
	public synchronized void removeJoltInputListener(JoltInputListener l) {

		if (eventListeners.contains(l)) {
			eventListeners.removeElement(l);
		}
	}

	/**
	 * Sets the position
	 */
	public void setOccurrenceIndex(int index) {
		position = index;
	}

	/**
	 * Returns the position
	 */
	public int getOccurrenceIndex() {

		return position;
	}

	/**
	 * Returns the joltFieldName
	 */
	public String getJoltFieldName() {

		return (joltFieldName == null ? null : new String(joltFieldName));
	}

	/**
	 * Sets the joltFieldName
	 */
	public void setJoltFieldName(String s) {
		joltFieldName = s;
	}

	/**
	 * Returns a copy of the selected items
	 */
	public String[] getItems() {

		// This reads the current selection and replaces whatever setItems stored.
		Object[] selectedValues = this.getSelectedObjects();
		selectedItems = new String[selectedValues.length];
		System.arraycopy(selectedValues, 0, selectedItems, 0, selectedValues.length);

		if (selectedItems == null)
			return (null);

		// A clone is returned so changes by the caller do not reach the field.
		return (selectedItems.clone());
	}

	/**
	 * Sets the list of items
	 */
	public void setItems(String[] items) {

		selectedItems = items;
		// Clearing first makes setItems replace the list rather than append to it.
		this.removeAllItems();

		// A null array throws NullPointerException here, after the box has already been emptied;
		// adding the first item to an empty box selects it, which runs itemStateChanged.
		for (int i = 0; i < items.length; i++) {
			this.addItem(items[i]);
		}
	}

}
