/*
 * Pairs an element's attribute list, as returned by getAttributes, with a separate vector
 * recording which attributes a caller has marked processed. The lookup methods read the attribute
 * list and leave it unchanged. The two report methods split the attribute list by membership in
 * that vector, so the processed and unprocessed results together hold every attribute once, in the
 * element's own order.
 */
package com.velbetec.utils.xml;

import java.util.List;
import java.util.Vector;

import org.jdom.Attribute;
import org.jdom.Element;

/**
 * This class represents sort of a specialized factory for the List that is returned
 * from the jdom library.  In order to offer a different API, we need to encapsulate
 * it in our own API.
 *
 */
public class ManagedAttributeList
{
  private List attributeList = null;
  private Vector<Attribute> processedAttributesVector = null;

  public ManagedAttributeList(Element p_containerElement)
  {
    super();
    attributeList = p_containerElement.getAttributes();
    processedAttributesVector = new Vector<Attribute>();
  }

  public int getAttributeListSize()
  {
    return attributeList.size();
  }

  public Attribute getAttributeAt(int p_indx)
  {
    Attribute attribute = null;

    attribute = (Attribute)attributeList.get(p_indx);

    return attribute;
  }

  /**
   * Linear scan that keeps the first attribute whose name matches. Setting i to size ends the loop
   * early. The method returns null when nothing matches or the list is empty. A null name throws
   * NullPointerException at the equals call.
   */
  public Attribute getAttributeByName(String p_attributeName)
  {
    Attribute  returnAttribute = null;
    Attribute  aBuf = null;
    String     aBufName = null;
    int        size = attributeList.size();

    for(int i = 0; i < size; i++)
    {
      aBuf = (Attribute)attributeList.get(i);
      aBufName = aBuf.getName();

      if(p_attributeName.equals(aBufName))
      {
        returnAttribute = aBuf;
        i = size;
      }
    }

    return returnAttribute;
  }



  /**
   * Nothing stops the same attribute from being added more than once.
   */
  public void setAttributeStateToProcessed(Attribute attrib)
  {
    processedAttributesVector.add(attrib);
  }

  public void setAttributeStateToNotProcessed(Attribute attrib)
  {
    // Vector.remove drops only the first equal entry, so an attribute marked processed twice still
    // counts as processed after one call.
    processedAttributesVector.remove(attrib);
  }

  public boolean isAttributeInStateProcessed(Attribute attrib)
  {
    return processedAttributesVector.contains(attrib);
  }


  public AttributeVector getUnprocessedAttributes()
  {
    AttributeVector returnAttributeVector = new AttributeVector();

    Attribute  aBuf = null;
    int        size = attributeList.size();

    for(int i = 0; i < size; i++)
    {
      aBuf = (Attribute)attributeList.get(i);
      // Membership is tested with contains, which compares with equals rather than by identity.
      if(!isAttributeInStateProcessed(aBuf))
      {
        returnAttributeVector.addAttribute(aBuf);
      }
    }

    return returnAttributeVector;
  }



  public AttributeVector getProcessedAttributes()
  {
    AttributeVector returnAttributeVector = new AttributeVector();

    Attribute  aBuf = null;
    int        size = attributeList.size();

    for(int i = 0; i < size; i++)
    {
      aBuf = (Attribute)attributeList.get(i);
      if(isAttributeInStateProcessed(aBuf))
      {
        returnAttributeVector.addAttribute(aBuf);
      }
    }

    return returnAttributeVector;
  }
}


/* vim: set ts=2 et: */
