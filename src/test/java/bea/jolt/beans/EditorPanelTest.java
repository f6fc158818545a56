/*
 * Tests the joltFieldName custom editor: that its panel lists the names in
 * SessionConcentrator.repository and passes a picked or typed name back into the ElementEditor,
 * and that its logon path reports bad input in an error box and refills the list from a running
 * RepositoryServer. Both tests share the static repository vector, so each empties it before
 * opening a panel. The logon test drives logonDialog and errorDialog by posting ActionEvents to
 * the AWT event queue, then polls until the expected window shows or closes.
 */
package bea.jolt.beans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bea.jolt.RepositoryServer;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class EditorPanelTest {

	/**
	 * Sets an empty value first, then casts what getCustomEditor gives; ElementEditor builds a new
	 * EditorPanel over the shared repository on each call.
	 */
	private static EditorPanel openEditor(ElementEditor editor) {
		editor.setValue("");
		return (EditorPanel)editor.getCustomEditor();
	}

	@Test
	public void panelListsNamesAndSetsEditorValue() {
		// With an empty repository the button is expected to read Logon; once names are present it
		// reads Refresh.
		SessionConcentrator.repository.removeAllElements();
		assertEquals("Logon", openEditor(new ElementEditor()).repositoryButton.getLabel());

		SessionConcentrator.repository.addAll(Arrays.asList("ACCOUNT_ID", "AMOUNT"));
		ElementEditor editor = new ElementEditor();
		EditorPanel panel = openEditor(editor);
		List<PropertyChangeEvent> changes = new ArrayList<>();
		// The listener is added after the panel opens, so it records only changes made through the
		// panel.
		editor.addPropertyChangeListener(changes::add);
		assertEquals("Refresh", panel.repositoryButton.getLabel());
		assertArrayEquals(new String[] { "ACCOUNT_ID", "AMOUNT" }, panel.repositoryList.getItems());

		// select() on an AWT List fires no ItemEvent, so the event is dispatched by hand to reach
		// the panel's item listener.
		panel.repositoryList.select(1);
		panel.repositoryList.dispatchEvent(new ItemEvent(panel.repositoryList,
				ItemEvent.ITEM_STATE_CHANGED, "AMOUNT", ItemEvent.SELECTED));
		assertEquals("AMOUNT", editor.getValue());
		assertEquals("AMOUNT", panel.editField.getText());
		assertFalse(changes.isEmpty());
		changes.clear();

		// Each focus listener is called directly with FOCUS_LOST instead of moving real focus; the
		// typed text must then become the editor value and fire a change.
		panel.editField.setText("TYPED");
		for (FocusListener l : panel.editField.getFocusListeners())
			l.focusLost(new FocusEvent(panel.editField, FocusEvent.FOCUS_LOST));
		assertEquals("TYPED", editor.getValue());
		assertFalse(changes.isEmpty());
	}

	/**
	 * Polls every 50 ms, 200 times (about 10 seconds), because the dialogs open later on the event
	 * thread; a timeout fails the test with the window type in the message.
	 */
	private static <T extends Window> T showing(Class<T> type) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return type.cast(w);
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	/**
	 * Posting the event, rather than calling the listeners, runs the click later on the event
	 * thread, so callers must wait for its effect.
	 */
	private static void click(Button button) {
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
				new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
	}

	private static void fill(logonDialog dlg, String server, String port, String appPassword)
			throws Exception {
		// invokeAndWait sets the fields on the event thread and returns only when they are set, so
		// the click posted after it sees the new text.
		EventQueue.invokeAndWait(() -> {
			dlg.serverTF.setText(server);
			dlg.portNumberTF.setText(port);
			dlg.appPwdTF.setText(appPassword);
		});
	}

	/** Logs on with the values and returns the text of the error box, closed with OK. */
	private static String logonError(logonDialog dlg, String server, String port,
			String appPassword) throws Exception {
		fill(dlg, server, port, appPassword);
		click(dlg.logonBtn);
		errorDialog error = showing(errorDialog.class);
		String message = error.errLabel.getText();
		click(error.okButton);
		// Waits up to 5 seconds for the box to close; the logon dialog must stay open so the next
		// attempt can reuse it.
		for (int i = 0; i < 100 && error.isShowing(); i++)
			Thread.sleep(50);
		assertFalse(error.isShowing());
		assertTrue(dlg.isShowing());
		return message;
	}

	@Test
	public void logonReadsFieldNamesAndRefillsPanel() throws Exception {
		File names = File.createTempFile("fieldnames", ".txt");
		names.deleteOnExit();
		// The blank middle line is dropped by the server, so the panel later expects only CUST_ID
		// and ZIP.
		Files.write(names.toPath(), Arrays.asList("CUST_ID", "", "ZIP"));
		int port;
		// Port 0 yields a free port; the probe socket is closed at once so the server can bind
		// that port.
		try (ServerSocket probe = new ServerSocket(0)) {
			port = probe.getLocalPort();
		}
		Thread server = new Thread(() -> {
			try {
				RepositoryServer.main(new String[] { "" + port, "secret", names.getPath() });
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// A daemon thread keeps the server's endless accept loop from holding the JVM open.
		server.setDaemon(true);
		server.start();
		// Tries to connect every 50 ms, up to 101 times, and rethrows the last IOException; the
		// probe socket closes at once.
		for (int i = 0; ; i++) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				break;
			} catch (java.io.IOException e) {
				if (i == 100)
					throw e;
				Thread.sleep(50);
			}
		}

		SessionConcentrator.repository.removeAllElements();
		EditorPanel panel = openEditor(new ElementEditor());
		Frame frame = new Frame();
		frame.add(panel);
		click(panel.repositoryButton);
		logonDialog dlg = showing(logonDialog.class);

		// A space in "local host" is expected to count as an illegal character. A wrong password
		// surfaces as the SessionException's toString, which JoltSession prefixes with "Logon
		// refused".
		assertEquals("Please enter a server name.", logonError(dlg, "", "" + port, "secret"));
		assertEquals("The server name holds an illegal character.",
				logonError(dlg, "local host", "" + port, "secret"));
		assertEquals("The port must be a number.", logonError(dlg, "127.0.0.1", "x", "secret"));
		assertTrue(logonError(dlg, "127.0.0.1", "" + port, "wrong")
				.startsWith("bea.jolt.SessionException: Logon refused"));
		assertFalse(dlg.isDialogLoggedOn());

		fill(dlg, "127.0.0.1", "" + port, "secret");
		click(dlg.logonBtn);
		for (int i = 0; i < 200 && dlg.isShowing(); i++)
			Thread.sleep(50);
		assertFalse(dlg.isShowing());
		// The empty task returns only after the events queued before it have run, so any refill
		// queued by the logon is done before the list is read.
		EventQueue.invokeAndWait(() -> { });
		assertArrayEquals(new String[] { "CUST_ID", "ZIP" }, panel.repositoryList.getItems());
		// A new dialog is expected to show the last server name used.
		assertEquals("127.0.0.1", new logonDialog(new Frame(), true).serverTF.getText());
	}
}
