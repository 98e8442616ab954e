/*
 * A transparent panel with one label whose text each printConsoleln call replaces, so only the
 * latest line stays visible.
 */
package gui;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import utils.SomeUsefullStuff;

/**
 * Shows the latest message printed to it.
 */
public class MessagePanel extends JPanel {

    private JLabel message;

    public MessagePanel(String initialMessage) {
        super(new BorderLayout());
        setOpaque(false);
        message = new JLabel(initialMessage);
        message.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.MESSAGE_BOX_FONR));
        message.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_A));
        add(message, BorderLayout.CENTER);
    }

    /**
     * This replaces the text rather than appending to it, so earlier text is lost on each call.
     */
    public void printConsoleln(String text) { message.setText(text); }
}
