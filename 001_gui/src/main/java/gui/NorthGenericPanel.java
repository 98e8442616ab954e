package gui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * An empty panel with a <b>BorderLayout</b>, created for a <b>LeftPanel</b>.
 *
 */
class NorthGenericPanel extends JPanel {
    /**
     * This field is never assigned; the constructor argument is ignored.
     */
    private LeftPanel panel;
    /**
     * Constructor
     */
    public NorthGenericPanel(LeftPanel panel) {
        super(new BorderLayout());
    }
}
