/*
 * Final wizard page: a read-only, word-wrapped message in a bold text area. setBack matches both
 * the text area and the panel to a given color, which BottomPanel passes as the frame background
 * before showing the page.
 */
package com.telsazo.peg.ptaf.datagenerator.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class FinishPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private JTextArea jArea;
	private final String words = "             Congratulations!\n"
			+"         You have all the pre-work done! "
			+"Press Finish to generate the Final data files or press "
			+"backward button to modify the configuration! ";
	
	public FinishPanel() {
		// The large top and bottom insets push the text area down toward the middle of the page.
		setBorder(new EmptyBorder(100, 0, 200, 0));
		setSize(300, 300);
		
		// Five rows by twenty columns fix the area's preferred size, and line wrapping keeps the
		// long message within that width.
		jArea = new JTextArea(words,5,20); 
		jArea.setFont(new Font("Times New Roman",Font.BOLD,18));
		jArea.setEditable(false);
		jArea.setLineWrap(true);
		add(jArea);
		
	}
	public void setBack(Color color){
		jArea.setBackground(color);
		this.setBackground(color);
	}
	public static void main(String[] args) {
		FinishPanel wp = new FinishPanel();
		JFrame jf = new JFrame("Finish Panel Test");
		wp.setBack(jf.getBackground());
		jf.setSize(400,400);
		jf.setLocation(400, 400);
		jf.add(wp,BorderLayout.CENTER);
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jf.setVisible(true);
	}

	
}
