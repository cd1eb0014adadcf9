/*
 * Maps a graph's descriptive metadata (author, date, version, description, title) between the
 * in-memory YBGraphInfo and a database row handled through iBATIS. The YBGraphInfo constructor
 * flattens the Author, Title and Version objects into strings and converts the date to
 * java.sql.Date. toYBGraphInfo rebuilds those objects from the strings. CDBObject.insert calls
 * setIdBeforeInsert to draw the key before it runs the "insert" + "CDBGraphInfo" statement. The
 * row is tied to its graph through graphInfoGraphId.
 */
package com.velbetec.cmldb;

import com.velbetec.structures.graph.Author;
import com.velbetec.structures.graph.Title;
import com.velbetec.structures.graph.Version;
import com.velbetec.structures.graph.YBGraphInfo;
import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.Date;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * 
 * Reperesents Wrapper of YBGraphInfo.
 */
public class CDBGraphInfo extends CDBObject {
	
	/**
	 * if set this is the source of set attributes
	 */
	private YBGraphInfo srcYBGraphInfo;
	
	/**
	 * @return the srcYBGraphInfo
	 */
	public YBGraphInfo getSrcYBGraphInfo() {
		return srcYBGraphInfo;
	}

	/**
	 * @param srcYBGraphInfo the srcYBGraphInfo to set
	 */
	public void setSrcYBGraphInfo(YBGraphInfo srcYBGraphInfo) {
		this.srcYBGraphInfo = srcYBGraphInfo;
	}	

	/**
	 * Primary key of this row; it stays 0 until setIdBeforeInsert assigns it during insert.
	 */
	private int graphInfoId;
	
	private String graphInfoAuthor;

	private Date graphInfoDate;
	
	private String graphInfoVersion;

	private String graphInfoDescription;

	private String graphInfoTitle;
	
	/**
	 * Link to the owning CDBGraph's graphId; getByGraphId looks rows up by this value rather than
	 * by graphInfoId.
	 */
	private int graphInfoGraphId;
	
	public CDBGraphInfo() {
		// nop
	}

	/**
	 * Author, date, title and version of ybGraphInfo are each dereferenced, so none of them may be
	 * null. Neither id is set here, so graphInfoId and graphInfoGraphId stay 0.
	 */
	public CDBGraphInfo(YBGraphInfo ybGraphInfo)
	{		
		CDBGraphInfo cdbGraphInfo = this;
		
		Author author = ybGraphInfo.getAuthor();
		String authorString = author.getAuthorString();		
		cdbGraphInfo.setGraphInfoAuthor(authorString);
		
		java.util.Date graphInfoDate = ybGraphInfo.getDate();
		// getTime carries the same millisecond instant from java.util.Date into the java.sql.Date
		// that the database mapping stores.
		Date sqlDate = new Date(graphInfoDate.getTime());
		cdbGraphInfo.setGraphInfoDate(sqlDate);
		
		String descriptionString = ybGraphInfo.getDescription();
		cdbGraphInfo.setGraphInfoDescription(descriptionString);
		
		Title title = ybGraphInfo.getTitle();
		String titleString = title.getTitleString();
		cdbGraphInfo.setGraphInfoTitle(titleString);
		
		Version version = ybGraphInfo.getVersion();
		String versionString = version.getVersionString();
		cdbGraphInfo.setGraphInfoVersion(versionString);
		
		cdbGraphInfo.setSrcYBGraphInfo(ybGraphInfo);
	}

	/**
	 * create a default YBGraphInfo which can be inserted into the DB
	 * @note srcYBgraphinfo will be null!
	 *		
	 * @param graph
	 * 		CDBGraph whic must be part of database, i.e. an pk must be available 
	 * @return
	 * 		CDBGraphInfo
	 */
	public static CDBGraphInfo createCDBGraphInfo(CDBGraph graph) {
		// Text fields become empty strings, not null, while the date alone is null. Only the graph
		// link is copied from graph, so graph must already hold its assigned graphId, for example
		// after graph.insert().
		CDBGraphInfo cdbGraphInfo = new CDBGraphInfo();
		cdbGraphInfo.graphInfoAuthor = "";
		cdbGraphInfo.graphInfoDate= null;
		cdbGraphInfo.graphInfoVersion = "";
		cdbGraphInfo.graphInfoDescription = "";
		cdbGraphInfo.graphInfoTitle= "";
		cdbGraphInfo.graphInfoGraphId = graph.getGraphId();
		return cdbGraphInfo;
	}
	
