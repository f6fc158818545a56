/*
 * Collects a server, port, application password, user name and user password in a modal AWT
 * dialog, then tests them by opening a Jolt session. The logon button runs dlg_logon, which checks
 * the server and port fields, builds session attributes, logs on through the AdmSession subclass,
 * caches the session and ends it again; any failure shows an errorDialog and leaves this dialog
 * open. On success, the entries are copied into static fields that prefill the next dialog,
 * logonFlag is set, and the dialog hides, so control returns to the caller, which then reads
 * isDialogLoggedOn.
 */
package bea.jolt.beans;

import bea.jolt.JoltSession;
import bea.jolt.JoltSessionAttributes;
import bea.jolt.SessionException;

import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/*
	A dialog class that allows entry of data for the
		repository server address and port
		User Name
		User Password
		App Password
*/
public class logonDialog extends Dialog {
	// subclass the session to check if can create a session
	////////////////////////////////////////////////
	class AdmSession extends JoltSession {

		////////////////////////////////////////////////
		//	Logon to the admin service
		AdmSession(JoltSessionAttributes xInitParms,
				String xUserName,
				String xUserRole,
				String xUserPass,
				String xAppPass) {
			super ();
			// Because the logon happens inside the constructor, creating an AdmSession is itself
			// the logon attempt; the arguments pass straight through in this order: attributes,
			// user name, role, user password, the fixed 0, application password, true.
			logon(xInitParms, xUserName, xUserRole, xUserPass, 0, xAppPass, true);
		}
	}

	/////////////////////////////
	// Dialog Class Variables
	static String serverName = "";
	static String portNumber = "";
	static String userName = "";
	static String appPassword = "";
	static String userPassword = "";

	static ResourceBundle res = ResourceBundle.getBundle("bea.jolt.beans.utils.JoltBeansResources", Locale.US);

	/**
	 * Starts false and is only ever set to true, on a successful logon; cancelling or closing the
	 * dialog leaves it as it was.
	 */
	boolean logonFlag = false;
	/**
	 * Holds the session that dlg_logon created most recently, which is ended right after the test
	 * logon if it is still alive.
	 */
	AdmSession itsSession = null;

	/////////////////////////////////////////////
	// Widgets
	Panel basePanel;

	Panel topPanel;
	Label serverLabel;
	TextField serverTF;
	Label portLabel;

	TextField portNumberTF;
	Panel midPanel;
	Label appPwdLabel;
	TextField appPwdTF;


	Label userNameLabel;
	TextField userNameTF;
	Label userPwdLabel;
	TextField userPwdTF;

	Panel bottomPanel;
	Button logonBtn;
	Button cancelBtn;

	////////////////////////////////////////////////
	// True once a logon has succeeded
	boolean isDialogLoggedOn() {
		return logonFlag;
	}

	////////////////////////////////////////////////
	// Set the GUI attrs
	public logonDialog(Frame parent, boolean modal) {
		super(parent, modal);

		this.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
		this.setBackground(Color.lightGray);

		/////////////////////////////////////////////////////////////////
		// Master Panel = base Panel in the dlg (holds all others)
		basePanel = new Panel();
		basePanel.setLayout(new GridBagLayout());
		this.add(basePanel);

		////////////////////////////////////////////////////////////////////////////////
		// Upper portion (1st row) holds Server and Port number
		topPanel = new Panel();
		topPanel.setLayout(new GridBagLayout());
		topPanel.setBackground(Color.lightGray);
		GridBagConstraints gbc = null;

		/////////////////////////////////////////////////////////////
		// base Panel = topPanel (server and port)
		gbc= new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=0;
		// The row weights 2, 3 and 1 for the top, middle and bottom panels split any extra height
		// in that ratio; for example, 60 spare pixels give 20, 30 and 10.
		gbc.weighty=2.0;
		gbc.fill=GridBagConstraints.BOTH;
		gbc.insets = new Insets(10,10,0,10);
		((GridBagLayout)(basePanel.getLayout())).setConstraints(topPanel,gbc);
		basePanel.add(topPanel);

		///////////////////////////////////////////////
		// topPanel = Server Name Label | Server Name Text
		//            Port Number Label | Port Number Text
		serverLabel = new Label(res.getString("logonDialogServer"));
		serverLabel.setBounds(0,14,52,23);

		///////////////////////////////////////////////
		gbc= new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=0;

		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.fill=GridBagConstraints.NONE;
		gbc.insets = new Insets(0,0,5,0);
		((GridBagLayout)(topPanel.getLayout())).setConstraints(serverLabel,gbc);

		topPanel.add(serverLabel);

		serverTF = new TextField(10);
		// An echo char of 0 shows typed text plainly, while the password fields below use '*' to
		// mask input.
		serverTF.setEchoChar((char)0);
		// Prefilled from the static copy saved by the last successful logon.
		serverTF.setText(serverName);

		///////////////////////////////////////////////
		gbc = new GridBagConstraints();
		gbc.gridx=1;
		gbc.gridy=0;

		// Only the text column has horizontal weight, so widening the dialog stretches the fields
		// and not the labels.
		gbc.weightx=1.0;
		gbc.anchor=GridBagConstraints.EAST;
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5,0,5,0);
		((GridBagLayout)(topPanel.getLayout())).setConstraints(serverTF,gbc);
		topPanel.add(serverTF);

