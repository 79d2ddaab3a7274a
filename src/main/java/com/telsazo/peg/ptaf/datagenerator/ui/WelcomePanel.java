/*
 * Shows fixed usage notes for the generator in a read-only text area that wraps long lines.
 * setBack gives the area and the panel one background color, as main does with the frame's own
 * color.
 */
package com.telsazo.peg.ptaf.datagenerator.ui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class WelcomePanel extends JPanel{

	private static final long serialVersionUID = 1L;
	private JTextArea jArea;
	/**
	 * The leading newlines and spaces push the title down and inward. The notes are shown only as
	 * text and are not parsed.
	 */
	private final String words = "\n\n                      " +
			"Welcome to use the test data generate tool\n" +
			"Instructions:  "+
			" follow the right steps to get the work done. first choose the correct "+
			"directory holding those files. second modify each xml attribution. "+
			" Not forget to click the apply button when one xml file is done. "+
			" Finally  go  to finish.\n" +
			"Note:  "+
			" for attribution having , using '' to include it. eg. \"china,usa\" "+
			"a $ sign" +
			"would be used when there are some probe items in this attribution. "+
			"using @@ sign to" +
			"replace the increasing body.";
	
	public WelcomePanel(){
		setBorder(new EmptyBorder(60,0,200,0));
		setSize(300, 300);
		// Five rows and 37 columns set the preferred size. With line wrap on, long lines break at
		// the edge instead of widening the area.
		jArea = new JTextArea(words,5,37);
		jArea.setEditable(false);
		jArea.setLineWrap(true);
		add(jArea);
	}
	
	/**
	 * Both colors are set so the text area does not stand out from the panel behind it.
	 */
	public void setBack(Color color){
		jArea.setBackground(color);
		setBackground(color);
	}
    
    public static void main(String[] args) {
		WelcomePanel wp = new WelcomePanel();
		JFrame jf = new JFrame("Welcome Panel Test");
		wp.setBack(jf.getBackground());
		jf.setSize(400, 400);
		jf.setLocation(400, 400);
		jf.add(wp,BorderLayout.CENTER);
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jf.setVisible(true);
	}

}
