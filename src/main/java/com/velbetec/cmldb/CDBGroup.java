/*
 * Carries one coloured group of a graph between the in-memory Group and its database row. The
 * Group constructor stores the colour as a string through ColourUtil, and toYBGroup parses it back
 * into a Color. Like the other CDBObject subclasses, a group draws its key from the shared GUID
 * counter just before insert. getGroupByGraphId collects the groups belonging to one graph.
 */
package com.velbetec.cmldb;

import com.velbetec.structures.graph.Group;
import com.velbetec.utils.ColourUtil;
import com.ibatis.sqlmap.client.SqlMapClient;

import java.awt.Color;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * 
 * Represents a Group Object within a CausalMapToolGraph 
 * 
 */
public class CDBGroup extends CDBObject {
	/**
	 * 
	 * Source for Insertions or Convetsion to YBGroup
	 */
	private Group srcGroup = null;

	private int	groupId;
	
	/**
	 * Colour text written by ColourUtil.colorToRGBString; toYBGroup reverses it with
	 * rgbStringToColor.
	 */
	private	String	groupColour;
	
	private	String	groupName;	
	
	private	String	groupDescription;
	
	private int groupGraphId;
	
	public CDBGroup() {
		//NOP
	}
	
	/**
	 * Only colour, name and description are copied from group; groupId and groupGraphId stay 0
	 * here.
	 */
	public CDBGroup(Group group) {
		this.srcGroup = group;
		final Color  groupColor =  group.getColor();
        // A group without a colour is stored as white, so reading it back yields Color.WHITE
        // rather than null.
        if( groupColor == null )
        {
           this.groupColour = ColourUtil.colorToRGBString(Color.WHITE);
        }
        else
        {
            this.groupColour = ColourUtil.colorToRGBString(groupColor);
        }
		groupName = group.getName();
		groupDescription = group.getDescription();
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public String getGroupColour() {
		return groupColour;
	}

	public void setGroupColour(String groupColour) {
		this.groupColour = groupColour;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupDescription() {
		return groupDescription;
	}

	public void setGroupDescription(String groupDescription) {
		this.groupDescription = groupDescription;
	}

	public int getGroupGraphId() {
		return groupGraphId;
	}

	public void setGroupGraphId(int groupGraphId) {
		this.groupGraphId = groupGraphId;
	}

	/**
	 * @return the srcGroup
	 */
	public Group getSrcGroup() {
		return srcGroup;
	}

	/**
	 * @param srcGroup the srcGroup to set
	 */
	public void setSrcGroup(Group srcGroup) {
		this.srcGroup = srcGroup;
	}

    public Group toYBGroup()
    {
        // A new Group is built from the stored fields; srcGroup is not reused or returned.
        Group group = new Group();

        Color color = ColourUtil.rgbStringToColor( this.groupColour );
        group.setColor(color);
        group.setDescription(this.groupDescription);
        group.setName(this.groupName);

        return(group);
    }


	@Override
	protected void setIdBeforeInsert() throws SQLException {
		this.groupId = CMLDBManager.getNextGUID();		
	}
	
	public static CDBGroup getGroupById(int id) throws SQLException {
		return (CDBGroup) CDBObject.getById(id,CDBObject.CO_Type.GROUP);
	}
	
	@SuppressWarnings("unchecked")
	public static List<CDBGroup> getGroupByGraphId(int graphId) throws SQLException {
		SqlMapClient sqlMap = CMLDBConnector.getSqlMap();
		// graphId is boxed to an Integer as the statement parameter. The casts below require the
		// mapping to produce CDBGroup objects.
		List groupList = sqlMap.queryForList(CMLDBConnector.GET_GROUP_BY_GRAPHID,graphId);
		int listSize = groupList.size();
		List<CDBGroup> typedGroupList = new Vector<CDBGroup>();
		for (int i=0;i<listSize;i++){			
			CDBGroup group = (CDBGroup)groupList.get(i);
			typedGroupList.add(group);
		}		
		return typedGroupList;
	}
	
}
