/*
 * Database record for a directed edge from a cause factor to an effect factor, read through iBATIS
 * SqlMap statements and given its id from CMLDBManager.getNextGUID before insert. hasPath searches
 * these edges breadth-first, querying the outgoing edges of each factor it reaches.
 */
package com.velbetec.cmldb;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

public class CDBEdge extends CDBObject
{
	private static Logger logger = Logger.getLogger(CDBEdge.class);
	private int				edgeId;
	private int				edgeCauseId;
	private int				edgeEffectId;
	private int				edgeGraphId;
		
	/**
	 * Only the two factor ids are copied; edgeId and edgeGraphId stay 0 until set.
	 */
	public static CDBEdge createCDBEdge(CDBFactor cause, CDBFactor effect)
	{
		CDBEdge cdbEdge = new CDBEdge();
		cdbEdge.setEdgeCauseId(cause.getFactorId());
		cdbEdge.setEdgeEffectId(effect.getFactorId());
		return cdbEdge;
	}
	
	public int getEdgeId() 
	{
		return edgeId;
	}

	public void setEdgeId(int edgeId) 
	{
		this.edgeId = edgeId;
	}

	public int getEdgeCauseId() 
	{
		return edgeCauseId;
	}

	public void setEdgeCauseId(int edgeCauseId) 
	{
		this.edgeCauseId = edgeCauseId;
	}
	
	public int getEdgeEffectId() 
	{
		return edgeEffectId;
	}

	public void setEdgeEffectId(int edgeEffectId) 
	{
		this.edgeEffectId = edgeEffectId;
	}
	
	public int getEdgeGraphId() {
		return edgeGraphId;
	}

	public void setEdgeGraphId(int edgeGraphId) {
		this.edgeGraphId = edgeGraphId;
	}

	protected void setIdBeforeInsert( ) throws SQLException{
		edgeId = CMLDBManager.getNextGUID();
	}
	
	public static CDBEdge getById(int id) throws SQLException{
		return (CDBEdge)CDBObject.getById(id, CDBObject.CO_Type.EDGE);
	}	
	
	public static List<CDBEdge> getByGraphId(int graphId) throws SQLException{
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
		// queryForList returns an untyped list; each element is cast to CDBEdge while copying into
		// a new Vector, so a row of another type fails with ClassCastException.
		List edgeList = (List<CDBEdge>)sqlMap.queryForList("getCDBEdgeByGraphId", graphId); 
		int edgeListSize = edgeList.size();
		List<CDBEdge> typedEdgeList = new Vector<CDBEdge>();
		for (int i = 0; i< edgeListSize; i++)
		{
			CDBEdge cdbEdge = (CDBEdge)edgeList.get(i);
			typedEdgeList.add(cdbEdge);
		}
		return typedEdgeList;
	}
	
	public static List<CDBEdge> getEdgesByCauseFactor(CDBFactor causeFactor) throws SQLException{
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
		int causeFactorId = causeFactor.getFactorId();
		List edgeList = (List<CDBEdge>) sqlMap.queryForList("getCDBEdgeByCauseId", causeFactorId);
		List<CDBEdge> typedEdgeList = new Vector<CDBEdge>();
		for (int i=0;i<edgeList.size();i++)
		{
			CDBEdge cdbEdge= (CDBEdge) edgeList.get(i);
			typedEdgeList.add(cdbEdge);
		}
		return typedEdgeList;
	}
	
	/**
	 * Works level by level: edgesCandidatesInPath holds the edges of the current depth and
	 * newCandidates collects the next. Example with edges A→B, B→C, C→B and hasPath(A, C): level
	 * one is [A→B]; B is not C, so B's edges give [B→C]; the flip makes that the current level,
	 * and its effect C returns true. Each newly reached factor costs two queries.
	 */
	public static boolean hasPath(CDBFactor startFactor, CDBFactor endFactor) throws SQLException
	{
		// Don't look for paths between different graphs
		if(startFactor.getFactorGraphId() != endFactor.getFactorGraphId())
		{
			logger.warn("Path search in 2 diffferent Graphs, bailing");
			return false;
		}
		
		int endFactorId = endFactor.getFactorId();
		List<CDBEdge> edgesCandidatesInPath = CDBEdge.getEdgesByCauseFactor(startFactor);
		
		List<CDBEdge> newCandidates = new Vector<CDBEdge>();
		Set<Integer> expandedIds = new HashSet<Integer>();
		while(edgesCandidatesInPath.size() > 0)
		{
			CDBEdge edge = edgesCandidatesInPath.remove(0);
			int effectId = edge.getEdgeEffectId();
			
			if(effectId == endFactorId)
			{
				return true;
			}
			
			// queue the edges leaving the effect factor for the next round, once per factor
			if(expandedIds.add(effectId))
			{
				// expandedIds makes cycles end: with C→B above, B is already in the set and is not
				// queried again, so the loop returns false once the levels run out. The start
				// factor is not added up front, so an edge back to it expands it once.
				CDBFactor effectFactor = CDBFactor.getById(effectId);
				List<CDBEdge> effectEdges = CDBEdge.getEdgesByCauseFactor(effectFactor);
				for(int i = 0; i < effectEdges.size(); i++)
				{
					CDBEdge newCandidateEdge = effectEdges.get(i);
					newCandidates.add(newCandidateEdge);
				}
			}
			
			// flip to next round of paths
			if(edgesCandidatesInPath.size() == 0)
			{
				edgesCandidatesInPath = newCandidates;
				newCandidates = new Vector<CDBEdge>();
			}
		}
		return false;
	}
}
