package com.velbetec.utils.xml;

import java.util.Vector;

import org.jdom.Attribute;

/**
 * A simple class to be thought of as an array of attributes.
 *
 */
public class AttributeVector
  extends Vector
{
  final static long serialVersionUID = 0;


  /**
   * Constructor for AttributeVector.
   */
  public AttributeVector()
  {
    super();
  }


  public void addAttribute(Attribute newAttribute)
  {
    add(newAttribute);
  }



  /**
   * The cast assumes only Attribute objects were stored; anything else added through Vector's own
   * methods throws ClassCastException here.
   */
  public Attribute getAttributeAt(int indx)
  {
    Attribute returnAttribute = null;

    returnAttribute = (Attribute)get(indx);

    return returnAttribute;
  }

}


/* vim: set ts=2 et: */
