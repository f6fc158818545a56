// Stand-in for the server that JoltSession logs on to (stubs/): not a rebuilt product, only
// enough to log on with an application password and to serve field names from a text file.
package bea.jolt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Usage: RepositoryServer port appPassword fieldNamesFile
 * <p>
 * Listens on 127.0.0.1. A client sends "LOGON" with user name, role, user password and
 * application password and is answered "OK", or a reason after which the connection closes;
 * "FIELDS" is answered with the count and then each field name of the file.
 */
public class RepositoryServer {
	public static void main(String[] args) throws IOException {
		if (args.length != 3) {
			System.err.println("usage: RepositoryServer port appPassword fieldNamesFile");
			System.exit(2);
		}
		List<String> names = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get(args[2]), StandardCharsets.UTF_8))
			if (!line.trim().isEmpty())
				names.add(line.trim());
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50,
				InetAddress.getByName("127.0.0.1"));
		System.out.println("Repository server on 127.0.0.1:" + args[0] + " with " + names.size()
				+ " field names");
		while (true) {
			Socket client = server.accept();
			Thread t = new Thread(() -> serve(client, args[1], names));
			t.setDaemon(true);
			t.start();
		}
	}

	static void serve(Socket client, String appPassword, List<String> names) {
		try (Socket s = client) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			if (!in.readUTF().equals("LOGON")) {
				out.writeUTF("logon expected");
				return;
			}
			in.readUTF(); // user name
			in.readUTF(); // user role
			in.readUTF(); // user password
			if (!in.readUTF().equals(appPassword)) {
				out.writeUTF("wrong application password");
				return;
			}
			out.writeUTF("OK");
			while (in.readUTF().equals("FIELDS")) {
				out.writeInt(names.size());
				for (String name : names)
					out.writeUTF(name);
			}
		} catch (IOException e) {
			// the client ended the session
		}
	}
}
