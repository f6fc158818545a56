package bea.jolt.beans;

import bea.jolt.JoltSession;

import java.util.Vector;

/**
 * Keeps the repository vector: the field names read through the last logged-on session. Every
 * EditorPanel is handed this one Vector, so a later editor opens already filled.
 */
public class SessionConcentrator {
	static final Vector repository = new Vector();

	/**
	 * Replaces the vector's contents with the repository's field names, read through the session.
	 */
	static void updateCache(JoltSession session) {
		String[] names = session.getFieldNames();
		repository.removeAllElements();
		for (int i = 0; i < names.length; i++)
			repository.addElement(names[i]);
	}
}
