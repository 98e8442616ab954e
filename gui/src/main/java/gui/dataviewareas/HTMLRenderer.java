/*
 * Shows HTML in a read-only scrolling editor pane, as either a built-in introduction page or a
 * news page fetched over the network. A clicked hyperlink loads its target into the same pane.
 * Each render call replaces the whole document with new HTML text. A news fetch that fails shows a
 * fallback paragraph rather than stopping the render.
 */
package gui.dataviewareas;

import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import utils.SomeUsefullStuff;

public class HTMLRenderer extends JPanel{
	
	private JEditorPane htmlRend;
	
	public HTMLRenderer(){
		super(new GridLayout());
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.TEMP_BORDER));
		htmlRend = new JEditorPane();
		htmlRend.setEditable(false);
		htmlRend.setContentType("text/html");
		htmlRend.addHyperlinkListener(
			new HyperlinkListener(){
		    	public void hyperlinkUpdate(HyperlinkEvent event){
			        // Only ACTIVATED events (clicks) load a page; hover enter and exit events are
			        // ignored.
			        if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED){
			          // A failed load replaces the page with the exception text, so the user sees
			          // the error in place of the document.
			          try{ htmlRend.setPage(event.getURL());}
			          catch(Exception e){ htmlRend.setText("Error: " + e);}
			        }
		      	}	
			}
		);
		htmlRend.setEditable(false);
		JScrollPane scroller = new JScrollPane(htmlRend);
		scroller.setWheelScrollingEnabled(true);
		add(scroller);
	}
	
	/**
	 * Opens the URL and reads it as characters in the platform default charset.
	 */
	private static BufferedReader read(String url) throws Exception{
		return new BufferedReader(new InputStreamReader(new URL(url).openStream()));
	}
	
	/**
	 * Line breaks are dropped as lines are joined, which HTML rendering ignores anyway; any
	 * failure while opening or reading gives the fixed "no news" paragraph instead of partial
	 * text.
	 */
	private String getNews(){

		String news = "";
		try {
			BufferedReader reader = read("http://www.viraltools.example/news");
			String input = "";
			while((input = reader.readLine()) != null){ news += input; }
			reader.close();
		}catch (Exception e) {news = "<p>Sorry! No news available</p>"; }
		return news;
	
	}

	/**
	 * Builds a two-column table with the descriptive text on the left and a pipeline image on the
	 * right, then loads it into the pane.
	 */
	public void renderFrontEnd(){
		String html = "<html><body>";
		html += "<b>Segminator: A tool for the analysis of viral data generated using the 454 Life Sciences sequencing platform</b><br><br>";
		html += "<table>";
		html += "<tr>";
		html += "<td valign=\"top\">";
		html += "<p><b>Introduction</b>";
		html += "<br>";
		html += "Segminator is a tool for extracting data from reads generated using the 454 Life Science sequencing platform. A number of options are available to the user through the interface including:";
		html += "<br><br>";
		html += "> Obtaining nucleotide and amino acid residue frequencies at sites across the template.";
		html += "<br><br>";
		html += "> Generating a consensus across data set using overlapping windows (while allowing for indels differing from those in relation to the template).";
		html += "<br><br>";
		html += "> Removal of reads based on hamming distance cutoff thresholds.";
		html += "<br><br>"; 
		html += "> Reads spanning a particular region of the template can be multiply aligned and used to infer phylogenetic trees.";
		html += "<br><br>";
		html += "> Identification of variants within viral populations.";
		html += "</p><br>";
		html += "<p><b>Input Data</b>";
		html += "<br>";
		html += "A template in fasta format must be loaded followed by read data in the same format. Sample data, constructed from the gp120 gene of the HXB2 strain of HIV using ReadSim, is available using the “Sample Data” button below.";
		html += "</p><br>";
		html += "<p><b>Running</b>";
		html += "<br>";
		html += "The jar should be launched via the command line using <b>java -jar -Xmx2000M segminator_v1.3.3.jar</b>. Double clicking the jar will also work but for large datasets there may be insufficient memory allocated. See website for details.";
		html += "</p><br>";
		html += "<p><b>Citing</b>";
		html += "<br>";
		html += "Please cite Hartley <i>et al</i>., 2010. (PLoS Comput Biol. 2010 Dec 16;6(12):e1001022)";
		html += "</p>";
		html += "</td>";
		html += "<td>";
		// The image is located on the classpath and turned into a URL string, so the editor pane
		// can load it from inside the jar.
		String imgsrc = getClass().getResource("/images/pipeline.png").toString();
		html += "<img src=\"" + imgsrc + "\">";
		html += "<br> <small>(See Hartley <i>et al</i>., 2010 for legend.)</small>";
		html += "</td>";
		html += "</tr>";
		html += "</table>";
		html += "</body></html>";
		
		// Any exception from setText is swallowed, so the pane keeps showing whatever it showed
		// before.
		try{ htmlRend.setText(html); }
		catch (Exception e) {}	
	}
	
	/**
	 * Calls the network fetch directly, so this call waits until the news is read or the fetch
	 * fails.
	 */
	public void renderServerNews(){
		String html = "<html><body>";
		html += "<b>Updates</b><br>";
		html += getNews();
		html += "</body></html>";
		try{ htmlRend.setText(html); }
		catch (Exception e) {}	
	}

}
