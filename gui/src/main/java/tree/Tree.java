package tree;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Random;

/**
 * This class wraps a structure of Vertex objects in an API which gives simple access to all the information stored by a tree instance.
 * The tree consists of Vertex objects, and the tree object is essentially the root of that larger structure. Tree stands for the entire
 * structure as a whole, which is made up of objects of the vertex class.
 *
 */
public class Tree implements Serializable
{
	protected Vertex treeRoot; /*
								 * The tree is a set of interconnected vertex objects. It also carries a pointer to the current vertex,
								 * so that children can be added to the current vertex at any local depth.
								 */
	protected Vertex currentVertexPtr;
	protected static double distanceBetweenTwoVertices;
	protected double maxDistanceFromRoot = 0.0;
	protected double secondMaxDistanceFromRoot = 0.0;
	protected double smallestDistanceFromRoot = 9999999999999.0;
	protected boolean treeRootSet;
	protected double totalTreeLength;

	/**----------------------------------------------------------
	 * METHOD INFO: Constructor method for a blank 'tree object v'.
	 * ---------------------------------------------------------
	 * PARAMETER INFO:
	 * -
	 * ---------------------------------------------------------
	 * FINAL BIT:
	 * Set the tree root pointer to null, likewise the current vertex pointer, and set treeRootSet to false since the tree root
	 * has to be set before anything else is added.
	 */
	public Tree()
	{
		treeRootSet = false;
		treeRoot = null;
		currentVertexPtr = null;
	}

	/**----------------------------------------------------------
	 * METHOD INFO: Constructor method for a Tree object, rooted at the Vertex object given.
	 * ---------------------------------------------------------
	 * PARAMETER INFO:
	 * -
	 * ---------------------------------------------------------
	 * FINAL BIT:
	 * Set the tree root pointer to connected root, these is useful for creating trees when a vertex structure is
	 * already available for the purpose.
	 * Set the current vertex pointer to the root of course.
	 * Make sure the key leaf distances are set up.
	 */
	public Tree( Vertex connectedRoot )
	{
		treeRootSet = true;
		treeRoot = connectedRoot;
		currentVertexPtr = connectedRoot;

		setKeyLeafDistancesFromRoot( treeRoot );
	}

	/**---------------------------------------------------------------------------------------------------------------<br>
	 * METHOD INFO: Builds a Tree from a String, such that this Tree object mirrors exactly the structure of the string tree
	 * in Newick format (a protected method of class Tree does the parsing).
	 * <p>
	 * PARAMETER INFO:
	 * <br>
	 * - String treeString; the string tree which is taken to be in Newick Format, if it is not the results are totally wrong.
	 * -----------------------------------------------------------------------------------------------------------------
	 * FINAL BIT:<br>
	 * Builds a tree object, it doesn't actually return anything, the instance data is set such that the invoking instance is now
	 * the tree object encapsulataing the data obtained by parsing the string using the Newick format.
	 */
	public Tree( String treeString )
	{
		//initialise required variables.
		treeRootSet = false;
		treeRoot = null;
		currentVertexPtr = null;

		buildTreeFromNewick( treeString );
		setKeyLeafDistancesFromRoot( treeRoot );
	}


	public void setUpDistances()
	{
		setKeyLeafDistancesFromRoot( treeRoot );
	}

	protected void setRootInitial( Vertex root )
	{
		Vertex currentRoot = getRoot();
		if( currentRoot != null )
			currentRoot.setIsTheRoot( false ); //set it the root flag of the old root to false.

		root.setIsTheRoot( true );
		treeRoot = root; //set the root, and also set the currentVertexPtr to point to the root too.
		treeRootSet = true;
		currentVertexPtr = treeRoot;
	}

	public Vertex getVertex( String title )
	{
		// Only leaves are searched, so an internal vertex title never matches; null is returned
		// when no leaf has the title.
		LinkedList allLeaves = treeRoot.getLeafList();
		for( int x = 0; x < allLeaves.size(); x++ )
		{
			Vertex vert = (Vertex)allLeaves.get( x );
			if( vert.getTitle().equals( title ) )
				return vert; //if the titles match returns the Vertex object representing the leaf with the correct title.
		}
		return null;
	}

