package gui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * An empty panel with a <b>BorderLayout</b>, created for a <b>LeftTabbedPanel</b>.
 *
 */
class NorthGenericPanel extends JPanel {
    /**
     * This field is never assigned; the constructor argument is ignored.
     */
    private LeftTabbedPanel panel;
    /**
     * Constructor
     */
    public NorthGenericPanel(LeftTabbedPanel panel) {
        super(new BorderLayout());
    }
}
