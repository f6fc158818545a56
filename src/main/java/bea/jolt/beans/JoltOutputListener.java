package bea.jolt.beans;

import java.util.EventListener;

/**
 * Listens to the reply of a service, handed on as a JoltOutputEvent.
 */
public interface JoltOutputListener extends EventListener {
	public void serviceReturned(JoltOutputEvent event);
}