	public void removeLeafStrain( Vertex toRemove )
	{
		if( toRemove.getNoOfChildren() == 0 )
		{
			Vertex parent = toRemove.getPtrToParent();
			parent.removeChild( toRemove );

			//check to see if the parent now has only one child.
			if( parent.getNoOfChildren() == 1 && !parent.getIsTheRoot() )
			{
				Vertex grandParent = parent.getPtrToParent(); //get the parents parent ptr.
				Vertex lastChildHolder = parent.getLastChild(); //get the only child of the parent.

				//update the distances of the lastChildHolder
				double totDist = parent.getDistanceFromParent() + lastChildHolder.getDistanceFromParent();
				lastChildHolder.setDistanceFromParent( totDist );

				//now ditch the parent.
				grandParent.addChild( lastChildHolder );
				grandParent.removeChild( parent );
			}
			generateNewicFormatNodeLables( false );
		}
	}

	public void removeStrainAndAllDescendents( Vertex toRemove )
	{
		// Only internal non-root vertices with at least two children are removed here; leaves,
		// single-child vertices and the root are ignored.
		if( toRemove.getIsTheRoot() || toRemove.getNoOfChildren() < 2 )
			return;
		else
		{
			Vertex parent = toRemove.getPtrToParent();
			LinkedList removedDescendents = toRemove.getDecendentsList();
			removedDescendents.add( toRemove );

			parent.removeChild( toRemove ); //removes the child from its parent.

			for( int x = 0; x < removedDescendents.size(); x++ )
			{
				Vertex v = (Vertex)removedDescendents.get( x );
				v = null;
			}

			//check to see if the parent now has only one child.
			if( parent.getNoOfChildren() == 1 && !parent.getIsTheRoot() )
			{
				Vertex grandParent = parent.getPtrToParent(); //get the parents parent ptr.
				Vertex lastChildHolder = parent.getLastChild(); //get the only child of the parent.

				//update the distances of the lastChildHolder
				double totDist = parent.getDistanceFromParent() + lastChildHolder.getDistanceFromParent();
				lastChildHolder.setDistanceFromParent( totDist );

				//now ditch the parent.
				grandParent.addChild( lastChildHolder );
				grandParent.removeChild( parent );
			}
			generateNewicFormatNodeLables( false );
		}
	}

	public String reomoveStrainsFromTree( int noToRemove, Random randVal )
	{
		LinkedList leafList = getRoot().getLeafList();
		int[] indexToRemove = new int[noToRemove];

		for( int x = 0; x < noToRemove; x++ )
		{
			boolean failCheck;
			int indexToRem;
			do
			{
				failCheck = false;
				// The remainder keeps the sign of nextInt(), so Math.abs is needed to get an index
				// in [0, size). Indices already picked are redrawn, so noToRemove must not exceed
				// the leaf count or this loop never ends.
				indexToRem = Math.abs( randVal.nextInt() % leafList.size() );
				//only compare against the indices already picked.
				for( int z = 0; z < x; z++ )
				{
					if( indexToRemove[z] == indexToRem )
						failCheck = true;
				}
			} while( failCheck );
			indexToRemove[x] = indexToRem;
		}

		// Indices refer to the leaf list taken before any removal, so removing leaves from the
		// tree does not shift which vertex each index picks.
		for( int x = 0; x < indexToRemove.length; x++ )
		{
			Vertex toRemove = (Vertex)leafList.get( indexToRemove[x] );
			removeLeafStrain( toRemove );
		}

		setKeyLeafDistancesFromRoot( getRoot() );

		return getRoot().getTitle(); //<- Return the title of the root.
	}

