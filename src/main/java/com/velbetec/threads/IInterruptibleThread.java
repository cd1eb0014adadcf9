/*
 * Lets the processing screen's stop action halt a running task.
 */
package com.velbetec.threads;

public interface IInterruptibleThread 
{
	void interruptThread();
}
