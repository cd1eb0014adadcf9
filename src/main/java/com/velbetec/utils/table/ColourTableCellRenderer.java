package com.velbetec.utils.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ColourTableCellRenderer
  implements TableCellRenderer
{

  /**
   * Constructor for ColourTableCellRenderer.
   */
  public ColourTableCellRenderer()
  {
    super();
  }

  /* (non-Javadoc)
   * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(JTable, Object, boolean, boolean, int, int)
   */
  public Component getTableCellRendererComponent(JTable table, Object dataObject, boolean isSelected, boolean hasFocus, int row, int column)
  {
    // A new panel is built for every cell, so nothing carries over between cells; selection and
    // focus are not drawn.
    JPanel panel = new JPanel();
    // Each cell value must be a Color; any other type throws ClassCastException.
    Color  color = (Color)dataObject;

    panel.setBackground(color);


    return panel;
  }

}


/* vim: set ts=2 et: */
