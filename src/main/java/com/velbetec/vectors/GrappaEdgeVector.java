package com.velbetec.vectors;

import att.grappa.Edge;
import att.grappa.Node;

import java.util.Iterator;
import java.util.Vector;

/**
 * A utility wrapper around a vector of Grappa edges, keeping the head and
 * tail node names of each edge alongside it.
 *
 */
public class GrappaEdgeVector
{
  /**
   * The three vectors are parallel: index i in each refers to the same edge, so every add and
   * remove must touch all three.
   */
  private Vector<Edge> edgeVector = new Vector<Edge>();

  private Vector<String> headVector = new Vector<String>();
  private Vector<String> tailVector = new Vector<String>();


  /**
   * Constructor for GrappaEdgeVector.
   */
  public GrappaEdgeVector()
  {
    super();
  }

  public void addEdge(Edge edge)
  {
    edgeVector.add(edge);

    // Node names are copied when the edge is added; later renames are not reflected.
    Node node = edge.getHead();
    String headID = node.getName();
    node = edge.getTail();
    String tailID = node.getName();

    headVector.add(headID);
    tailVector.add(tailID);

  }


  public void removeEdge(Edge edge)
  {
    // The edge must be present, because indexOf gives -1 otherwise and remove(-1) throws.
    int pos = edgeVector.indexOf(edge);

    edgeVector.remove(pos);
    headVector.remove(pos);
    tailVector.remove(pos);
  }


  public int getEdgeCount()
  {
    return edgeVector.size();
  }



  public Edge getEdgeAt(int index)
  {
    return edgeVector.get(index);
  }



  public String getHeadAt(int index)
  {
    return headVector.get(index);
  }

  public String getTailAt(int index)
  {
    return tailVector.get(index);
  }


  public Iterator<Edge> iterator()
  {
    return edgeVector.iterator();
  }
}


/* vim: set ts=2 et: */
