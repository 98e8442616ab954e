/*
 * Provides the one-row toolbar of icon buttons for the grouped alignment view and handles their
 * clicks in actionPerformed. The constructor adds reset, save, replace-in-titles and
 * remove-sequence buttons, then either a site-test and a tree button or the tree button and a
 * blank filler, so the grid always gets six cells. While Parameters.BUTTON_LOCK is set, clicks
 * only show the lock message. Otherwise reset and tree building act at once, and the other buttons
 * open processing frames that are created on first use and reused after that. Site test, replace
 * and remove ask for confirmation first when a graphical tree exists.
 */
package gui.tabareas.buttons;

import engineering.CurrentState;
import engineering.PHYMLTreeBuilder;
import engineering.Slave;

import gui.CentralLayoutWindow;
import gui.extractionpop.GroupSaveProcessingFrame;
import gui.removesequence.RemoveSequenceProcessingFrame;
import gui.replaceintitles.ReplaceInTitlesProcessingFrame;
import gui.sitetestplugin.SiteTestProcessingFrame;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;

public class GroupButtons extends JPanel implements ActionListener {

    /**
     * chargeRule stays null when translations are not displayed after multiple alignment; an event
     * source is never null, so the site-test branch can then never match.
     */
    private JRadioButton resetAll, chargeRule, generateTree, save, relpaceInTitles, removeSequence;
    private CentralLayoutWindow centralLayoutWindow;
    /**
     * Each processing frame is created on the first click of its button and kept, so later clicks
     * show the same frame instance again.
     */
    private SiteTestProcessingFrame siteTestProcessingFrame;
    private GroupSaveProcessingFrame groupSaveProcessingFrame;
    private ReplaceInTitlesProcessingFrame replaceInTitlesProcessingFrame;
    private RemoveSequenceProcessingFrame removeSequenceProcessingFrame;

    public GroupButtons(CentralLayoutWindow centralLayoutWindow){

        // Six columns: four fixed buttons plus two cells filled by whichever branch below runs.
        setLayout(new GridLayout(1,6));

        this.centralLayoutWindow = centralLayoutWindow;

        // this is the button that allows the user to reset the entire application
        resetAll = new JRadioButton(new ImageIcon( ClassLoader.getSystemResource("images/resetAll_1.jpg")));
        resetAll.setPressedIcon(new ImageIcon( ClassLoader.getSystemResource("images/resetAll_2.jpg")));
        resetAll.setToolTipText("Reset");
        resetAll.addActionListener(this);
        add(resetAll);

        // this button allows the user to save the sub-alignment
        save = new JRadioButton(new ImageIcon( ClassLoader.getSystemResource("images/save_1.jpg")));
        save.setPressedIcon(new ImageIcon( ClassLoader.getSystemResource("images/save_2.jpg")));
        save.setToolTipText("Save");
        save.addActionListener(this);
        add(save);

        // this button allows the user to use the replace in titles functionality
        relpaceInTitles = new JRadioButton(new ImageIcon( ClassLoader.getSystemResource("images/replace_1.jpg")));
        relpaceInTitles.setPressedIcon(new ImageIcon( ClassLoader.getSystemResource("images/replace_2.jpg")));
        relpaceInTitles.setToolTipText("Replace In Titles");
        relpaceInTitles.addActionListener(this);
        add(relpaceInTitles);

        // this button allows the user to remove sequences
        removeSequence = new JRadioButton(new ImageIcon( ClassLoader.getSystemResource("images/remove_1.jpg")));
        removeSequence.setPressedIcon(new ImageIcon( ClassLoader.getSystemResource("images/remove_2.jpg")));
        removeSequence.setToolTipText("Remove Sequence");
        removeSequence.addActionListener(this);
        add(removeSequence);

        // Both branches add exactly two cells; only this one adds the site-test button, and the
        // tree button lands in the sixth cell here but the fifth in the other branch.
        if ( Parameters.DISPLAY_TRANSLATIONS_AFTER_MULTIPLE_ALIGNMENT ) {

            // this button triggers the site test class that runs the amino acid site test
            chargeRule = new JRadioButton(new ImageIcon( ClassLoader.getSystemResource("images/charge_1.jpg")));
            chargeRule.setPressedIcon(new ImageIcon( ClassLoader.getSystemResource("images/charge_2.jpg")));
            chargeRule.setToolTipText("Amino Acid Site Test");
            chargeRule.addActionListener(this);
            add(chargeRule);

            // this button triggers the generation of the ML tree
            generateTree = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/tree_1.jpg")));
            generateTree.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/tree_2.jpg")));
            generateTree.setToolTipText("Generate ML Tree using PHYML");
            generateTree.addActionListener(this);
            add(generateTree);

        } else {

            // this button triggers the generation of the ML tree
            generateTree = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/tree_1.jpg")));
            generateTree.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/tree_2.jpg")));
            generateTree.setToolTipText("Generate ML Tree using PHYML");
            generateTree.addActionListener(this);
            add(generateTree);

            // An empty panel fills the sixth cell left free by the missing site-test button.
            add( new JPanel() );

        }

    }

