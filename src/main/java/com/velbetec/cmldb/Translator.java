package com.velbetec.cmldb;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBGraphInfo;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.graph.YBNameValueType;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.GroupID;
import com.velbetec.structures.strings.RelationID;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Das Translator-Objekt dient der DB<->Memory-Übertragung. <br/>
 * Stellt derzeit die Methoden zum Auslesen aus und Schreiben in die DB bereit
 * 
 */
public class Translator {

	private static Logger logger = Logger.getLogger(Translator.class);

	/**
	 * Liest den YBGraph mit der ID <code>cdbGraphId</code> aus der DB
	 * 
	 * @param cdbGraphId
	 *            ID des CDBGraph
	 * @return <b>YBGraph</b>: Der gelesene YBGraph
	 * @throws Exception 
	 */
	public static YBGraph readYBGraphFromDB(int cdbGraphId) throws Exception {

		// Erstelle den YBGraph
		YBGraph ybGraph = new YBGraph();

		// Lade CDB-GraphInfo und füge in ybGraph ein
		CDBGraphInfo cdbGraphInfo = CDBGraphInfo.getByGraphId(cdbGraphId);
		YBGraphInfo ybGraphInfo = cdbGraphInfo.toYBGraphInfo();
		ybGraph.setGraphInfo(ybGraphInfo);

		// GROUP
		/**
		 * Lade alle Gruppen als CDBGroup und transformiere in Memory und füge dem
		 * YBGraph hinzu. Bilde für alle Gruppen ein Mapping der jeweiligen IDs.
		 */
		List<CDBGroup> groupList = CDBGroup.getGroupByGraphId(cdbGraphId);
		// The key is the database group id, which is what CDBFactor.getFactorGroupId returns.
		Hashtable<Integer, Group> groupIDMapper = new Hashtable<Integer, Group>();
		int groupListSize = groupList.size();
		// Groups must be loaded before factors, because each factor looks up its group in
		// groupIDMapper.
		for (int i = 0; i < groupListSize; i++) {
			CDBGroup cdbGroup = groupList.get(i);

			Group ybGroup = cdbGroup.toYBGroup();
			groupIDMapper.put(cdbGroup.getGroupId(), ybGroup);

			ybGraph.addGroup(ybGroup);
		}

		/**
		 * FACTORS
		 */
		List<CDBFactor> cdbFactorList = CDBFactor.getByGraphId(cdbGraphId);
		Hashtable<Integer, FactorID> factorIdMapper = new Hashtable<Integer, FactorID>();
		int cdbFactorListSize = cdbFactorList.size();
		for (int i = 0; i < cdbFactorListSize; i++) {
			CDBFactor cdbFactor = cdbFactorList.get(i);
			int cdbFactorId = cdbFactor.getFactorId();

			Factor ybFactor = cdbFactor.toYBFactor();
			FactorID ybFactorID = ybFactor.getFactorID();
			// A null FactorID is only logged here. Hashtable.put below then throws
			// NullPointerException, because Hashtable rejects null values.
			if (ybFactorID == null) {
				logger.warn("NULL Factor ID at CMLDB-Factor "+cdbFactorId);
			}
			factorIdMapper.put(cdbFactorId, ybFactorID);
            logger.debug("putting:"+cdbFactorId+"/"+ybFactorID+" ("+cdbFactor.getFactorText()+")");
            ybGraph.addGraphFactor(ybFactor);
			
			// FREEATTRIBUTE
			List<CDBFreeAttribute> freeAttributeList = CDBFreeAttribute
					.getByFactorId(cdbFactorId);
			int freeAttributeListSize = freeAttributeList.size();
			for (int j = 0; j < freeAttributeListSize; j++) {
				CDBFreeAttribute cdbFreeAttribute = freeAttributeList.get(j);
				YBNameValueType nameValueType = cdbFreeAttribute
						.toYBNameValueType();

				ybFactor.addFreeAttribute(nameValueType);
			}
			// GROUP
			if (cdbFactor.getFactorGroupId() != null) {
				// The factor's group id must belong to a group of this graph. Otherwise get
				// returns null and getGroupID throws NullPointerException.
				Group group = groupIDMapper.get(cdbFactor.getFactorGroupId());
				GroupID groupID = group.getGroupID();
				ybFactor.addGroup(groupID);
			}
		}

		/**
		 * LADE EDGES
		 */
		List<CDBEdge> edgeList = CDBEdge.getByGraphId(cdbGraphId);
		int edgeListSize = edgeList.size();
		for (int i = 0; i < edgeListSize; i++) {
			CDBEdge cdbEdge = edgeList.get(i);
			int causeFactorId = cdbEdge.getEdgeCauseId();
			int effectFactorId = cdbEdge.getEdgeEffectId();
			// Lade die entsprechenden FactorIDs
			FactorID ybCauseFactorId = factorIdMapper.get(causeFactorId);
			FactorID ybEffectFactorId = factorIdMapper.get(effectFactorId);
			if (ybEffectFactorId == null) {
				logger.debug("Error retrieving FactorId for dbid "+effectFactorId);
			}
			// Relation ids are not stored in the database, so every read creates fresh RelationID
			// objects.
			RelationID relationID = new RelationID();
			// Erzeuge die Relation
			YBNCFRelation ncfRelation = new YBNCFRelation(ybCauseFactorId,
					ybEffectFactorId, relationID);

 			// Füge die Relation hinzu
			logger.debug("Adding relation with ID/NAME = "+relationID.getIdString());
			ybGraph.addNCFRelation(ncfRelation);

		}

		return ybGraph;
	}
	