	public void generateNewicFormatNodeLables( boolean needLabels )
	{
		LinkedList treePotentialLeaves = getRoot().getLeafList();

		if( needLabels )
		{
			for( int x = 0; x < treePotentialLeaves.size(); x++ )
			{
				Vertex thisPotentialLeaf = (Vertex)treePotentialLeaves.get( x );
				thisPotentialLeaf.setTitle( (x + 1) + "" );
			}
		}

		//now set the leaf titles as correct and all other titles as incorrect.
		LinkedList allNodes = getRoot().getDecendentsList();
		allNodes.add( getRoot() );

		for( int x = 0; x < allNodes.size(); x++ )
		{
			Vertex v = (Vertex)allNodes.get( x );
			v.setRandomTreeVertexCorrectTitleSet( v.getNoOfChildren() == 0 );
		}

		boolean stopLoop;
		stopLoop = true;

		// Each pass climbs from every leaf's parent, naming any vertex whose children are all
		// named. iterativeNamingMethod always returns true, so the loop runs once.
		do
		{
			for( int x = 0; x < treePotentialLeaves.size(); x++ )
			{
				Vertex thisPotentialLeaf = (Vertex)treePotentialLeaves.get( x );
				Vertex parent = thisPotentialLeaf.getPtrToParent();
				stopLoop = iterativeNamingMethod( parent );
			}
		} while( !stopLoop );

		newickNamingOfRoot();
	}

	protected void newickNamingOfRoot()
	{
		LinkedList parentsChildren = treeRoot.getChildren();
		String parentTitle = "";

		for( int z = 0; z < parentsChildren.size(); z++ )
		{
			Vertex thisChild = (Vertex)parentsChildren.get( z );
			String childTitle = thisChild.getTitle();
			parentTitle += ", " + childTitle + ":" + thisChild.getDistanceFromParent();
		}

		// substring(1) drops the leading ',' from the first ", " separator, and trim drops the
		// space. Example: children A:0.1 and B:0.2 give "(A:0.1, B:0.2);". This assumes the root
		// has at least one child, or substring throws.
		parentTitle = "(" + parentTitle.substring( 1 ).trim();
		parentTitle = parentTitle + ");";
		treeRoot.setTitle( parentTitle );
	}

	protected boolean iterativeNamingMethod( Vertex parent )
	{
		//iterate up the tree until the root is reached.
		if( !parent.getIsTheRoot() )
		{
			LinkedList parentsChildren = parent.getChildren();
			boolean allChildrenNamed;
			allChildrenNamed = true;

			for( int x = 0; x < parentsChildren.size(); x++ )
			{
				Vertex temp = (Vertex)parentsChildren.get( x );
				if( temp.getRandomTreeVertexCorrectTitleSet() != true )
				{
					allChildrenNamed = false; //if not we can't do the names for this much.
					break;
				}
			}

			//all children are named, so this vertex can be named.
			if( allChildrenNamed )
			{
				if( !parent.getRandomTreeVertexCorrectTitleSet() ) //if hasn't been done before.
				{
					String parentTitle = "";

					for( int z = 0; z < parentsChildren.size(); z++ )
					{
						Vertex thisChild = (Vertex)parentsChildren.get( z );
						String childTitle = thisChild.getTitle();
						parentTitle += ", " + childTitle + ":" + thisChild.getDistanceFromParent();
					}

					parentTitle = "(" + parentTitle.substring( 1 ).trim();
					parentTitle = parentTitle + ")";

					parent.setTitle( parentTitle );
					//iterate towards the root again
					iterativeNamingMethod( parent.getPtrToParent() );
					return true;
				}
				//if already done go up a rung (accordingly).
				{
					iterativeNamingMethod( parent.getPtrToParent() );
					return true;
				}
			}
			else
			{
				//not all children are named yet, so simply return true and let the for loop search for the next vertex that's ready for naming.
				return true;
			}
		}
		else
		{
			//finished naming all nodes to the root.
			return true;
		}
	}

