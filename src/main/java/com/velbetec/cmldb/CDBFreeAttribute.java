/*
 * Database record for a name, value and datatype triple attached to a factor through
 * freeAttributeFactorId, converted from and to YBNameValueType. Ids come from
 * CMLDBManager.getNextGUID before insert, and getByFactorId loads all attributes of one factor
 * through an iBATIS SqlMap statement.
 */
package com.velbetec.cmldb;

import com.velbetec.structures.graph.YBNameValueType;
import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class CDBFreeAttribute extends CDBObject
{
	private int 		freeAttributeId;
	private String 		freeAttributeName;
	private String		freeAttributeValue;
	private String 		freeAttributeDatatype;
	private int 		freeAttributeFactorId;
	private YBNameValueType srcFreeAttribute = null; 
	
	public CDBFreeAttribute()
	{
		
	}
	
	/**
	 * The id stays 0 until set; the source object is kept for later access through
	 * getSrcFreeAttribute.
	 */
	public CDBFreeAttribute(YBNameValueType ybFreeAttribute, int cdbFactorId)
	{
		this.srcFreeAttribute = ybFreeAttribute;
		this.freeAttributeName = ybFreeAttribute.getName();
		this.freeAttributeValue = ybFreeAttribute.getValue();
		this.freeAttributeDatatype = ybFreeAttribute.getDataType();
		this.freeAttributeFactorId = cdbFactorId;
	}

	/**
	 * Only the factor id is set, so name and value stay null and getStringRepresentation returns
	 * "null" until both are set.
	 */
	public static CDBFreeAttribute createFreeAttribut(CDBFactor cdbFactor)
	{
		CDBFreeAttribute cdbFreeAttribute = new CDBFreeAttribute();
		cdbFreeAttribute.setFreeAttributeFactorId(cdbFactor.getFactorId());
		return cdbFreeAttribute;
	}
	
	public int getFreeAttributeId() 
	{
		return freeAttributeId;
	}

	public void setFreeAttributeId(int freeAttributeId) 
	{
		this.freeAttributeId = freeAttributeId;
	}

	public String getFreeAttributeName() 
	{
		return freeAttributeName;
	}

	public void setFreeAttributeName(String freeAttributeName) 
	{
		this.freeAttributeName = freeAttributeName;
	}

	public String getFreeAttributeValue() 
	{
		return freeAttributeValue;
	}

	public void setFreeAttributeValue(String freeAttributeValue) 
	{
		this.freeAttributeValue = freeAttributeValue;
	}

	public String getFreeAttributeDatatype() 
	{
		return freeAttributeDatatype;
	}

	public void setFreeAttributeDatatype(String freeAttributeDatatype) 
	{
		this.freeAttributeDatatype = freeAttributeDatatype;
	}

	public int getFreeAttributeFactorId() 
	{
		return freeAttributeFactorId;
	}

	public void setFreeAttributeFactorId(int freeAttributeFactorId) 
	{
		this.freeAttributeFactorId = freeAttributeFactorId;
	}
	
	public YBNameValueType getSrcFreeAttribute() {
		return srcFreeAttribute;
	}

	public void setSrcFreeAttribute(YBNameValueType srcFreeAttribute) {
		this.srcFreeAttribute = srcFreeAttribute;
	}

	protected void setIdBeforeInsert( ) throws SQLException{
		freeAttributeId = CMLDBManager.getNextGUID();
	}
	
	public static CDBFreeAttribute getById(int id) throws SQLException{
		return (CDBFreeAttribute)CDBObject.getById(id, CDBObject.CO_Type.FREE_ATTRIBUTE);
	}
	
	public static List<CDBFreeAttribute> getByFactorId(int factorId) throws SQLException{
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
		// Each untyped row is cast to CDBFreeAttribute while copying into a Vector; an empty
		// result gives an empty list.
		List freeAttributeList = (List<CDBFreeAttribute>)sqlMap.queryForList("getCDBFreeAttributeByFactorId", factorId); 
		int listSize = freeAttributeList.size();
		List<CDBFreeAttribute> typedFreeAttributeList = new Vector<CDBFreeAttribute>();
		for (int i = 0; i < listSize; i++)
		{
			CDBFreeAttribute cdbFreeAttribute = (CDBFreeAttribute)freeAttributeList.get(i);
			typedFreeAttributeList.add(cdbFreeAttribute);
		}
		return typedFreeAttributeList;
	}

	public YBNameValueType toYBNameValueType()
	{
		// The constructor takes name, datatype, value in that order, unlike the field order in
		// this class.
		return new YBNameValueType(freeAttributeName, freeAttributeDatatype, freeAttributeValue);
	}
	
	/**
	 * Example: name color and value red give (color::red); the datatype is left out, and if name
	 * or value is null the result is the word null.
	 */
	public String getStringRepresentation()
	{
		if(freeAttributeName != null && freeAttributeValue != null)
		{
			return "(" + freeAttributeName + "::" + freeAttributeValue + ")";
		}
		else
		{
			return "null";
		}
	}
}
