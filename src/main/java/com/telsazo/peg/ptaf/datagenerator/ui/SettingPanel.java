package com.telsazo.peg.ptaf.datagenerator.ui;

import com.telsazo.peg.ptaf.datagenerator.util.LocalConfig;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Filename:	SettingPanel.java
 * Description: This Panel offer two pairs of operation. 
 * 		the first pair is setting the Source Directory
 * 		the second pair is settingh the destination Directory
 */
public class SettingPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	
//	the selected destination directory
	private String dstDir;
	
//	the selected source directory
	private String srcDir;
	
	private JTextField srcText;
	private JTextField dstText;
	
	private JButton opensrc;
	private JButton savedst;
	
	private JLabel srcLabel;
	private JLabel dstLabel;
	
	private JLabel startLabel;
	private JLabel endLabel;
	private JTextField startField;
	private JTextField endField;
	private JLabel rangeLabel;
	
	
	public SettingPanel(){
		Dimension fieldSize = new Dimension(200,25);
		Dimension buttonSize = new Dimension(75,25);
		
		srcLabel = new JLabel("Select the Directory holing the IDF_XML files!");
		dstLabel = new JLabel("Select the Directory u want to save the data files!");
		
		rangeLabel = new JLabel("Please fill in the startNo. and the endNO.");
		startLabel = new JLabel("Start:");
		endLabel = new JLabel("End:");
		startField = new JTextField("0");
		startField.setPreferredSize(new Dimension(100,25));
		endField = new JTextField("100");
		endField.setPreferredSize(new Dimension(100,25));
		
		srcText = new JTextField();
		srcText.setPreferredSize(fieldSize);
		// Read-only, so the directories can be set only through the Open and Save buttons.
		srcText.setEditable(false);
		dstText = new JTextField();
		dstText.setPreferredSize(fieldSize);
		dstText.setEditable(false);
		
		opensrc = new JButton("Open");
		opensrc.setPreferredSize(buttonSize);
		opensrc.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				performOpen();
			}
		});
		savedst = new JButton("Save");
		savedst.setPreferredSize(buttonSize);
		savedst.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				performSave();
			}
		});
		
		JPanel p1 = new JPanel();
		JPanel p2 = new JPanel();
		JPanel p3 = new JPanel();
		JPanel p4 = new JPanel();
		JPanel p5 = new JPanel();
		JPanel p6 = new JPanel();
		
		p1.setLayout(new FlowLayout());
		p2.setLayout(new FlowLayout());
		p3.setLayout(new FlowLayout());
		p4.setLayout(new FlowLayout());
		
		p1.add(srcText);
		p1.add(opensrc);
		p2.add(srcLabel);
		p3.add(dstText);
		p3.add(savedst);
		p4.add(dstLabel);
		
		p5.add(startLabel);
		p5.add(startField);
		p5.add(endLabel);
		p5.add(endField);
		p6.add(rangeLabel);
		
		// Six rows, filled in the order p1 to p6 below.
		setLayout(new GridLayout(6,1));
		setBorder(new EmptyBorder(50,0,100,50));
		add(p1);
		add(p2);
		add(p3);
		add(p4);
		add(p5);
		add(p6);
	}
	
	public String getSrcDir() {
		return srcDir;
	}
	
	public String getDstDir() {
		return dstDir;
	}
	
	/**
	 * Returns true only when both directories are set, both range fields parse as int and end
	 * minus start is between 0 and 100000. A missing directory shows its own message only; every
	 * other false result also shows the range message.
	 */
	public boolean isOver(){
		boolean flag;
//		Check if value is valid
		System.out.println(srcDir);
		System.out.println(dstDir);
		if(srcDir != null && !srcDir.isEmpty()){
			if(dstDir == null || dstDir.isEmpty()){
				JOptionPane.showMessageDialog(null, "Please select the destination  directory!");
				return false;
			}
			else{
				try{
					// Blank or non-numeric text throws NumberFormatException, which is caught
					// below and treated as a bad range.
					int start = Integer.parseInt(startField.getText());
					int end = Integer.parseInt(endField.getText());
					// Equal ends pass, so 5 to 5 is accepted; 0 to 100000 passes, while 0 to
					// 100001 is rejected below.
					if(end < start){
						flag = false;
//						RangeArea is Wrong
					}else if(end-start > LocalConfig.maxItemSize){
//						I think there are something went wrong.
						flag = false;
						JOptionPane.showMessageDialog(null, "Item Count is too large! u really want it?");
					}else{
						flag = true;
					}
				}catch(NumberFormatException e){
					flag = false;
//					RangeArea is Wrong
				}
			}
		}else{
//			It has to have a srcDir
			JOptionPane.showMessageDialog(null, "Please select the source file directory!");
			return false;
		}
		if(flag == false)
			JOptionPane.showMessageDialog(null, "Please fill in the right range area!");
		return flag;
	}
	
	public void performOpen() {
		JFileChooser jf = new JFileChooser(System.getProperty("user.dir"));
		jf.setDialogTitle("Open the IDF File Directory!");
		jf.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// Multi-selection is on, but only getSelectedFile is read, so one directory is kept.
		jf.setMultiSelectionEnabled(true);
		int result = jf.showOpenDialog(jf);
		if(result == JFileChooser.APPROVE_OPTION){
			// The stored path always ends with the platform separator, so a file name can be
			// appended directly.
			srcDir = jf.getSelectedFile().getAbsolutePath()+File.separator;
		}
		// On cancel srcDir keeps its earlier value, null before the first pick, and the field is
		// reset to that.
		srcText.setText(srcDir);
	}
	
	public void performSave(){
		JFileChooser jf = new JFileChooser(System.getProperty("user.dir"));
		jf.setDialogTitle("Save Test Data Directory!");
		jf.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		int result = jf.showOpenDialog(jf);
		if(result == JFileChooser.APPROVE_OPTION){
			dstDir = jf.getSelectedFile().getAbsolutePath()+File.separator;
		}
		dstText.setText(dstDir);
	}
	
	/**
	 * Raw text; isOver is where it is checked as an int.
	 */
	public String getStartNum(){
		return startField.getText();
	}
	
	public String getEndNum(){
		return endField.getText();
	}
	
	public static void main(String[] args) {
		ContainerFrame cf = new ContainerFrame("SettingPanel Test");
		SettingPanel sp = new SettingPanel();
		cf.add(sp,BorderLayout.CENTER);
		cf.setSize(800,450);
		cf.setLocation(400,400);
		cf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		cf.setVisible(true);
	}
}
