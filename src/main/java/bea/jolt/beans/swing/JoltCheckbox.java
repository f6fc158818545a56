package bea.jolt.beans.swing;

import bea.jolt.JoltException;
import bea.jolt.beans.JoltInputEvent;
import bea.jolt.beans.JoltInputListener;
import bea.jolt.beans.utils.JoltBeanUtil;

import javax.swing.JCheckBox;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

/**
 * The Jolt version of the Swing checkbox. The current value of the checkbox is
 * sent to registered JoltInputListeners. You can specify the values to be sent
 * via setTrueValue( String ) and setFalseValue( String ). By default, both are
 * empty strings.
 */
public class JoltCheckbox extends JCheckBox implements ItemListener {

	private boolean _debug = false;
	private String _me = "JoltCheckbox";

	private String joltFieldName = "";
	private int position = 0;
	private String falseValue = "";
	private String trueValue = "";
	private JoltInputEvent joltInputEvent = null;

	public JoltCheckbox() {

		super();
		// Registering itself as its own item listener is what turns each select or deselect into a
		// JoltInputEvent; without it, Jolt listeners are never notified.
		this.addItemListener(this);
	}

	/**
	 * Returns the current JoltInputEvent
	 */
	public JoltInputEvent getJoltInputEvent() {

		return (joltInputEvent);
	}

	/**
	 * Gets called as a result of the explicitly registered addItemListener.
	 */
	public void itemStateChanged(ItemEvent evt) {

		// A negative occurrence index is accepted by setOccurrenceIndex and rejected only here,
		// when the state changes.
		if (position < 0) {
			throw new JoltException("Illegal Occurrence!");
		}

		// Both branches below overwrite this, so "0" never reaches listeners.
		String selectedItem = "0";

		// set the selected mode
		if (this.isSelected()) {
			// This sends the raw field, so after setTrueValue(null) listeners get null even though
			// getTrueValue reports an empty string.
			selectedItem = trueValue;
		} else {
			selectedItem = falseValue;
		}

		// The event is kept so getJoltInputEvent returns the latest one; it is null until the
		// first change.
		joltInputEvent = new JoltInputEvent(this, joltFieldName, selectedItem,
				position);

		JoltBeanUtil.notifyListeners(this, eventListeners, joltInputEvent);
	}

	// =-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	// EventListeners
	// =-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	private Vector eventListeners = new Vector();

	/**
	 * Add the specified JoltInputListener, unless it is already registered.
	 */
	public synchronized void addJoltInputListener(JoltInputListener listener) {

		// The contains check keeps each listener registered once, so it is notified once per
		// change.
		if (!eventListeners.contains(listener)) {
			eventListeners.addElement(listener);
		}
	}

	/**
	 * Remove the specified JoltInputListener.
	 */
	public synchronized void removeJoltInputListener(JoltInputListener listener) {

		// Removing a listener that was never added does nothing.
		if (eventListeners.contains(listener)) {
			eventListeners.removeElement(listener);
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

		// A null name is reported as an empty string rather than null.
		if (joltFieldName == null)
			return (new String(""));

		return (new String(joltFieldName));
	}

	/**
	 * Sets the joltFieldName
	 */
	public void setJoltFieldName(String name) {
		joltFieldName = name;
	}

	/**
	 * Returns the value sent when the checkbox is selected
	 */
	public String getTrueValue() {

		if (trueValue == null)
			return (new String(""));

		return (new String(trueValue));
	}

	/**
	 * Sets the value sent when the checkbox is selected
	 */
	public void setTrueValue(String value) {
		trueValue = value;
	}

	/**
	 * Returns the value sent when the checkbox is not selected
	 */
	public String getFalseValue() {

		if (falseValue == null)
			return (new String(""));

		return (new String(falseValue));
	}

	/**
	 * Sets the value sent when the checkbox is not selected
	 */
	public void setFalseValue(String value) {
		falseValue = value;
	}

}
