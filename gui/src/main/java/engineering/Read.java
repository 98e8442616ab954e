package engineering;

/**
 * 
 * <code>Read</code> stores a single nucleotide segment.<br>
 *
 */

public class Read 
{
	private String read, title;
	private String readAATranslation;
	private int startDNAPos, endDNAPos;
	private int startAAPos, endAAPos;
	private boolean reversed;

	/**
	 * This constructor leaves all positions at 0 and reversed false, and no translation is set.
	 */
	public Read(String t, String s)
	{
		this.title = t;
		this.read = s;
		
		this.endAAPos = 0;
		this.startAAPos = 0;
		
		this.endDNAPos = 0;
		this.startDNAPos = 0;
	}
	
	public Read(String t, String dnaSeg, int dnaStart, int dnaEnd, boolean reversed)
	{
		this.title = t;
		this.read = dnaSeg;

		this.startDNAPos = dnaStart;
		this.endDNAPos = dnaEnd;
		
		this.endAAPos = 0;
		this.startAAPos = 0;
		
		this.reversed = reversed;
	}
	
	public boolean getReversed()
	{
		return reversed;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public void replaceTitle(String title)
	{
		this.title = title;
	}
	
	// returns the nucleotide sequence
	public String getReadDNA()
	{
		return read;
	}
	
	public int getReadDNAStartIndex()
	{
		// starting position of the DNA sequence
		return startDNAPos;
	}
	
	public int getReadDNAEndIndex()
	{
		// ending position of the DNA sequence
		return endDNAPos;
	}
	
	/**
	 * An index out of range gives "-" as a gap instead of throwing, so callers can read past
	 * either end of the read.
	 */
	public String getDNACharAt(int position)
	{
		String toReturn;

		try
		{
			toReturn = read.substring(position, position + 1);
		}
		catch(Exception e)
		{
			toReturn = "-";
		}

		return toReturn;
	}
		
	/**
	 * Also returns "-" while no translation has been set, because calling substring on null is
	 * caught the same way.
	 */
	public String getAATranslationCharAt(int position)
	{
		String toReturn;

		try
		{
			toReturn = readAATranslation.substring(position, position + 1);
		}
		catch(Exception e)
		{
			toReturn = "-";
		}

		return toReturn;
	}
	
	public String getReadTranslation()
	{
		return readAATranslation;
	}
	
	// sets the amino acid translation with its start and end indexes
	public void setReadTranslation(String aa, int aa_refStart, int aa_refEnd)
	{
		readAATranslation = aa;
		startAAPos = aa_refStart;
		endAAPos = aa_refEnd;
	}
	
	public int getReadAAStartIndex()
	{
		// starting position of the amino acid translation
		return startAAPos;
	}
	
	public int getReadAAEndIndex()
	{
			// ending position of the amino acid translation
			return endAAPos;
	}	
}
