/*
 * Lays out a parsed tree for drawing, either radially or as a rectangular tree, by writing x and y
 * into each Vertex. In the radial layout each child sits at an angle and scaled branch length from
 * its parent. In the rectangular layout cumulative branch length sets x and leaf order sets y.
 * Constructors first fit the circle magnification and x expansion to a target size tied to the
 * pane height. getVertexWithCoordinates then hit-tests the stored coordinates and records the
 * match in the inherited current-vertex pointer.
 */
package tree;

import utils.SomeUsefullStuff;

public class GraphicalTree extends Tree{
	/**
	 * Static and mutable, so setSpaceFromEdges changes the margins for every GraphicalTree at
	 * once.
	 */
	public static int SPACE_FROM_EDGE_OF_GRAPH=40;
	public static int SPACE_FROM_TOP_OF_GRAPH=40;
	/**
	 * Target size for the initial fits, 180 pixels less than the tree pane height.
	 */
	public static int INITIAL_TREE_DIAMETER_SIZE=SomeUsefullStuff.HEIGHT_OF_TREE_PANE-180;
	public static int INITIAL_TREE_HEIGHT_SIZE=SomeUsefullStuff.HEIGHT_OF_TREE_PANE-180;
	private int vertexDiameter;
	/**
	 * Scale from branch length to pixels in the radial layout; a negative value makes
	 * setRadialCoordonates divide by its magnitude instead.
	 */
	protected double circleTreemag;
	private double xExpansion, yExpansion;
	private double circularStartAngle;//angle (radians) at which the circular layout starts
	/**
	 * For a parent with n leaves this adds extra minus extra/n radians to its span, so a one-leaf
	 * subtree gets nothing extra.
	 */
	private double extraManualOptimizerSpace;//will expand circular tree
	
	//constructors
	public GraphicalTree(String treeString) {
		super(treeString);
		vertexDiameter=4;		
		circularStartAngle=0;
		extraManualOptimizerSpace=0;
		// Both fields start at 0 here, so the fits step upward from 0: magnification becomes 1, 2,
		// … and x expansion 0.5, 1.0, …
		circleTreemag= findBestCircleTreeMagnification(INITIAL_TREE_DIAMETER_SIZE);
		xExpansion=findBestXExpansion(INITIAL_TREE_DIAMETER_SIZE);
		yExpansion=1;
	}
	public GraphicalTree(Vertex connectedRoot) {
		super(connectedRoot);
		vertexDiameter=4;
		circularStartAngle=0;	
		extraManualOptimizerSpace=0;
		if(this.treeRoot!=null){
			circleTreemag= findBestCircleTreeMagnification(INITIAL_TREE_DIAMETER_SIZE);
			xExpansion=findBestXExpansion(INITIAL_TREE_DIAMETER_SIZE);
			yExpansion=1;
		}
	}
	public GraphicalTree(){
		vertexDiameter=4;
		circularStartAngle=0;	
		extraManualOptimizerSpace=0;
		// With no root yet, magnification and both expansions keep Java's default of 0.
		if(this.treeRoot!=null){
			circleTreemag= findBestCircleTreeMagnification(INITIAL_TREE_DIAMETER_SIZE);
			xExpansion=findBestXExpansion(INITIAL_TREE_DIAMETER_SIZE);
			yExpansion=1;
		}
	}
	//mutator/accessor stuff
	public void setSpaceFromEdges(int top, int edge){
		SPACE_FROM_EDGE_OF_GRAPH=edge;
		SPACE_FROM_TOP_OF_GRAPH=top;
	}
	public int getVertexDiameter(){
		return vertexDiameter;
	}
	public Vertex getVertexWithCoordinates(Vertex vertex, int x, int y){
		// The hit box is a square reaching vertexDiameter/2 pixels (2 with the default of 4) from
		// the vertex centre on each axis; the root is tested only if it is flagged as root.
		if((vertex.getIsTheRoot())&&(x+(vertexDiameter/2)>=vertex.getX())&&(x-(vertexDiameter/2)<=vertex.getX())&&(y+(vertexDiameter/2)>=vertex.getY())&&(y-(vertexDiameter/2)<=vertex.getY())){
			this.currentVertexPtr=vertex;
			return vertex;
		}
		
		Object[] children=vertex.getChildren().toArray();
		for(int i=0; i!=children.length; i++){
			Vertex child=(Vertex)children[i];
			if((x+(vertexDiameter/2)>=child.getX())&&(x-(vertexDiameter/2)<=child.getX())&&(y+(vertexDiameter/2)>=child.getY())&&(y-(vertexDiameter/2)<=child.getY())){
				this.currentVertexPtr=child;
				return this.currentVertexPtr;
			}else if(child.getNoOfChildren()>0){
				// A match found deeper is picked up through currentVertexPtr, not the return
				// value, and the loop goes on to later siblings.
				getVertexWithCoordinates(child, x,y);
			}
		}
		// If nothing matches, whatever currentVertexPtr held before the call is returned.
		return this.currentVertexPtr;
	}
	
	
	//interaction with squareTree
	public void setXExpansion(double xExpansion) {
		this.xExpansion = xExpansion;
	}
	public double getXExpansion() {
		return xExpansion;
	}
	public void setYExpansion(double yExpansion) {
		this.yExpansion = yExpansion;
	}
	public double getYExpansion() {
		return yExpansion;
	}
	