	public void reRootTree( Vertex newRoot )
	{
		Vertex oldRoot = getRoot();
		LinkedList vertexPathToOldRootFromNewRoot = new LinkedList();
		Vertex currentVertex = newRoot;

		// newRoot must lie under the current root, since the walk follows parent pointers until it
		// reaches oldRoot.
		while( currentVertex != oldRoot )
		{
			vertexPathToOldRootFromNewRoot.add( currentVertex );
			currentVertex = currentVertex.getPtrToParent();
		}
		vertexPathToOldRootFromNewRoot.add( oldRoot );

		//store each distance before attempting a re-root, in the order of the linked list.
		double[] origionalDistanceFromParents = new double[vertexPathToOldRootFromNewRoot.size()];
		for( int z = 0; z < vertexPathToOldRootFromNewRoot.size(); z++ )
		{
			Vertex v = (Vertex)vertexPathToOldRootFromNewRoot.get( z );
			origionalDistanceFromParents[z] = v.getDistanceFromParent();
		}

		//Reverse the parent/child links along the path, starting from the oldRoot.
		for( int z = vertexPathToOldRootFromNewRoot.size() - 1; z > 0; z-- ) //note Vertex at vertexPathToOldRootFromNewRoot 0 is the newRoot.
		{
			Vertex orgParent = (Vertex)vertexPathToOldRootFromNewRoot.get( z );
			Vertex orgChild = (Vertex)vertexPathToOldRootFromNewRoot.get( z - 1 );

			orgParent.removeChild( orgChild );
			orgChild.addChild( orgParent );
			orgParent.setDistanceFromParent( origionalDistanceFromParents[z - 1] );
		}

		treeRoot = newRoot; //finally set the root as the newRoot.

		//reset on the new root.
		treeRoot.setIsTheRoot( true );
		treeRoot.setPtrToParent( null );
		treeRoot.setDistanceFromParent( 0.0 );
		// The later passes rebuild parent pointers, root distances and descendant lists top down
		// from the new root, so they must run in this order before relabelling and the leaf
		// distance update.
		treeRoot.resetDistanceFromRoot();
		treeRootSet = true;

		oldRoot.setIsTheRoot( false );

		//set all of the pointers to parents, this will now be very different from it before.
		setPointersToParents( treeRoot );

		//re-allocate distances from root.
		reAllocateDistancesFromRoot( treeRoot, treeRoot );

		//reset the descendent lists of all vertices.
		reSetDescentListsForAllVertices( treeRoot );

		//redo the labels on the tree.
		generateNewicFormatNodeLables( false );

		//reset the key leaf distances.
		setKeyLeafDistancesFromRoot( treeRoot );
	}

	protected void reSetDescentListsForAllVertices( Vertex parent )
	{
		LinkedList children = parent.getChildren();

		for( int i = 0; i < children.size(); i++ )
		{
			Vertex child = (Vertex)children.get( i );
			child.setDecendentsList( child );

			if( child.getNoOfChildren() > 0 )
				reSetDescentListsForAllVertices( child );
		}
	}

	protected void setPointersToParents( Vertex parent )
	{
		LinkedList children = parent.getChildren();

		for( int i = 0; i < children.size(); i++ )
		{
			Vertex child = (Vertex)children.get( i );
			child.setPtrToParent( parent );
			if( child.getNoOfChildren() > 0 )
				setPointersToParents( child );
		}
	}

	protected void reAllocateDistancesFromRoot( Vertex v, Vertex root )
	{
		LinkedList children = v.getChildren();

		for( int i = 0; i < children.size(); i++ )
		{
			Vertex child = (Vertex)children.get( i );
			child.setDistanceFromRoot( root );
			if( child.getNoOfChildren() > 0 )
				reAllocateDistancesFromRoot( child, root );
		}
	}

	public double getMaxDistanceFromRoot()
	{
		return maxDistanceFromRoot;
	}

	public Vertex getRoot()
	{
		return treeRoot;
	}

	public double getSecondMaxDistanceFromRoot()
	{
		return secondMaxDistanceFromRoot;
	}

	public void setCurrentVertexPtr( Vertex v )
	{
		currentVertexPtr = v;
	}

	protected void addVertex( Vertex vToAdd )
	{
		if( currentVertexPtr != null ) //guard against a null current vertex.
			currentVertexPtr.addChild( vToAdd );
	}

	public void addVertex( Vertex vToAdd, Vertex parent )
	{
		if( parent != null ) //guard against a null parent.
			parent.addChild( vToAdd );
	}

