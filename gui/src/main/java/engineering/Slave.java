/*
 * Runs a task object's runTask method on a SwingWorker background thread, so long jobs do not
 * block the Swing event thread. The object is dispatched by its exact class, not by instanceof, so
 * a subclass of any listed class, or any class not listed, does nothing.
 */
package engineering;

import gui.Update;
import gui.removesequence.RemoveSequenceWorker;
import gui.replaceintitles.ReplaceInTitlesWorker;
import gui.sitetestplugin.SiteTestWorker;

import javax.swing.SwingWorker;

/**
 * 
 * <code> Slave </code> facilitates the SWING thread's control of the task object execution.
 * <br> 
 * Tasks have a public void runTask() method that takes no 
 * parameters.
 *
 */
public class Slave extends SwingWorker<String, String>
{
	/**
	 * Must be one of the eight classes checked in doInBackground; a null here makes getClass throw
	 * inside doInBackground.
	 */
	private Object objectWithTask;
	
	public Slave(Object obj)
	{
		objectWithTask = obj;
	}

	//run in background
    @Override
    protected String doInBackground() 
    {    	
    	if(objectWithTask.getClass() == ReadAlignment.class)
    	{
    		ReadAlignment castedObject = (ReadAlignment) objectWithTask;
    		castedObject.runTask();
    	}
    	else if(objectWithTask.getClass() == Alignment.class)
    	{
    		Alignment castedObject = (Alignment) objectWithTask;
    		castedObject.runTask();
    	}
    	else if(objectWithTask.getClass() == Processor.class)
    	{
    		Processor castedObject = (Processor) objectWithTask;
    		castedObject.runTask();
    	}
    	else if(objectWithTask.getClass() == SiteTestWorker.class)
    	{
    		SiteTestWorker castedObject = (SiteTestWorker) objectWithTask;
    		castedObject.runTask();
    	}
    	else if(objectWithTask.getClass() == ReplaceInTitlesWorker.class)
    	{
    		ReplaceInTitlesWorker castedObject = (ReplaceInTitlesWorker) objectWithTask;
    		castedObject.runTask();
    	}
    	else if(objectWithTask.getClass() == RemoveSequenceWorker.class)
    	{
    		RemoveSequenceWorker castedObject = (RemoveSequenceWorker) objectWithTask;
    		castedObject.runTask();
    	}
    	else if(objectWithTask.getClass() == PHYMLTreeBuilder.class)
    	{
    		PHYMLTreeBuilder castedObject = (PHYMLTreeBuilder) objectWithTask;
    		castedObject.runTask();
    	}
    	else if(objectWithTask.getClass() == Update.class)
    	{
    		Update castedObject = (Update) objectWithTask;
    		castedObject.runTask();
    	}
    	
        // The return value carries no result; each task reports through its own side effects.
        return "";
    }
}
