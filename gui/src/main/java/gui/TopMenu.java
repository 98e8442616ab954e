/*
 * Builds the main window's menu bar of File, Parameters and Help menus plus a colour switch, and
 * routes every item through one actionPerformed that compares the event source with the stored
 * items. About always opens. While the shared button lock is set, every other item only shows the
 * lock message. Unlocked items open their tool or parameter window, reset the layout window, or
 * load a template.
 */
package gui;

import engineering.Alignment;
import engineering.CurrentState;

import gui.barcodes.BarCodeFrame;
import gui.extractionpop.WordMatchingExtractionProcessingFrame;
import gui.pairwisealignpop.PairwiseAlignProcessingFrame;
import gui.parameters.AboutFrame;
import gui.parameters.ColourParametersFrame;
import gui.parameters.InitialSampleSizeParametersFrame;
import gui.parameters.MiscellaneousParametersFrame;
import gui.parameters.PHYmlParametersFrame;
import gui.parameters.SequenceFontSizeParametersFrame;
import gui.parameters.WordMatchingParametersFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

/**
 * The window's menu bar: loading data, the tools that have no button, reset, the parameter
 * windows, About, and the colour switch.
 */
public class TopMenu extends JMenuBar implements ActionListener {

    /**
     * Passed to the windows that need the layout window, and used for reset and for resetting tabs
     * before a template load.
     */
    private CentralLayoutWindow centralLayoutWindow;

    /**
     * Each item is kept in a field because actionPerformed tells items apart by the identity of
     * the event source, not by their text.
     */
    private JMenuItem loadTemplate, loadReads, barCodes, wordMatchedExport, reset;
    private JMenuItem pairwise, wordMatching, miscellaneous, phyml, fontSize, colours, about;

    public TopMenu(final CentralLayoutWindow centralLayoutWindow) {
        this.centralLayoutWindow = centralLayoutWindow;

        JMenu file = new JMenu("File");
        loadTemplate = addItem(file, "Load Your Own Template");
        loadReads = addItem(file, "Load Your Own Reads");
        file.addSeparator();
        barCodes = addItem(file, "Sort Reads by Barcode");
        wordMatchedExport = addItem(file, "Export Word Matched Reads");
        file.addSeparator();
        reset = addItem(file, "Reset");
        add(file);

        JMenu parameters = new JMenu("Parameters");
        pairwise = addItem(parameters, "Pairwise Alignment Scoring");
        wordMatching = addItem(parameters, "Word Matching");
        miscellaneous = addItem(parameters, "Miscellaneous");
        phyml = addItem(parameters, "PhyML Model");
        fontSize = addItem(parameters, "Sequence Font Size");
        colours = addItem(parameters, "Colours");
        add(parameters);

        JMenu help = new JMenu("Help");
        about = addItem(help, "About");
        add(help);

        // A switch redraws the reads in the chosen colouring.
        ColorSwitchPanel colorSwitch = new ColorSwitchPanel() {
            // Runs the switch's own handling first, then marks the read and title images for
            // redrawing before asking for a repaint.
            public void actionPerformed(ActionEvent evt) {
                super.actionPerformed(evt);
                centralLayoutWindow.setToRedrawReadAndTitleImages();
                centralLayoutWindow.repaint();
            }
        };
        // Capping the maximum size at the preferred size stops the menu bar's layout from
        // stretching the switch across the spare width.
        colorSwitch.setMaximumSize(colorSwitch.getPreferredSize());
        add(colorSwitch);
    }

    private JMenuItem addItem(JMenu menu, String text) {
        JMenuItem item = new JMenuItem(text);
        // Every item shares this one listener, so a new item needs its own branch in
        // actionPerformed or clicking it does nothing.
        item.addActionListener(this);
        menu.add(item);
        return item;
    }

    public void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();

        if (source == about) {
            new AboutFrame();
        } else if (Parameters.BUTTON_LOCK) {
            Parameters.showButtonLockMesssage();
        } else if (source == loadTemplate) {
            loadTemplate();
        } else if (source == loadReads) {
            new InitialSampleSizeParametersFrame(centralLayoutWindow);
        } else if (source == barCodes) {
            new BarCodeFrame(centralLayoutWindow);
        } else if (source == wordMatchedExport) {
            new WordMatchingExtractionProcessingFrame(centralLayoutWindow);
        } else if (source == reset) {
            centralLayoutWindow.totalReset();
        } else if (source == pairwise) {
            new PairwiseAlignProcessingFrame();
        } else if (source == wordMatching) {
            new WordMatchingParametersFrame();
        } else if (source == miscellaneous) {
            new MiscellaneousParametersFrame();
        } else if (source == phyml) {
            new PHYmlParametersFrame();
        } else if (source == fontSize) {
            new SequenceFontSizeParametersFrame(centralLayoutWindow);
        } else if (source == colours) {
            new ColourParametersFrame();
        }
    }

    /**
     * A loaded project is reset, after the same confirmation as the sample data button, before a
     * new template is chosen.
     */
    private void loadTemplate() {
        // With no template loaded the chooser opens straight away. Otherwise a No answer, or a
        // closed dialog, returns before anything is reset.
        if (CurrentState.getInitialTemplate() != null) {
            if (JOptionPane.showConfirmDialog(null, "Loading a template will reset the current project. Do you want to proceed?",
                    "Load Template", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                return;
            }
            // Tabs are reset before the shared state, and both happen before the chooser opens, so
            // cancelling the chooser still leaves an emptied project.
            centralLayoutWindow.resetTabs();
            CurrentState.totalReset();
        }
        JFileChooser chooser = SomeUsefullStuff.getFile(new JPanel(), true);
        // When getFile returns null, no load is started.
        if (chooser != null) {
            new Alignment(centralLayoutWindow).loadInitialTemplateFromFastaFile(chooser.getSelectedFile().getPath());
        }
    }
}
