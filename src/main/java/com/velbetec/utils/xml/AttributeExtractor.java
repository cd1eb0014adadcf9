package com.velbetec.utils.xml;

import org.jdom.Attribute;
import org.jdom.Element;

/**
 * This class to be thought of as a data structure. It is a convenience for
 * grabbing attributes from a given element. It is used as a utility for
 * easily taking an element and setting a variable, while taking care of
 * the business logic of getting an attribute from an element.
 */
public class AttributeExtractor
{
  private ManagedAttributeList attributeList = null;
  private boolean errorState = false;
  private String  errorString = "";
  private String  elementName = null;


  public AttributeExtractor(Element containerElement)
  {
    attributeList = new ManagedAttributeList(containerElement);
    elementName = containerElement.getName();
  }



  /**
   * Looks up an attribute by name and marks it processed in the attribute list. If it is missing,
   * null is returned and the error state is set with a message.
   */
  public Attribute getAttributeByName(String attributeName,
                                      boolean autoEmitErrorOnNull)
  {
    Attribute returnAttribute = null;

    // The error state describes only the latest lookup, so each call starts clear.
    resetErrorState();

    returnAttribute = attributeList.getAttributeByName(attributeName);

    if(returnAttribute == null)
    {
      errorString = "Required attribute " + attributeName + " could not be found";
      errorState = true;
    }

    attributeList.setAttributeStateToProcessed(returnAttribute);

    return returnAttribute;
  }



  private void resetErrorState()
  {
    errorState = false;
    errorString = "";
  }



  public boolean isInErrorState()
  {
    return errorState;
  }


  public String getErrorMessage()
  {
    return errorString;
  }

  public ManagedAttributeList getAttributeList()
  {
    return attributeList;
  }


  public String getElementName()
  {
    return elementName;
  }

}


/* vim: set ts=2 et: */
