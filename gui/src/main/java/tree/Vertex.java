/*
 * A serializable node of a drawable tree. Each vertex holds its parent link, an ordered list of
 * children, the branch length to its parent, a cached distance from the root, and drawing state
 * such as screen position, colour and display flags. addChild and removeChild keep the child's
 * parent pointer in step with the child list, but the constructors only record the parent and do
 * not join its child list. Leaf and descendant queries rebuild the leafList and decendentsList
 * fields on every call by recursing down the children. A list returned by getDecendentsList is
 * cleared and refilled in place by the next descendant query on the same vertex, while leaf
 * queries start a new list each time.
 */
package tree;

import java.awt.Color;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.Random;

public class Vertex implements Serializable{
	public static int	count = 0;
	private String 		title; 			 			//String to store the sequence name
	private Vertex 		ptrToParent;				//Pointer to the parent
	private LinkedList 	ptrToChildren;				//Pointer(s) to child(ren)
	private LinkedList  decendentsList, leafList;	//Data structures used to find decendents and leaf nodes of this.
	
	private double distanceFromParent;	 	 		//The distance from the parent
	private double potentialDistanceToPotentialChild1; 
	private double potentialDistanceToPotentialChild2; 
	private int xPos, yPos;			 		 		//Variables to store the X and Y coordinates when this vertex or node is drawn in a graphics object.
	private int clusterIndex;
	private double distanceFromRoot;
	private boolean isTheRoot;			 	 	 	//Stores wherther vertex is the root or not
	private boolean randomTreeVertexCorrectTitleSet; //True once the title has been set through setTitle
	private boolean isExtinct;		 //Whether a node is a current living one or has become extinct.
	private double childAngle;
	private int bootstrapValue;
	
	/**
	 * These components go straight to java.awt.Color in getColor, so they must stay within 0 to
	 * 255; the default of 1, 1, 1 is near-black.
	 */
	private int rColor;
	private int gColor;
	private int bColor;
	
	private boolean circleCenter; //Whether this vertex is the center of the current circle
	private boolean hideExplicitLabel;
	private boolean explicitHighlight;
	private boolean isCot;
	
	private int leftY;
	private int rightY;
	
	//Constructor that just supplies the title. Don't use this one!
	public Vertex(String t){
		childAngle = 0;
		title = t;
		isExtinct = false;
		randomTreeVertexCorrectTitleSet = false;
		ptrToParent = null;
		isTheRoot = false;
		circleCenter = false;
		clusterIndex = 0;
		ptrToChildren = new LinkedList();
		distanceFromParent = 0;
		potentialDistanceToPotentialChild1 = 0;
		potentialDistanceToPotentialChild2 = 0;
		bootstrapValue = 0;
		setDistanceFromRoot(0);
		decendentsList = new LinkedList();
		leafList = new LinkedList();
		yPos = 0;
		xPos = 0;
		setColor(1, 1, 1);
	}
	//Constructor for normal use
	public Vertex(String t, Vertex ptr, boolean r){
		childAngle = 0;
		title = t;
		isExtinct = false;
		randomTreeVertexCorrectTitleSet = false;
		ptrToParent = ptr;
		isTheRoot = r;
		circleCenter = false;
		clusterIndex = 0;
		hideExplicitLabel = false;
		isCot = false;
		explicitHighlight = false;
		ptrToChildren = new LinkedList();
		// Default branch length when none is given.
		distanceFromParent = 50.5;
		potentialDistanceToPotentialChild1 = 0;
		potentialDistanceToPotentialChild2 = 0;
		bootstrapValue = 0;
		// distanceFromParent must already be set here, because setDistanceFromRoot adds it to the
		// parent's value. For example, a parent at 10 gives 60.5; with no parent the field stays
		// 0.
		if (ptrToParent != null){
			setDistanceFromRoot(ptrToParent.getDistanceFromRoot());
		}
		decendentsList = new LinkedList();
		leafList = new LinkedList();
		yPos = 0;
		xPos = 0;
		rightY = 0;
		leftY = 0;
		setColor(1, 1, 1);
	}
	//Constructor for normal use
	public Vertex(String t, Vertex ptr, boolean r, double distFromParent){
		childAngle = 0;
		title = t;
		isExtinct = false;
		randomTreeVertexCorrectTitleSet = false;
		ptrToParent = ptr;
		isTheRoot = r;
		circleCenter = false;
		clusterIndex = 0;
		hideExplicitLabel = false;
		isCot = false;
		explicitHighlight = false;
		ptrToChildren = new LinkedList();
		distanceFromParent = distFromParent;
		potentialDistanceToPotentialChild1 = 0;
		potentialDistanceToPotentialChild2 = 0;
		bootstrapValue = 0;
		if (ptrToParent != null){
			setDistanceFromRoot(ptrToParent.getDistanceFromRoot());
		}
		decendentsList = new LinkedList();
		leafList = new LinkedList();
		yPos = 0;
		xPos = 0;
		rightY = 0;
		leftY = 0;
		setColor(1, 1, 1);
	}
	
