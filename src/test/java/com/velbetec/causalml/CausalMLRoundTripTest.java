/*
 * Writes graphs with CausalML11Writer and reads them back with CausalML11Reader. One test expects
 * saving into a missing folder to throw. The other builds a two-factor graph with one edge, actor,
 * group and object, writes it to a temporary file, reads it back and compares each field and each
 * link, including which factor a link must not reach.
 */
package com.velbetec.causalml;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.AnnotationType;
import com.velbetec.structures.graph.DBAnnotation;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.NodeKind;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.graph.YBNameValueType;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.structures.strings.RelationID;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

public class CausalMLRoundTripTest {

	@Test(expected = IOException.class)
	public void savingIntoAMissingFolderFails() throws Exception {
		// The missing subfolder is never created, so the writer is expected to throw IOException
		// instead of creating it.
		CausalML11Writer.writeYBGraphToFile(new YBGraph(), new File(Files.createTempDirectory("save").toFile(), "missing/project.ybt2").getPath());
	}

	/**
	 * Saving a project and opening it again gives back every factor, edge, actor, group, object
	 * and attribute with its links.
	 */
	@Test
	public void aSavedGraphIsReadBackFieldByField() throws Exception {
		YBGraph ybGraph = new YBGraph();
		Factor cause = new Factor();
		cause.getFactorName().setNameString("F1");
		cause.setFactorText("Crane fell");
		cause.getAnnotation().setText("seen by the driver");
		cause.getAnnotation().setType(AnnotationType.ANNOTATION_TYPE_TEXT_HTML);
		// Start and duration are fixed millisecond values, so the read-back values can be compared
		// with equals.
		cause.getTimestamp().setStartingPoint(new Date(1238767530000L));
		cause.getTimestamp().setDuration(new Date(97200000L));
		cause.setNodeKindID(NodeKind.NK_EVENT.getId());
		cause.addFreeAttribute(new YBNameValueType("weight", "int", "12"));
		cause.addDBAttribute(new DBAnnotation("severity", "high"));
		Factor effect = new Factor();
		ybGraph.addGraphFactor(cause);
		ybGraph.addGraphFactor(effect);
		// The edge runs from cause to effect and takes a new RelationID.
		YBNCFRelation edge = new YBNCFRelation(cause.getFactorID(), effect.getFactorID(), new RelationID());
		edge.setJustified(true);
		edge.setLabel("hit");
		ybGraph.addNCFRelation(edge);
		Actor actor = new Actor();
		actor.setName("Driver");
		actor.setDescription("drove the crane");
		// The actor is added to the graph first and then linked to the cause, so the read-back
		// cause can be checked against the graph's own actor.
		ybGraph.addActor(actor);
		cause.addActor(actor);
		Group group = new Group();
		group.setName("Site");
		group.setDescription("the building site");
		group.setColor(new Color(10, 255, 0));
		ybGraph.addGroup(group);
		// Groups are linked to factors by ID, and objects below are linked the same way.
		cause.addGroup(group.getGroupID());
		YBObject object = new YBObject();
		object.getName().setNameString("Crane");
		object.setDescription("tower crane");
		ybGraph.addObject(object);
		// The object is a direct object of the cause and an indirect object of the effect, so the
		// read-back graph must keep the two lists apart.
		cause.addDirectObject(object.getID());
		effect.addIndirectObject(object.getID());
		File file = File.createTempFile("roundtrip", ".xml");
		// The file is removed when the JVM exits.
		file.deleteOnExit();

		CausalML11Writer.writeYBGraphToFile(ybGraph, file.getAbsolutePath());
		YBGraph read = CausalML11Reader.getYBGraphFromFile(file.getAbsolutePath());

		// Factors are looked up by their original IDs, so factor IDs must survive the round trip.
		Factor readCause = read.getFactorByID(cause.getFactorID());
		Factor readEffect = read.getFactorByID(effect.getFactorID());
		Assert.assertEquals(2, read.getFactorCount());
		Assert.assertEquals("F1", readCause.getFactorName().getNameString());
		Assert.assertEquals("Crane fell", readCause.getFactorText());
		Assert.assertEquals("seen by the driver", readCause.getAnnotation().getText());
		// assertSame works because the annotation type is compared by identity and must come back
		// as the same constant.
		Assert.assertSame(AnnotationType.ANNOTATION_TYPE_TEXT_HTML, readCause.getAnnotation().getType());
		Assert.assertEquals(cause.getTimestamp().getStartingPoint(), readCause.getTimestamp().getStartingPoint());
		Assert.assertEquals(cause.getTimestamp().getDuration(), readCause.getTimestamp().getDuration());
		// Identifiers are compared by their id strings, since the read-back graph holds its own ID
		// objects.
		Assert.assertEquals(NodeKind.NK_EVENT.getId().getIdString(), readCause.getNodeKindID().getIdString());
		YBNameValueType free = readCause.getFreeAttributeByName("weight");
		Assert.assertEquals("int", free.getDataType());
		Assert.assertEquals("12", free.getValue());
		Assert.assertEquals(1, readCause.getDBAnnotationCount());
		Assert.assertEquals("high", readCause.getDBAttributeByName("severity").getDbAttributeValue());

		Assert.assertEquals(1, read.getNCFRelationCount());
		YBNCFRelation readEdge = read.getNCFRelationAt(0);
		Assert.assertEquals(cause.getFactorID().getIdString(), readEdge.getCauseFactor().getIdString());
		Assert.assertEquals(effect.getFactorID().getIdString(), readEdge.getEffectFactor().getIdString());
		Assert.assertTrue(readEdge.isJustified());
		Assert.assertEquals("hit", readEdge.getLabel());

		Assert.assertEquals(1, read.getActorCount());
		Actor readActor = read.getActorAt(0);
		Assert.assertEquals(actor.getId().getIdString(), readActor.getId().getIdString());
		Assert.assertEquals("Driver", readActor.getName());
		Assert.assertEquals("drove the crane", readActor.getDescription());
		// The factor's actor must be the very Actor held in the graph, not an equal copy; the
		// effect had no actor and must stay without one.
		Assert.assertSame(readActor, readCause.getActorAt(0));
		Assert.assertEquals(0, readEffect.getActorCount());

		Assert.assertEquals(1, read.getGroupCount());
		Group readGroup = read.getGroupAt(0);
		Assert.assertEquals(group.getGroupID().getIdString(), readGroup.getGroupID().getIdString());
		Assert.assertEquals("Site", readGroup.getName());
		Assert.assertEquals("the building site", readGroup.getDescription());
		Assert.assertEquals(new Color(10, 255, 0), readGroup.getColor());
		// The cause's group entry must be the same GroupID object the read-back group holds.
		Assert.assertSame(readGroup.getGroupID(), readCause.getGroupAt(0));
		Assert.assertEquals(0, readEffect.getGroupCount());

		Assert.assertEquals(1, read.getObjectCount());
		YBObject readObject = read.getObjectAt(0);
		Assert.assertEquals("Crane", readObject.getName().getNameString());
		Assert.assertEquals("tower crane", readObject.getDescription());
		// Object links are checked against the read-back object's ID, and each object list must
		// stay empty on the factor that did not use it.
		Assert.assertEquals(readObject.getID().getIdString(), readCause.getDirectObjectAt(0).getIdString());
		Assert.assertEquals(0, readCause.getIndirectObjectCount());
		Assert.assertEquals(readObject.getID().getIdString(), readEffect.getIndirectObjectAt(0).getIdString());
		Assert.assertEquals(0, readEffect.getDirectObjectCount());
	}
}
