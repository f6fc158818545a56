package bea.jolt.beans;

import java.util.EventListener;

/**
 * Listens to the data that a Jolt bean sends: the "JoltInput" event set of the BeanInfo classes.
 */
public interface JoltInputListener extends EventListener {
	public void dataChanged(JoltInputEvent event);
}
