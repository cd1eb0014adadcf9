package com.velbetec.cmldb.graphgen;

import com.velbetec.cmldb.CDBEdge;
import com.velbetec.cmldb.CDBFactor;
import com.velbetec.cmldb.CDBFreeAttribute;
import com.velbetec.cmldb.CDBGraph;
import com.velbetec.cmldb.CDBGraphInfo;

import java.sql.Date;
import java.sql.SQLException;
import java.util.Random;
import java.util.Vector;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The <b>RandomGraphGenerator</b> class is used to generate a CML (CDB) graph
 * out of random factors and edges and to write it to the database.
 * Accident nodes are linked to a root node and the graph grows from them by
 * randomly adding causes and further effects. Every node is accompanied by a few
 * random name-value pairs (free attributes).
 * The factor texts are random digit strings.
 */
public class RandomGraphGenerator {
	/**
	 * Wraps a factor with the free attributes still to be written and the earlier-inserted factors
	 * it may still point to as an extra effect.
	 */
	private class FactorBuffer {
		private CDBFactor factor;
		public CDBFactor getFactor() {
			return factor;
		}
		public FactorBuffer(CDBFactor factor){
			this.factor = factor;
		}
		private Vector<FactorBuffer> potentialEffectsVector = new Vector<FactorBuffer>();
		/**
		 * Copies the elements, so factors inserted later never become potential effects of this
		 * one.
		 */
		public void setPotentialEffectsVector(Vector<FactorBuffer> factorVector){
			for(int i=0;i<factorVector.size();i++){
				FactorBuffer factorBuffer = factorVector.get(i);
				potentialEffectsVector.add(factorBuffer);	
			}
		}
		/**
		 * Each drawn effect is removed, so one factor is offered at most once per cause; null once
		 * the list is used up.
		 */
		public FactorBuffer getRandomEffect(){
			int effectVectorSize = potentialEffectsVector.size();
			if(effectVectorSize>0){
				int factorDice = new Random().nextInt(effectVectorSize);
				return potentialEffectsVector.remove(factorDice);
			}
			else
				return null;
		}
		private Vector<CDBFreeAttribute> freeAttributeBuffer = new Vector<CDBFreeAttribute>();
		public void addFreeAttribute(CDBFreeAttribute freeAttribute){
			freeAttributeBuffer.add(freeAttribute);
			String factorText = factor.getFactorText();
			factorText += freeAttribute.getStringRepresentation();
		}
		public int getFreeAttributeSize(){
			return freeAttributeBuffer.size();
		}
		public CDBFreeAttribute getFreeAttributeAt(int index){
			return freeAttributeBuffer.get(index);
		}
	}
	private class EdgeBuffer {
		private FactorBuffer cause;
		private FactorBuffer effect;
		public FactorBuffer getCause(){
			return cause;
		}
		public FactorBuffer getEffect(){
			return effect;
		}
		EdgeBuffer(FactorBuffer cause, FactorBuffer effect){
			this.cause = cause;
			this.effect = effect;
		}
	}

	/**
	 * The static block sets this logger to ERROR, so the debug and warn messages below stay silent
	 * unless the level is changed.
	 */
	private static Logger logger = Logger.getLogger(RandomGraphGenerator.class);
	/**
	 * By default, a graph will be generated with no less than 20 and less
	 * than 70 pooled nodes
	 */
	private int 		minNumberOfNodes = 20;
	private int 		maxNumberOfNodes = 70;
	/**
	 * The range of accident nodes, which are linked directly to the root node
	 */
	private int 		minNumberOfAccidentNodes = 2;
	private int 		maxNumberOfAccidentNodes = 6;
	/**
	 * The actual number of generated nodes and accidents
	 */
	private int 		numberOfNodes;
	private int 		numberOfAccidentNodes;
	/**
	 * Percentage of adding further causes for a single given node or effect
	 * (Edge insertion rate)
	 */
	private	int 		percentOfIncreaseInCauses = 25;
	/**
	 * Percentage of adding further effects for a single given node or cause 
	 * (Edge insertion rate)
	 */
	private	int 		percentOfIncreaseInEffects = 32;
	/**
	 * Percentage of newly added causes which stay leaves and get no
	 * further causes
	 */
	private	int 		percentOfLeaf = 35;
	  /**
	   * Range used for the number of random free attributes per factor.
	   * Free attributes contain other facts about the factor.
	   */
	private int 		minNumberOfFreeAttributes = 2;
	private int 		maxNumberOfFreeAttributes = 5;
	private FactorBuffer rootFactor;
	private Vector<FactorBuffer> factorPool = new Vector<FactorBuffer>();
	private Vector<FactorBuffer> insertedFactors = new Vector<FactorBuffer>();
	private Vector<EdgeBuffer> edgeBufferVector = new Vector<EdgeBuffer>();

