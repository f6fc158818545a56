package bea.jolt.beans.swing;

import bea.jolt.beans.JoltOutputEvent;
import bea.jolt.beans.JoltOutputListener;

import javax.swing.JLabel;

import java.awt.Color;

/**
 * The Jolt version of the Swing label. This component parses the response
 * JoltOutputEvent for the associated joltFieldName and shows its value.
 * <P>
 * This component implements the JoltOutputListener interface, so it can be
 * added as a listener wherever JoltOutputEvents are dispatched.
 */
public class JoltLabel extends JLabel implements JoltOutputListener {

	private boolean _debug = false;
	private String _me = "JoltLabel";

	private String joltFieldName = "";
	private int occurrence = 0;

	public JoltLabel() {

		super();

		// The field name starts as the four-letter text "null", not a null reference, so lookups
		// use that name until it is set.
		this.setJoltFieldName("null");
		this.setBackground(Color.lightGray);
		this.setSize(0, 0);
	}

	// =-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	// Event Handling
	// =-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=

	/**
	 * Service the specified response by showing the value of the jolt field.
	 */
	public void serviceReturned(JoltOutputEvent e) {

		// Every response replaces the text, using the field name and occurrence set at the time of
		// the event.
		this.setText(e.getTextValue(joltFieldName, occurrence));
	}

	// =-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	// Accessor methods
	// =-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=

	/**
	 * Sets the position
	 */
	public void setOccurrenceIndex(int index) {
		// The index is not range-checked here.
		occurrence = index;
	}

	/**
	 * Returns the position
	 */
	public int getOccurrenceIndex() {

		return occurrence;
	}

	/**
	 * Returns the jolt field name
	 */
	public String getJoltFieldName() {

		// This returns the stored reference, which is null after setJoltFieldName(null).
		return (joltFieldName);
	}

	/**
	 * Sets the jolt field name
	 */
	public void setJoltFieldName(String s) {
		joltFieldName = s;
	}

}
