/*
 * Describes the JoltTextField bean to JavaBeans builder tools. It supplies a small color icon, a
 * display name, one input event set, three properties and six method descriptors. It also chains
 * in the introspected info of the bean's superclass so that inherited features still appear. Each
 * descriptor method builds new arrays on every call. Under the JavaBeans convention, a null return
 * from the event, property or method lookups tells the Introspector to fall back to reflection for
 * that feature kind.
 */
package bea.jolt.beans.swing;

import bea.jolt.beans.ElementEditor;
import bea.jolt.beans.JoltInputListener;
import bea.jolt.beans.JoltOutputEvent;
import bea.jolt.beans.utils.JoltBeanUtil;

import javax.swing.JTextField;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

public class JoltTextFieldBeanInfo extends SimpleBeanInfo {
    private static final Class parent = JTextField.class;

    /**
     * Every descriptor below is built against this class, and getBeanClass exposes it to
     * subclasses.
     */
    private Class beanClass = JoltTextField.class;

    final static String _me = "JoltTextFieldBeanInfo";

    protected Class getBeanClass() {
	return beanClass;
    }

    public Image getIcon(int iconKind) {
    	// Only the 16x16 color kind has an image; 32x32 and monochrome requests get null, meaning
    	// no icon.
    	if (iconKind == java.beans.BeanInfo.ICON_COLOR_16x16) {
    	    return loadImage("Textfield.gif");
    	}
    	return null;
    }

    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(beanClass);
        bd.setDisplayName("Jolt Text Field");
     	return bd;

    }

    public BeanInfo[] getAdditionalBeanInfo() {
       try {
          BeanInfo [] superBi = new BeanInfo[1];
          // Introspects whatever class JoltTextField extends, so builders also list inherited
          // properties, events and methods alongside the ones declared here.
          superBi[0] = Introspector.getBeanInfo(beanClass.getSuperclass());
    	  return superBi;
       }
       catch (IntrospectionException e) {
    	  // Rethrown as an Error, so a failed superclass lookup aborts introspection instead of
    	  // silently dropping the inherited features.
    	  throw new Error(e.toString());
       }
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
    	try {
        // This constructor requires addJoltInputListener and removeJoltInputListener on the bean
        // class, with dataChanged as the listener method; if they are absent, the catch returns
        // null.
        EventSetDescriptor inputEvent = new EventSetDescriptor(beanClass, 
             "JoltInput", 
             JoltInputListener.class,
    			    	     "dataChanged");
        inputEvent.setDisplayName("Input data changed");
    	    return new EventSetDescriptor[] { inputEvent };
    	}
    	catch(IntrospectionException e) {
    	    return null;
    	}
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
       try {
    	   PropertyDescriptor fieldName = 
    		      new PropertyDescriptor("joltFieldName",
    	          beanClass);
    	   fieldName.setDisplayName("JoltFieldName");
    	   fieldName.setShortDescription("Jolt Field Name");
    	   // Builders edit joltFieldName through ElementEditor instead of a plain text editor.
    	   fieldName.setPropertyEditorClass(ElementEditor.class);
    	   PropertyDescriptor indexName = 
    		      new PropertyDescriptor("occurrenceIndex", 
    	          beanClass);
    	   indexName.setDisplayName("OccurrenceIndex");
    	   indexName.setShortDescription("field occurrence index");
    	   PropertyDescriptor joltInputEvent = 
                     new PropertyDescriptor("joltInputEvent", beanClass, "getJoltInputEvent", null);
           joltInputEvent.setDisplayName("current JoltInputEvent");
           joltInputEvent.setShortDescription("current JoltInputEvent");
         
    	   return new PropertyDescriptor[] {fieldName, indexName, joltInputEvent };
       }
       catch(Exception e) {
          return null;
       }
    }

 
    public MethodDescriptor[] getMethodDescriptors() {
       ResourceBundle bundle = null;
       Vector methods = new Vector();
       MethodDescriptor[] md;
       
       String [] serviceDesc = new String [1];
       Class[] serviceTypes;
       String[] serviceParams;
       // These flags are forwarded unchanged as the last argument: true for serviceReturned and
       // both setters, false for the three getters.
       boolean serviceReturns = true;
       boolean noServiceReturns = false;
       
       try {
			  try {
			     // The bundle is always read for Locale.US; a missing bundle or key falls through
			     // to the English default below.
			     bundle = ResourceBundle.getBundle(
                                    "bea.jolt.beans.utils.JoltBeansResources", 
                                    Locale.US);
			     serviceDesc[0]= bundle.getString("AwtBeanInfoServiceReturned");
			  }
			  catch (MissingResourceException e) {
    		  	serviceDesc[0] = "Handle a service returned event";
    		  }

			 serviceTypes  = new Class[] {JoltOutputEvent.class};

			 serviceParams = new String[] { "JoltOutputEvent" };

    		 // Exposes serviceReturned(JoltOutputEvent) so builders can wire output events into
    		 // the field.
    		 methods.addElement(JoltBeanUtil.generateMethodDescriptor(
				    "serviceReturned",
				     beanClass,
				    serviceTypes,
				    serviceParams,
				    serviceDesc[0],
				    "bea.jolt.beans.JoltOutputEvent",
				    serviceReturns));

			 methods.addElement(JoltBeanUtil.generateMethodDescriptor(
				    "getJoltInputEvent",
				     beanClass,
				    null,
				    null,
				    "Get the current JoltInputEvent",
				    "bea.jolt.beans.JoltInputEvent",
				    noServiceReturns));

			 methods.addElement(JoltBeanUtil.generateMethodDescriptor(
                                    "getOccurrenceIndex",
				     beanClass,
				    null,
				    null, 
				    "Get the occurence index",
				    "int",
				    noServiceReturns));
	 
			 methods.addElement(JoltBeanUtil.generateMethodDescriptor(
				    "setOccurrenceIndex",
				     beanClass,
				    new Class [] { int.class },
				    new String [] { "field index" },
				    "Set the occurence index",
				    "int",
				    serviceReturns));
                                               
			 methods.addElement(JoltBeanUtil.generateMethodDescriptor(
				    "setJoltFieldName",
				     beanClass,
				    new Class [] { String.class },
				    new String [] { "field name" },
				    "Set the Jolt field name",
				    "String",
				    serviceReturns));
                                    
			 methods.addElement(JoltBeanUtil.generateMethodDescriptor(
				    "getJoltFieldName",
				     beanClass,
				    null,
				    null, 
				    "Get the Jolt field name",
				    "String",
				    noServiceReturns));
                                       
       }
       catch (Exception e) {
               // An exception from any generateMethodDescriptor call discards the whole list, so a
               // partial set of descriptors is never returned.
               System.out.println("JoltTextFieldBeanInfo - Exception " + e.toString());
               return null;
       }

               // The array is sized to the Vector's count, which is six when every call succeeds.
               md = new MethodDescriptor[methods.size()];
               methods.copyInto(md);
	           return md;
	    } 
     }
