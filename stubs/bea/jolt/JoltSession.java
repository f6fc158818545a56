// Stand-in for the session client (stubs/), written from its callers only: it logs on over TCP
// to the stand-in RepositoryServer and reads the repository's field names from it.
package bea.jolt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A session with a RepositoryServer. Each request is a UTF string; see RepositoryServer for the
 * answers.
 */
public class JoltSession {
	private Socket socket;
	private DataInputStream in;
	private DataOutputStream out;

	public JoltSession() {
	}

	/**
	 * Connects to the APPADDRESS "//host:port" and logs on. The int and boolean arguments are
	 * taken as the callers pass them; this stand-in does not use them. An unreachable address or
	 * a refused logon throws SessionException with the reason.
	 */
	public void logon(JoltSessionAttributes attributes, String userName, String userRole,
			String userPassword, int flags, String appPassword, boolean flag) {
		String address = attributes.getString("APPADDRESS");
		int colon = (address == null) ? -1 : address.lastIndexOf(':');
		if (colon < 0 || !address.startsWith("//"))
			throw new SessionException("Bad APPADDRESS: " + address);
		try {
			int timeout = attributes.getInt("IDLETIMEOUT") * 1000;
			socket = new Socket();
			socket.connect(new InetSocketAddress(address.substring(2, colon),
					Integer.parseInt(address.substring(colon + 1))), timeout);
			socket.setSoTimeout(timeout);
			in = new DataInputStream(socket.getInputStream());
			out = new DataOutputStream(socket.getOutputStream());
			out.writeUTF("LOGON");
			out.writeUTF(userName);
			out.writeUTF(userRole);
			out.writeUTF(userPassword);
			out.writeUTF(appPassword);
			String answer = in.readUTF();
			if (!answer.equals("OK")) {
				endSession();
				throw new SessionException("Logon refused: " + answer);
			}
		} catch (IOException | IllegalArgumentException e) {
			endSession();
			throw new SessionException("Cannot reach " + address + ": " + e.getMessage());
		}
	}

	public boolean isAlive() {
		return socket != null && !socket.isClosed();
	}

	public void endSession() {
		try {
			if (socket != null)
				socket.close();
		} catch (IOException e) {
			// the connection is gone either way
		}
	}

	/**
	 * The field names that the server's repository holds.
	 */
	public String[] getFieldNames() {
		if (!isAlive())
			throw new SessionException("Not logged on");
		try {
			out.writeUTF("FIELDS");
			String[] names = new String[in.readInt()];
			for (int i = 0; i < names.length; i++)
				names[i] = in.readUTF();
			return names;
		} catch (IOException e) {
			endSession();
			throw new SessionException("Connection lost: " + e.getMessage());
		}
	}
}