	public int getDiameterOfCircleTree(){
		return (int) (getTreeDiameterBeforeGraphicalMods()*getCircleTreeMagnification());
	}
	public int getWidthOfSquareTree(){
		// The x extent as setSquareCoords places it, the edge space on both sides, and room for
		// the longest leaf label.
		int longestLabel=0;
		for(Vertex leaf : getRoot().getLeafList()){
			longestLabel=Math.max(longestLabel, leaf.getTitle().length());
		}
		// At 8 pixels per character, a 10-character label adds 80 pixels.
		return (int)(getMaxDistanceFromRoot()*getXExpansion())+2*SPACE_FROM_EDGE_OF_GRAPH+longestLabel*8;
	}
	public int getHeightOfSquareTree(){
		return (int)(INITIAL_TREE_HEIGHT_SIZE*getYExpansion());
	}
	
	/**
	 * The result overshoots maxWidth by less than one 0.5 step. For example, with a diameter of
	 * 100 and a maxWidth of 300, starting from 0 it goes 0.5, 1.0, and so on up to 3.0, then stops
	 * because 300 is not below 300. A tree whose branch lengths are all 0 keeps its expansion.
	 */
	public double findBestXExpansion(int maxWidth){
		
		double currentModifiedWidth=getTreeDiameterBeforeGraphicalMods()*getXExpansion();
		if(currentModifiedWidth<maxWidth && getTreeDiameterBeforeGraphicalMods()>0){
			while(currentModifiedWidth<maxWidth){
				setXExpansion(getXExpansion()+.5);
				currentModifiedWidth=getTreeDiameterBeforeGraphicalMods()*getXExpansion();
			}
		}else if(currentModifiedWidth>maxWidth){
			while(currentModifiedWidth>maxWidth){
				setXExpansion(getXExpansion()-0.5);
				currentModifiedWidth=getTreeDiameterBeforeGraphicalMods()*getXExpansion();
			}
		}
		return getXExpansion();
	}
	
	//interaction with circleTree
	public void setCircleTreeMagnification(double magnification){	
		// A zero magnification would put every child on its parent, so it is stored as 0.1.
		if(magnification==0){
			circleTreemag=0.1;
		}else{
			circleTreemag = magnification;
		}
	}
	public double getCircleTreeMagnification(){
		return circleTreemag;
	}
	/**
	 * The result is the first step at which the scaled diameter reaches maxWidth. Going up it is
	 * the first value at or above maxWidth; going down it is the first at or below. Stepping down
	 * from 1 passes through the 0 to 0.1 mapping, giving 0.1, then -0.9. A negative value makes
	 * setRadialCoordonates divide distances instead of multiplying. A tree whose branch lengths
	 * are all 0 keeps its magnification.
	 */
	public double findBestCircleTreeMagnification(int maxWidth){
		double currentModifiedWidth=getTreeDiameterBeforeGraphicalMods()*getCircleTreeMagnification();
		if(currentModifiedWidth<maxWidth && getTreeDiameterBeforeGraphicalMods()>0){
			while(currentModifiedWidth<maxWidth){
				setCircleTreeMagnification(getCircleTreeMagnification()+1);
				currentModifiedWidth=getTreeDiameterBeforeGraphicalMods()*getCircleTreeMagnification();
			}
		}else if(currentModifiedWidth>maxWidth){
			while(currentModifiedWidth>maxWidth){
				setCircleTreeMagnification(getCircleTreeMagnification()-1);
				currentModifiedWidth=getTreeDiameterBeforeGraphicalMods()*getCircleTreeMagnification();
			}
		}
		return getCircleTreeMagnification();
	}
	public void setCircularStartAngle(double angle){
		circularStartAngle=angle;
	}
	public void setExtraManualOptimizerSpace(double space){
		extraManualOptimizerSpace=space;
	}
	public void setVertexCoordinatesCircular(int rootX, int rootY){
		Vertex root=getRoot();
		root.setX(rootX);
		root.setY(rootY);
		setRadialCoordonates(root, circularStartAngle);
		
	}
	//each child is placed relative to its parent:
	//(cos(rads)*dist)+xOffset, (sin(rads)*dist)+yOffset
	private void setRadialCoordonates(Vertex thisParent, double startingThetaRadians ){
		// 6.283185307 is 2π, split equally among all leaves of the whole tree; with 8 leaves a
		// parent holding 2 gets π/2 and a rotation unit of π/4.
		double totNoOfDescendents=treeRoot.getNoOfLeafNodes();
		double childAngle=0;
		double lastRotation=0;
		double angleToRotate=0;
		double fullAngleToRotate=0;
		Object[] children=thisParent.getChildren().toArray();
		double initialExpansionSpace=0;
		if(thisParent.getNoOfLeafNodes()>0){
			initialExpansionSpace=(6.283185307/totNoOfDescendents)*thisParent.getNoOfLeafNodes()+(extraManualOptimizerSpace-(extraManualOptimizerSpace/thisParent.getNoOfLeafNodes()));
		}else{
			initialExpansionSpace=(6.283185307/totNoOfDescendents)*thisParent.getNoOfLeafNodes();
		}
		double rotationUnit=initialExpansionSpace/thisParent.getNoOfLeafNodes();
		for(int i=0; i!=children.length; i++){
			Vertex child=(Vertex)children[i];
			angleToRotate=0;
			fullAngleToRotate=0;
			// A child reporting no leaf nodes still takes one rotation unit, with its angle at the
			// middle of that unit.
			if(child.getNoOfLeafNodes()==0){
				angleToRotate=lastRotation+rotationUnit/2;
				fullAngleToRotate=lastRotation+rotationUnit;
			}else{
				angleToRotate=lastRotation+(rotationUnit*child.getNoOfLeafNodes())/2; 
				fullAngleToRotate=lastRotation+rotationUnit*child.getNoOfLeafNodes();
			}
			lastRotation=fullAngleToRotate;
			// The parent's span is centred on its own angle: with parent angle 0, span π/2 and
			// unit π/4, two one-leaf children land at −π/8 and π/8.
			childAngle=startingThetaRadians-(initialExpansionSpace/2)+angleToRotate;
			double radius;
			if(this.circleTreemag>=0){
				radius=(child.getDistanceFromParent()*this.circleTreemag);
			}else{
				radius=(child.getDistanceFromParent()/Math.abs(this.circleTreemag));
			}
			// Offsets are truncated to int at each level, and each child builds on its parent's
			// already truncated position.
			child.setX(child.getPtrToParent().getX()+(int)(Math.cos(childAngle)*radius));
			child.setY(child.getPtrToParent().getY()+(int)(Math.sin(childAngle)*radius));
			child.setChildAngle(childAngle);
			if(child.getNoOfChildren()>0){
				setRadialCoordonates(child, childAngle);
			}
		}
	}
	
