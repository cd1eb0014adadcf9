/*
 * Looks up child elements of one container element by name and records whether the last lookup met
 * expectations. Each lookup first resets the error flag and message, so isInErrorState and
 * getErrorMessage only describe the most recent call. Every element a lookup returns is marked
 * processed in the shared ManagedElementList, which lets a caller later ask that list for the
 * children that no lookup touched.
 */
package com.velbetec.utils.xml;

import org.jdom.Element;

/**
 * a utility class for getting commonly needed functionality from an enclosing
 * element.
 */
public class ElementExtractor
{

  private ManagedElementList elementList = null;
  private String  elementName = null;
  private boolean errorState = false;
  private String  errorString = "";

  public ElementExtractor(Element containerElement)
  {
    elementList = new ManagedElementList(containerElement);
    elementName = containerElement.getName();
  }

  public String getElementName()
  {
    return elementName;
  }


  /**
   * The parameter hides the field of the same name, so the lookup and the messages use the
   * requested name, not the container's name.
   */
  public Element getElementByName(String elementName)
  {
    Element        returnElement = null;
    ElementVector  elementVector = null;
    int            size          = 0;

    resetErrorState();

    elementVector = elementList.getListOfElementsByName(elementName);
    size = elementVector.size();

    // With no match the method returns null at once and marks nothing as processed.
    if(size == 0)
    {
      errorString = "No element found with name " + elementName;
      errorState = true;
      return null;
    }


    // A duplicate is reported but not rejected: with two "item" children the error is set, the
    // first one is still returned, and only that one is marked processed.
    if(size > 1)
    {
      errorString = "More than one element found with name " + elementName;
      errorState = true;
    }

    returnElement = elementVector.getElementAt(0);

    elementList.setElementStateToProcessed(returnElement);

    return returnElement;
  }




  public ElementVector
    getElementVectorByName(
                          String elementName,
                          int    minExpected,
                          int    maxExpected
                          )
  {
    ElementVector  returnElementVector = null;

    resetErrorState();

    returnElementVector = elementList.getListOfElementsByName(elementName);
    int size = returnElementVector.size();


    // Both bounds are checked in turn, so if both fail the maximum message overwrites the minimum
    // one.
    if(size < minExpected)
    {
      errorString = minExpected + "elements were expected but only "
                    + size + " were found";
      errorState = true;
    }

    // a non-positive maximum means there is no upper limit
    if(maxExpected > 0)
    {
      if(size > maxExpected)
      {
        errorString = "At most " + maxExpected + " elements were expected but "
                      + size + " were found";
        errorState = true;
      }
    }



    // All found elements are marked processed even when a bound check failed, for example all four
    // when at most three were expected.
    for(int i = 0; i < size; i++)
    {
      elementList.setElementStateToProcessed(returnElementVector.getElementAt(i));
    }



    return returnElementVector;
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

  public ManagedElementList getElementList()
  {
    return elementList;
  }

}


/* vim: set ts=2 et: */
