/*
 * Shows a vertical list of wizard step labels and marks the step at index current in red. forward
 * and backward move that index by one and repaint the marks, and getStage reports the index to
 * callers so they can tell which step is shown.
 */
package com.telsazo.peg.ptaf.datagenerator.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class StagePanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private JLabel steps;
	private JLabel welcome;
	private JLabel settings;
	private JLabel modifing;
	private JLabel finish;
	
	/**
	 * Index of the highlighted step: 0 welcome, 1 settings, 2 modifing, 3 finish. Starting at 0
	 * makes welcome red once the constructor runs.
	 */
	private int current = 0;
	
	public StagePanel(){
		
		steps = new JLabel(" Steps");
		welcome = new JLabel("welcome");
		settings = new JLabel("settings");
		modifing = new JLabel("modifing");
		finish = new JLabel("finish");
		
		// Ten equal rows hold five labels, so the labels fill the top half and the lower rows stay
		// empty.
		setLayout(new GridLayout(10,1,5,5));
		
		setBorder(new EmptyBorder(2,6,2,2));
		add(steps);
		add(welcome);
		add(settings);
		add(modifing);
		add(finish);
		
		setFocus();
	}
	
	private void setFocus(){
		// Any value outside 0 to 3 matches no case, so nothing is repainted and the last red label
		// stays red.
		switch(current){
		case 0 : changeLabelStatus(welcome);break;
		case 1 : changeLabelStatus(settings);break;
		case 2 : changeLabelStatus(modifing);break;
		case 3 : changeLabelStatus(finish);break;
		}
	}
	
	private void changeLabelStatus(JLabel label){
		// Each red label turns black before the target turns red, so at most one label is red. The
		// reference test works because Color.RED is the only red ever set.
		for(Component component :getComponents()){
			if(component instanceof JLabel){
				if(component.getForeground() == Color.RED){
					component.setForeground(Color.BLACK);
				}
				if(component.equals(label)){
					component.setForeground(Color.RED);
				}
			}
		}
	}
	
	/**
	 * There is no bound check, so forward at stage 3 gives 4, which getStage returns while finish
	 * stays red.
	 */
	public void forward(){
		current ++ ;
		setFocus();
	}
	
	public void backward(){
		current --;
		setFocus();
	}
	
	public int getStage(){
		return current;
	}
	
	public static void main(String[] args) {
		StagePanel wp = new StagePanel();
		JFrame jf = new JFrame("Welcome Panel Test");
		jf.setSize(400, 400);
		jf.setLocation(400, 400);
		jf.add(wp, BorderLayout.WEST);
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jf.setVisible(true);
	}
}
