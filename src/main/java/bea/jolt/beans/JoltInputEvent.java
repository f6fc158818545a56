package bea.jolt.beans;

import java.util.EventObject;

/**
 * The data a Jolt bean sends: a field name with one value at an occurrence index, or with
 * several values.
 */
public class JoltInputEvent extends EventObject {
	private String fieldName;
	private String value;
	private String[] values;
	private int occurrenceIndex;

	public JoltInputEvent(Object source, String fieldName, String value, int occurrenceIndex) {
		super(source);
		this.fieldName = fieldName;
		this.value = value;
		this.values = new String[] { value };
		this.occurrenceIndex = occurrenceIndex;
	}

	public JoltInputEvent(Object source, String fieldName, String[] values) {
		super(source);
		this.fieldName = fieldName;
		this.values = values;
	}

	public String getFieldName() {
		return fieldName;
	}

	/**
	 * The single value, or null when the event carries several values.
	 */
	public String getValue() {
		return value;
	}

	public String[] getValues() {
		return values;
	}

	public int getOccurrenceIndex() {
		return occurrenceIndex;
	}
}