	//Constructor that also sets the bootstrap value
	public Vertex(String t, Vertex ptr, boolean r, double distFromParent, int bootVal){
		childAngle = 0;
		title = t;
		isExtinct = false;
		randomTreeVertexCorrectTitleSet = false;
		ptrToParent = ptr;
		isTheRoot = r;
		circleCenter = false;
		clusterIndex = 0;
		hideExplicitLabel = false;
		isCot = false;
		explicitHighlight = false;
		ptrToChildren = new LinkedList();
		distanceFromParent = distFromParent;
		potentialDistanceToPotentialChild1 = 0;
		potentialDistanceToPotentialChild2 = 0;
		bootstrapValue = bootVal;
		if (ptrToParent != null){
			setDistanceFromRoot(ptrToParent.getDistanceFromRoot());
		}
		decendentsList = new LinkedList();
		leafList = new LinkedList();
		yPos = 0;
		xPos = 0;
		rightY = 0;
		leftY = 0;
		setColor(1, 1, 1);
	}
	
	public void setLeftY(int ly){
		leftY = ly;
	}
	public int getLeftY(){
		return leftY;
	}
	public void setRightY(int ry){
		rightY = ry;
	}
	public int getRightY(){
		return rightY;
	}
	
	public boolean getIsCot(){
		return isCot;
	}
	public void setIsCot(boolean b){
		isCot = b;
	}
	
	public boolean getExplicitHighlight(){
		return explicitHighlight;
	}
	public void setExplicitHighlight(boolean b){
		explicitHighlight = b;
	}
	
	public void setIsExtinct(boolean val){
		isExtinct  = val;
	}
	public boolean getIsExtinct(){
		return isExtinct;
	}
	
	/**
	 * Only childNo 1 selects the first slot; any other number, including 0 or 3, reads or writes
	 * the second.
	 */
	public void setPotentialDistanceToPotentialChild(int childNo, double d){
		if (childNo == 1){
			potentialDistanceToPotentialChild1 = d;
		}else{
			potentialDistanceToPotentialChild2 = d;
		}
	}
	public double getPotentialDistanceToPotentialChild(int childNo){
		if (childNo == 1){
			return potentialDistanceToPotentialChild1;
		}else{
			return potentialDistanceToPotentialChild2;
		}
	}
	
	public void setColor(int r, int g, int b){
		rColor = r;
		gColor = g;
		bColor = b;
	}
	
	public boolean getHideExplicitLabel(){
		return hideExplicitLabel;
	}
	public void setHideExplicitLabel(boolean b){
		hideExplicitLabel =b;
	}	
	
	public void setClusterIndex(int i){
		clusterIndex = i;
	}
	public int getClusterIndex(){
		return clusterIndex;
	}
	public int getBootstrapValue(){
		return bootstrapValue;
	}
	
	public boolean getCircleCenter(){
		return circleCenter;
	}
	public void setCircleCenter(boolean f){ 
		circleCenter = f;
	}
	
	public Color getColor(){
		return new Color(rColor, gColor, bColor);
	}
	
	//Get whether vertex is the root of the tree
	public boolean getIsTheRoot(){
		return isTheRoot;
	}
	
	public void setIsTheRoot(boolean b){
		isTheRoot = b;
	}

	//Get the ancestor of v (or v itself) whose parent is the root
	public Vertex getRootLineageParent(Vertex v){
			Vertex lineageRootParent = null;
			if (v.getPtrToParent().isTheRoot){
				lineageRootParent = v;
			}else{
				boolean notReachedRoot = true;
				lineageRootParent = v;
				while (notReachedRoot){
					lineageRootParent = lineageRootParent.getPtrToParent();
					if (lineageRootParent.getPtrToParent().isTheRoot){
						notReachedRoot = false;
					}
				}
			}
			return lineageRootParent; 
	}
	
