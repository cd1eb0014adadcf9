/*
 * Lookups between YBGraph identifiers and a Grappa Graph, plus a query for the relations that
 * touch a set of factors. Node and edge lookups scan every element and return the first whose name
 * equals the given string, or null; relation and factor IDs are matched by their ID strings, used
 * as edge and node names.
 */
package com.velbetec.utils;

import att.grappa.Edge;
import att.grappa.Graph;
import att.grappa.Node;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.RelationID;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GraphHelper {

	public static Edge getEdgeByName(Graph graph, String edgeName) {
		Enumeration edges = graph.edgeElements();
		while(edges.hasMoreElements())
		{
			Edge edge = (Edge) edges.nextElement();
			String sBuf = edge.getName();
			if(edgeName.equals(sBuf)) return edge;
		}
		return null;
	}
	
	public static Edge getEdgeByRelation(Graph graph, RelationID relationID) {
		String relIDString = relationID.getIdString();
		return getEdgeByName(graph, relIDString);
	}
	
	public static Node getNodeByName(Graph graph, String nodeName) {
		Enumeration nodes = graph.nodeElements();
		while(nodes.hasMoreElements())
		{
			Node node = (Node) nodes.nextElement();
			String sBuf = node.getName();
			if(nodeName.equals(sBuf)) return node;
		}
		return null;
	}	
	
	public static Node getNodeByFactor(Graph graph, FactorID factorID) {
		String factorIDString = factorID.getIdString();
		return getNodeByName(graph, factorIDString);
	}
		
	/**
	 * Returns the IDs of every NCF relation whose cause or effect factor is in factors, except
	 * those in ignoreList, in the graph's relation order; returns null if any argument is null and
	 * an empty vector if nothing matches.
	 */
	public static Vector<RelationID> getRelationsOfFactors(YBGraph ybGraph, 
			                                                        Vector<FactorID> factors,
			                                                        Vector<RelationID> ignoreList) 
	{
		if (ybGraph == null || factors ==null || ignoreList == null) {
			return null;
		}
		Vector<RelationID> returnValue = new Vector<RelationID>();
		// Both lookup tables are keyed by ID string, so IDs are compared by text, not by object
		// identity; a duplicate entry just overwrites the earlier one.
		Hashtable<String,RelationID> ridStringHashtable = new Hashtable<String,RelationID>();
		
		int size = ignoreList.size();
		for(int i = 0; i<size; i++) {
			ridStringHashtable.put(ignoreList.get(i).getIdString(),ignoreList.get(i));
		}
		
		Hashtable<String,FactorID> fidStringHashtable = new Hashtable<String,FactorID>();
		
		size = factors.size();
		for(int i=0; i<size; i++) {
			fidStringHashtable.put(factors.get(i).getIdString(), factors.get(i));
		}
		
		 
		int relationCount = ybGraph.getNCFRelationCount();
		for(int i=0; i<relationCount; i++)
		{
			YBNCFRelation relation = ybGraph.getNCFRelationAt(i);
			RelationID rid = relation.getId();
			String relationIDString = rid.getIdString();
			// Example: factors {A}, ignoreList {R2}, relations R1 A->B, R2 A->C, R3 D->E gives
			// [R1]; R2 is ignored and R3 touches no listed factor.
			if (ridStringHashtable.get(relationIDString) == null) {
				String causeFactorIDString = relation.getCauseFactor().getIdString();
				String effectFactorIDString = relation.getEffectFactor().getIdString();
				if (fidStringHashtable.get(causeFactorIDString) != null || 
					fidStringHashtable.get(effectFactorIDString) !=null) {		
					returnValue.add(rid);
				}
			}
		}
	
		return returnValue;
	
	}

}
