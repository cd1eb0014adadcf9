/*
 * Converts a YBGraph into a Grappa dot Graph: one node per factor and one edge per NCF relation.
 * Labels, shapes, fill colours and edge styling are taken from the factors, groups and
 * RenderSetting. getDotGraph builds a new graph, and reconstructGraph empties an existing one;
 * both then call processFactors2. There, every cause that leads, directly or transitively, into
 * the first subgraph head is left out and replaced by one "SUBGRAPH" node. putNodeInGraph marks
 * each placed factor as being in the graph, and the first loop of processFactors2 reads that flag.
 */
package com.velbetec.dot;

import att.grappa.Edge;
import att.grappa.Element;
import att.grappa.Graph;
import att.grappa.Node;

import com.velbetec.dot.settings.RenderSetting;
import com.velbetec.structures.graph.DBAnnotation;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.NodeKind;
import com.velbetec.structures.graph.NodeShape;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBGraphInfo;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.GroupID;
import com.velbetec.structures.strings.IncidentID;
import com.velbetec.structures.strings.NodeKindID;
import com.velbetec.structures.strings.RelationID;
import com.velbetec.structures.vectors.NCFRelationVector;

import java.awt.Color;
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/** The class used to convert a CML graph to a dot graph for rendering.   */

public class CMLToDotGraph
{
   /**
    * Line-wrap threshold for formatTextForNodes: a whitespace is turned into a line break once
    * more than this many characters have been written since the last break.
    */
   private static int makeLineBreak = 15;
   
   public static void reconstructGraph(Graph graph, YBGraph ybGraph, RenderSetting renderSetting) 
   {
      // Need to remove all the elements of graph in order to reconstruct 
      // the graph. 
      Enumeration<?> elements = graph.elements();
      
      // Every existing element is removed, edges by edge name and all others by node name, so the
      // rebuild starts from an empty graph.
      while(elements.hasMoreElements())
      {
         Element e = (Element) elements.nextElement();
         if(e.isEdge()){
            graph.removeEdge(e.getName());
         }else{
            graph.removeNode(e.getName());
         }
      }    
      
      processFactors2(graph, ybGraph, renderSetting);
   }   
   
   public static Graph getDotGraph(YBGraph ybGraph, RenderSetting renderSetting)
   {
      YBGraphInfo grInfo = ybGraph.getGraphInfo();
      IncidentID iID = grInfo.getIncidentID();
      String incidentName = iID.toString();
      
      Graph dotGraph = new Graph(incidentName);
      String rankDir = ybGraph.getRankDirection();
      // The graph's rank direction is passed straight to dot's "rankdir" attribute.
      dotGraph.setAttribute("rankdir", rankDir);
      
      processFactors2(dotGraph, ybGraph, renderSetting);
      
      
      return dotGraph;
   }
   
