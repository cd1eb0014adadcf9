/*
 * Locks the project handed to the constructor when the action runs. Undo and redo leave it as it
 * is.
 */
package com.velbetec.actions.atomic;

import com.velbetec.workspace.YBT2Project;

import java.io.IOException;

import org.jdom.JDOMException;

public class LockWorkspaceActionAtomic extends AtomicAction 
{
	private YBT2Project project;

	public LockWorkspaceActionAtomic(YBT2Project project) 
	{
		this.project = project;
	}

	@Override
	protected void actionImplementation() throws JDOMException, IOException 
	{
		project.lockProject();
	}

	@Override
	protected void redoImplementation() 
	{}

	@Override
	protected void undoImplementation() 
	{}
}
