/*
 * Thin JFrame subclass with an untitled and a titled constructor, used as the test window by the
 * other panels' main methods. Its own main builds a separate sample frame holding a grid panel
 * with two buttons.
 */
package com.telsazo.peg.ptaf.datagenerator.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ContainerFrame extends JFrame {

	private static final long serialVersionUID = 1L;
	
	public ContainerFrame(){
		
	}
	
	public ContainerFrame(String title){
		super(title);
	}
	
	public static void main(String[] args) {
		JFrame jf = new JFrame("JFrame Test!");
		
		jf.setBounds(400, 400, 300, 300);
		// With a null layout the WEST constraint below has no effect; the panel sits at the origin
		// with the size given by setSize.
		jf.setLayout(null);
		jf.getContentPane().setBackground(Color.decode("#FFE4B5"));
		//Panel
		
		JPanel jp = new JPanel();
		jp.setLayout(new GridLayout(10, 1, 5, 10));
		jp.setSize(100, 400);
		jp.add(new JPanel());
		
		//Button
		JButton jb1= new JButton("add");
		jb1.setSize(20, 20);
		JButton jb2 = new JButton("sub");
		jb2.setSize(20, 20);
		
		//添加Panel到JFrame
		jf.add(jp,BorderLayout.WEST);
		//添加Button到Panel
		jp.add(jb1);
		jp.add(jb2);
		//JFrame显示，设置关闭形式
		jf.setVisible(true);
		jf.setDefaultCloseOperation(EXIT_ON_CLOSE);
		
	}
	
}
