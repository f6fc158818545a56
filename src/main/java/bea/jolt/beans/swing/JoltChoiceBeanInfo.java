package bea.jolt.beans.swing;

import bea.jolt.beans.ElementEditor;
import bea.jolt.beans.JoltInputListener;
import bea.jolt.beans.utils.JoltBeanUtil;

import javax.swing.JComboBox;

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
 * The BeanInfo class for the JoltChoice. It describes the icon, events,
 * properties and methods the component shows in an IDE.
 *
 */
public class JoltChoiceBeanInfo extends SimpleBeanInfo {

    static final String _me = "JoltChoiceBeanInfo";
    // determine parents
    private static final Class parent = JComboBox.class;
    // determine this class
    private static final Class beanClass = JoltChoice.class;
    /**
     * The icon associated with the component.
     */
    public Image getIcon (int iconKind) {
        // Only the 16x16 colour icon is supplied; every other kind reports no icon.
        if (iconKind == BeanInfo.ICON_COLOR_16x16) {
            return loadImage ("Choice.gif");
        } else {
            return null;
        }
    }
    /**
     * Get the parent's BeanInfo information.
     */
    public BeanInfo[] getAdditionalBeanInfo () {
           try {
              // The JComboBox bean info is added so the inherited properties still appear next to
              // the ones described here.
              BeanInfo thisBI[] = { Introspector.getBeanInfo (beanClass.getSuperclass()) };
              return thisBI;
        } catch ( IntrospectionException ex ) {
            // A failed superclass introspection becomes an Error instead of partial information.
            throw new Error (ex.toString());
        }
    }
    /**
     * Returns the EventSets supported by this component.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {

          // get the descriptors for the event sets we support
          try {
            // This needs addJoltInputListener and removeJoltInputListener on the bean and
            // dataChanged on the listener, otherwise it throws.
            EventSetDescriptor joltInputListenerEsd = new EventSetDescriptor ( JoltChoice.class,"JoltInput",JoltInputListener.class, "dataChanged");
            joltInputListenerEsd.setDisplayName ("Input data changed");
        EventSetDescriptor [] eventSets = { joltInputListenerEsd };
               return  eventSets;

        } catch (IntrospectionException ex) {
            // Returning null leaves event discovery to the Introspector's own analysis.
            return null;
        }
    }
    /**
     * Returns the properties supported by this component.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {

        // Any Exception drops all properties by returning null.
        try {
            // jolt field name
        PropertyDescriptor joltFieldName = new PropertyDescriptor("joltFieldName", beanClass);
        joltFieldName.setDisplayName ( "JoltFiledName" );
            // A missing ElementEditor class raises NoClassDefFoundError, an Error that the
            // Exception handler below does not catch.
            joltFieldName.setPropertyEditorClass ( ElementEditor.class );

            // occurrence index
        PropertyDescriptor occurrenceIndex = new PropertyDescriptor("occurrenceIndex", beanClass);
        occurrenceIndex.setDisplayName ( "OccurenceIndex" );
        occurrenceIndex.setShortDescription ( "field occurrence index" );

            // jolt input event
        PropertyDescriptor joltInputEvent = new PropertyDescriptor("joltInputEvent", beanClass, "getJoltInputEvent", null);
        // Passing null as the write method makes this property read-only.
        joltInputEvent.setDisplayName ( "current JoltInputEvent" );

            // gather the properties
            PropertyDescriptor[] props = { joltFieldName, occurrenceIndex, joltInputEvent };
            return props;

        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Returns the methods supported by this component.
     */
    public MethodDescriptor[] getMethodDescriptors() {

        Vector methods = new Vector();
        boolean getter=false, setter=true;

        try {
            methods.addElement ( JoltBeanUtil.generateMethodDescriptor("getJoltInputEvent",beanClass, null, null, "Get the current JoltInputEvent", "bea.jolt.beans.JoltInputEvent", getter) );
            methods.addElement ( JoltBeanUtil.generateMethodDescriptor("getOccurrenceIndex", beanClass, null, null, "Get the occurence index", "int", getter) );
            // Integer.TYPE is the primitive int class, matching setOccurrenceIndex(int).
            Class classes1[] = { Integer.TYPE };
            String names1[] = { "field index" };
            methods.addElement ( JoltBeanUtil.generateMethodDescriptor("setOccurrenceIndex", beanClass, classes1, names1, "Set the occurence index", "int", setter) );
            Class classes2[] = { String.class };
            String names2[] = { "field name" };
            methods.addElement ( JoltBeanUtil.generateMethodDescriptor("setJoltFieldName", beanClass, classes2, names2, "Set the Jolt field name", "String", setter) );
            methods .addElement ( JoltBeanUtil.generateMethodDescriptor("getJoltFieldName", beanClass, null, null, "Get the Jolt field name", "String", getter) );
        } catch ( Exception ex ) {
            // The failure is printed and no method list is returned, so the Introspector analyses
            // the class itself.
            System.out.println ("JoltChoiceBeanInfo Exception: " +ex.toString());
            return null;
        }
        // now convert the vector to method descriptors
        MethodDescriptor[] md = new MethodDescriptor[methods.size()];
        methods.copyInto(md);
        return md;
    }

}