	//interaction with square tree
	int yChildSeperationUnit=0;
	int currentYChild=0;
	public void setSquareCoordsInitialize(){
		double initialXDepth=0;		
		// Integer division: a height of 420 with 8 leaves gives 52 pixels per leaf.
		yChildSeperationUnit=INITIAL_TREE_HEIGHT_SIZE/(getRoot().getNoOfLeafNodes());
		// The first leaf sits one unit down, not at 0.
		currentYChild=yChildSeperationUnit;
		setSquareCoords(getRoot(), 0, initialXDepth);
	}
	private int setSquareCoords(Vertex thisParent, int leftcard, double xDepth){
		Object[] children=thisParent.getChildren().toArray();
		if(children.length>0){
			int[] childYValues=new int[children.length];
			for(int i=0; i!=children.length; i++){
				Vertex child=(Vertex)children[i];
				if(child.getNoOfChildren()>0){
					childYValues[i]=setSquareCoords(child, leftcard+(yChildSeperationUnit*i), xDepth+child.getDistanceFromParent());
				}else{
					// Leaves take y from the shared cursor in visit order, so they are evenly
					// spaced top to bottom in child order.
					childYValues[i]=setSquareCoords(child, currentYChild, xDepth+child.getDistanceFromParent());
					currentYChild+=yChildSeperationUnit;	
				}
			}
			int maxVal=-1;
			int minVal=-1;
			for(int i=0; i!=childYValues.length; i++){
				if(i==0){
					maxVal=childYValues[i];
					minVal=childYValues[i];
				}else{
					if(childYValues[i]>maxVal){
						maxVal=childYValues[i];
					}
					if(childYValues[i]<minVal){
						minVal=childYValues[i];
					}
				}				
			}
			// A parent sits midway between its outermost children, e.g. 52 and 156 give 104; max
			// and min become the ends of its vertical bar.
			int y=(maxVal+minVal)/2;
			thisParent.setLeftY(maxVal);
			thisParent.setRightY(minVal);
			// x is cumulative branch length from the root times xExpansion, plus the edge margin.
			thisParent.setX((int)(xDepth*xExpansion)+SPACE_FROM_EDGE_OF_GRAPH);
			thisParent.setY(y);
			return y;	
		}else{
			thisParent.setX((int)(xDepth*xExpansion)+SPACE_FROM_EDGE_OF_GRAPH);
			// Only leaves apply yExpansion and the top margin; internal nodes average child values
			// that already include them.
			int y=(int)((leftcard*yExpansion)+SPACE_FROM_TOP_OF_GRAPH);
			thisParent.setY(y);
			return y;
		}
	}
}
