/*
 * Drives a four-step wizard from its Backward, Forward/Finish and Cancel buttons, keeping a stage
 * counter that selects which center panel of the GenDataWizard frame is shown. setOutResource must
 * be called before any button is used, because every handler reaches the frame, the stage panel
 * and the modifying panel through the fields it sets. Forward goes welcome, setting, modifying,
 * finish; each step hides the current panel, adds the next one to the frame's center, then
 * advances the counter and the stage panel. On the last stage it generates the final files and
 * exits. Backward steps back by switching visibility only.
 */
package com.telsazo.peg.ptaf.datagenerator.ui;

import com.telsazo.peg.ptaf.datagenerator.control.FinalFileGenerator;
import com.telsazo.peg.ptaf.datagenerator.util.LocalConfig;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * BottomPanel class
 * 
 */
public class BottomPanel extends JPanel{
	private static final long serialVersionUID = 1L;
	private JButton cancel;
	private JButton forward;
	private JButton backward;
	private StagePanel sp;
	private ModifyingPanel mp;
	private GenDataWizard gw; 
	/**
	 * Wizard step: 0 welcome, 1 setting, 2 modifying, 3 finish, as performForward handles them.
	 */
	private int stage=0;
	
	public BottomPanel(){
		Dimension d = new Dimension(95,30);

		cancel = new JButton("Cancel");
		cancel.setPreferredSize(d);
		cancel.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				gw.dispose();
				System.exit(0);
			}
			
		});
		
		forward = new JButton("Forward");
		forward.setPreferredSize(d);
		forward.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				performForward();
			}
			
		});
		
		backward = new JButton("Backward");
		backward.setPreferredSize(d);
		backward.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				performBackward();
			}
			
		});
		
		setLayout(new FlowLayout(FlowLayout.CENTER,25,10));
		add(backward);
		add(forward);
		add(cancel);
		// Runs with stage 0, so the bar starts with Backward hidden.
		showButtons();
	}

	public void setOutResource(StagePanel sPanel, GenDataWizard gw){
		this.sp=sPanel;
		this.gw=gw;	
		// Read from the frame at wiring time, so the frame must already have built its modifying
		// panel.
		this.mp=gw.getMp();
	}
	
	private void showButtons(){
		if(stage == 0){
			backward.setVisible(false);
		}else{
			backward.setVisible(true);
		}
		
		if(stage == 3){
			forward.setText("Finish");
		}else{
			forward.setText("Forward");
		}
	}
	
	/**
	 * Counter and stage panel move together, and the buttons are refreshed afterwards so they
	 * reflect the new stage.
	 */
	private void forward(){
		stage++;
		sp.forward();
		showButtons();

	}
	
	private void backward(){
		stage--;
		sp.backward();
		showButtons();
	}
	
	private void finish(){
		// Built from the temp directory and the setting panel's destination directory, and run
		// directly on the event thread before the exit.
		FinalFileGenerator ff = new FinalFileGenerator(LocalConfig.tmpDir,gw.getSp().getDstDir());
		ff.run();
	}
	
	private void performForward(){
		if(stage == 0){
			gw.getWp().setVisible(false);
			// Adding to CENTER makes this the layout's center component; the previous panel stays
			// in the frame, which is why it is hidden first.
			gw.add(gw.getSp(),BorderLayout.CENTER);
			gw.getSp().setVisible(true);
			forward();
		}else if(stage == 1){
			// Leaves stage 1 only when the setting panel reports it is done; otherwise the click
			// does nothing.
			if(gw.getSp().isOver()){
				gw.getSp().setVisible(false);
				gw.add(gw.getMp(),BorderLayout.CENTER);
				gw.getMp().setVisible(true);
				// init reads the source directory from the setting panel, so it must run after
				// that stage is complete.
				mp.init();
				forward();
			}
		}else if(stage == 2){
			gw.getMp().setVisible(false);
			gw.add(gw.getFp(),BorderLayout.CENTER);
			gw.getFp().setBack(gw.getBackground());
			gw.getFp().setVisible(true);
			forward();
		}else if(stage == 3){
			finish();
			gw.dispose();
			System.exit(0);
		}
	}
	
	private void performBackward(){
		// Decrements first, so the checks below compare against the destination stage: from stage
		// 2 the counter becomes 1, showing the setting panel and hiding the modifying panel.
		backward();
		if(stage == 0){
			gw.getWp().setVisible(true);
			gw.getSp().setVisible(false);
		}
		if(stage == 1){
			gw.getSp().setVisible(true);
			gw.getMp().setVisible(false);
		}
		if(stage == 2){
			gw.getMp().setVisible(true);
			gw.getFp().setVisible(false);
		}
	}
	
	/**
	 * Shows the bar alone in a test frame, without wiring it to a wizard.
	 */
	public static void main(String[] args){
		ContainerFrame cf = new ContainerFrame("BottomPanel Test");
		
		BottomPanel bp = new BottomPanel();
		
		cf.add(bp,"South");
		cf.setSize(600, 350);
		cf.setLocation(400, 400);
		cf.setDefaultCloseOperation(ContainerFrame.EXIT_ON_CLOSE);
		cf.setVisible(true);
		
	}

}
