/*
 * Places a NucleotideFrequencyDataDisplay, built with the central layout window, in the center of
 * a border-layout panel so it fills the whole tab; the panel adds no other behaviour.
 */
package gui.tabareas;

import gui.CentralLayoutWindow;
import gui.dataviewareas.nucleotidefrequencyview.NucleotideFrequencyDataDisplay;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class PairwiseIndexedReadsDNAFrequenciesTab extends JPanel {

    private NucleotideFrequencyDataDisplay nucleotideFrequencyDataDisplay;

    public PairwiseIndexedReadsDNAFrequenciesTab( CentralLayoutWindow centralLayoutWindow ){

        super(new BorderLayout() );

        nucleotideFrequencyDataDisplay = new NucleotideFrequencyDataDisplay( centralLayoutWindow );
        add( nucleotideFrequencyDataDisplay,  BorderLayout.CENTER);

    }

}