	/**
	 * Depth-first, in child order, and it starts from v's children, so v is never added itself.
	 * Given a root with children A (a leaf) and B, where B has leaves C and D, the list becomes
	 * [A, C, D].
	 */
	private void setLeafList(Vertex v){
		LinkedList children = v.getChildren();
		for (int i = 0; i != children.size(); i++){
			Vertex child = (Vertex)children.get(i);
			if (child.getNoOfChildren() == 0){
				leafList.add(child);
			}else{
				setLeafList(child);
			}
		}
	}
	//Find number of leaf nodes connected to this.
	public int getNoOfLeafNodes(){
		leafList = new LinkedList();
		setLeafList(this);
		return leafList.size();
	}
	//To get a list of the leafnodes connected to this.
	public LinkedList<Vertex> getLeafList(){
		leafList = new LinkedList();
		setLeafList(this);
		return leafList;
	}
	
	/**
	 * Appends without clearing, so a direct call adds to whatever the list already holds. Callers
	 * go through the getters below, which clear it first. Order is pre-order: the example tree
	 * yields [A, B, C, D].
	 */
	public void setDecendentsList(Vertex v){
		LinkedList children = v.getChildren();
		for (int i = 0; i < children.size(); i++){
			Vertex child = (Vertex)children.get(i);
			decendentsList.add(child);
			if (child.getNoOfChildren() > 0){
				setDecendentsList(child);
			}
		}
	}
	
	public int getNoOfDecendents(){
		decendentsList.clear();
		setDecendentsList(this);
		return decendentsList.size();
	}
	
	public LinkedList getDecendentsList(){
		decendentsList.clear();
		setDecendentsList(this);
		return decendentsList;
	}
	
