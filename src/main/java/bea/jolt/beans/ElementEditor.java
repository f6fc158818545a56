package bea.jolt.beans;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

/**
 * The property editor of every Jolt bean's joltFieldName: its custom editor is an EditorPanel
 * over the repository's field names.
 */
public class ElementEditor extends PropertyEditorSupport {
	public boolean supportsCustomEditor() {
		return true;
	}

	public Component getCustomEditor() {
		return new EditorPanel(this, "Jolt Field Name", SessionConcentrator.repository);
	}
}