	public int getGraphInfoId() {
		return graphInfoId;
	}

	public void setGraphInfoId(int graphInfoId) {
		this.graphInfoId = graphInfoId;
	}

	public String getGraphInfoAuthor() {
		return graphInfoAuthor;
	}

	public void setGraphInfoAuthor(String graphInfoAuthor) {
		this.graphInfoAuthor = graphInfoAuthor;
	}

	public Date getGraphInfoDate() {
		return graphInfoDate;
	}

	public void setGraphInfoDate(Date graphInfoDate) {
		this.graphInfoDate = graphInfoDate;
	}

	public String getGraphInfoVersion() {
		return graphInfoVersion;
	}

	public void setGraphInfoVersion(String graphInfoVersion) {
		this.graphInfoVersion = graphInfoVersion;
	}

	public String getGraphInfoDescription() {
		return graphInfoDescription;
	}

	public void setGraphInfoDescription(String graphInfoDescription) {
		this.graphInfoDescription = graphInfoDescription;
	}

	public String getGraphInfoTitle() {
		return graphInfoTitle;
	}

	public void setGraphInfoTitle(String graphInfoTitle) {
		this.graphInfoTitle = graphInfoTitle;
	}

	public int getGraphInfoGraphId() {
		return graphInfoGraphId;
	}

	public void setGraphInfoGraphId(int graphInfoGraphId) {
		this.graphInfoGraphId = graphInfoGraphId;
	}

	@Override
	protected void setIdBeforeInsert() throws SQLException {
		// CMLDBManager.getNextGUID also writes the incremented counter back through
		// updateCMLDBAdmin. Graphs, groups and infos draw from this one counter, so their keys do
		// not collide.
		graphInfoId = CMLDBManager.getNextGUID();		
	}

	public static CDBGraphInfo getById(int id) throws SQLException {
		return (CDBGraphInfo) CDBObject.getById(id,CDBObject.CO_Type.GRAPH_INFO);
	}
	
	public static CDBGraphInfo getByGraphId(int id) throws SQLException {
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
		// One mapped object is read for the given graph id; queryForObject returns null when no
		// row matches.
		return (CDBGraphInfo)sqlMap.queryForObject(CMLDBConnector.GET_GRAPHINFO_BY_GRAPHID, id);
	}	
	
//	this method will remove restoration informations
	public YBGraphInfo toYBGraphInfo() {
		// A fresh YBGraphInfo is built from the stored strings; the date is handed over as the
		// java.sql.Date held here.
		YBGraphInfo ybGraphInfo = new YBGraphInfo();
		Author author = new Author(this.graphInfoAuthor); 
		ybGraphInfo.setAuthor(author);
		ybGraphInfo.setDate(this.graphInfoDate);
		ybGraphInfo.setDescription(this.graphInfoDescription);
		Title title = new Title(this.graphInfoTitle);
		ybGraphInfo.setTitle(title);
		Version version = new Version(this.graphInfoVersion);
		ybGraphInfo.setVersion(version);		
		return ybGraphInfo;
	}	
	
	@SuppressWarnings("unchecked")
	public static List<CDBGraphInfo> getAllCDBGraphInfo() throws SQLException
	{		
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
		
		List cdbGraphInfoList = sqlMap.queryForList(CMLDBConnector.GETALL_GRAPHINFO);

		// The untyped iBATIS result is copied into a typed Vector. Every element is cast, so the
		// GETALL_GRAPHINFO mapping must produce CDBGraphInfo objects.
		List<CDBGraphInfo> cdbGraphInfoTypedList = new Vector<CDBGraphInfo>();
		
		int listSize = cdbGraphInfoList.size();
		for( int i= 0; i< listSize; i++ )
		{
			CDBGraphInfo cdbGraphInfo = (CDBGraphInfo)cdbGraphInfoList.get(i);
			cdbGraphInfoTypedList.add(cdbGraphInfo);
		}		
		return cdbGraphInfoTypedList;				
	}
	

}