	/**
	 * Schreibt den YBGraph <code>ybGraph</code> in die Datenbank. Generiert die
	 * benötigte graphId im CDBGraph-Objekt
	 * 
	 * @param ybGraph
	 *            Der in die DB zu schreibende Graph
	 * @return Erzeugte CDBGraph-Instanz
	 * @throws SQLException Fehler beim Schreibvorgang
	 */
	public static CDBGraph writeYBGraphToDB(YBGraph ybGraph) throws SQLException {

		// Baue CMLDB-Graph
		CDBGraph cdbGraph = new CDBGraph(ybGraph);
		// Schreibe MainInfos des CMLDB-Graph
		cdbGraph.insert();
		// Ermittle die ID des CMLDB-Graphen
		int cdbGraphId = cdbGraph.getGraphId();

		// Baue CMLDB-GraphInfo
		YBGraphInfo ybGraphInfo = ybGraph.getGraphInfo();
		CDBGraphInfo cdbGraphInfo = new CDBGraphInfo(ybGraphInfo);
		cdbGraphInfo.setGraphInfoGraphId(cdbGraphId);
		// Schreibe CMLDB-GraphInfo
		cdbGraphInfo.insert();

		// Both maps take an in-memory id string to the id the database generated for it.
		Hashtable<String, Integer> groupIdMapper = new Hashtable<String, Integer>();
		Hashtable<String, Integer> factorIdMapper = new Hashtable<String, Integer>();

		// Groups
		int groupCount = ybGraph.getGroupCount();
		for (int i = 0; i < groupCount; i++) {
			Group group = ybGraph.getGroupAt(i);
			CDBGroup cdbGroup = new CDBGroup(group);
			cdbGroup.setGroupGraphId(cdbGraphId);
			cdbGroup.insert();
			int cdbGroupId = cdbGroup.getGroupId();
			GroupID groupID = group.getGroupID();
			groupIdMapper.put(groupID.getIdString(), cdbGroupId);
		}

		// Factors
		int factorCount = ybGraph.getFactorCount();
		for (int i = 0; i < factorCount; i++) {
			Factor ybFactor = ybGraph.getFactorAt(i);
			CDBFactor cdbFactor = new CDBFactor(ybFactor);
			cdbFactor.setFactorGraphId(cdbGraphId);
			// Only the first group of a factor is stored, so any further groups are lost on write.
			// That group must be in the graph's group list, or get returns null and intValue
			// throws NullPointerException.
			if (ybFactor.getGroupCount() > 0) {
				// Ermittle die GroupID zur FactorID
				GroupID groupId = ybFactor.getGroupAt(0);
				String groupIdString = groupId.getIdString();
				// Lade die in der DB vergebene ID der currentFactorGroup
				int cdbGroupId = groupIdMapper.get(groupIdString)
						.intValue();
				// Setze in CDB-Factor mit der FK der gelesenen Gruppe
				cdbFactor.setFactorGroupId(cdbGroupId);
			}

			// Schreibe den Factor in die DB
			cdbFactor.insert();

			int cdbFactorId = cdbFactor.getFactorId();
			FactorID ybFactorId = ybFactor.getFactorID();
			String ybFactorIdString = ybFactorId.getIdString();
			factorIdMapper.put(ybFactorIdString, cdbFactorId);

			int freeAttributeSize = ybFactor.getFreeAttributeCount();
			// Free attributes are inserted after their factor because they need its generated
			// cdbFactorId.
			for (int j = 0; j < freeAttributeSize; j++) {
				YBNameValueType ybNameValueType = ybFactor.getFreeAttributeAt(j);
				CDBFreeAttribute cdbFreeAttribute = new CDBFreeAttribute(
						ybNameValueType, cdbFactorId);
				cdbFreeAttribute.insert();
			}
		}

		// Edges
		int edgeCount = ybGraph.getNCFRelationCount();
		for (int i = 0; i < edgeCount; i++) {
			YBNCFRelation ybEdge = ybGraph.getNCFRelationAt(i);
			FactorID causeID = ybEdge.getCauseFactor();
			FactorID effectID = ybEdge.getEffectFactor();

			String causeIDString = causeID.getIdString();
			String effectIDString = effectID.getIdString();

			// Both ends must be factors of this graph. An unknown id makes get return null, and
			// unboxing it throws NullPointerException.
			int cdbCauseID = factorIdMapper.get(causeIDString).intValue();
			int cdbEffectID = factorIdMapper.get(effectIDString).intValue();

			CDBEdge cdbEdge = new CDBEdge();
			cdbEdge.setEdgeCauseId(cdbCauseID);
			cdbEdge.setEdgeEffectId(cdbEffectID);
			cdbEdge.setEdgeGraphId(cdbGraphId);
			cdbEdge.insert();
		}

		return cdbGraph;

	}

}