	/**
	 * Compares by identity and rebuilds the full descendant list on each call, so the cost grows
	 * with subtree size.
	 */
	public boolean isDecendent(Vertex v){
		LinkedList decendents = getDecendentsList();
		for (int z = 0; z != decendents.size(); z++){
			Vertex child = (Vertex)decendents.get(z);
			if (v == child){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Leaf children are coloured in the loop. Each inner child is coloured there and again by its
	 * own recursive call, which also reaches its subtree.
	 */
	public void setColorOnVertexAndAllDecendents(Color col){
		int red, green, blue; 
		red = col.getRed();
		green = col.getGreen();
		blue = col.getBlue();
		
		setColor(red, green, blue);
		if (getNoOfChildren() > 0){
			Object[] children = getChildren().toArray();
			for (int i = 0; i != children.length ; i++){
				Vertex child = (Vertex)children[i];
				child.setColor(red, green, blue);
				if (child.getNoOfChildren() > 0){
					child.setColorOnVertexAndAllDecendents(col);
				}
			}
		}
	}
	
	//Puts the pointer to childre that has the most leafnodes at the start of the list.
	public void arrangeChildrenWithMostDescendentsFirst(){
		// The array only supplies the length. Comparisons read ptrToChildren live, so they see
		// earlier swaps. A leaf child counts as 0 leaves. Children with 0, 3 and 1 leaves end up
		// ordered 3, 1, 0.
		Object[] children = ptrToChildren.toArray();
		for (int i = 0; i != children.length; i++){
			for (int z = i + 1; z != children.length; z++){
				Vertex child1 = (Vertex)ptrToChildren.get(i);
				Vertex child2 = (Vertex)ptrToChildren.get(z);
				// Leaf counts are recomputed by full recursion on every comparison.
				if (child1.getNoOfLeafNodes() < child2.getNoOfLeafNodes()){
					Object ptrChild1 = ptrToChildren.get(i);
					Object ptrChild2 = ptrToChildren.get(z);
					ptrToChildren.set(i, ptrChild2);
					ptrToChildren.set(z, ptrChild1);
				}
			}
		}
	}
	//Swaps two distinct, randomly chosen children
	public void swapOrderOfChildrenRandomly(){
		if (getNoOfChildren() > 1){
			Object[] children = ptrToChildren.toArray();
			
			int child1Index = -1;
			int child2Index = -1;
			
			Random randVal = new Random();   
			// nextInt() % n lies strictly between -n and n, so its absolute value is a valid index
			// from 0 to n-1.
			child1Index = Math.abs(randVal.nextInt() % getNoOfChildren());
						
			boolean tryAgain = true;
			// Draws again until the second index differs from the first. With more than one child
			// this ends with probability 1, and with exactly two children they are always swapped.
			while (tryAgain){
				child2Index = Math.abs(randVal.nextInt() % getNoOfChildren());
				if (child1Index != child2Index){
					tryAgain = false;
				}
			}
					
			Object ptrChild1 = ptrToChildren.get(child1Index);
			Object ptrChild2 = ptrToChildren.get(child2Index);
			ptrToChildren.set(child1Index, ptrChild2);
			ptrToChildren.set(child2Index, ptrChild1);
		}
	}
	
	public int getXPointBetweenHereAndParent(){
		if (ptrToParent != null){
			// Integer midpoint that truncates. An x of 5 with a parent at 10 gives 7.
			return (xPos + ptrToParent.getX() )/2;
		}else{
			return 0;
		}
	}
	public int getYPointBetweenHereAndParent(){
		if (ptrToParent != null){
			return (yPos + ptrToParent.getY() )/2;
		}else{
			return 0;
		}
	}
	/**
	 * The argument is the parent's distance from the root, not this vertex's. The result depends
	 * on distanceFromParent as it stands at the time of the call.
	 */
	public void setDistanceFromRoot(double parentDistanceFromRoot){
		distanceFromRoot = distanceFromParent + parentDistanceFromRoot; 
	}
	public void setLeafList(LinkedList leafList){
		this.leafList = leafList;
	}
	
	/**
	 * Sums branch lengths while walking up until the given root is reached by identity. It gives 0
	 * when this is the root. If the root is not an ancestor, the walk reaches a null parent and
	 * throws.
	 */
	public void setDistanceFromRoot(Vertex root){
		distanceFromRoot = 0;
		Vertex currentVertex = this;
		while (currentVertex != root){
			distanceFromRoot = distanceFromRoot + currentVertex.getDistanceFromParent();
			currentVertex = currentVertex.getPtrToParent();
		}
	}
	
	public boolean isSubstringInTitle(String str){
		if (title.indexOf(str) == -1){
			return false;
		}else{
			return true;
		}
	}
	
	public void resetDistanceFromRoot(){
		distanceFromRoot = 0;
	}
	public double getDistanceFromRoot(){
		return distanceFromRoot;
	}
	public double getDistanceFromParent(){
		return distanceFromParent;
	}
	public void setDistanceFromParent(double d){
		distanceFromParent = d;
	}
	public void setPtrToParent(Vertex ptr){
		ptrToParent = ptr;
	}
	public Vertex getPtrToParent(){
		return ptrToParent;
	}
	/**
	 * Appends at the end. It does not remove v from a previous parent's list or update v's
	 * distanceFromRoot.
	 */
	public void addChild(Vertex v){
		ptrToChildren.add(v);
		v.setPtrToParent(this);
	}
	
	public void removeChild(Vertex child){
		// Vertex does not override equals, so this removes the first entry identical to child. The
		// detached child also loses its branch length.
		ptrToChildren.remove(child);
		child.setPtrToParent(null);
		child.setDistanceFromParent(0);
		child = null;
	}
	
	public int getNoOfChildren(){
		return ptrToChildren.size();
	}
	
	public int getNoOfSiblingsNodes(){
		// Counts every descendant of the parent, not just its direct children. A parent with
		// children A and B, where B has two children, gives 4 - 1 = 3. It needs a parent; on a
		// vertex without one it throws.
		return getPtrToParent().getNoOfDecendents() - 1;
	}
	
	public Vertex getLastChild(){
		// LinkedList.getLast throws NoSuchElementException when there are no children.
		return (Vertex)ptrToChildren.getLast();
	}
	public LinkedList getChildren(){
		// Returns the live list, so edits through it change the tree without touching parent
		// pointers.
		return ptrToChildren;
	}
	public int getIndexOfChild(Vertex child){
		return ptrToChildren.indexOf(child);
	}
	
	public String getTitle(){
		return title;
	}
	
	public void setTitle(String t){
		// Any title set through here marks the vertex as correctly titled; the constructors leave
		// the flag false.
		title = t;
		randomTreeVertexCorrectTitleSet = true;
	}
	public boolean getRandomTreeVertexCorrectTitleSet(){
		return randomTreeVertexCorrectTitleSet;
	}
	public void setRandomTreeVertexCorrectTitleSet (boolean b){
		randomTreeVertexCorrectTitleSet = b;
	}
	
	public int getX(){
		return xPos;
	}
	public int getY(){
		return yPos;
	}
	public void setX(int x){
		xPos = x;
	}
	public void setY(int y){
		yPos = y;
	}
	
	public double getChildAngle(){
		return childAngle;
	}
	public void setChildAngle(double pa){
		childAngle = pa;
	}
	
}