	public RandomGraphGenerator() {
	}
	
	/**
	 * Create graph generator object
	 * @param minNumNodes Lower limit of nodes to generate
	 * @param maxNumNodes Upper limit
	 * @param minNumAccident Accident node lower boundary 
	 * @param maxNumAccident Accident node upper boundary
	 */
	public RandomGraphGenerator	(
			int minNumNodes, 
			int maxNumNodes, 
			int minNumAccident, 
			int maxNumAccident) {
		this();
		minNumberOfNodes 		  = minNumNodes;
		maxNumberOfNodes 		  = maxNumNodes;
		minNumberOfAccidentNodes  = minNumAccident;
		maxNumberOfAccidentNodes  = maxNumAccident;

	}
	/**
	 * This method triggers the generation and insertion of a random graph into
	 * the database. Configuration has to take place before calling this method to have
	 * any effect.
	 */
	public void createRandomGraph() throws SQLException{
		// Resets all buffers so the same generator can build another graph.
		factorPool 		= new Vector<FactorBuffer>();
		insertedFactors = new Vector<FactorBuffer>();
		edgeBufferVector= new Vector<EdgeBuffer>();
		rootFactor = new FactorBuffer(createRandomFactor());
		rootFactor.getFactor().setFactorName("ROOT");	
		numberOfNodesExceedCount = 0;
		System.gc();
		determineNumbers();
		createFactorPool();
		createAccidentNodes();
		printWarnings();
		writeCDBGraphToDatabase();
	}
	/**
	 * Used to write the formerly generated buffered graph to the connected database,
	 * including the graph info, the root factor, the factors with their free attributes
	 * and the edges.
	 */
	private void writeCDBGraphToDatabase() throws SQLException{
		// The graph is inserted first because its id goes into every later row.
		CDBGraph cdbGraph = new CDBGraph();
		cdbGraph.insert();
		int graphId = cdbGraph.getGraphId();

		CDBGraphInfo graphInfo = new CDBGraphInfo();
		graphInfo.setGraphInfoGraphId(graphId);
		graphInfo.setGraphInfoAuthor("/dev/random");
		graphInfo.setGraphInfoDescription(makeGraphGenerationInfo());
		graphInfo.setGraphInfoTitle("random generated graph");
		graphInfo.setGraphInfoDate(new Date(0));
		graphInfo.insert();

		// The root is not in insertedFactors, so it is written separately.
		rootFactor.getFactor().setFactorGraphId(graphId);
		rootFactor.getFactor().insert();
		for(int i=0;i<insertedFactors.size();i++){
			FactorBuffer factorBuf 	= insertedFactors.get(i);
		    CDBFactor factor    	= factorBuf.getFactor();
		    factor.setFactorGraphId(graphId);
		    factor.insert();
		    int freeAttributeCount  = factorBuf.getFreeAttributeSize();
		    int factorId = factor.getFactorId();
		    for(int j=0;j<freeAttributeCount;j++){
		    	CDBFreeAttribute freeAttribute = factorBuf.getFreeAttributeAt(j);
		    	freeAttribute.setFreeAttributeFactorId(factorId);
		    	freeAttribute.insert();
		    }	
		}
		// Edges are written last because they read the ids the factors hold after their own
		// insert; an id of 0 is only logged.
		for(int i=0;i<edgeBufferVector.size();i++){
			EdgeBuffer edgeBuffer = edgeBufferVector.get(i);
			int causeID = edgeBuffer.getCause().getFactor().getFactorId();
			if(causeID==0) logger.debug("CauseID == 0");
			int effectID= edgeBuffer.getEffect().getFactor().getFactorId();
			if(effectID==0) logger.debug("EffectID == 0");
			CDBEdge edge = new CDBEdge();
			edge.setEdgeCauseId(causeID);
			edge.setEdgeEffectId  (effectID);
			edge.setEdgeGraphId(graphId);
			edge.insert();	
		}
	}
	private void printWarnings(){
		if(numberOfNodesExceedCount>0){
			logger.warn("Exceeding number of pooled nodes by "+numberOfNodesExceedCount);
			// Counts inserted factors only; the root is not included.
			if((insertedFactors.size()-maxNumberOfNodes)>0)
			logger.warn("Exceeding maximum number of nodes by :"+(insertedFactors.size()-maxNumberOfNodes));
		}
		if(factorPool.size()>0)
			logger.warn("Number of factors left in pool is "+factorPool.size());
	}


