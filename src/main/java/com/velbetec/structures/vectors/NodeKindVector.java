/*
 * Keeps node kinds in two parallel vectors: nodeKindVector holds the kinds and idVector holds each
 * kind's NodeKindID at the same index. Every add and remove changes both vectors together, which
 * keeps them aligned. Lookup and removal compare ids by toString text. toStringArray lists the id
 * strings in insertion order.
 */
package com.velbetec.structures.vectors;

import com.velbetec.structures.graph.NodeKind;
import com.velbetec.structures.strings.NodeKindID;

import java.util.Vector;

public class NodeKindVector 
{
	private Vector<NodeKind> nodeKindVector = new Vector<NodeKind>();
	private Vector<NodeKindID> idVector = new Vector<NodeKindID>();
	
	
	public NodeKindVector() 
	{
	
	}
	
	public void addNodeKind( NodeKind nodeKind )
	{
		
		nodeKindVector.add( nodeKind );

		// The id is read when the kind is added. Appending it right after the kind keeps both
		// vectors the same length.
		NodeKindID kindID = nodeKind.getId();
		idVector.add( kindID );
		
		
	}
	
	public void removeNodeKind( NodeKind nodeKind )
	{
		NodeKindID kindID = nodeKind.getId();
		String kindIDString = kindID.toString();
		
		int size = idVector.size();
		
		for ( int i=0; i<size; i++ )
		{
			NodeKindID kindIDBuf = idVector.get(i);
			String kindIDBufString = kindIDBuf.toString();
			
			// The first match is removed from both vectors, and the method then returns. Kinds
			// with the same id text, such as two left at "empty node kind", lose only the earlier
			// one per call.
			if ( kindIDBufString.equals(kindIDString) )
			{
				
				idVector.remove(i);
				nodeKindVector.remove(i);
		
				return;
			}
		}
			
	}
	
	public int getNodeKindCount()
	{
		return idVector.size();
	}
	
	
	public NodeKind getNodeKindAt( int index )
	{
		return nodeKindVector.get(index);
	}

	
	/**
	 * The scan returns the first kind whose id text matches, or null when none does. A null
	 * argument throws at toString.
	 */
	public NodeKind getNodeKindByID( NodeKindID nodeKindID )
	{
		int size = idVector.size();
		String nodeKindIDString = nodeKindID.toString();
		
		for ( int i=0; i<size; i++ )
		{
			NodeKindID kindIDBuf = idVector.get(i);
			String kindIDBufString = kindIDBuf.toString();

			if ( kindIDBufString.equals(nodeKindIDString) )
			{
				return nodeKindVector.get(i);
			}			
		}
				
		return null;
	}
	
	
	/**
	 * The array length equals getNodeKindCount(), and an empty vector gives a zero-length array.
	 * Entry i is the id of the kind at index i.
	 */
	public String[] toStringArray()
	{
		int size = idVector.size();
		
		String[] stringArray = new String[size];
		
		for ( int i=0; i<size; i++ )
		{
			NodeKindID nodeKindID = idVector.get(i);
			String nodeKindIDString = nodeKindID.getIdString();
			
			stringArray[i] = nodeKindIDString;
		}
		
		return stringArray;
		
	}

	
	
}
