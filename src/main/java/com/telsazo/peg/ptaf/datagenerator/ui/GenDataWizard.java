package com.telsazo.peg.ptaf.datagenerator.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * GenDataWizard class,this class contains several panels.
 * 
 *
 */
public class GenDataWizard extends JFrame{
	private static final long serialVersionUID = 1L;
	private BottomPanel bp;
	private StagePanel st;
	private WelcomePanel wp;
	private SettingPanel sp;
	private JPanel updatedPanel;
	private ModifyingPanel mp;
	private FinishPanel fp;
	
	
	/**
	 * Order matters here. sp must exist before mp.setOutResource(sp). mp must exist before
	 * bp.setOutResource, which reads getMp(). Only the welcome panel starts in CENTER, and the
	 * others are added by BottomPanel.
	 */
	public GenDataWizard(){
		updatedPanel = new JPanel();
		
		bp = new BottomPanel();
		st = new StagePanel();
		wp = new WelcomePanel();
		sp = new SettingPanel();
		sp.setVisible(false);
		mp = new ModifyingPanel();
		mp.setVisible(false);
		mp.setOutResource(sp);
		fp = new FinishPanel();
		
		bp.setOutResource(st,this);
		
		add(bp,BorderLayout.SOUTH);
		add(st,BorderLayout.WEST);
		add(wp,BorderLayout.CENTER);
			
	}
	
	
	public BottomPanel getBp() {
		return bp;
	}


	public StagePanel getSt() {
		return st;
	}


	public WelcomePanel getWp() {
		return wp;
	}


	public SettingPanel getSp() {
		return sp;
	}


	public JPanel getUpdatedPanel() {
		return updatedPanel;
	}


	public ModifyingPanel getMp() {
		return mp;
	}

	public FinishPanel getFp(){
		return fp;
	}


	public static void main(String[] args) {
		GenDataWizard gw =new GenDataWizard();
		gw.getWp().setBack(gw.getBackground());
		gw.setTitle("GenDataWizard");
		// Wide enough for the modifying panel's top row, FileList included, with Linux's fonts.
		gw.setSize(850, 500);
		
		//locate the window to the center of the screen
		Dimension screenSize =Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = gw.getSize();
		// Clamps the size to the screen so the centering offsets stay non-negative. For example,
		// 850x500 on a 1920x1080 screen is placed at (535, 290).
		if(frameSize.height > screenSize.height){
			frameSize.height = screenSize.height;
		}
		if(frameSize.width > screenSize.width){
			frameSize.width = screenSize.width;
		}
		gw.setLocation((screenSize.width-frameSize.width)/2, (screenSize.height-frameSize.height)/2);
		
		gw.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		gw.setVisible(true);
	}
	
}