	/*
	 * Parses a tree in Newick format, given as a String, and builds the vertex structure of this tree from it.
	 * Branch lengths follow a ':' and an optional bootstrap value is given in square brackets after the length.
	 */
	protected void buildTreeFromNewick( String rl )
	{
		String theRootLabel = rl + " ";

		String childLabel;
		childLabel = "";

		for( int i = 0; i < theRootLabel.length() - 1; i++ )
		{
			//if the semi-colon is reached end reading.
			if( theRootLabel.charAt( i ) == ';' )
			{
				i = theRootLabel.length(); //i = length, means the loop will stop.
			}
			//deal with new bracket.
			else if( theRootLabel.charAt( i ) == '(' )
			{
				// For a '(' at i, t ends just past its matching ')'. Example: "((A,B)C,D)" at i=1
				// gives vertexLabel "(A,B)" and t pointing at 'C'.
				int t = i; //scan from the bracket until the matching closing bracket brings the depth back to zero.
				int localDepth = 0;
				String vertexLabel = "";

				boolean stayIn = true;
				while( stayIn )
				{
					if( t < theRootLabel.length() )
					{
						if( theRootLabel.charAt( t ) == '(' )
							localDepth++;
						else if( theRootLabel.charAt( t ) == ')' )
							localDepth--;
						vertexLabel += theRootLabel.charAt( t++ );
					} else
					{
						stayIn = false;
					}
					if( localDepth == 0 )
					{
						stayIn = false;
					}
				}

				//if the root is not set yet, the first bracket starts the root.
				if( treeRootSet == false )
				{
					if( theRootLabel.indexOf( ";" ) == -1 )
					{
						theRootLabel += ";";
					}

					Vertex v = new Vertex( theRootLabel, currentVertexPtr, true, 0.0 );
					setRootInitial( v ); //initialise a totally new Vertex as the root.
					treeRootSet = true;
					currentVertexPtr = treeRoot;
				} else
				{
					String distPlusBootstrap = "";

					// Only a ':' right after the closing bracket gives this subtree a branch
					// length; without one the vertex gets the three-argument constructor.
					if( theRootLabel.charAt( t ) == ':' )
					{
						boolean repeat = true;
						int j = t;

						while( repeat )
						{
							//collect the distance and bootstrap characters following the closing bracket.
							if( (theRootLabel.charAt( j ) != ')' || theRootLabel.charAt( j ) == ',') && theRootLabel.charAt( j ) != ':' )
								distPlusBootstrap += theRootLabel.charAt( j );
							j++;

							if( (theRootLabel.charAt( j ) == ')') || (theRootLabel.charAt( j ) == ',') || (theRootLabel.charAt( j ) == ';') )
							{
								repeat = false;
							}
						}
					}

					if( !vertexLabel.equals( "" ) )
					{
						//Split the distPlusBootstrap using the square brackets as delimiters ([ and ])
						Vertex v;

						if( !distPlusBootstrap.equals( "" ) )
						{
							String[] distPlusBootstrapArr = new String[2];
							distPlusBootstrapArr = parseDistanceAndBootstrapVals( distPlusBootstrap );
							double branchLen = (new Double( distPlusBootstrapArr[0] )).doubleValue();

							// Negative branch lengths are clamped to zero here and in the leaf
							// cases below.
							if( branchLen < 0.0 )
								branchLen = 0.0;
							v = new Vertex( vertexLabel, currentVertexPtr, false, branchLen, (new Integer( distPlusBootstrapArr[1] )).intValue() );
						} else
							v = new Vertex( vertexLabel, currentVertexPtr, false );

						addVertex( v ); //v references the newly created vertex.
					}

					// This descent makes the children of the bracketed subtree attach to the
					// vertex just added; each ')' later moves the pointer back up one level.
					currentVertexPtr = currentVertexPtr.getLastChild(); //move the pointer down to the newly added child.
				}
			} else if( theRootLabel.charAt( i ) == ')' )
			{
				/*
				 * A closing bracket: read backwards to pick up the last child label before it, unless that label belongs
				 * to a bracketed subtree, then move back up one level.
				 */
				boolean isRenegadeNode = true;
				String renegadeNode = "";

				// The last child before a ')' has no trailing comma, so it is read backwards from
				// the bracket to the previous ','. If the text before the bracket ends in ")" or
				// "):length", that label belongs to a closed subtree already added on its own '('
				// and is skipped.
				if( theRootLabel.charAt( i - 1 ) != ')' )
				{
					int u = i - 1;

					while( theRootLabel.charAt( u ) != ',' && isRenegadeNode == true )
					{
						if( theRootLabel.charAt( u ) == ':' )
						{
							//check the previous char isn't a closing bracket.
							if( theRootLabel.charAt( u - 1 ) == ')' )
							{
								isRenegadeNode = false;
							} else
							{
								renegadeNode = theRootLabel.charAt( u-- ) + "" + renegadeNode;
							}
						} else
						{
							//simply adding the char onto the front of the string which represents the node
							renegadeNode = theRootLabel.charAt( u-- ) + "" + renegadeNode;
						}
					}
				} else
					isRenegadeNode = false;

				if( isRenegadeNode && !renegadeNode.equals( "" ) )
				{
					//first are there any bootstraps and pair strings to sort out... though not all branches have them!
					String[] theNameAndDistance = new String[2];
					theNameAndDistance = parseVertexNameDistanceForComma( renegadeNode );

					if( !theNameAndDistance[1].equals( "" ) )
					{
						String[] distPlusBootstrapArr = new String[2];

						distPlusBootstrapArr = parseDistanceAndBootstrapVals( theNameAndDistance[1] );

						if( !distPlusBootstrapArr[1].equals( "" ) )
						{
							double branchLen = (new Double( distPlusBootstrapArr[0] )).doubleValue();

							//negative branch lengths are set to zero
							if( branchLen < 0.0 )
								branchLen = 0.0;

							addVertex( new Vertex( theNameAndDistance[0], currentVertexPtr, false, branchLen, (new Integer(
									distPlusBootstrapArr[1] ))
									.intValue() ) );
						} else
						{
							double branchLen = (new Double( theNameAndDistance[1] )).doubleValue();
							if( branchLen < 0.0 )
								branchLen = 0.0;

							addVertex( new Vertex( theNameAndDistance[0], currentVertexPtr, false, branchLen ) );
						}
					} else
						addVertex( new Vertex( theNameAndDistance[0], currentVertexPtr, false ) );
				}

				childLabel = "";
				renegadeNode = "";
				// Every ')' pops one level, including the root's, which is why the pointer is
				// cleared once parsing ends.
				currentVertexPtr = currentVertexPtr.getPtrToParent(); //move the pointer back up the tree 1 level.
			} else if( theRootLabel.charAt( i ) != ',' )
				childLabel += theRootLabel.charAt( i );
			else
			{
				/*
				 * The Comma
				 * A comma ends the current child label: parse its name, distance and bootstrap into the information
				 * which is later stored within the vertex.
				 */
				String[] theNameAndDistance = new String[2];
				// A label without a length, such as "A", gives an empty distance.
				theNameAndDistance = parseVertexNameDistanceForComma( childLabel );

				if( !theNameAndDistance[0].equals( "" ) )
				{
					if( !theNameAndDistance[1].equals( "" ) )
					{
						String[] distPlusBootstrapArr = new String[2];

						distPlusBootstrapArr = parseDistanceAndBootstrapVals( theNameAndDistance[1] );

						if( !distPlusBootstrapArr[1].equals( "" ) )
						{
							double branchLen = (new Double( distPlusBootstrapArr[0] )).doubleValue();

							//negative branch lengths are set to zero
							if( branchLen < 0.0 )
								branchLen = 0.0;

							addVertex( new Vertex( theNameAndDistance[0], currentVertexPtr, false, branchLen, (new Integer(
									distPlusBootstrapArr[1] ))
									.intValue() ) );
						} else
						{
							double branchLen = (new Double( theNameAndDistance[1] )).doubleValue();

							if( branchLen < 0.0 )
								branchLen = 0.0;
							addVertex( new Vertex( theNameAndDistance[0], currentVertexPtr, false, branchLen ) );
						}
					} else
					{
						addVertex( new Vertex( theNameAndDistance[0], currentVertexPtr, false ) );
					}
				}

				childLabel = "";
			}
		}

		// Leaving the pointer null makes the protected addVertex(Vertex) a no-op until a caller
		// sets a current vertex again.
		setCurrentVertexPtr( null ); //<- when completely building a tree this should be left null.
	}

