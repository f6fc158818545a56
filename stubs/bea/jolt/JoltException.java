// Stand-in for the session client's exception class (stubs/), written from its callers only.
package bea.jolt;

/**
 * Unchecked failure of a Jolt bean or session.
 */
public class JoltException extends RuntimeException {
	public JoltException(String message) {
		super(message);
	}
}
