/*
 * Assembles the panel once in the private constructor and returns it from getComponent. Four
 * builder methods each produce one column, and setupBoxes chains them in a fixed order from left
 * to right. Each column follows the same recipe: a vertical box with glue on top, a component with
 * an oversized preferred size, no horizontal bar, a vertical bar only when needed, a dark grey
 * line border carrying the column title, and a white background. The widgets are obtained through
 * getFactorListViewInstance; this class only arranges them and holds no state beyond the built
 * box.
 */
package com.velbetec.ui.views.graphview;

import com.velbetec.ui.IView;
import com.velbetec.ui.views.factorview.FactorActorAssignment;
import com.velbetec.ui.views.factorview.FactorAnnotationTextArea;
import com.velbetec.ui.views.factorview.FactorGroupAssignment;
import com.velbetec.ui.views.factorview.FactorObjectAssignment;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

/**
 * Singleton second factor panel. It places the annotation, actor assignment, group assignment and
 * object assignment side by side.
 */
public class FactDetailView2 implements IView {
	
	private static FactDetailView2 singletonInstance = null;
	
	/**
	 * The panel is created on the first call and reused after that, so the shared widgets are
	 * placed in a container only once.
	 */
	public static FactDetailView2 getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new FactDetailView2();
		}
		return singletonInstance;
	}
	
	private Box mainBox;
	
	private FactDetailView2() {
		setupBoxes();
	}
	
	/**
	 * Four columns, each with a 4-pixel gap after it, sit between glue at both ends. The columns
	 * are centred if they fail to fill the width.
	 */
	private void setupBoxes() {
		mainBox = Box.createHorizontalBox();
		mainBox.setAutoscrolls(true);

		mainBox.add(Box.createHorizontalStrut(4));
		mainBox.add(Box.createHorizontalGlue());
		// All four columns ask for the same oversized 2000x2000 preferred size, so no column is
		// favoured by its preferred size. The layout shrinks them into the space that is actually
		// available.
		Box boxBuf = getAnnotationBox();
		mainBox.add(boxBuf);
		mainBox.add(Box.createHorizontalStrut(4));
		
		boxBuf = getActorAssignmentBox();
		mainBox.add(boxBuf);
		mainBox.add(Box.createHorizontalStrut(4));
		
		boxBuf = getGroupAssignmentBox();
		mainBox.add(boxBuf);
		mainBox.add(Box.createHorizontalStrut(4));
		
		boxBuf = getObjectAssignmentBox();
		mainBox.add(boxBuf);
		// The trailing strut after the last column, followed by glue, mirrors the margin on the
		// left.
		mainBox.add(Box.createHorizontalStrut(4));
		
		mainBox.add(Box.createHorizontalGlue());
	}
	
	private Box getAnnotationBox() {
		// This local column box is separate from the mainBox field. The glue on top lets spare
		// height gather above the scroll pane.
		Box mainBox = Box.createVerticalBox();
		mainBox.add(Box.createVerticalGlue());
        Dimension dim = new Dimension(2000, 2000);
        FactorAnnotationTextArea factorAnnotationTextArea = FactorAnnotationTextArea.getFactorListViewInstance();
        
        // Only the annotation text area is wrapped in a new JScrollPane. The three assignment
        // widgets below take the scroll-bar settings themselves and are added directly.
        JScrollPane scrollPane = new JScrollPane(factorAnnotationTextArea);
        
        scrollPane.setPreferredSize(dim);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // Horizontal scrolling is off, and the vertical bar shows only when the annotation is
        // taller than the column.
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        Border border = BorderFactory.createLineBorder(Color.DARK_GRAY);
        border = BorderFactory.createTitledBorder(border, "Annotation");
        scrollPane.setBorder(border);
        scrollPane.setBackground(Color.WHITE);
        mainBox.add(scrollPane);
        mainBox.setBackground(Color.WHITE);
        
        return mainBox;
	}

	
	private Box getActorAssignmentBox() {
		Box mainBox = Box.createVerticalBox();
		mainBox.add(Box.createVerticalGlue());
        Dimension dim = new Dimension(2000, 2000);
        FactorActorAssignment nodeActorAssignment = FactorActorAssignment.getFactorListViewInstance();
        // Size, scroll-bar policies, border and background are applied to the shared actor widget
        // itself, so the column adds it with no wrapper.
        nodeActorAssignment.setPreferredSize(dim);
        nodeActorAssignment.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        nodeActorAssignment.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        Border border = BorderFactory.createLineBorder(Color.DARK_GRAY);
        border = BorderFactory.createTitledBorder(border, "Actor Assignment");
        nodeActorAssignment.setBorder(border);
        nodeActorAssignment.setBackground(Color.WHITE);
        mainBox.add(nodeActorAssignment);
        mainBox.setBackground(Color.WHITE);
        
        return mainBox;
	}

	private Box getGroupAssignmentBox() {
		Box mainBox = Box.createVerticalBox();
		mainBox.add(Box.createVerticalGlue());
        Dimension dim = new Dimension(2000, 2000);
        FactorGroupAssignment nodeGroupAssignment = FactorGroupAssignment.getFactorListViewInstance();
        // These are the same settings as in the actor column, applied to the group widget; only
        // the title differs.
        nodeGroupAssignment.setPreferredSize(dim);
        nodeGroupAssignment.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        nodeGroupAssignment.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        Border border = BorderFactory.createLineBorder(Color.DARK_GRAY);
        border = BorderFactory.createTitledBorder(border, "Group Assignment");
        nodeGroupAssignment.setBorder(border);
        nodeGroupAssignment.setBackground(Color.WHITE);
        mainBox.add(nodeGroupAssignment);
        mainBox.setBackground(Color.WHITE);
        
        return mainBox;
	}
	
	private Box getObjectAssignmentBox() {
		Box mainBox = Box.createVerticalBox();
		mainBox.add(Box.createVerticalGlue());
        Dimension dim = new Dimension(2000, 2000);
        FactorObjectAssignment factorObjectAssignment = FactorObjectAssignment.getFactorListViewInstance();
        // This is the same recipe as the other assignment columns, with Object Assignment as the
        // title.
        factorObjectAssignment.setPreferredSize(dim);
        factorObjectAssignment.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        factorObjectAssignment.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        Border border = BorderFactory.createLineBorder(Color.DARK_GRAY);
        border = BorderFactory.createTitledBorder(border, "Object Assignment");
        factorObjectAssignment.setBorder(border);
        factorObjectAssignment.setBackground(Color.WHITE);
        mainBox.add(factorObjectAssignment);
        mainBox.setBackground(Color.WHITE);
        
        return mainBox;
	}
	
	@Override
	public void setReadOnly() {

	}

	@Override
	public void setReadWrite() {

	}

	@Override
	public boolean isReadWrite() {
		return false;
	}

	@Override
	public void updateView() {
		
	}

	@Override
	public JComponent getComponent() {
		return mainBox;
	}

	@Override
	public String getName() {
		return "Fact Detail View";
	}

}
