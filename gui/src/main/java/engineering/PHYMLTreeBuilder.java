/*
 * Builds a phylogenetic tree for an alignment by running the external PhyML program and turning
 * its output into a GraphicalTree. The alignment is written as PHYLIP to a fixed file in
 * Parameters.LIB_DIR, the executable for the current operating system is run on it and awaited,
 * and the tree file PhyML writes next to the input is read back. Text is gathered until a ';' ends
 * a Newick tree, which is parsed, stored in CurrentState and shown in a new tab. The temporary
 * files are deleted, and runTask holds Parameters.BUTTON_LOCK while this runs.
 */
package engineering;

import gui.CentralLayoutWindow;
import gui.LeftTabbedPanel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.swing.JOptionPane;

import tree.GraphicalTree;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class PHYMLTreeBuilder
{
	private Alignment aln;
	private CentralLayoutWindow centralLayoutWindow;

    public PHYMLTreeBuilder(Alignment aln, CentralLayoutWindow centralLayoutWindow)
    {
    	this.aln = aln;
    	this.centralLayoutWindow = centralLayoutWindow;
    }

	/**
	 * Sets the button lock for the whole build and clears it once buildTree returns or throws an
	 * Exception, so the lock is released even when the build fails.
	 */
	public void runTask()
	{
		Parameters.BUTTON_LOCK = true;
		try
		{
			buildTree();
		}
		catch(Exception e)
		{
		}
		Parameters.BUTTON_LOCK = false;
	}
	
	/**
	 * The steps must run in this order: the input file has to exist before PhyML starts, and the
	 * process must end before its tree file is read.
	 */
	private void buildTree()
	{
		//create the input file
		aln.saveSequencesPHYLIP(Parameters.LIB_DIR + File.separator + "phymlin");

		try
		{
			// The three branches differ only in the executable name; each writes results whose
			// names start with the input name "phymlin", and the fixed names read and deleted
			// below rely on that.
			if(SomeUsefullStuff.isMac())
			{
				centralLayoutWindow.startInDeterminateProgress("PHYML", LeftTabbedPanel.GROUPED_SEQUENCE_TAB);
				
		        try 
		        {
		            Process p = new ProcessBuilder(Parameters.LIB_DIR + File.separator + "phyml_macOSX", Parameters.LIB_DIR + File.separator + "phymlin", "0", "i", "2", "0", Parameters.MODEL_OF_EVOLUTION, "" + Parameters.TRANSVERS_TRANSVIS, "e", "1", "1.0", "BIONJ", "y", "y")
		            		.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		            // The child's output is discarded, so it never blocks on a full pipe or writes to a
		            // closed one; the streams left here are empty and are closed before waitFor.
		            p.getInputStream().close();
		            p.getOutputStream().close();
		            p.getErrorStream().close();
		            // Blocks until PhyML exits, so the tree file is complete before it is opened.
		            p.waitFor();

		        } 
		        catch (Exception e) 
		        {
		        	// A failed launch is only printed; the code goes on, and if no tree file
		        	// exists the FileReader below throws and the outer catch reports that the tree
		        	// could not be built.
		        	e.printStackTrace();
		        }
		        
		        centralLayoutWindow.endInDeterminateProgressBar(LeftTabbedPanel.GROUPED_SEQUENCE_TAB);
			}
			else if(SomeUsefullStuff.isWindows())
			{
				centralLayoutWindow.startInDeterminateProgress("PHYML", LeftTabbedPanel.GROUPED_SEQUENCE_TAB);
				
				try 
		        {
		            Process p = new ProcessBuilder(Parameters.LIB_DIR + File.separator + "phyml_win32.exe", Parameters.LIB_DIR + File.separator + "phymlin", "0", "i", "2", "0", Parameters.MODEL_OF_EVOLUTION, "" + Parameters.TRANSVERS_TRANSVIS, "e", "1", "1.0", "BIONJ", "y", "y")
		            		.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		            p.getInputStream().close();
		            p.getOutputStream().close();
		            p.getErrorStream().close();
		            p.waitFor();

		        } 
		        catch (Exception e) 
		        {
		        	e.printStackTrace();
		        }
		        
		        centralLayoutWindow.endInDeterminateProgressBar(LeftTabbedPanel.GROUPED_SEQUENCE_TAB);
			}
			else if(SomeUsefullStuff.isLinux())
			{
				centralLayoutWindow.startInDeterminateProgress("PHYML", LeftTabbedPanel.GROUPED_SEQUENCE_TAB);
				
		        try 
		        {
		            Process p = new ProcessBuilder(Parameters.LIB_DIR + File.separator + "phyml_linux", Parameters.LIB_DIR + File.separator + "phymlin", "0", "i", "2", "0", Parameters.MODEL_OF_EVOLUTION, "" + Parameters.TRANSVERS_TRANSVIS, "e", "1", "1.0", "BIONJ", "y", "y")
		            		.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		            p.getInputStream().close();
		            p.getOutputStream().close();
		            p.getErrorStream().close();
		            p.waitFor();

		        } 
		        catch (Exception e) 
		        {
		        	e.printStackTrace();
		        }
		        
		        centralLayoutWindow.endInDeterminateProgressBar(LeftTabbedPanel.GROUPED_SEQUENCE_TAB);
			}
			else
			{
				// Nothing is run here, so the read that follows fails unless a tree file is
				// already in LIB_DIR.
				JOptionPane.showMessageDialog(null, "Unrecognized operating system", "alert", JOptionPane.ERROR_MESSAGE);
			}
		
		    //clean up
			new File(Parameters.LIB_DIR + File.separator + "phymlin").delete();
			
			// Lines are joined here until the text holds a ';', the end of a Newick tree; for
			// example "(A:0.1," and "B:0.2);" become "(A:0.1,B:0.2);" and are parsed once.
			String contents="";
			boolean again = true;
			
			//open the PhyMl tree results for reading
			FileReader file = new FileReader(Parameters.LIB_DIR + File.separator + "phymlin_phyml_tree.txt");
			BufferedReader inputFile = new BufferedReader(file);
			GraphicalTree tp = null;
			
			//do tree calculations
			centralLayoutWindow.startInDeterminateProgress("Tree", LeftTabbedPanel.GROUPED_SEQUENCE_TAB);
			while(again)
			{					
				try
				{
					// a null line at end of file throws and ends the loop
					String line = new String(inputFile.readLine());
					line = line.trim();
					line = line.replaceAll(System.getProperty("line.separator"), "");
					contents += line;

					// Each complete tree replaces tp and the buffer is emptied, so when the file
					// holds several trees the last one is kept.
					if (contents.indexOf(";")>-1)
					{
						tp = new GraphicalTree(contents);
						contents="";
					}
				}
				catch(Exception theException)
				{
					again = false;
			    }
			}
			inputFile.close();
			
			// Removes the tree file along with the statistics and likelihood files PhyML writes,
			// so they cannot be taken for the results of a later run.
			try
			{
				//clean up
				new File(Parameters.LIB_DIR + File.separator + "phymlin_phyml_tree.txt").delete();
				new File(Parameters.LIB_DIR + File.separator + "phymlin_phyml_stat.txt").delete();
				new File(Parameters.LIB_DIR + File.separator + "phymlin_phyml_lk.txt").delete();
			}
			catch(Exception lastTryCleanupE)
			{
			}
			
			// tp stays null if no ';' was found, and that null is stored as the current tree.
			CurrentState.setGraphicalTree(tp);
			centralLayoutWindow.endInDeterminateProgressBar(LeftTabbedPanel.GROUPED_SEQUENCE_TAB);
			centralLayoutWindow.addTab(LeftTabbedPanel.GRAPHICAL_TREE_TAB);
		}
		catch(Exception e)
		{
			// Ends the progress bar before the dialog so the view is not left showing a build that
			// has stopped.
			centralLayoutWindow.endInDeterminateProgressBar(LeftTabbedPanel.GROUPED_SEQUENCE_TAB);
			JOptionPane.showMessageDialog(null, "The tree could not be built.", "alert", JOptionPane.ERROR_MESSAGE);
		}
	}
}