	/*
	 * Splits a distance string into the distance and the bootstrap value given in square brackets; the bootstrap defaults to "0".
	 */
	protected String[] parseDistanceAndBootstrapVals( String f )
	{
		String combinedStrValues = f;
		String[] values = new String[2];
		values[0] = "";
		values[1] = "";
		boolean reachedCorrectColon = false;

		// Characters before the first '[' form the distance, and those after it, minus the
		// brackets, form the bootstrap. Example: "0.25[87]" gives {"0.25", "87"}, and "0.25" gives
		// {"0.25", "0"}.
		for( int i = 0; i < combinedStrValues.length(); i++ )
		{
			if( combinedStrValues.charAt( i ) == '[' )
				reachedCorrectColon = true;

			if( !reachedCorrectColon )
				values[0] += combinedStrValues.charAt( i );
			else if( combinedStrValues.charAt( i ) != '[' && combinedStrValues.charAt( i ) != ']' )
				values[1] += combinedStrValues.charAt( i );
		}

		if( values[1].trim().equals( "" ) )
			values[1] = "0";

		return values;
	}

	protected String[] parseVertexNameDistanceForComma( String f )
	{
		String[] nameAndDistance = f.split( ":" );
		return nameAndDistance.length > 1 ? nameAndDistance : new String[] { f.replace( ":", "" ), "" };
	}

