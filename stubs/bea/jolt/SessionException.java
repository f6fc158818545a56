// Stand-in for the session client's logon failure (stubs/), written from its callers only.
package bea.jolt;

/**
 * A session could not log on or talk to its server; toString() gives the class and the reason.
 */
public class SessionException extends JoltException {
	public SessionException(String message) {
		super(message);
	}
}
