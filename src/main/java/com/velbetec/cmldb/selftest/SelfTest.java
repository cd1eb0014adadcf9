/*
 * Runs a console smoke test of the database layer and the CML import path. One graph, group,
 * factor, graph info, free attribute and factor-to-itself edge are created in turn, then updated,
 * read back by id and deleted, and finally a CML file is read and written to the database. Each
 * stage prints its label, then "OK", or prints "FAIL" and a stack trace and exits with status 1.
 * All stages share the same local objects, so they must run in this order: later stages rely on
 * the objects the insert stage filled in, and an early exit keeps them from meeting nulls.
 */
package com.velbetec.cmldb.selftest;

import com.velbetec.causalml.CausalML11Reader;
import com.velbetec.cmldb.CDBEdge;
import com.velbetec.cmldb.CDBFactor;
import com.velbetec.cmldb.CDBFreeAttribute;
import com.velbetec.cmldb.CDBGraph;
import com.velbetec.cmldb.CDBGraphInfo;
import com.velbetec.cmldb.CDBGroup;
import com.velbetec.cmldb.Translator;
import com.velbetec.structures.graph.YBGraph;

import java.io.IOException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;

import org.jdom.JDOMException;

public class SelfTest {

    public SelfTest() {
    }

    public static void runTestRoutine() {

        System.out.println("Starting self test");

        System.out.print("Insert Test\t.\t.\t.\t.");

        // The graph is built outside the try so that every later stage can read its id.
        CDBGraph graph = new CDBGraph();
        CDBFactor factor = null;
        CDBGraphInfo graphInfo = null;
        CDBFreeAttribute freeAttribute = null;
        CDBEdge edge = null;
        CDBGroup group = null;

        try {
            // The graph is inserted first because the group and the edge below copy
            // graph.getGraphId() into themselves.
            graph.insert();

            factor = CDBFactor.createFactor(graph);

            group = new CDBGroup();
            group.setGroupGraphId(graph.getGraphId());
            group.setGroupColour("fbfbfb");
            group.setGroupName("test group");
            group.setGroupDescription("test group description");
            group.insert();

            factor.insert();
            factor.insert();
            factor.insert();

            graphInfo = CDBGraphInfo.createCDBGraphInfo(graph);
            graphInfo.insert();

            freeAttribute = CDBFreeAttribute.createFreeAttribut(factor);
            freeAttribute.insert();

            // The edge uses the same factor as cause and effect, so the test needs only one
            // factor.
            edge = CDBEdge.createCDBEdge(factor, factor);
            edge.setEdgeGraphId(graph.getGraphId());
            edge.insert();

        } catch (SQLException sqlException) {
            System.out.println("FAIL");
            sqlException.printStackTrace();
            System.exit(1);
        }

        System.out.println("OK");

        System.out.print("Update Test\t.\t.\t.\t.");

        // The new values contain a newline, a tab and double quotes, so the update is run with
        // text holding such characters.
        factor.setFactorAnnotation("Factor Annotation\nwith newline and \ttab");
        factor.setFactorText("Factor Text with \"quotes\"");
        // java.sql.Date and java.sql.Time are both built from the current time in milliseconds.
        factor.setFactorDate(new Date((new java.util.Date()).getTime()));
        factor.setFactorTime(new Time((new java.util.Date()).getTime()));

        graphInfo.setGraphInfoAuthor("graph info author");
        graphInfo.setGraphInfoDescription("graph info description");
        graphInfo.setGraphInfoDate(new Date((new java.util.Date()).getTime()));

        freeAttribute.setFreeAttributeName("fa name");
        freeAttribute.setFreeAttributeValue("fa value");
        freeAttribute.setFreeAttributeDatatype("string");

        group.setGroupColour("a0a0a0");

        try {
            factor.update();
            graphInfo.update();
            freeAttribute.update();
            group.update();

        } catch (SQLException sqlException) {
            System.out.println("FAIL");
            sqlException.printStackTrace();
            System.exit(1);
        }

        System.out.println("OK");

        System.out.print("Select Test\t.\t.\t.\t.");
        try {
            // The results of these lookups are not checked; the stage fails only if a call throws
            // SQLException.
            CDBFactor.getById(factor.getFactorId());
            CDBGraphInfo newGraphInfo = CDBGraphInfo.getById(graphInfo.getGraphInfoId());
            CDBFreeAttribute.getById(freeAttribute.getFreeAttributeId());
            CDBEdge.getById(edge.getEdgeId());
            newGraphInfo = CDBGraphInfo.getByGraphId(graph.getGraphId());
            CDBFactor.getByGraphId(graph.getGraphId());
            CDBGroup.getGroupById(group.getGroupId());

        } catch (SQLException sqlException) {
            System.out.println("FAIL");
            sqlException.printStackTrace();
            System.exit(1);
        }

        System.out.println("OK");

        System.out.print("Delete Test\t.\t.\t.\t.");
        try {
            // Objects made from the factor or graph go first: the edge, the free attribute and the
            // graph info. Then the factor and the graph are deleted, and the group last.
            edge.delete();
            freeAttribute.delete();
            graphInfo.delete();
            factor.delete();
            graph.delete();
            group.delete();

        } catch (SQLException sqlException) {
            System.out.println("FAIL");
            sqlException.printStackTrace();
            System.exit(1);
        }

        System.out.println("OK");

       System.out.print("CML load test\t.\t.\t.\t.");
        YBGraph cmlGraph = null;
        try {
            // The relative path is resolved against the working directory, so the test must be
            // started from the folder holding this file.
            cmlGraph = CausalML11Reader.getYBGraphFromFile("./TAM_WBA_from_CCFD.ybt2");
            Translator.writeYBGraphToDB(cmlGraph);
        } catch (JDOMException jdomException) {
            System.out.println("FAIL");
            jdomException.printStackTrace();
            System.exit(1);
        } catch (IOException ioException) {
            System.out.println("FAIL");
            ioException.printStackTrace();
            System.exit(1);
        } catch (SQLException sqlException) {
            System.out.println("FAIL");
            sqlException.printStackTrace();
            System.exit(1);
        }
        System.out.println("OK");
        System.out.println("Test End");
    }
}
