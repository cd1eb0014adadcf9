package com.velbetec.cmldb;

import com.velbetec.structures.graph.YBGraph;
import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 
 * Represents a complete CausalMapToolggraph 
 * 
 */
public class CDBGraph extends CDBObject {	
	
	/**
	 * 
	 * YBG containing this the source for insertion or conversion 
	 */
	private YBGraph srcYBGraph;

	private int graphId;
	
	public CDBGraph() {
		this.srcYBGraph = null;
	}

	public CDBGraph(YBGraph srcYBGraph) {
		this.srcYBGraph = srcYBGraph;
	}
	
	public void setGraphId(int id) {
		this.graphId = id;		
	}
	
	public int getGraphId() {
		return this.graphId;		
	}

	@Override
	protected void setIdBeforeInsert() throws SQLException {
		// Each id comes from the shared counter in CMLDBManager. That counter is written back to
		// the database before the id is returned, so inserting a graph also updates the admin row
		// once.
		graphId = CMLDBManager.getNextGUID();		
	}

	public static CDBGraph getById(int id) throws SQLException {
		// The cast holds because GRAPH maps to this class, so the statement run is "getCDBGraph".
		// The result is null when no row has this id.
		return (CDBGraph) CDBObject.getById(id,CDBObject.CO_Type.GRAPH);
	}
		
	public YBGraph toYBGraph() throws Exception {
		return Translator.readYBGraphFromDB(graphId);
	}

	public YBGraph getSrcYBGraph() {
		return srcYBGraph;
	}

	public void setSrcYBGraph(YBGraph srcYBGraph) {
		this.srcYBGraph = srcYBGraph;
	}

	
	
	@SuppressWarnings("unchecked")
	public static List<CDBGraph> getAllCDBGraphs() throws SQLException
	{		
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
		
		// The SQL map must map every row of this statement to CDBGraph, otherwise the cast below
		// throws ClassCastException.
		List cdbGraphList = sqlMap.queryForList(CMLDBConnector.GETALL_GRAPH);

		// The rows are copied into a typed list so callers get List<CDBGraph>. An empty result
		// gives an empty list.
		List<CDBGraph> cdbGraphTypedList = new Vector<CDBGraph>();
		
		int listSize = cdbGraphList.size();
		for( int i= 0; i< listSize; i++ )
		{
			CDBGraph cdbGraph = (CDBGraph)cdbGraphList.get(i);
			cdbGraphTypedList.add(cdbGraph);
		}		
		return cdbGraphTypedList;				
	} 


/**
 *  Finds all CDBGraphs containing a cause and effect with certain text.
 *  
 * @param cause CauseText
 * @param effect EffectText
 * @return List of CDBGraph fullfilling CauseText and EfectText
 * @throws SQLException
 */
	@SuppressWarnings("unchecked")
	public static List<CDBGraph> getByTwoFactorText(String cause,String effect)  throws SQLException
	{	
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
		
		// The keys must match the parameter names in the SQL map statement. The cause text is
		// bound to f1Text and the effect text to f2Text.
		Map parameterMap = new HashMap();
		parameterMap.put("f1Text", cause);
		parameterMap.put("f2Text", effect);

		List resultMap = sqlMap.queryForList (
				CMLDBConnector.GET_BY_TWO_FACTORS,parameterMap);
		
		// TODO make generic
		Vector<CDBGraph> returnValue = new Vector<CDBGraph>();
		for (int i=0; i< resultMap.size(); i++)
		{
			CDBGraph graph = (CDBGraph) resultMap.get(i);
			returnValue.add(graph);
		}
		return returnValue;
	}
	
	/**
	 * Finds all CDBGraphs that contain a cause and and effect. Cause and
	 * effect are attributed with certain Free Attributes and AttributeValues.
	 * 
	 * @param causeAttribute
	 *            attribute for the cause
	 * @param causeValue
	 *            Value for the cause
	 * @param effectAttribute
	 *            attribute for the effect
	 * @param effectValue
	 *            value for the effect
	 * @return List of CDBGraphs matching the two factors
	 * @throws SQLException
	 */
	@SuppressWarnings("unchecked")
	public static List<CDBGraph> getByTwoAttributedFactors(
			String causeAttribute, String causeValue, String effectAttribute,
			String effectValue) throws SQLException {
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();

		Map parameterMap = new HashMap();
		// These four keys must match the parameter names used by the attributed two-factor
		// statement in the SQL map.
		parameterMap.put("causeAttribute", causeAttribute);
		parameterMap.put("effectAttribute", effectAttribute);
		parameterMap.put("causeValue", causeValue);
		parameterMap.put("effectValue", effectValue);

		List resultMap = sqlMap.queryForList(
				CMLDBConnector.GET_BY_ATTRIBUTED_TWO_FACTORS, parameterMap);

		Vector<CDBGraph> returnValue = new Vector<CDBGraph>();
		for (int i = 0; i < resultMap.size(); i++) {
			CDBGraph graph = (CDBGraph) resultMap.get(i);
			returnValue.add(graph);
		}
		return returnValue;
	}
}
