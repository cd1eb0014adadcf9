package com.velbetec.utils.xml;

import java.util.List;
import java.util.Vector;

import org.jdom.Element;

/**
 * This class represents sort of a specialized factory for the List that is returned
 * from the jdom library.  In order to offer a different API, we need to encapsulate
 * it in our own API.   This way we can grow this API as needed, as well as
 * centralizing what at this time seem to be two very common functions :
 * getFirstElementByName(),
 * getListOfElementsByName(), etc.  The initial idea is that we could
 * still use these methods as implemented in the List returned from
 * jdom class.  However, by handling things this way, we have the neutral
 * point on which to grow the API.
 *
 */
public class ManagedElementList
{
  /**
   * Holds only the direct children of the container element, not deeper descendants.
   */
  private List elementList = null;
  /**
   * Membership uses equals(). Marking an element twice stores it twice, and one not-processed call
   * removes only one copy.
   */
  private Vector<Element> processedElementsVector = null;

  public ManagedElementList(Element p_containerElement)
  {
    super();
    elementList = p_containerElement.getChildren();
    processedElementsVector = new Vector<Element>();
  }

  public int getElementListSize()
  {
    return elementList.size();
  }

  public Element getElementAt(int p_indx)
  {
    Element element = null;

    element = (Element)elementList.get(p_indx);

    return element;
  }

  /**
   * Returns the first child whose name matches exactly, or null. Setting i to size ends the loop
   * early. A null name throws NullPointerException.
   */
  public Element getFirstElementByName(String p_elementName)
  {
    Element  returnElement = null;
    Element  eBuf = null;
    String   eBufName = null;
    int      size = elementList.size();

    for(int i = 0; i < size; i++)
    {
      eBuf = (Element)elementList.get(i);
      eBufName = eBuf.getName();

      if(p_elementName.equals(eBufName))
      {
        returnElement = eBuf;
        i = size;
      }
    }

    return returnElement;
  }


  /**
   * Collects all matching children in document order. The result is never null; it is empty when
   * nothing matches.
   */
  public ElementVector getListOfElementsByName(String p_elementName)
  {
    ElementVector  returnElementVector = new ElementVector();
    Element        eBuf = null;
    String         eBufName = null;
    int            size = elementList.size();

    for(int i = 0; i < size; i++)
    {
      eBuf = (Element)elementList.get(i);
      eBufName = eBuf.getName();

      if(p_elementName.equals(eBufName))
      {
        returnElementVector.addElement(eBuf);
      }
    }

    return returnElementVector;
  }




  public void setElementStateToProcessed(Element p_element)
  {
    processedElementsVector.add(p_element);
  }

  public void setElementStateToNotProcessed(Element p_element)
  {
    processedElementsVector.remove(p_element);
  }

  public boolean isElementInStateProcessed(Element p_element)
  {
    return processedElementsVector.contains(p_element);
  }


  /**
   * Keeps document order. Each check scans the processed vector, so cost grows with both sizes.
   */
  public ElementVector getUnprocessedElements()
  {
    ElementVector  returnElementVector = new ElementVector();

    Element eBuf = null;
    int     size = elementList.size();

    for(int i = 0; i < size; i++)
    {
      eBuf = (Element)elementList.get(i);
      if(!isElementInStateProcessed(eBuf))
      {
        returnElementVector.addElement(eBuf);
      }
    }

    return returnElementVector;
  }



  /**
   * Same order as the children, holding only those marked processed.
   */
  public ElementVector getProcessedElements()
  {
    ElementVector returnElementVector = new ElementVector();

    Element eBuf = null;
    int     size = elementList.size();

    for(int i = 0; i < size; i++)
    {
      eBuf = (Element)elementList.get(i);
      if(isElementInStateProcessed(eBuf))
      {
        returnElementVector.addElement(eBuf);
      }
    }

    return returnElementVector;
  }
}


/* vim: set ts=2 et: */
