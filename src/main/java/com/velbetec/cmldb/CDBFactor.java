/*
 * Database record for one factor of a graph, converted from and to the in-memory Factor type. The
 * Factor constructor copies text, name, annotation and starting point, splitting the point into
 * SQL date and time fields, while toYBFactor joins them back into a starting point; createFactor
 * makes a blank record for a graph. Ids come from CMLDBManager.getNextGUID before insert, and
 * lookups run named iBATIS SqlMap statements whose results are cast into typed Vectors.
 */
package com.velbetec.cmldb;

import com.velbetec.structures.graph.Annotation;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Timestamp;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.FactorName;
import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class CDBFactor extends CDBObject
{
	private int 	    factorId;
	private String	    factorText;
	private String		factorAnnotation;
	private String      factorName;
	private Time     	factorTime;
	private Date 		factorDate;
	private int 		factorGraphId;
	/**
	 * Boxed so that null can mean no group, as createFactor sets it.
	 */
	private Integer		factorGroupId;
	/**
	 * Null unless set by the Factor constructor or setSrcFactor.
	 */
	private Factor srcFactor = null;
	
	public CDBFactor()
	{
		
	}
	
	/**
	 * factorId and factorGraphId are not set here and stay 0; the caller fills them.
	 */
	public CDBFactor(Factor factor)
	{
		srcFactor = factor;
		String factorText = factor.getFactorText();
		this.factorText = factorText;
		
		FactorName factorName = factor.getFactorName();
		this.factorName = factorName.getNameString();
		
		Annotation annotation = factor.getAnnotation();		
		factorAnnotation = annotation.getText();
		
		this.factorText = factor.getFactorText();
		
		Timestamp timestamp = factor.getTimestamp();
		java.util.Date startingPointDate = timestamp.getStartingPoint();
		// Both fields start from the same instant; the SQL Date and Time made below keep the full
		// milliseconds, but their text forms show only the day or only the time of day, which
		// toYBFactor relies on.
		java.util.Date startingPointTime = timestamp.getStartingPoint();

		if(startingPointDate == null)
		{
			// With no starting point, the current moment is stored instead.
			startingPointDate = new java.util.Date();
			startingPointTime = new java.util.Date();
		}
		
		// convert to the SQL date and time types
		Date sqlDate = new Date(startingPointDate.getTime());
		Time sqlTime = new Time(startingPointTime.getTime());
		
		factorDate = sqlDate;
		factorTime = sqlTime;
	}
	
	/**
	 * factorName is left null and factorId unset; the null date sends toYBFactor to its epoch
	 * branch.
	 */
	public static CDBFactor createFactor(CDBGraph cdbGraph)
	{
		int cdbGraphId = cdbGraph.getGraphId();
		
		CDBFactor cdbFactor = new CDBFactor();
		cdbFactor.setFactorText("");
		cdbFactor.setFactorAnnotation("");
		cdbFactor.setFactorTime(null);
		cdbFactor.setFactorDate(null);
		cdbFactor.setFactorGraphId(cdbGraphId);
		cdbFactor.setFactorGroupId(null);
		return cdbFactor;
	}

	public int getFactorId() 
	{
		return factorId;
	}

	public void setFactorId(int factorId) 
	{
		this.factorId = factorId;
	}

	public String getFactorText() 
	{
		return factorText;
	}

	public void setFactorText(String factorText) 
	{
		this.factorText = factorText;
	}

	public String getFactorAnnotation() 
	{
		return factorAnnotation;
	}

	public void setFactorAnnotation(String factorAnnotation) 
	{
		this.factorAnnotation = factorAnnotation;
	}

	public Time getFactorTime() 
	{
		return factorTime;
	}

	public void setFactorTime(Time factorTime) 
	{
		this.factorTime = factorTime;
	}

	public Date getFactorDate() 
	{
		return factorDate;
	}

	public void setFactorDate(Date factorDate) 
	{
		this.factorDate = factorDate;
	}

	public int getFactorGraphId() 
	{
		return factorGraphId;
	}

	public void setFactorGraphId(int factorGraphId) 
	{
		this.factorGraphId = factorGraphId;
	}

	public Integer getFactorGroupId() 
	{
		return factorGroupId;
	}

	public void setFactorGroupId(Integer factorGroupId) 
	{
		this.factorGroupId = factorGroupId;
	}

	public String getFactorName() {
		return factorName;
	}

	public void setFactorName(String factorName) {
		this.factorName = factorName;
	}

	protected void setIdBeforeInsert()throws SQLException{
		factorId = CMLDBManager.getNextGUID();
	}
	
	public static CDBFactor getById(int id) throws SQLException{
		return(CDBFactor)CDBObject.getById(id, CDBObject.CO_Type.FACTOR);
	}	
	
	public static List<CDBFactor> getByGraphId(int id) throws SQLException{
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
		
		List cdbFactorList = (List<CDBFactor>)sqlMap.queryForList("getCDBFactorByGraphId", id);
		
		List<CDBFactor> cdbFactorTypedList = new Vector<CDBFactor>();
		int listSize = cdbFactorList.size();
		for (int i = 0; i<listSize;i++)
		{
			CDBFactor cdbFactor = (CDBFactor)cdbFactorList.get(i);
			cdbFactorTypedList.add(cdbFactor);
		}
		
		return cdbFactorTypedList;
	}	
	
	/**
	 * The map keys graphId and factorText must match the parameter names the named SqlMap
	 * statement uses.
	 */
	public static List<CDBFactor> getByGraphIdAndText(int id, String text) throws SQLException{
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
		
		
		Map parameterMap = new HashMap();
		parameterMap.put("graphId", id);
		parameterMap.put("factorText", text);
		List cdbFactorList = (List<CDBFactor>)sqlMap.queryForList("getCDBFactorBygraphIdAndText", parameterMap);
		List<CDBFactor> cdbFactorTypedList = new Vector<CDBFactor>();
		int listSize = cdbFactorList.size();
		for (int i = 0; i<listSize;i++)
		{
			CDBFactor cdbFactor = (CDBFactor)cdbFactorList.get(i);
			cdbFactorTypedList.add(cdbFactor);
		}
		
		return cdbFactorTypedList;
	}
	
	public static List<CDBFactor> getByGraphIdAndAttributeValue(int id, String attribute, String value) throws SQLException
	{
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
		
		Map parameterMap = new HashMap();
		parameterMap.put("graphId", id);
		parameterMap.put("factorAttribute", attribute);
		parameterMap.put("factorValue", value);
		List cdbFactorList = (List<CDBFactor>)sqlMap.queryForList("getCDBFactorBygraphIdAndAttributeValue", parameterMap);
		List<CDBFactor> cdbFactorTypedList = new Vector<CDBFactor>();
		int listSize = cdbFactorList.size();
		for (int i = 0; i<listSize;i++)
		{
			CDBFactor cdbFactor = (CDBFactor)cdbFactorList.get(i);
			cdbFactorTypedList.add(cdbFactor);
		}
		
		return cdbFactorTypedList;
	}

	public Factor getSrcFactor() {
		return srcFactor;
	}

	public void setSrcFactor(Factor srcFactor) {
		this.srcFactor = srcFactor;
	}
	
	/**
	 * Only text, annotation, name and starting point are carried over; the FactorID is a new empty
	 * one, and the database id, graph and group are not copied.
	 */
	public Factor toYBFactor()
	{
		Factor factor = new Factor();
		
		FactorID factorID = new FactorID ();
		factor.setFactorID(factorID);
		
		Annotation annotation = new Annotation();
		annotation.setText(this.factorAnnotation);
		factor.setAnnotation(annotation);
		
		factor.setFactorText(this.factorText);

		FactorName ybFactorName = new FactorName();
		ybFactorName.setNameString(this.factorName);
		factor.setFactorName(ybFactorName);
		
		Timestamp timestamp = new Timestamp();
		// With a stored date, the starting point joins that date with the time of day of
		// factorTime, so factorTime must not be null.
		if(factorDate != null)
		{
			// Timestamp.valueOf needs the form yyyy-mm-dd hh:mm:ss, which Date.toString and
			// Time.toString joined by a space give; milliseconds are dropped.
			java.util.Date startingPoint = java.sql.Timestamp.valueOf(this.factorDate + " " + this.factorTime);
			timestamp.setStartingPoint(startingPoint);
		}
		else
		{
			// A missing date becomes the epoch, 0 ms, rather than null.
			java.util.Date startingPoint = new Date(0);
			startingPoint.setTime(0);
			timestamp.setStartingPoint(startingPoint);
		}
		factor.setTimestamp(timestamp);
		
		return factor;
	}

}