   /**
    * Pull the factors and NCFRelations from the ybGraph and use the information
    * to construct the dot graph (graph).
    */
   private static void processFactors2(Graph graph, YBGraph ybGraph, RenderSetting renderSetting)
   {
      // All factors that lead into the first subgraph head are left out of
      // the graph; a single node labelled "SUBGRAPH" is attached to the head
      // in their place.
      Vector<Factor> subgraphMembers = new Vector<Factor>();
      // Only the subgraph head at index 0 is collapsed; any other heads are drawn normally.
      Factor subgraphHeadFactor = ybGraph.getSubgraphHeadAt(0);      
      if(subgraphHeadFactor != null){
         subgraphMembers = getNCFsOf(subgraphHeadFactor, ybGraph);
      }
      
      int fcnt = ybGraph.getFactorCount();
      for(int i = 0; i < fcnt; i++)
      {
         Factor factor = ybGraph.getFactorAt(i);
         // In this pass a node is made only for factors already flagged as in the graph. Other
         // factors can still be added by the relation loop below.
         if(!factor.isFactorInGraph()){
            continue;
         }
         
         // A collapsed factor gets no node; only its text is printed to standard output.
         if(!subgraphMembers.contains(factor)){
            putNodeInGraph(factor.getFactorID(), graph, ybGraph, renderSetting);
         }else{
            System.out.println(factor.getFactorText());
         }
      }
      
      /* Rebuild all the edges that denote the relationships between the NCFs,
       * inserting any node that is not yet in graph.
       */
      int rcnt = ybGraph.getNCFRelationCount();
      for(int i = 0; i < rcnt; i++)
      {
         YBNCFRelation ncfRel = ybGraph.getNCFRelationAt(i);
         RelationID ncfID = ncfRel.getId();
         
         FactorID causeID = ncfRel.getCauseFactor();
         FactorID effectID = ncfRel.getEffectFactor();
         
         Factor causeFactor = ybGraph.getFactorByID(causeID);
         Factor effectFactor = ybGraph.getFactorByID(effectID);
         // Any relation touching a collapsed factor is dropped. The head itself is not a member,
         // so this drops the edges from members into the head as well.
         if(subgraphMembers.contains(causeFactor) || subgraphMembers.contains(effectFactor)){
            continue;
         }
         
         // Nodes are named by factor id string, so this lookup finds nodes that putNodeInGraph
         // created.
         Node causeNode  = graph.findNodeByName(causeID.getIdString());
         if(causeNode == null)
         {
            // If the id is unknown to ybGraph, putNodeInGraph adds nothing and the lookup stays
            // null; the check below then skips the edge.
            putNodeInGraph(causeID, graph, ybGraph, renderSetting);
            causeNode  = graph.findNodeByName(causeID.getIdString());
         }

         Node effectNode = graph.findNodeByName(effectID.getIdString());
         if(effectNode == null)
         {
            putNodeInGraph(effectID, graph, ybGraph, renderSetting);
            effectNode  = graph.findNodeByName(effectID.getIdString());
         }

         if(causeNode != null && effectNode != null)
         {
            // The edge's name is the relation id converted to text.
            Edge e = new Edge(graph, causeNode, effectNode, ncfID + "");
            if(renderSetting.isDrawJustificationColour() && ncfRel.isJustified())
               e.setAttribute("color", "blue");
            
            String rl = ncfRel.getLabel();
            // A label is added only when labels are enabled and the label is not blank after
            // trimming.
            if(renderSetting.isDrawEdgeLabels() && rl.trim().length() > 0)
            {
               e.setAttribute("label", rl);
               e.setAttribute("fontsize", "16");
            }
         }
      }
      if(subgraphHeadFactor != null){
         // The placeholder node's name comes from a new object's hash code, not a factor id.
         Node subgraphNode = new Node(graph, new Object().hashCode() + "");
         subgraphNode.setAttribute(DOTConstants.LABEL, "SUBGRAPH");
         subgraphNode.setAttribute("shape", "house");
         
         Node sghNode = graph.findNodeByName(subgraphHeadFactor.getFactorID().getIdString());
         Edge edge = new Edge(graph, subgraphNode, sghNode, new Object().hashCode() + "");
         // "dir" "none" draws the link to the head without an arrowhead.
         edge.setAttribute("dir", "none");         
      }
   }
  
   
   /* Format the input text so that any factor text fits in the node box. That
    * is a pretty vague statement, and depends on the fonts in use. This method
    * finds spaces and every "makeLineBreak" characters puts in a new line.
    */
   public static String formatTextForNodes(String text)
   {
      StringBuffer buf = new StringBuffer();      
      
      // charCount counts characters, spaces included, since the last break. For example, 16
      // letters then " bb" gives count 16 at the space, which is over 15, so the output is the
      // letters, "\n", the space, then "bb". A word longer than the threshold is never split.
      int size = text.length();
      int charCount = 0;
      for(int i = 0; i < size; i++)
      {
         char c = text.charAt(i);
         if(Character.isWhitespace(c))
         {
            if(charCount > makeLineBreak)
            {
               // The written "\\n" is a backslash and an n, dot's line-break escape; the original
               // whitespace follows it.
               buf.append("\\n" + c);
               charCount = 0;
            }
            else
            {
               // A whitespace that does not trigger a break, including a tab or newline, is
               // written as a single space.
               buf.append(" ");
               charCount++;
            }
         }
         else
         {
            buf.append(c); 
            charCount++;
         }
      }
      
      return buf.toString();
   }

   
   private static void putNodeInGraph(FactorID factorID, Graph graph, YBGraph ybGraph, RenderSetting renderSetting)
   {
      // A null id adds nothing. An id not found in ybGraph also adds nothing, which callers detect
      // by looking the node up again.
      if(factorID == null)
         return;
      
      Factor f = ybGraph.getFactorByID(factorID);
      if(f != null)
      {
         String id = factorID.getIdString();
         Node node = new Node(graph, id);

         // This flag makes the factor pass the isFactorInGraph check in a later processFactors2
         // run.
         f.setFactorInGraph(true);
         String factorText = f.getFactorText();

         factorText = getFormattedNodeText(f, ybGraph, renderSetting);
         node.setAttribute(DOTConstants.LABEL, factorText);
         NodeKindID kindID = f.getNodeKindID();
         YBGraphInfo info = ybGraph.getGraphInfo();
         // An unknown node kind falls back to a new NodeKind, and a null shape falls back to
         // "house".
         NodeKind kind = info.getNodeKindByID(kindID);
         if(kind == null)
            kind = new NodeKind();
         
         NodeShape sh = kind.getShape();
         String shape = null;
         
         if(sh == null)
            shape = DOTConstants.NODE_SHAPE_HOUSE;
         else
            shape = sh.toString();
         
         node.setAttribute("shape", shape); 
         
         // Only a factor in exactly one group is filled; with zero or several groups it keeps
         // dot's default fill.
         if(f.getGroupCount() == 1)
         {
            GroupID gid = f.getGroupAt(0);
            Group group = ybGraph.getGroupByID(gid);             
            
            java.awt.Color col = java.awt.Color.white;
            if(group != null)
               col = group.getColor();
            
            // dot accepts a colour as "H S V" floats, so the RGB colour is converted to HSB and
            // joined with spaces.
            float[] fArr = java.awt.Color.RGBtoHSB(col.getRed(), col.getGreen(), col.getBlue(), null);
            String colString  = fArr[0] + " " + fArr[1] + " " + fArr[2];
            
            // White converts to "0.0 0.0 1.0", so a white group, or a group id that is not found,
            // leaves the node unfilled.
            if(!colString.equals("0.0 0.0 1.0"))
            {
               node.setAttribute("fillcolor", colString);
               node.setAttribute("style","filled");
            }
         }
      }
   }   
   
