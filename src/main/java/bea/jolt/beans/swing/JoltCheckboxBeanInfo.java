/*
 * Supplies the introspection metadata for JoltCheckbox: a 16x16 color icon, the JCheckBox BeanInfo
 * as additional info, one JoltInput event set, five properties and five method descriptors built
 * through JoltBeanUtil. The Introspector calls these methods independently. A method returning
 * null leaves that part to be found by reflection.
 */
package bea.jolt.beans.swing;

import bea.jolt.beans.ElementEditor;
import bea.jolt.beans.JoltInputListener;
import bea.jolt.beans.utils.JoltBeanUtil;

import javax.swing.JCheckBox;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

/**
 * The BeanInfo class for the JoltCheckbox. It describes the icon, events,
 * properties and methods the component shows in an IDE.
 */
public class JoltCheckboxBeanInfo extends SimpleBeanInfo {

	static final String _me = "JoltCheckboxBeanInfo";

	// determine parent
	private static final Class parent = JCheckBox.class;

	// determine class
	final Class beanClass = JoltCheckbox.class;

	/**
	 * The icon associated with the component.
	 */
	public Image getIcon(int iconKind) {
		// Only the 16x16 color icon is supplied; any other kind, such as mono or 32x32, gets null,
		// meaning no icon. loadImage resolves the name relative to this class.
		if (iconKind == BeanInfo.ICON_COLOR_16x16) {
			return loadImage("Checkbox.gif");
		} else {
			return null;
		}
	}

	/**
	 * Get the parent's BeanInfo information.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {

		try {
			BeanInfo[] thisBI = new BeanInfo[1];
			// beanClass.getSuperclass() is JCheckBox, so the inherited Swing properties and events
			// are merged in without being redeclared here.
			thisBI[0] = Introspector.getBeanInfo(beanClass.getSuperclass());
			return thisBI;
		} catch (IntrospectionException ex) {
			// An introspection failure becomes an unchecked Error, which aborts introspection of
			// this bean instead of returning partial info.
			throw new Error(ex.toString());
		}
	}

	/**
	 * Returns the EventSets supported by this component.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {

		// get the descriptors for the event sets we support
		try {
			// The name "JoltInput" makes the descriptor look for addJoltInputListener and
			// removeJoltInputListener on JoltCheckbox and dataChanged on the listener. If any is
			// missing, IntrospectionException makes this return null.
			EventSetDescriptor itemListenersEsd = new EventSetDescriptor(beanClass, "JoltInput", JoltInputListener.class, "dataChanged");
			itemListenersEsd.setDisplayName("Input data changed");
			EventSetDescriptor eventSets[] = { itemListenersEsd };
			return eventSets;
		} catch (IntrospectionException ex) {
			return null;
		}
	}

	/**
	 * Returns the properties supported by this component.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {

		try {
			// jolt field name
			PropertyDescriptor joltFieldName = new PropertyDescriptor("joltFieldName", beanClass);
			joltFieldName.setDisplayName("JoltFieldName");
			joltFieldName.setShortDescription("Jolt Field Name");
			// ElementEditor replaces the default String editor for this property in the property
			// sheet.
			joltFieldName.setPropertyEditorClass(ElementEditor.class);

			// occurrence index
			PropertyDescriptor occurrenceIndex = new PropertyDescriptor("occurrenceIndex", beanClass);
			occurrenceIndex.setDisplayName("OccurenceIndex");
			occurrenceIndex.setShortDescription("field occurrence index");

			// false value
			PropertyDescriptor falseValue = new PropertyDescriptor("falseValue", beanClass);
			falseValue.setDisplayName("FalseValue");
			falseValue.setShortDescription("False Value");

			// true value
			PropertyDescriptor trueValue = new PropertyDescriptor("trueValue", beanClass);
			trueValue.setDisplayName("TrueValue");
			trueValue.setShortDescription("True Value");

			// jolt input event
			PropertyDescriptor joltInputEvent = new PropertyDescriptor("joltInputEvent", beanClass, "getJoltInputEvent", null);
			// The null write method on this descriptor makes the property read-only.
			joltInputEvent.setDisplayName("Current JoltInputEvent");

			// gather the properties
			PropertyDescriptor[] props = { joltFieldName, occurrenceIndex, falseValue, trueValue, joltInputEvent };
			return props;
		} catch (Exception e) {
			// A single failure, such as a property name with no matching getter and setter, drops
			// all five descriptors.
			return null;
		}
	}

	/**
	 * Returns the methods supported by this component.
	 */
	public MethodDescriptor[] getMethodDescriptors() {

		Vector methods = new Vector();
		// These are passed as the last argument of generateMethodDescriptor: false for getters,
		// true for setters.
		boolean getter = false, setter = true;

		try {
			methods.addElement(JoltBeanUtil.generateMethodDescriptor("getJoltInputEvent", beanClass, null, null, "Get the current JoltInputEvent", "bea.jolt.beans.JoltInputEvent", getter));
			methods.addElement(JoltBeanUtil.generateMethodDescriptor("getOccurrenceIndex", beanClass, null, null, "Get the occurence index", "int", getter));

			Class classes1[] = { Integer.TYPE };
			String names1[] = { "field index" };
			// classes1 and names1 are parallel arrays holding the type and display name of the
			// single int parameter.
			methods.addElement(JoltBeanUtil.generateMethodDescriptor("setOccurrenceIndex", beanClass, classes1, names1, "Set the occurence index", "int", setter));

			Class classes2[] = { String.class };
			String names2[] = { "field name" };
			methods.addElement(JoltBeanUtil.generateMethodDescriptor("setJoltFieldName", beanClass, classes2, names2, "Set the Jolt field name", "String", setter));

			methods.addElement(JoltBeanUtil.generateMethodDescriptor("getJoltFieldName", beanClass, null, null, "Get the Jolt field name", "String", getter));
		} catch (SecurityException ex) {
			// Any failure discards descriptors already collected and returns null.
			System.out.println("JoltCheckboxBeanInfo - SecurityException: " + ex.toString());
			return null;
		} catch (Exception ex) {
			System.out.println("JoltCheckboxBeanInfo - Exception: " + ex.toString());
			return null;
		}

		// now convert the vector to method descriptors
		MethodDescriptor[] md = new MethodDescriptor[methods.size()];
		// md is sized exactly to the vector, so copyInto fills it with the five collected
		// descriptors in insertion order.
		methods.copyInto(md);
		return md;
	}

}
