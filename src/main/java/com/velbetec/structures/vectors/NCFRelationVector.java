/*
 * Stores YBNCFRelation objects in insertion order and filters them by factor or relation id. Each
 * filter builds a new NCFRelationVector that holds the same relation objects, not copies, so an
 * empty result means no match. All comparisons use the id strings of the FactorID or RelationID.
 */
package com.velbetec.structures.vectors;

import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.RelationID;

import java.util.Vector;

public class NCFRelationVector {
	

	private Vector<YBNCFRelation> ncfRelationVector;

	
	
	public NCFRelationVector() 
	{
		ncfRelationVector = new Vector<YBNCFRelation>();
	}
	
	
	public void addYBNCFRelation( YBNCFRelation ybNCFRelation )
	{	
		ncfRelationVector.add(ybNCFRelation);
	}
	
	
	public void removeYBNCFRelation( YBNCFRelation ybNCFRelation )
	{
		ncfRelationVector.remove(ybNCFRelation);
	}
	
	public int getYBNCFRelationCount()
	{
		return ncfRelationVector.size();
	}
	
	public YBNCFRelation getYBNCFRelationAt( int index )
	{
		return ncfRelationVector.get(index);
	}
	
	
	/**
	 * The result holds every relation whose cause factor id text equals cause's, kept in the
	 * original order.
	 */
	public NCFRelationVector getYBNCFRelationsByCause( FactorID cause )
	{
		NCFRelationVector vec = new NCFRelationVector();
		
		int size = getYBNCFRelationCount();
				
		for ( int i=0; i<size; i++ )
		{
			YBNCFRelation rel = getYBNCFRelationAt(i);
			
			FactorID fid = rel.getCauseFactor(); 
			
			String causeID = cause.getIdString();
			String fidStr = fid.getIdString();
			
			if ( causeID.equals(fidStr) )
			{
				vec.addYBNCFRelation(rel);
			}
		}
		
		return vec;
	}
	
	
	
	/**
	 * The result holds every relation whose effect factor id text equals effect's, in the original
	 * order. It is empty when none match.
	 */
	public NCFRelationVector getYBNCFRelationsByEffect( FactorID effect )
	{
		NCFRelationVector vec = new NCFRelationVector();
		
		int size = getYBNCFRelationCount();
		
		for ( int i=0; i<size; i++ )
		{
			YBNCFRelation rel = getYBNCFRelationAt(i);
			
			FactorID fid = rel.getEffectFactor();
			
			String effectID = effect.getIdString();
			
			String fidStr = fid.getIdString();
			
			if ( fidStr.equals(effectID) )
			{
				vec.addYBNCFRelation(rel);
			}
		}
		
		return vec;
	}



	public NCFRelationVector getYBNCFRelationByFactorID(FactorID id) 
	{

		
		// A null id gives null rather than an empty vector, so callers must check for both.
		if ( id == null)
		{
			return null;
		}
		
		int size = getYBNCFRelationCount();
		
		String idString = id.getIdString();
		
		NCFRelationVector vec = new NCFRelationVector();
		
		for ( int i=0; i<size; i++ )
		{
			YBNCFRelation relation = getYBNCFRelationAt(i);
			
			String causeString = relation.getCauseFactor().getIdString();
			String effectString = relation.getEffectFactor().getIdString();
			
			// A relation whose cause and effect both match is still added once, because the test
			// joins the two checks with || and adds only once.
			if ( (causeString.equals(idString) == true) || 
				 (effectString.equals(idString) == true) )
			{
				vec.addYBNCFRelation(relation);
			}
			
			
		}
		
		return vec; 
	}




	/**
	 * The scan returns the first relation whose RelationID text matches, or null when none does.
	 */
	public YBNCFRelation getNCFByID(RelationID id) 
	{
		
		String idString = id.getIdString();
		
		int size  = getYBNCFRelationCount();
		
		for ( int i=0; i<size; i++ )
		{
			YBNCFRelation rel = getYBNCFRelationAt(i);
			RelationID rid = rel.getId();
			String compStr = rid.getIdString();
			
			if ( compStr.equals(idString) )
			{
				return rel;
			}
						
		}
		
		return null;
	}
	
}
