package bea.jolt.beans.utils;

import bea.jolt.beans.JoltInputEvent;
import bea.jolt.beans.JoltInputListener;

import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.util.Vector;

/**
 * Helpers shared by the Jolt beans and their BeanInfo classes.
 */
public class JoltBeanUtil {

	/**
	 * Hands the event to each registered JoltInputListener, in the order they were added.
	 */
	public static void notifyListeners(Object source, Vector listeners, JoltInputEvent event) {
		Vector copy;
		// A copy is walked, so a listener may add or remove listeners while it is notified.
		synchronized (source) {
			copy = (Vector)listeners.clone();
		}
		for (int i = 0; i < copy.size(); i++)
			((JoltInputListener)copy.elementAt(i)).dataChanged(event);
	}

	/**
	 * Describes the bean's public method name(paramTypes). takesValue is true where the method
	 * takes a value of typeName (serviceReturned, the setters) and false where it gives one (the
	 * getters); both go into the display name. A missing method throws NoSuchMethodException.
	 */
	public static MethodDescriptor generateMethodDescriptor(String name, Class beanClass,
			Class[] paramTypes, String[] paramNames, String description, String typeName,
			boolean takesValue) throws NoSuchMethodException {
		ParameterDescriptor[] params = null;
		if (paramNames != null) {
			params = new ParameterDescriptor[paramNames.length];
			for (int i = 0; i < paramNames.length; i++) {
				params[i] = new ParameterDescriptor();
				params[i].setName(paramNames[i]);
				params[i].setDisplayName(paramNames[i]);
			}
		}
		MethodDescriptor md = new MethodDescriptor(
				beanClass.getMethod(name, (paramTypes == null) ? new Class[0] : paramTypes), params);
		md.setDisplayName(takesValue ? name + "(" + typeName + ")" : typeName + " " + name + "()");
		md.setShortDescription(description);
		return md;
	}
}