    public void actionPerformed( ActionEvent evt ){


        if ( !Parameters.BUTTON_LOCK ) {

            Object source = evt.getSource();

            if ( source == resetAll ) {

                // The whole application is reset through the central window with no confirmation
                // asked.
                centralLayoutWindow.totalReset();

            } else if (source == generateTree) {

                // The condensed multiple-aligned reads are read from CurrentState at click time,
                // so the tree uses the current alignment; a new builder and Slave are made for
                // every click.
                PHYMLTreeBuilder nj = new PHYMLTreeBuilder(CurrentState.getCondensedMultipleAlignedReads(), centralLayoutWindow);
                Slave slave = new Slave(nj);
                slave.execute();

            } else if (source == chargeRule ) {

                // Running the site test loses the existing graphical tree, so the user must
                // confirm; answering No or closing the dialog leaves everything unchanged.
                if ( CurrentState.getGraphicalTree() != null ) {

                    if ( JOptionPane.showConfirmDialog( null, "This option will result in the current tree being lost. Do you want to proceed?",
                            "Site Test", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION ) {

                        if (siteTestProcessingFrame == null) {

                            siteTestProcessingFrame = new SiteTestProcessingFrame(centralLayoutWindow);

                        }

                        siteTestProcessingFrame.showThis();

                    }

                } else {

                    // With no tree there is nothing to lose, so the frame is shown without asking.
                    if (siteTestProcessingFrame == null) {

                        siteTestProcessingFrame = new SiteTestProcessingFrame(centralLayoutWindow);

                    }

                    siteTestProcessingFrame.showThis();

                }

            } else if ( source == relpaceInTitles  ){

                // Same confirm-then-show pattern as the site test, guarding the current tree
                // before titles are replaced.
                if ( CurrentState.getGraphicalTree() != null ) {

                    if ( JOptionPane.showConfirmDialog( null, "This option will result in the current tree being lost. Do you want to proceed?",
                            "Replace", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION ) {

                        if (replaceInTitlesProcessingFrame == null) {

                            replaceInTitlesProcessingFrame = new ReplaceInTitlesProcessingFrame(centralLayoutWindow);

                        }

                        replaceInTitlesProcessingFrame.showThis();

                    }

                } else {

                    if (replaceInTitlesProcessingFrame == null) {

                        replaceInTitlesProcessingFrame = new ReplaceInTitlesProcessingFrame(centralLayoutWindow);

                    }

                    replaceInTitlesProcessingFrame.showThis();

                }

            } else if ( source == removeSequence ){

                // Same confirm-then-show pattern, guarding the current tree before sequences are
                // removed.
                if ( CurrentState.getGraphicalTree() != null ) {

                    if ( JOptionPane.showConfirmDialog( null, "This option will result in the current tree being lost. Do you want to proceed?",
                            "Remove", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION ) {

                        if (removeSequenceProcessingFrame == null) {

                            removeSequenceProcessingFrame = new RemoveSequenceProcessingFrame(centralLayoutWindow);

                        }

                        removeSequenceProcessingFrame.showThis();

                    }

                } else {

                    if (removeSequenceProcessingFrame == null) {

                        removeSequenceProcessingFrame = new RemoveSequenceProcessingFrame(centralLayoutWindow);

                    }

                    removeSequenceProcessingFrame.showThis();

                }

            } else if ( source == save ){

                // Saving does not discard the tree, so no confirmation is asked here.
                if ( groupSaveProcessingFrame == null ) {

                    groupSaveProcessingFrame = new GroupSaveProcessingFrame(centralLayoutWindow);

                }

                groupSaveProcessingFrame.showThis();

            }

        } else {

            Parameters.showButtonLockMesssage();

        }

    }


}