	/**
	 * Empty again when processNonLeafNodes returns, so a later createRandomGraph starts clean.
	 */
	private Vector<FactorBuffer> nonLeafNodeVector = new Vector<FactorBuffer>();
	/**
	 * Takes the accident nodes from the pool, links them to the root node
	 * and grows the rest of the graph from them.
	 */
	private void createAccidentNodes(){
		for(int i=0;i<numberOfAccidentNodes;i++){
			FactorBuffer accidentNode = getRandomPooledFactor();
			accidentNode.getFactor().setFactorName("Accident Node #"+i);
			// The accident node is the cause and the root the effect.
			EdgeBuffer edgeBuffer = new EdgeBuffer(accidentNode,rootFactor);
			edgeBufferVector.add(edgeBuffer);
			nonLeafNodeVector.add(accidentNode);
		}
		processNonLeafNodes();
		addAdditionalEdges();
	}
	/**
	 * Each factor keeps drawing while a 0..99 roll is below 32, so it gets k extra attempts with
	 * chance 0.32^k (about 0.47 on average). Every extra edge runs from a factor to one inserted
	 * before it, so these edges never close a cycle.
	 */
	private void addAdditionalEdges(){
		int size = insertedFactors.size();
		for(int i=0; i<size;i++){
			int addEffectDice = new Random().nextInt(100);
			while(addEffectDice<percentOfIncreaseInEffects){
				FactorBuffer causeBuffer   = insertedFactors.get(i);
				FactorBuffer effectBuffer  = causeBuffer.getRandomEffect();
				if(effectBuffer!=null){
					EdgeBuffer edgeBuffer = new EdgeBuffer(causeBuffer,effectBuffer);
					edgeBufferVector.add(edgeBuffer);
				}
				addEffectDice = new Random().nextInt(100);
			}
		}
	}
	private void processNonLeafNodes(){
		while(nonLeafNodeVector.size()>0){
			Vector<FactorBuffer> newNonLeafNodes = new Vector<FactorBuffer>();
			// Growth stops once the pool is empty at the start of a round; a round already started
			// can still draw beyond the pool.
			if(isPoolDepleted()){
				nonLeafNodeVector = newNonLeafNodes;
				continue;					
			}
			int size = nonLeafNodeVector.size();
			for(int i=0;i<size;i++){
				FactorBuffer effectFactor = nonLeafNodeVector.get(i);
				// every non-leaf node gets at least one cause
				int diceIncreaseCause = 1;
					// With 25 percent, a node gets 1.33 causes on average (1, then each further
					// one with chance 0.25).
					while(diceIncreaseCause<percentOfIncreaseInCauses){
						// A cause is always fetched after its effect was inserted, so tree edges
						// also point to earlier factors.
						FactorBuffer causeBuffer  = getRandomPooledFactor();
						EdgeBuffer edgeBuffer = new EdgeBuffer(causeBuffer,effectFactor);
						edgeBufferVector.add(edgeBuffer);
						int leafDice = new Random().nextInt(100);
						// Rolls 36..99 pass, so about 64 percent of causes get causes of their
						// own.
						if(leafDice>percentOfLeaf)
							newNonLeafNodes.add(causeBuffer);
						diceIncreaseCause = new Random().nextInt(100);
					}
			}
			nonLeafNodeVector = newNonLeafNodes;
		}
	}
	private void createFactorPool(){
		for(int i=0;i<numberOfNodes;i++){
			CDBFactor factor = createRandomFactor();
			FactorBuffer factorBuffer = new FactorBuffer(factor);
			int minMaxDifferenceFreeAttributeNumber = Math.abs(minNumberOfFreeAttributes-maxNumberOfFreeAttributes);
			// With the defaults 2 and 5 this gives 0..2, so 1 to 3 attributes; equal minimum and
			// maximum make nextInt throw.
			int numberOfFreeAttributes = new Random().nextInt(minMaxDifferenceFreeAttributeNumber);
			for(int j=0;j<=numberOfFreeAttributes;j++){
				CDBFreeAttribute freeAttribute = createRandomFreeAttribute();
				factorBuffer.addFreeAttribute(freeAttribute);
			}
			factorPool.add(factorBuffer);
		}		
	}

