/*
 * Supplies JavaBeans metadata for JoltList: a 16x16 icon, the JoltInput event set, four properties
 * and six methods. The BeanInfo of JoltList's superclass is merged in through
 * getAdditionalBeanInfo. Builder tools use the event set to wire JoltList to JoltInputListener
 * objects, and use the properties and methods to set the field name and occurrence index. The
 * property, event and method arrays are rebuilt on every call. Each array comes back as null if
 * building it fails, which leaves that part to the Introspector's reflection.
 */
package bea.jolt.beans.swing;

import bea.jolt.beans.ElementEditor;
import bea.jolt.beans.JoltInputListener;
import bea.jolt.beans.JoltOutputEvent;
import bea.jolt.beans.utils.JoltBeanUtil;

import javax.swing.JList;

import java.awt.Image;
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

/*-----------------------------------------------------------------
 *  JoltListBeanInfo
 *
 * This class provides bean descriptor information for the JoltList
 * bean.
 *-----------------------------------------------------------------
 */
public class JoltListBeanInfo extends SimpleBeanInfo
{
    static final String _me = "JoltListBeanInfo";

    private final static Class parent = JList.class;
    private final static Class beanClass = JoltList.class;

    /**
     * Only the 16x16 color kind has an icon; every other kind gets null, meaning no icon of that
     * kind, and the file is resolved relative to this class.
     */
    public Image getIcon (int iconKind)
    {
        // only a 16x16 color icon is provided
        switch(iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            return loadImage("List.gif");
        }
        return null;
    }

    public BeanInfo[] getAdditionalBeanInfo()
    {
        try {
            BeanInfo[] info = new BeanInfo[1];
            // Inherited features follow JoltList's actual superclass, and an introspection failure
            // becomes an Error rather than a silently shorter BeanInfo.
            info[0] = Introspector.getBeanInfo(JoltList.class.getSuperclass());
            return info;
        }
        catch (IntrospectionException ex) {
            throw new Error(ex.toString());
        }
    }

    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try {
            EventSetDescriptor eventSets[] = new EventSetDescriptor[1];
            // By the naming rules of this constructor, JoltList must have addJoltInputListener and
            // removeJoltInputListener, and JoltInputListener must declare dataChanged taking a
            // JoltInputEvent; if any of these is missing, the IntrospectionException leads to
            // null.
            EventSetDescriptor evs = new EventSetDescriptor(JoltList.class, "JoltInput", JoltInputListener.class, "dataChanged");
            evs.setDisplayName("Input data changed");
            eventSets[0] = evs;
            return eventSets;
        }
        catch (IntrospectionException ex) {
            return null;
        }
    }

    /*
     * Property definitions.
     */

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        try {
            PropertyDescriptor joltFieldName =
                                              new PropertyDescriptor("joltFieldName", JoltList.class);
            joltFieldName.setDisplayName("JoltFieldName");
            joltFieldName.setShortDescription("Jolt Field Name");
            //use our own fieldname property editor
            joltFieldName.setPropertyEditorClass(ElementEditor.class);

            PropertyDescriptor occurrenceIndex =
                                                new PropertyDescriptor("occurrenceIndex", JoltList.class);
            occurrenceIndex.setDisplayName("OccurenceIndex");
            occurrenceIndex.setShortDescription("field occurrence index");

            // The items property maps to getItems and setItems; JoltList keeps the array passed to
            // the setter and returns a clone from the getter.
            PropertyDescriptor items = new PropertyDescriptor("items", JoltList.class);
            items.setDisplayName("Items");
            items.setShortDescription("Items");

            // Passing null as the write method makes joltInputEvent read-only, since JoltList
            // exposes the last built event only through getJoltInputEvent.
            PropertyDescriptor joltInputEvent =
                                               new PropertyDescriptor("joltInputEvent", beanClass, "getJoltInputEvent", null);
            joltInputEvent.setDisplayName("Current JoltInputEvent");


            PropertyDescriptor properties[] = new PropertyDescriptor[4];
            properties[0] = joltFieldName;
            properties[1] = occurrenceIndex;
            properties[2] = items;
            properties[3] = joltInputEvent;
            return properties;
        }

        catch (Exception ex) {
            return null;
        }


    }


    /*
     * Method definitions
     */

    public MethodDescriptor[] getMethodDescriptors()
    {
        MethodDescriptor[] methods;
        Vector methodsv = new Vector();
        String[] description = new String[1];
        ResourceBundle res = null;
        // offMethod is false for the getters, and onMethod is true for serviceReturned and the
        // setters.
        boolean offMethod = false;
        boolean onMethod = true;

        // The outer catch spans every descriptor; one failure prints the exception and returns
        // null for the whole method list.
        try {
            try {
                // The serviceReturned description comes from the US resource bundle; a missing
                // bundle or key falls back to the built-in English text.
                res = ResourceBundle.getBundle("bea.jolt.beans.utils.JoltBeansResources", Locale.US);
                description[0] = res.getString("AwtBeanInfoServiceReturned");
            } catch (MissingResourceException rste) {
                description[0] = "Handle a service returned event";
            }
            String[] onParams3 = new String[1];
            onParams3[0] = "JoltOutputEvent";

            Class[] inTypes3 = new Class[1];
            inTypes3[0] = JoltOutputEvent.class;
            // Parameter types and parameter names travel in same-length arrays, one entry per
            // parameter; the getters below pass null for both.
            methodsv.addElement(JoltBeanUtil.generateMethodDescriptor("serviceReturned", beanClass, inTypes3, onParams3, description[0], "bea.jolt.beans.JoltOutputEvent", onMethod));
            methodsv.addElement(JoltBeanUtil.generateMethodDescriptor("getJoltInputEvent", beanClass, null, null, "Get the current JoltInputEvent", "bea.jolt.beans.JoltInputEvent", offMethod));
            methodsv.addElement(JoltBeanUtil.generateMethodDescriptor("getOccurrenceIndex", beanClass, null, null, "Get the occurence index", "int", offMethod));
            String[] onParams4 = new String[1];
            onParams4[0] = "field index";
            Class[] inTypes4 = new Class[1];
            inTypes4[0] = int.class;
            // setOccurrenceIndex takes one int named "field index"; JoltList accepts a negative
            // value here and rejects it only when the next selection change builds an event.
            methodsv.addElement(JoltBeanUtil.generateMethodDescriptor("setOccurrenceIndex", beanClass, inTypes4, onParams4, "Set the occurence index", "int", onMethod));
            String[] onParams5 = new String[1];
            onParams5[0] = "field name";
            Class[] inTypes5 = new Class[1];
            inTypes5[0] = String.class;

            methodsv.addElement(JoltBeanUtil.generateMethodDescriptor("setJoltFieldName", beanClass, inTypes5, onParams5, "Set the Jolt field name", "String", onMethod));
            methodsv.addElement(JoltBeanUtil.generateMethodDescriptor("getJoltFieldName", beanClass, null, null, "Get the Jolt field name", "String", offMethod));
        } catch (Exception rste) {
            System.out.println("JoltListBeanInfo Exception: " + rste.toString());
            return null;
        }

        methods = new MethodDescriptor[methodsv.size()];
        methodsv.copyInto(methods);
        return methods;

    }
}
