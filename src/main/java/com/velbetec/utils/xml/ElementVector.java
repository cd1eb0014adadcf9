package com.velbetec.utils.xml;

import java.util.Vector;

import org.jdom.Element;

/**
 * A class that can be thought of as an array of elements.
 */
public class ElementVector
  extends Vector
{
  final static long serialVersionUID = 0;


  /**
   * Constructor for ElementVector.
   */
  public ElementVector()
  {
    super();
  }


  public void addElement(Element newElement)
  {
    add(newElement);
  }


  /**
   * Assumes only Element objects were stored; other types added through Vector methods throw
   * ClassCastException.
   */
  public Element getElementAt(int indx)
  {
    Element  returnElement = null;

    returnElement = (Element)get(indx);

    return returnElement;
  }

}


/* vim: set ts=2 et: */