	private CDBFactor createRandomFactor(){
		CDBFactor factor = new CDBFactor();
		factor.setFactorAnnotation(RandomStrings.createRandomNDigit(3,"."));
		factor.setFactorText(RandomStrings.createRandomNDigit(3,"."));
		// Names follow the pool size, so pooled factors get 1..n and every factor made after the
		// pool is empty gets "1".
		factor.setFactorName(""+(factorPool.size()+1));
		return factor;
	}
	
	private CDBFreeAttribute createRandomFreeAttribute(){
		int attributeNumber = new Random().nextInt(5);
		int valueNumber	    = new Random().nextInt(400);
		CDBFreeAttribute freeAttribute = new CDBFreeAttribute();
		freeAttribute.setFreeAttributeDatatype ("dbAttributeType");
		freeAttribute.setFreeAttributeName("" + attributeNumber);
		freeAttribute.setFreeAttributeValue("" + valueNumber);
		return freeAttribute;
	}
	private void determineNumbers(){
		int minMaxDifferenceTotalNodes   = Math.abs(maxNumberOfNodes-minNumberOfNodes);
		// nextInt excludes its bound, so the defaults give 20..69 nodes and 2..5 accident nodes.
		int minOffset           		 = minMaxDifferenceTotalNodes > 0 ? new Random().nextInt(minMaxDifferenceTotalNodes) : 0;
		  					 numberOfNodes			 = minNumberOfNodes + minOffset;
		int minMaxDifferenceAcc          = Math.abs(maxNumberOfAccidentNodes-minNumberOfAccidentNodes);
		int minOffsetAcc                 = minMaxDifferenceAcc > 0 ? new Random().nextInt(minMaxDifferenceAcc) : 0;
		  					 numberOfAccidentNodes   = minNumberOfAccidentNodes + minOffsetAcc;
		// Keeps the accident nodes within the pool, so createAccidentNodes never draws past it.
		if(numberOfAccidentNodes>numberOfNodes)
			numberOfNodes = numberOfAccidentNodes;
	}
	private int numberOfNodesExceedCount = 0;
	static{
		logger.setLevel(Level.ERROR);
	}
	private FactorBuffer getRandomPooledFactor(){
		int size;
		FactorBuffer randomFactor;
		if((size=factorPool.size())>0){
			int randomFactorID = new Random().nextInt(factorPool.size());
			randomFactor = factorPool.get(randomFactorID);
			factorPool.remove(randomFactorID);
			randomFactor.setPotentialEffectsVector(insertedFactors);
			insertedFactors.add(randomFactor);
			return randomFactor;			
		}
		else{
			// An empty pool yields a fresh factor instead; the count feeds printWarnings.
			numberOfNodesExceedCount++;
			CDBFactor randomCDBFactor = createRandomFactor();
			randomFactor = new FactorBuffer(randomCDBFactor);
			int minMaxDifferenceFreeAttributeNumber = Math.abs(minNumberOfFreeAttributes-maxNumberOfFreeAttributes);
			int numberOfFreeAttributes = new Random().nextInt(minMaxDifferenceFreeAttributeNumber);
			for(int j=0;j<=numberOfFreeAttributes;j++){
				CDBFreeAttribute freeAttribute = createRandomFreeAttribute();
				randomFactor.addFreeAttribute(freeAttribute);
			}
			// Snapshot taken before the factor itself is added, so it never lists itself as a
			// potential effect.
			randomFactor.setPotentialEffectsVector(insertedFactors);
			insertedFactors.add(randomFactor);
			return randomFactor;
		}	
	}
	private boolean isPoolDepleted(){
		if(factorPool.size()==0) return true;
		else 					 return false;
	}

	private String makeGraphGenerationInfo(){
		String infoString = "";
		infoString += "Statistics:";
		infoString += "\nNumber of nodes:\t"+insertedFactors.size();
		infoString += "\nNumber of edges:\t"+edgeBufferVector.size();
		
  		infoString += "\n\n\ufffdGeneration Parameters:";
  		infoString += "\nMIN-Node:\t"+minNumberOfNodes;
  		infoString += "\nMAX-Node:\t"+maxNumberOfNodes;
  		infoString += "\nMIN-Accidents:\t"+minNumberOfAccidentNodes;
  		infoString += "\nMAX-Accidents:\t"+maxNumberOfAccidentNodes;

  		infoString += "\nPercent-Leaf:\t"+percentOfLeaf;
  		infoString += "\nPercent-Cause++:\t"+percentOfIncreaseInCauses;
        infoString += "\nPercent-Effect++:\t"+percentOfIncreaseInEffects;
        
        return infoString;
	}
}
