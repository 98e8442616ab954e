/*
 * Places a ResidueFrequencyDataDisplay, built with the central layout window, in the center of a
 * border-layout panel so it fills the whole tab; the panel adds no other behaviour.
 */
package gui.tabareas;

import gui.CentralLayoutWindow;
import gui.dataviewareas.residuefrequencyview.ResidueFrequencyDataDisplay;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class PairwiseIndexedReadsAAFrequenciesTab extends JPanel {

    private ResidueFrequencyDataDisplay residueFrequencyDataDisplay;

    public PairwiseIndexedReadsAAFrequenciesTab(CentralLayoutWindow centralLayoutWindow){

        super(new BorderLayout() );

        residueFrequencyDataDisplay = new ResidueFrequencyDataDisplay( centralLayoutWindow );
        add( residueFrequencyDataDisplay,  BorderLayout.CENTER);

    }

}
