/*
 * Keeps Grappa elements in one combined list and also sorts each one into an edge vector or a node
 * vector. The split uses isEdge, and anything that is not an edge is cast to Node. Adding and
 * removing always touch both the combined list and the matching sub-vector. The sub-vector getters
 * return the live internal objects, so changes made through them do not reach the combined list.
 */
package com.velbetec.vectors;

import att.grappa.Edge;
import att.grappa.Element;
import att.grappa.Node;

import java.util.Vector;

/**
 * This class is just a simple wrapper around the vector class.
 * It's main purpose is to make the code a bit cleaner.
 *
 */
public class GrappaElementVector
{
  private Vector<Element> ElementVector = new Vector<Element>();
  private GrappaEdgeVector edgeVector = new GrappaEdgeVector();
  private GrappaNodeVector nodeVector = new GrappaNodeVector();

  public GrappaElementVector()
  {
    super();
  }


  public void addElement(Element newElement)
  {
    ElementVector.add(newElement);
    if(newElement.isEdge())
    {
      edgeVector.addEdge((Edge)newElement);
    }
    else
    {
      nodeVector.addNode((Node)newElement);
    }
  }


  /**
   * A null argument is ignored. Each element goes through addElement, so the edge and node
   * sub-vectors stay filled, and the source order is kept.
   */
  public void addElementVector(GrappaElementVector vector)
  {
    if(vector == null)
    {
      return;
    }

    int size = vector.getElementCount();
    Element e = null;

    for(int i = 0; i < size; i++)
    {
      e = vector.getElementAt(i);
      this.addElement(e);
    }
  }


  public void removeElement(Element removedElement)
  {
    // The element is removed from the combined list by equals, first occurrence only, and then
    // from the sub-vector chosen by the same isEdge test used when adding.
    ElementVector.remove(removedElement);

    if(removedElement.isEdge())
    {
      edgeVector.removeEdge((Edge)removedElement);
    }
    else
    {
      nodeVector.removeNode((Node)removedElement);
    }
  }



  public int getElementCount()
  {
    return ElementVector.size();
  }



  public Element getElementAt(int indx)
  {
    Element retElement = null;

    retElement = ElementVector.get(indx);

    return retElement;
  }


  /**
   * The parameter hides the nodeVector field. Each node is routed through addElement, so it lands
   * in both the combined list and this object's own node vector.
   */
  public void addNodeVector(GrappaNodeVector nodeVector)
  {
    Node  node = null;
    int   size = nodeVector.getNodeCount();

    for(int i = 0; i < size; i++)
    {
      node = nodeVector.getNodeAt(i);
      this.addElement(node);
    }
  }


  /**
   * The parameter hides the edgeVector field. As with nodes, going through addElement also records
   * each edge's head and tail names in the internal edge vector.
   */
  public void addEdgeVector(GrappaEdgeVector edgeVector)
  {
    Edge  edge = null;
    int   size = edgeVector.getEdgeCount();

    for(int i = 0; i < size; i++)
    {
      edge = edgeVector.getEdgeAt(i);
      this.addElement(edge);
    }
  }



  public GrappaEdgeVector getEdgeVector()
  {
    return edgeVector;
  }



  public GrappaNodeVector getNodeVector()
  {
    return nodeVector;
  }



}


/* vim: set ts=2 et: */
