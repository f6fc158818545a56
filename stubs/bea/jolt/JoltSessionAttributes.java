// Stand-in for the session client's attributes (stubs/), written from its callers only.
package bea.jolt;

import java.util.Hashtable;

/**
 * Session settings kept by name: APPADDRESS ("//host:port") and IDLETIMEOUT (seconds).
 */
public class JoltSessionAttributes {
	private Hashtable attributes = new Hashtable();

	public void setInt(String name, int value) {
		attributes.put(name, Integer.valueOf(value));
	}

	public void setString(String name, String value) {
		attributes.put(name, value);
	}

	/**
	 * The named int, or 0 when it is not set.
	 */
	int getInt(String name) {
		Object value = attributes.get(name);
		return (value instanceof Integer) ? ((Integer)value).intValue() : 0;
	}

	String getString(String name) {
		Object value = attributes.get(name);
		return (value instanceof String) ? (String)value : null;
	}
}
