/*
 * Keeps groups in two parallel vectors: groupVector holds the groups and idVector holds each
 * group's GroupID at the same index. Add and remove touch both vectors, so index i in one always
 * matches index i in the other. Lookups and removal match ids by their toString text.
 */
package com.velbetec.structures.vectors;

import com.velbetec.structures.graph.Group;
import com.velbetec.structures.strings.GroupID;

import java.util.Vector;

public class GroupVector {

	private Vector<Group> groupVector = new Vector<Group>();
	private Vector<GroupID> idVector = new Vector<GroupID>();
	
	
	public GroupVector() 
	{
	
	}
	
	
	public void addGroup( Group group )
	{
		
		groupVector.add(group);

		// The id is taken when the group is added. Index alignment depends on both vectors growing
		// together here.
		GroupID groupID = group.getGroupID();
		idVector.add(groupID);
		
	}
	
	
	public void removeGroup( Group group )
	{
		GroupID groupID = group.getGroupID();
		String groupIDString = groupID.toString();
		
		int size = idVector.size();
		
		for ( int i=0; i<size; i++ )
		{
			GroupID groupIDBuf = idVector.get(i);
			String groupIDBufString = groupIDBuf.toString();
			
			// Only the first matching entry is removed, from both vectors at once. For ids "7" and
			// "9", removing the group with id "9" deletes index 1 in each vector. With no match,
			// nothing changes.
			if ( groupIDBufString.equals(groupIDString) )
			{
				
				idVector.remove(i);
				groupVector.remove(i);
		
				return;
			}
		}
		
		
	}
	
	public int getGroupCount()
	{
		return idVector.size();
	}
	
	
	public Group getGroupAt( int index )
	{
		return groupVector.get(index);
	}


	
	/**
	 * The search scans in insertion order and returns the first match, or null when no id text
	 * matches.
	 */
	public Group getGroupByID( GroupID groupID )
	{
		int size = idVector.size();
		String groupIDString = groupID.toString();
		
		for ( int i=0; i<size; i++ )
		{
			GroupID groupIDBuf = idVector.get(i);
			String groupIDBufString = groupIDBuf.toString();

			if ( groupIDBufString.equals(groupIDString) )
			{
				return groupVector.get(i);
			}			
		}
				
		return null;
	}	
	
}