		//////////////////////////////////////////////
		portLabel = new Label(res.getString("logonDialogPort"));

		///////////////////////////////////////////////
		gbc= new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=1;

		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.fill=GridBagConstraints.NONE;
		gbc.insets = new Insets(0,0,5,0);
		((GridBagLayout)(topPanel.getLayout())).setConstraints(portLabel,gbc);

		topPanel.add(portLabel);

		portNumberTF = new TextField(10);
		portNumberTF.setEchoChar((char)0);
		portNumberTF.setText(portNumber);

		///////////////////////////////////////////////
		gbc = new GridBagConstraints();
		gbc.gridx=1;
		gbc.gridy=1;

		gbc.weightx=1.0;
		gbc.anchor=GridBagConstraints.EAST;
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0,0,5,0);
		((GridBagLayout)(topPanel.getLayout())).setConstraints(portNumberTF,gbc);
		topPanel.add(portNumberTF);

		/////////////////////////////////////////////////////////////////////////////
		// Middle Section (2nd row) holds App Password, User Name, and User Password
		midPanel = new Panel();
		midPanel.setLayout(new GridBagLayout());
		midPanel.setBackground(Color.lightGray);

		///////////////////////////////////////////////////////////////
		// base Panel = midPanel (App Password, User Name, User Password)
		gbc= new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=1;
		gbc.weighty=3.0;
		gbc.fill=GridBagConstraints.BOTH;
		gbc.insets = new Insets(0,10,0,10);
		((GridBagLayout)(basePanel.getLayout())).setConstraints(midPanel,gbc);
		basePanel.add(midPanel);

		/////////////////////////////////////////////
		// midPanel = App Password, User Name, User Password
		appPwdLabel = new Label(res.getString("logonDialogAppPass"));

		///////////////////////////////////////////////
		gbc= new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=0;

		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.fill=GridBagConstraints.NONE;
		gbc.insets = new Insets(5,0,5,0);
		((GridBagLayout)(midPanel.getLayout())).setConstraints(appPwdLabel,gbc);
		midPanel.add(appPwdLabel);

		///////////////////////////////////////////////
		appPwdTF = new TextField(8);
		appPwdTF.setEchoChar('*');
		appPwdTF.setText(appPassword);

		gbc= new GridBagConstraints();
		gbc.gridx=1;
		gbc.gridy=0;

		gbc.weightx=1.0;
		gbc.anchor=GridBagConstraints.EAST;
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5,0,5,0);
		((GridBagLayout)(midPanel.getLayout())).setConstraints(appPwdTF,gbc);
		midPanel.add(appPwdTF);

		////////////////////////////////////////////////////////////
		userNameLabel = new Label(res.getString("logonDialogUserName"));
		userNameLabel.setBounds(0,54,79,23);

		///////////////////////////////////////////////
		gbc= new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=1;
		gbc.anchor=GridBagConstraints.NORTHWEST;

		gbc.fill=GridBagConstraints.NONE;
		gbc.insets = new Insets(0,0,5,0);
		((GridBagLayout)(midPanel.getLayout())).setConstraints(userNameLabel,gbc);
		midPanel.add(userNameLabel);

		///////////////////////////////////////////////
		userNameTF = new TextField(8);
		userNameTF.setEchoChar((char)0);
		userNameTF.setText(userName);

		gbc= new GridBagConstraints();
		gbc.gridx=1;
		gbc.gridy=1;
		gbc.weightx=1.0;

		gbc.anchor=GridBagConstraints.EAST;
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0,0,5,0);
		((GridBagLayout)(midPanel.getLayout())).setConstraints(userNameTF,gbc);
		midPanel.add(userNameTF);

		//////////////////////////////////////////////////
		// User password label
		userPwdLabel = new Label(res.getString("logonDialogUserPass"));

		gbc= new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=2;

		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.fill=GridBagConstraints.NONE;
		gbc.insets = new Insets(0,0,5,0);
		((GridBagLayout)(midPanel.getLayout())).setConstraints(userPwdLabel,gbc);
		midPanel.add(userPwdLabel);

		/////////////////////////////////////////////////
		// User password field
		userPwdTF = new TextField(8);
		userPwdTF.setEchoChar('*');
		userPwdTF.setText(userPassword);

		gbc= new GridBagConstraints();
		gbc.gridx=1;
		gbc.gridy=2;
		gbc.weightx=1.0;

		gbc.anchor=GridBagConstraints.EAST;
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0,0,5,0);
		((GridBagLayout)(midPanel.getLayout())).setConstraints(userPwdTF,gbc);
		midPanel.add(userPwdTF);

		////////////////////////////////////////////////////////////////
		// Lowest section (3rd row) holds the Logon and Cancel buttons
		bottomPanel = new Panel();
		bottomPanel.setLayout(new GridBagLayout());
		bottomPanel.setBackground(Color.lightGray);

		////////////////////////////////////////////////////////////////
		// base Panel = bottomPanel (logon and cancel buttons)
		gbc= new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=2;
		gbc.weighty=1.0;
		gbc.fill=GridBagConstraints.BOTH;
		gbc.insets = new Insets(0,0,0,0);
		((GridBagLayout)(basePanel.getLayout())).setConstraints(bottomPanel,gbc);
		basePanel.add(bottomPanel);

		////////////////////////////////////////////////////////////
		// bottomPanel = logonBtn | cancelBtn
		logonBtn = new Button();
		logonBtn.setLabel(res.getString("logonDialogLogon"));
		logonBtn.setBackground(Color.lightGray);

		//////////////////////////////////////////////////////////////
		gbc= new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=0;

		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.fill=GridBagConstraints.NONE;
		gbc.insets = new Insets(0,10,0,0);
		((GridBagLayout)(bottomPanel.getLayout())).setConstraints(logonBtn,gbc);
		bottomPanel.add(logonBtn);


		/////////////////////////////////////////////////
		// Cancel button
		cancelBtn = new Button();
		cancelBtn.setLabel(res.getString("logonDialogCancel"));
		cancelBtn.setBounds(125,7,53,23);
		cancelBtn.setBackground(Color.lightGray);

		///////////////////////////////////////////////
		gbc= new GridBagConstraints();
		gbc.gridx=1;
		gbc.gridy=0;

		gbc.anchor=GridBagConstraints.EAST;
		gbc.fill=GridBagConstraints.NONE;
		gbc.insets = new Insets(0,10,0,0);
		((GridBagLayout)(bottomPanel.getLayout())).setConstraints(cancelBtn,gbc);
		bottomPanel.add(cancelBtn);



		// pack() sizes the dialog to its preferred layout once every row has been added, and the
		// listeners are attached after that.
		this.setTitle(res.getString("logonDialogRepositoryLogon"));
		pack();


		/////////////////////////////////////////////
		// set up listeners
		SymWindow aSymWindow = new SymWindow();
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		cancelBtn.addActionListener(lSymAction);
		logonBtn.addActionListener(lSymAction);

		return;
	}

	public void addNotify() {
		super.addNotify();
		return;
	}

	/**
	 * Builds the same dialog, but replaces the resource-bundle title with the caller's title.
	 */
	public logonDialog(Frame parent, String title, boolean modal) {
		this(parent,modal);
		this.setTitle(title);
	}

	//////////////////////////////////////////////
	// event dispatch
	class SymWindow extends WindowAdapter {
		public void windowClosing(WindowEvent event) {
			// Closing the window only hides the dialog, which ends a modal setVisible(true) in the
			// caller and changes neither logonFlag nor the saved entries.
			setVisible(false);
			return;
		}
	}

	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if(object == cancelBtn)
				{
				// Cancel hides the dialog just as the close box does, leaving the static fields
				// and logonFlag untouched.
				setVisible(false);
				}
			// If the source is the logon button in logonDialog
			else if(object == logonBtn)
				{
				basePanel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				// The wait cursor stays on while the blocking logon runs on the event thread; the
				// static copies are taken only after dlg_logon reports success, so a failed
				// attempt never overwrites the previous entries.
				if (dlg_logon()) {
					logonFlag=true;
					serverName = serverTF.getText();
					portNumber = portNumberTF.getText();
					appPassword = appPwdTF.getText();
					userName = userNameTF.getText();
					userPassword = userPwdTF.getText();
					setVisible(false);
				} else {
					// Pass false and logonFlag stays as is
					basePanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				return;
			}
		}
	}

	/////////////////////////////////////////////////////////////////////
	// non-event functions for the dialog
	boolean dlg_logon() {
		// The checks run in order, and each failure shows one bundle message and returns false
		// before any session is tried: first an empty server, then a server containing delimiter
		// characters, then a port that is not a number.
		String appaddr = serverTF.getText();

		// check that a value is entered
		if((appaddr == null) || (appaddr.compareTo("") == 0)) {
			ErrorHandler(res.getString("logonDialogErrorServer"));
			return false;
		}
		// protect against illegal servername
		StringTokenizer st = new StringTokenizer(appaddr,"$\t\n\"' ",false);
		// The server text must form exactly one token over the delimiters dollar sign, tab,
		// newline, double quote, single quote and space; for example, "app srv" splits into two
		// tokens and is rejected.
		if(st.countTokens() != 1) {
			ErrorHandler(res.getString("logonDialogErrorChar"));
			return false;
		}
		// build the server name
		int port=0;
		try {
			// Integer.parseInt throws NumberFormatException for empty or non-numeric text such as
			// "70a1"; any value that parses is used as given.
			port = Integer.parseInt(portNumberTF.getText());
		} catch (NumberFormatException nfe) {
			ErrorHandler(res.getString("logonDialogErrorPort"));
			return false;
		}
		try {
			JoltSessionAttributes itsSessionAttributes = new JoltSessionAttributes();
			itsSessionAttributes.setInt("IDLETIMEOUT",300);
			// Builds the address in //host:port form, so server appsrv with port 7001 gives
			// "//appsrv:7001"; the idle timeout attribute is set to 300 just before.
			itsSessionAttributes.setString("APPADDRESS","//" + appaddr + ":" + port);

			// try to logon
			itsSession = new AdmSession(itsSessionAttributes,
					userNameTF.getText(),//tmsUsrName,
					"joltadmin",//admSvcName,
					userPwdTF.getText(), //tmsUsrPswd,
					appPwdTF.getText() //tmsAppPswd
				);
			// cache it so I don't have to logon again
			SessionConcentrator.updateCache(itsSession);
			// Creating the AdmSession performs the logon, and the session goes to
			// SessionConcentrator.updateCache before this check; the live session is then ended,
			// so the dialog only tests the entered credentials.
			if (itsSession.isAlive()) {
				itsSession.endSession();
				}
			} catch (SessionException je) {
				// A SessionException from any step in the block is shown through its toString text
				// and counts as a failed logon.
				ErrorHandler(je.toString());
				return false;
			}
		return true;
		}	// END dlg_logon

	////////////////////////////////////////////////
	// Error Handling
	protected void ErrorHandler(String errMsg) {
		// A throwaway frame owns the error dialog and is placed at half the difference between
		// screen size and dialog size, so the dialog is centred. This dialog stays disabled while
		// the modal errorDialog is up, and show() blocks until OK disposes it; input is then
		// re-enabled and the frame released.
		Frame temp = new Frame();
		// disable the main window (parent)
		setEnabled(false);
		errorDialog dlg = new errorDialog(temp, errMsg);
		Dimension d = dlg.getPreferredSize();
		Dimension itsScreen = Toolkit.getDefaultToolkit().getScreenSize();
		temp.setLocation((itsScreen.width- d.width)/ 2,
			(itsScreen.height - d.height)/2);
		dlg.show();
		setEnabled(true);
		temp.dispose();
		}
} // END Logon Class
