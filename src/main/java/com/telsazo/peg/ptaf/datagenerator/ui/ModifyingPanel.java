/*
 * Lets the user pick a file from the source directory and edit per-column generation settings,
 * then saves them as a temp file. init lists the directory's file names in a combo box. Choosing a
 * file rebuilds the scrolling content panel with one ItemPane row for each header parsed from it.
 * Saved checkbox and range values are restored from an existing .dtp file under the temp
 * directory, and the Apply button is appended last. Apply turns the rows into Column beans and has
 * TempFileGenerator write them under an "appCode_serviceName" name with the setting panel's start
 * and end numbers. setOutResource must be called first, since init, selection and Apply all read
 * the setting panel.
 */
package com.telsazo.peg.ptaf.datagenerator.ui;

import com.telsazo.peg.ptaf.datagenerator.bean.Column;
import com.telsazo.peg.ptaf.datagenerator.control.FileParser;
import com.telsazo.peg.ptaf.datagenerator.control.TempFileGenerator;
import com.telsazo.peg.ptaf.datagenerator.control.TempFileImporter;
import com.telsazo.peg.ptaf.datagenerator.util.FileUtil;
import com.telsazo.peg.ptaf.datagenerator.util.LocalConfig;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class ModifyingPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private ListPanel lp = new ListPanel();
	private JScrollPane jsp;
	private JButton apply;
	private JPanel contentPanel = new JPanel();
	private ArrayList<ItemPane> lpList;
	private ArrayList<File> dstFiles;
	private SettingPanel sp;
	/**
	 * Number of files found by init, not the number of column rows.
	 */
	private int itemCount;
	private String dir;
	private TempFileGenerator tf;

	public ModifyingPanel() {
		jsp = new JScrollPane(contentPanel);
		apply = new JButton("Apply");
		apply.setPreferredSize(new Dimension(70, 30));
		apply.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				performApply();
			}

		});
		lpList = new ArrayList<ItemPane>();
		tf = new TempFileGenerator();
		setLayout(new BorderLayout());
		add(lp, BorderLayout.NORTH);
		add(jsp, BorderLayout.CENTER);
	}

	/**
	 * Walks the content panel's children and keeps only ItemPane rows, so the panel holding the
	 * Apply button is skipped. Each row becomes a Column of type "String" with its checkbox state
	 * and range text; a range that was never edited still carries "Click me to Edit".
	 */
	private void performApply() {
		List<Column> clist = new ArrayList<Column>();
		Component[] cp = contentPanel.getComponents();

		for (Component component : cp) {
			if (component instanceof ItemPane) {
				ItemPane ip = (ItemPane) component;
				Column c = new Column(ip.fname.getText(),"String",ip.cIsIncreBox.isSelected(),ip.rangeArea.getText()); 
				clist.add(c);
			}

		}
		// An app code "A01" and service "Pay" give "A01_Pay"; changeStatus looks for that stem
		// plus ".dtp" under the temp directory.
		tf.setFileName(lp.getAppNameField() + "_" + lp.getServiceNameField());
		tf.mkFile(clist, sp.getStartNum(), sp.getEndNum());
	}

	/**
	 * Adds the row to this panel itself rather than to the scrolling content panel, and records it
	 * in lpList.
	 */
	public void add(String col) {
		ItemPane itp = new ItemPane(col);
		lpList.add(itp);
		add(itp);
	}

	/**
	 * Fills the combo with File objects, shown through their toString.
	 */
	public void setFileList(ArrayList<File> al) {
		lp.addFiles(al);
	}

	public void removeFileList() {
		lp.clearItems();
	}

	public void setOutResource(SettingPanel sp) {
		this.sp = sp;
	}

	/**
	 * The file names go to the combo and the matching File list is kept in dstFiles for
	 * changeStatus to look up. This runs on every forward step from the setting stage;
	 * addFileNames clears the combo first, so repeated visits do not duplicate entries.
	 */
	public void init() {
		dir = sp.getSrcDir();
		FileUtil fu = new FileUtil(dir);
		lp.addFileNames(fu.getFileNameList());
		dstFiles = fu.getFileList();
		itemCount = dstFiles.size();
		contentPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		contentPanel.setBorder(new EmptyBorder(20, 10, 0, 0));
	}

	/**
	 * Creates a row with default settings and appends it to the content panel.
	 */
	public void addItem(String name) {
		new ItemPane(name).add();
	}

	/**
	 * Restores a saved row: sets the checkbox and range text before appending it to the content
	 * panel.
	 */
	private void addItem(String name, String type, boolean isauto,
			String content) {
		ItemPane item = new ItemPane(name);
		item.getIncreBox().setSelected(isauto);
		item.getContentArea().setText(content);
		item.add();
	}

	public int getItemCount() {
		return itemCount;
	}

	/**
	 * One settings row: a read-only column name, an auto-increment checkbox, and a range area that
	 * opens a modal editor when clicked. performApply reads these fields directly.
	 */
	class ItemPane extends JPanel {
		private static final long serialVersionUID = 1L;
		private JLabel nameJLabel = new JLabel("ColumnName:");
		private JLabel isIncreJLabel = new JLabel("AutoIncre:");
		private JLabel rangeLabel = new JLabel("AutoRange:");
		private JTextField fname = new JTextField();
		private JCheckBox cIsIncreBox;
		private JTextArea rangeArea;

		public ItemPane(String name) {
			fname.setEditable(false);
			fname.setPreferredSize(new Dimension(100, 30));
			fname.setText(name);
			cIsIncreBox = new JCheckBox();
			rangeArea = new JTextArea();
			rangeArea.setPreferredSize(new Dimension(200, 40));
			rangeArea.setText("Click me to Edit");
			rangeArea.setBackground(Color.LIGHT_GRAY);
			rangeArea.addMouseListener(new MouseListener() {

				@Override
				public void mousePressed(MouseEvent e) {

				}

				@Override
				public void mouseExited(MouseEvent e) {

				}

				@Override
				public void mouseEntered(MouseEvent e) {

				}

				// Only a click does anything; the other mouse events are ignored.
				@Override
				public void mouseClicked(MouseEvent e) {
					edit();
				}

				@Override
				public void mouseReleased(MouseEvent e) {

				}

			});

			setLayout(new FlowLayout());
			add(nameJLabel);
			add(fname);
			add(isIncreJLabel);
			add(cIsIncreBox);
			add(rangeLabel);
			add(rangeArea);
		}

		/**
		 * The dialog is seeded with the current range text and titled with the column name.
		 * Because it is modal, setVisible blocks until the dialog is closed.
		 */
		private void edit() {
			editFrame ef = new editFrame(rangeArea.getText(), fname.getText());
			ef.setVisible(true);
		}

		public void add() {
			contentPanel.add(this);
			// Validates so the new row is laid out at once.
			contentPanel.validate();
		}

		public JCheckBox getIncreBox() {
			return cIsIncreBox;
		}

		public JTextArea getContentArea() {
			return rangeArea;
		}

		/**
		 * Modal range editor. OK copies its text back to the row; closing it any other way leaves
		 * the range unchanged.
		 */
		class editFrame extends JDialog {
			private static final long serialVersionUID = 1L;
			private String content = "";
			private JButton okButton;
			private JTextArea editArea;

			public editFrame(String origin, String title) {
				content = origin;
				okButton = new JButton("OK");
				okButton.setPreferredSize(new Dimension(70, 35));
				okButton.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						performOK();
					}

				});
				editArea = new JTextArea();
				editArea.setPreferredSize(new Dimension(380, 200));
				editArea.setText(content);
				this.setTitle(title);
				this.setModal(true);
				setLayout(new FlowLayout());
				add(editArea);
				add(okButton);
				setSize(400, 300);

				// locate the window to the center of the screen
				Dimension screenSize = Toolkit.getDefaultToolkit()
						.getScreenSize();
				Dimension frameSize = getSize();
				// Clamps the size to the screen so the offsets stay non-negative; 400x300 on a
				// 1920x1080 screen is placed at (760, 390).
				if (frameSize.height > screenSize.height) {
					frameSize.height = screenSize.height;
				}
				if (frameSize.width > screenSize.width) {
					frameSize.width = screenSize.width;
				}
				setLocation((screenSize.width - frameSize.width) / 2,
						(screenSize.height - frameSize.height) / 2);
			}

			private void performOK() {
				content = editArea.getText();
				rangeArea.setText(content);
				rangeArea.validate();
				this.dispose();
			}

		}

	}

	/**
	 * Top row with read-only app code and service name fields, filled from the parsed file, and
	 * the file combo. Selecting a real entry triggers changeStatus.
	 */
	class ListPanel extends JPanel {

		private static final long serialVersionUID = 1L;
		private JLabel appNameJLabel;
		private JLabel serviceNameJLabel;
		private JLabel fileListName;
		private JTextField appNameField;
		private JTextField serviceNameField;
		private JComboBox fileListBox;

		public ListPanel() {
			Dimension ds = new Dimension(150, 30);
			appNameJLabel = new JLabel("APPCode:");
			serviceNameJLabel = new JLabel("ServiceName:");
			fileListName = new JLabel("FileList:");
			appNameField = new JTextField();
			appNameField.setPreferredSize(ds);
			appNameField.setEditable(false);
			serviceNameField = new JTextField();
			serviceNameField.setEditable(false);
			serviceNameField.setPreferredSize(ds);
			fileListBox = new JComboBox();
			fileListBox.setPreferredSize(ds);
			fileListBox.addItemListener(new ItemListener() {

				@Override
				public void itemStateChanged(ItemEvent e) {
					if(e.getStateChange()==ItemEvent.SELECTED){
						// Adding the placeholder to an empty combo selects it and fires SELECTED.
						// Skipping it means that event, or choosing it by hand, leaves the rows as
						// they are.
						if(!fileListBox.getSelectedItem().toString().equalsIgnoreCase("Please choose"))
						changeStatus();
					}

				}

			});
			setLayout(new FlowLayout());
			add(appNameJLabel);
			add(appNameField);
			add(serviceNameJLabel);
			add(serviceNameField);
			add(fileListName);
			add(fileListBox);
		}

		private void setAppNameField(String name) {
			appNameField.setText(name);
		}

		private void setServiceNameField(String name) {
			serviceNameField.setText(name);
		}

		public String getAppNameField() {
			return appNameField.getText();
		}

		public String getServiceNameField() {
			return serviceNameField.getText();
		}

		private void changeStatus() {
			contentPanel.removeAll();
			contentPanel.updateUI();
			FileParser fp =new FileParser(sp.getSrcDir());
			File fi = null;
			// Maps the selected name back to a File from init's list, ignoring case.
			for(File f : dstFiles ){
				if(f.getName().equalsIgnoreCase(fileListBox.getSelectedItem().toString())){
					 fi = f;
					 break;
				}
			}
			// Headers are parsed first; the parser then supplies the app number and service name,
			// which name the temp file below.
			List<String> headers = fp.getHeadersFromIDFName(fi.getName());
			// Each header gets 62 pixels of height so the scroll pane can scroll; for example, 10
			// headers give 620.
			contentPanel.setPreferredSize(new Dimension(200,headers.size()*62));
			lp.setAppNameField(fp.getAppNumber());
			lp.setServiceNameField(fp.getServiceName());
			// The name is appended straight to the temp directory, so that path must end with a
			// separator.
			String tmpFile = appNameField.getText() + "_" + serviceNameField.getText() + ".dtp";
			String filePath = LocalConfig.tmpDir + tmpFile;
			System.out.println("-------------" + filePath);
			// A saved temp file exists, so Apply turns cyan and the saved settings are restored. A
			// header with no saved column of the same name gets a default row.
			if(new File(filePath).exists()){
				System.out.println(filePath + "***********************exist");
				apply.setBackground(Color.cyan);
				TempFileImporter tfi = new TempFileImporter(filePath);
				tfi.generateBeans();
				List<Column> columns = tfi.getColumnBeans();
				// Keeps the file's header order; a saved column matches by name, ignoring case,
				// and the first match wins.
				for(String string:headers){
					boolean saved = false;
					for(Column column:columns){
						if(column.getName().equalsIgnoreCase(string)){
							addItem(string,"String",column.isAuto(),
								column.getAutoInfo());
							saved = true;
							break;
						}
					}
					if(!saved){
						addItem(string);
					}
				}
			}else{
				// Without a saved file, Apply's color is reset to the parent's background and
				// every header gets a default row.
				apply.setBackground(this.getParent().getBackground());
				for(String string:headers){
					addItem(string);
				}
			}

			// Apply sits last, right-aligned in its own panel, so the instanceof check in
			// performApply passes over it.
			JPanel applyPanel = new JPanel();
			applyPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
			applyPanel.add(apply);
			contentPanel.add(applyPanel);
		}

		/**
		 * Clears the combo first. The placeholder is added only when the list is not empty; an
		 * empty list shows a warning and leaves the combo empty.
		 */
		public void addFiles(ArrayList<File> flist) {
			clearItems();
			if(flist.size()>0){
			fileListBox.addItem("Please choose");
			}else{
				JOptionPane.showMessageDialog(this, "this directory doesnot contain any IDF file,Please check!");
			}
			for (File file : flist) {
				fileListBox.addItem(file);
			}
		}

		/**
		 * Same as addFiles, but for plain names. This is the path init uses, and changeStatus
		 * matches these names against dstFiles.
		 */
		public void addFileNames(ArrayList<String> fNameList) {
			clearItems();
			if(fNameList.size()>0){
				fileListBox.addItem("Please choose");
				}else{
					JOptionPane.showMessageDialog(this, "this directory doesnot contain any IDF file,Please check!");
				}
			for(String string:fNameList){
				fileListBox.addItem(string);
			}
		}
		
		public void clearItems() {
			fileListBox.removeAllItems();
		}

	}

	/**
	 * Test view: fills the combo with two File objects and shows three default rows, with no
	 * setting panel attached.
	 */
	public static void main(String[] args) {
		ContainerFrame cf = new ContainerFrame("ModifyingPanel Test");
		ModifyingPanel mp = new ModifyingPanel();
		cf.getContentPane().add(mp, BorderLayout.CENTER);
		ArrayList<File> al = new ArrayList<File>();
		File f1 = new File("c:\\1.txt");
		File f2 = new File("c:\\2.txt");
		al.add(f1);
		al.add(f2);
		mp.setFileList(al);
		mp.addItem("china");
		mp.addItem("Japan");
		mp.addItem("USA");
		cf.setSize(750, 350);
		cf.setLocation(400, 400);
		cf.setDefaultCloseOperation(ContainerFrame.EXIT_ON_CLOSE);
		cf.setVisible(true);
	}

}