   /**
    * Builds a node label in this order: "*" for a subgraph head, an optional "(name)" line, the
    * wrapped factor text, and optional annotation, date, duration and database-attribute sections.
    * In dot, "\l" ends the previous line left-justified.
    */
   public static String getFormattedNodeText(Factor f, YBGraph ybGraph, RenderSetting renderSetting)
   {
      String nodeText = "";
      
      if(ybGraph.isSubgraphHead(f))
         nodeText = nodeText + "*";
      
      if(renderSetting.isIncludeNamesInNodeText())
      {
         String name = f.getFactorName().getNameString();
         if(name.length() != 0)
            nodeText = nodeText + "(" + name + ")\\n";
      }
      
      String sBuf = formatTextForNodes(f.getFactorText());
      nodeText = nodeText + sBuf;
      
      if(renderSetting.isIncludeAnnotationInNodeText())
      {
         sBuf = f.getAnnotation().getText();
         if(sBuf.length() > 0)
         {
            nodeText = nodeText + "\\lAnnotation:\\n";
            nodeText = nodeText + formatTextForNodes(sBuf);
         }
      }            
      
      if(renderSetting.isIncludeDataTimeInNodeText())
      {
         Date dt = f.getTimestamp().getStartingPoint();
         if(dt != null)
         {
            // getDateInstance formats only the date part in the default locale; the duration below
            // is formatted the same way.
            DateFormat df = DateFormat.getDateInstance();
            String dateString = df.format(dt);
            nodeText = nodeText + "\\lDate / Time: " + dateString;
         }
      }
      
      if(renderSetting.isIncludeDurationInNodeText())
      {
         Date dt = f.getTimestamp().getDuration();
         if(dt != null)
         {
            DateFormat df = DateFormat.getDateInstance();
            String dateString = df.format(dt);
            nodeText = nodeText + "\\lDuration: " + dateString;
         }
      }
      
      if(renderSetting.isIncludeDBAnnotationInNodeText())
      {
         int size = f.getDBAnnotationCount();
         for(int i = 0; i < size; i++)
         {
            DBAnnotation dbAnno = f.getDBAnnotationAt(i);
            // Each database annotation goes on its own line as "name = value".
            nodeText = nodeText + "\\n\\l " + dbAnno.getDbAttributeName() + " = " + dbAnno.getDbAttributeValue();
         }
      }
      
      return nodeText;    
   }
   
   /**
    * Returns every factor that is a direct or transitive cause of the input factor, each at most
    * once and never the input itself.
    */
   private static Vector<Factor> getNCFsOf(Factor inputFactor, YBGraph ybGraph)
   {
      Vector<Factor> retVec = new Vector<Factor>();
      addNCFsOf(inputFactor, inputFactor, ybGraph, retVec);
      return retVec;
   }
   
   private static void addNCFsOf(Factor head, Factor inputFactor, YBGraph ybGraph, Vector<Factor> retVec)
   {
      NCFRelationVector nVec = ybGraph.getNCFRelationsByEffect(inputFactor.getFactorID());
      int size = nVec.getYBNCFRelationCount();
      for(int i = 0; i < size; i++)
      {
         YBNCFRelation rel = nVec.getYBNCFRelationAt(i);
         FactorID causeID = rel.getCauseFactor();
         Factor f = ybGraph.getFactorByID(causeID);
         
         // The contains check stops revisits and cycles. Excluding head keeps a cycle back to the
         // start out of the result.
         if(f != null && !f.equals(head) && !retVec.contains(f))
         {
            retVec.add(f);
            
            addNCFsOf(head, f, ybGraph, retVec);
         }
      }
   }
}
