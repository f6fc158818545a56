package bea.jolt.beans;

import java.util.EventObject;
import java.util.Hashtable;

/**
 * The reply of a service: each field name maps to its occurrences as a String[].
 */
public class JoltOutputEvent extends EventObject {
	private Hashtable fields;

	public JoltOutputEvent(Object source, Hashtable fields) {
		super(source);
		this.fields = fields;
	}

	/**
	 * The given occurrence of the field, or null when the field or the occurrence is absent.
	 */
	public String getTextValue(String fieldName, int occurrence) {
		String[] values = getTextValues(fieldName);
		if (occurrence < 0 || occurrence >= values.length)
			return null;
		return values[occurrence];
	}

	/**
	 * All occurrences of the field; an empty array when it is absent.
	 */
	public String[] getTextValues(String fieldName) {
		String[] values = (String[])fields.get(fieldName);
		return (values == null) ? new String[0] : values;
	}
}
