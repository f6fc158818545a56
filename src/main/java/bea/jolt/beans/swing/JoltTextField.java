package bea.jolt.beans.swing;

import bea.jolt.JoltException;
import bea.jolt.beans.JoltInputEvent;
import bea.jolt.beans.JoltInputListener;
import bea.jolt.beans.JoltOutputEvent;
import bea.jolt.beans.JoltOutputListener;
import bea.jolt.beans.utils.JoltBeanUtil;

import javax.swing.JTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.util.Vector;

/**
 * The JoltTextField is a TextField in which the user types in data and passes
 * it to the Jolt server.
 */
public class JoltTextField
      extends JTextField
      implements  JoltOutputListener,
                  ActionListener
{
    private boolean _debug = false;
    private String _me = "JoltTextField";
    private String joltFieldName = "";
    private int   occurenceIndex = 0;
    // last event sent to the JoltInputListeners
    private JoltInputEvent joltInputEvent = null;

    /**
    * Constructor for the JoltTextField.<br>
    * Registers the field as its own ActionListener.
    */
    public JoltTextField()
    {
        super();
        // Pressing Enter in the field fires an ActionEvent, which sends the current text to the
        // listeners.
        addActionListener(this);
    }

  /**
   * Returns the last JoltInputEvent created from the field's text.
   */
  public JoltInputEvent getJoltInputEvent()
  {
    return joltInputEvent;
  }

    /**
    * This is the ActionListener implemention
    * Generate a TextEvent then call textValueChanged
    */
    public void actionPerformed(ActionEvent e)
    {
        // The TextEvent keeps the action's source and id. textValueChanged reads only this field's
        // own state, not the event.
        textValueChanged(new TextEvent(e.getSource(), e.getID()));
    }

    /**
    * Notify JoltInputEvent listeners with the current text.
    */
    public void textValueChanged(TextEvent te)
    {
        // A negative occurrence index is rejected before an event is built or any listener is
        // notified.
        if(occurenceIndex < 0) {
            throw new JoltException("Illegal Occurrence!");
        }
        // The event is kept so that getJoltInputEvent returns what was sent last.
        joltInputEvent = new JoltInputEvent(this, joltFieldName, this.getText(), occurenceIndex);

        JoltBeanUtil.notifyListeners(this, eventListeners, joltInputEvent);
    }

    /*-----------------------------------------------------*/
    /***********Properties*****************************/
    /*-----------------------------------------------------*/

    //occurrenceIndex ***************************************
    public void setOccurrenceIndex(int occurenceIndex) { this.occurenceIndex = occurenceIndex; }
    public int getOccurrenceIndex(){ return this.occurenceIndex;}

    /*-----------------------------------------------------*/
    /***********JoltInputEvent and JoltInputListener*********/
    /*-----------------------------------------------------*/

    private Vector eventListeners = new Vector();

    public synchronized void addJoltInputListener(JoltInputListener l)
    {
        // A duplicate registration is ignored, so each listener is notified once.
        if(!eventListeners.contains(l))
        {
            eventListeners.addElement(l);
        }
    }

    public synchronized void removeJoltInputListener(JoltInputListener l)
    {
        if(eventListeners.contains(l))
        {
            eventListeners.removeElement(l);
        }
    }

    /*
     * This method is called when JoltOutputEvent is fired
     */
    public void serviceReturned(JoltOutputEvent oe)
    {
      // The same field name and occurrence index are used for reading output here and for building
      // input events.
      this.setText( oe.getTextValue(joltFieldName, occurenceIndex) );
    }

    public String getJoltFieldName() {  return joltFieldName;  }
    public void setJoltFieldName(String joltFieldName) {  this.joltFieldName = joltFieldName;  }

}
