/*
 * A thin wrapper around a Vector of Grappa nodes with indexed access, removal by equals and
 * iteration.
 */
package com.velbetec.vectors;

import att.grappa.Node;

import java.util.Iterator;
import java.util.Vector;

/**
 * A utility wrapper around a vector of Grappa nodes.
 *
 */
public class GrappaNodeVector
{
  private Vector<Node> nodeVector = new Vector<Node>();


  /**
   * Constructor for GrappaNodeVector.
   */
  public GrappaNodeVector()
  {
    super();
  }

  public void addNode(Node theNode)
  {
    nodeVector.add(theNode);
  }


  public void removeNode(Node theNode)
  {
    nodeVector.remove(theNode);
  }


  public int getNodeCount()
  {
    return nodeVector.size();
  }



  public Node getNodeAt(int index)
  {
    Node retNode = null;

    retNode = nodeVector.get(index);

    return retNode;
  }


  public Iterator<Node> iterator()
  {
    return nodeVector.iterator();
  }

  /**
   * convenience function.
   */
  public GrappaElementVector toGrappaElementVector()
  {
    Node          node = null;
    GrappaElementVector vec = new GrappaElementVector();
    int  size = 0;

    size = this.getNodeCount();
    for(int i = 0; i < size; i++)
    {
      node = getNodeAt(i);
      vec.addElement(node);
    }


    return vec;
  }
}


/* vim: set ts=2 et: */
