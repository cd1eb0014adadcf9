package com.velbetec.causalml;

import com.velbetec.utils.filefilter.YBT2_FileFilter;

/**
 * The file chooser filter for CausalML files, the same as YBT2_FileFilter.
 */
public class YBFileFilter extends YBT2_FileFilter {

}
