/*
 * A Swing list that shows Jolt output and reports its selection as Jolt input. serviceReturned
 * fills the list from the named field of a JoltOutputEvent. Each selection change then reaches
 * itemStateChanged, which builds a JoltInputEvent from the selected values and sends it to the
 * registered JoltInputListeners. The last event built is kept for getJoltInputEvent. The field
 * name is used in both directions, while the occurrence index is used only on the input side.
 */
package bea.jolt.beans.swing;

import bea.jolt.JoltException;
import bea.jolt.beans.JoltInputEvent;
import bea.jolt.beans.JoltInputListener;
import bea.jolt.beans.JoltOutputEvent;
import bea.jolt.beans.JoltOutputListener;
import bea.jolt.beans.utils.JoltBeanUtil;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.event.ItemEvent;
import java.util.Vector;

public class JoltList extends JList implements JoltOutputListener, ListSelectionListener
{
    private boolean _debug = false;
    private String _me = "JoltList";
    private String joltFieldName = "";
    private int position = 0;
    private String[] selectedItems = null;
    private JoltInputEvent joltInputEvent = null;

    public JoltList()
    {
        super();
        // Registering itself means every selection change, including intermediate ones while the
        // user drags, produces a JoltInputEvent.
        addListSelectionListener(this);
    }

    public JoltInputEvent getJoltInputEvent()
    {
        return joltInputEvent;
    }

    /**
     * Replaces the whole list with every text value of joltFieldName and ignores the occurrence
     * index; swapping the model clears any selection, which can itself fire valueChanged and send
     * an empty input event.
     */
    public void serviceReturned(JoltOutputEvent osre)
    {
        /**
        * update the JList with data from the output stream
        */

        setListData(osre.getTextValues(joltFieldName));
    }

    /**
    * DefaultListSelectionModel Listener
    */
    public void valueChanged(ListSelectionEvent lse)
    {
        itemStateChanged(null);
    }

    /**
    * Builds a JoltInputEvent from the current selection and notifies the
    * registered JoltInputListeners.
    */
    public void itemStateChanged(ItemEvent ie)
    {
        // A negative occurrence index is rejected before any event is built, so the exception
        // surfaces from inside the selection listener.
        if(position < 0)
        {
            throw new JoltException("Illegal Occurrence!");
        }

        String[] selectedString = null;
        Object[] selectedValues = getSelectedValues();
        selectedString = new String[selectedValues.length];
        // The copy into a String array requires each selected value to be a String; otherwise
        // System.arraycopy throws ArrayStoreException.
        System.arraycopy(selectedValues, 0, selectedString, 0, selectedValues.length);

        joltInputEvent = null;
        // No selection sends an empty string at the occurrence index, and one selection sends that
        // value at the index; two or more, for example "a" and "b", use the array form, which
        // carries no index.
        if(selectedString.length <= 0)
        {
            joltInputEvent = new JoltInputEvent(this, joltFieldName, "", position);
        }
        else
        if(selectedString.length == 1)
        {
            joltInputEvent = new JoltInputEvent(this, joltFieldName, selectedString[0], position);
        }
        else
        {
            joltInputEvent = new JoltInputEvent(this, joltFieldName, selectedString);
        }
        JoltBeanUtil.notifyListeners(this, eventListeners, joltInputEvent);
    }

    /*-----------------------------------------------------*/
    /***********JoltInputEvent and JoltInputListener*********/
    /*-----------------------------------------------------*/


    private Vector eventListeners = new Vector();

    /**
     * Duplicate registrations are ignored, so each listener is notified once per event.
     */
    public synchronized void addJoltInputListener(JoltInputListener l)
    {
        if(!eventListeners.contains(l))
        { eventListeners.addElement(l); }
    }

    public synchronized void removeJoltInputListener(JoltInputListener l)
    {
        if(eventListeners.contains(l))
        { eventListeners.removeElement(l); }
    }


    /*-----------------------------------------------------*/
    /***********Properties*****************************/
    /*-----------------------------------------------------*/

    //occurrenceIndex ***************************************
    public void setOccurrenceIndex(int occurenceIndex)
    {
        position = occurenceIndex;
    }

    public int getOccurrenceIndex()
    {
        return position;
    }


    //fieldname property *************************************
    public String getJoltFieldName()
    {
        return (joltFieldName == null) ? null : new String(joltFieldName);
    }

    public void setJoltFieldName(String joltFieldName)
    {
        this.joltFieldName = joltFieldName;
    }

    //items property ****************************************
    public String[] getItems()
    {
        if (selectedItems == null)
        {
            return null;
        }
        return selectedItems.clone();
    }

    public void setItems(String[] items)
    {
        // The caller's array is kept as is, while getItems hands out a clone; getItems reports
        // what was last set here, not the current selection or data loaded by serviceReturned.
        this.selectedItems = items;
        this.removeAll();
        this.setListData(items);
    }
}