	/*
	 * Returns the sum of the largest and second largest leaf distances from the root.
	 */
	public double getTreeDiameterBeforeGraphicalMods()
	{
		// The distances are recomputed from the tree as it is now, after any removal or re-root.
		if( maxDistanceFromRoot == 0.0 )
		{
			//probably means the distances haven't been set.
			setKeyLeafDistancesFromRoot( treeRoot );
			return secondMaxDistanceFromRoot + maxDistanceFromRoot;
		} else
		{
			setKeyLeafDistancesFromRoot( treeRoot );
			return secondMaxDistanceFromRoot + maxDistanceFromRoot;
		}
	}

	public void setKeyLeafDistancesFromRoot( Vertex v )
	{
		// The leaf list is always taken from treeRoot; the argument v is not read. The values are
		// reset first, so after leaves are removed or the tree is re-rooted none is kept from before.
		maxDistanceFromRoot = 0.0;
		secondMaxDistanceFromRoot = 0.0;
		smallestDistanceFromRoot = 9999999999999.0;
		LinkedList theLeaves = treeRoot.getLeafList(); //ensures this returns the leaves from the root node.

		for( int i = 0; i != theLeaves.size(); i++ )
		{
			Vertex leaf = (Vertex)theLeaves.get( i );

			//Now update the smallest and largest leaf distances
			if( smallestDistanceFromRoot > leaf.getDistanceFromRoot() )
				smallestDistanceFromRoot = leaf.getDistanceFromRoot();

			// Leaf distances 5, 9, 7 give max 9 and second 7.
			if( maxDistanceFromRoot < leaf.getDistanceFromRoot() )
			{
				secondMaxDistanceFromRoot = maxDistanceFromRoot;
				maxDistanceFromRoot = leaf.getDistanceFromRoot();
			} else if( secondMaxDistanceFromRoot < leaf.getDistanceFromRoot() )
				secondMaxDistanceFromRoot = leaf.getDistanceFromRoot();
		}
	}

	/**
	 * This method serves to get the number of leaves in the tree.
	 * <p>
	 * @return int - the number of leaves (terminal nodes) in the tree.
	 */
	public int getNumberOfLeaves()
	{
		return treeRoot.getNoOfLeafNodes();
	}

	/**
	 * this method is used to get the total number of vertices in a tree inclusive of the 'root'.
	 * <p>
	 * @return int - the total number of vertices (nodes) in the tree.
	 */
	public int getTotalNumberOfVertices()
	{
		// The added one counts the root, which is not in its own descendant count.
		return treeRoot.getNoOfDecendents() + 1;
	}
}
