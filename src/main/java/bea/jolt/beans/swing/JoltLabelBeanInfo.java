/*
 * Describes the JoltLabel bean to JavaBeans introspection: a display name, a 16x16 color icon, two
 * properties and five methods. Builder tools call these SimpleBeanInfo overrides.
 * getAdditionalBeanInfo merges in the full BeanInfo of JoltLabel's superclass, so inherited
 * features stay visible. The property and method arrays are rebuilt on every call. Either array
 * comes back as null when building it fails, and the Introspector then falls back to reflection
 * for that part.
 */
package bea.jolt.beans.swing;

import bea.jolt.beans.ElementEditor;
import bea.jolt.beans.JoltOutputEvent;
import bea.jolt.beans.utils.JoltBeanUtil;

import javax.swing.JLabel;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

public class JoltLabelBeanInfo extends SimpleBeanInfo
{
    private final static Class parent = JLabel.class;
    private final static Class beanClass = JoltLabel.class;
    private static final String _me = "JoltLabelBeanInfo";

    public BeanDescriptor getBeanDescriptor()
    {
        BeanDescriptor bean = new BeanDescriptor(beanClass);
        bean.setDisplayName("Jolt Label");
        return bean;
    }

    /**
     * Any other icon kind, such as 32x32 or monochrome, yields null, which tells a builder tool
     * that no icon of that kind exists; loadImage resolves the file name relative to this class.
     */
    public Image getIcon (int iconKind)
    {
        // only a 16x16 color icon is provided
        switch(iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            return loadImage("Label.gif");
        }
        return null;
    }

    public BeanInfo[] getAdditionalBeanInfo()
    {
        try {
            BeanInfo[] info = new BeanInfo[1];
            // The superclass is read from JoltLabel itself, so inherited properties, events and
            // methods follow whatever JoltLabel extends; an introspection failure is rethrown as
            // an Error, which ends introspection instead of silently hiding the inherited
            // features.
            info[0] = Introspector.getBeanInfo(JoltLabel.class.getSuperclass());
            return info;
        }
        catch (IntrospectionException ex) {
            throw new Error(ex.toString());
        }
    }

    /*
     * Property definitions.
     */

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Each PropertyDescriptor constructor needs matching getX and setX methods on JoltLabel;
        // if either is missing, the exception is swallowed and null is returned, so neither
        // property gets its display name or the ElementEditor.
        try {
            PropertyDescriptor joltFieldName =
                                              new PropertyDescriptor("joltFieldName", beanClass);
            joltFieldName.setDisplayName("JoltFieldName");
            joltFieldName.setShortDescription("Jolt Field Name");
            //use our own fieldname property editor
            joltFieldName.setPropertyEditorClass(ElementEditor.class);

            PropertyDescriptor occurrenceIndex =
                                                new PropertyDescriptor("occurrenceIndex", beanClass);
            occurrenceIndex.setDisplayName("OccurenceIndex");
            occurrenceIndex.setShortDescription("field occurrence index");

            PropertyDescriptor properties[] = new PropertyDescriptor[2];

            properties[0] = joltFieldName;
            properties[1] = occurrenceIndex;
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
        boolean onMethod = true;
        boolean offMethod = false;
        String[] description = new String[1];
        ResourceBundle res = null;

        // The outer catch covers every descriptor below; a single failure prints a message and
        // discards the whole list by returning null.
        try {
            try {
                // The serviceReturned description comes from the US bundle; a missing bundle or
                // key falls back to the built-in English text instead of failing the whole method.
                res = ResourceBundle.getBundle("bea.jolt.beans.utils.JoltBeansResources", Locale.US);
                description[0] = res.getString("AwtBeanInfoServiceReturned");
            } catch (MissingResourceException rste) {
                description[0] = "Jolt - Handle a service returned event";
            }
            // Each descriptor pairs an array of parameter types with a same-length array of
            // parameter names, one entry per parameter; the getters pass null for both.
            String[] onParams3 = new String[1];
            onParams3[0] = "JoltOutputEvent";
            Class[] inTypes7 = new Class[1];
            inTypes7[0] = JoltOutputEvent.class;
            methodsv.addElement(JoltBeanUtil.generateMethodDescriptor("serviceReturned", beanClass, inTypes7, onParams3, description[0], "JoltOutputEvent", onMethod));

            methodsv.addElement(JoltBeanUtil.generateMethodDescriptor("getOccurrenceIndex", beanClass, null, null, "Jolt-int getOccurenceIndex()", "int", offMethod));
            String[] onParams4 = new String[1];
            onParams4[0] = "field index";
            Class[] inTypes8 = new Class[1];
            inTypes8[0] = int.class;
            methodsv.addElement(JoltBeanUtil.generateMethodDescriptor("setOccurrenceIndex", beanClass, inTypes8, onParams4, "Jolt-void setOccurenceIndex(int)", "int", onMethod));

            String[] onParams5 = new String[1];
            onParams5[0] = "field name";
            Class[] inTypes9 = new Class[1];
            inTypes9[0] = String.class;
            methodsv.addElement(JoltBeanUtil.generateMethodDescriptor("setJoltFieldName", beanClass, inTypes9, onParams5, "Jolt-setJoltFieldName()", "String", onMethod));

            methodsv.addElement(JoltBeanUtil.generateMethodDescriptor("getJoltFieldName", beanClass, null, null, "Jolt - String getJoltFieldName()", "String", offMethod));

        } catch (Exception rste) {
            System.out.println("JoltLabelBeanInfo - Exception " + rste.toString());
            return null;
        }

        methods = new MethodDescriptor[methodsv.size()];
        methodsv.copyInto(methods);
        return methods;
    }
}
