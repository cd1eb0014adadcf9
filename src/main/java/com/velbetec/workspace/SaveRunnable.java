package com.velbetec.workspace;

import com.velbetec.causalml.CausalML11Writer;
import com.velbetec.structures.graph.YBGraph;

import java.io.File;
import java.io.IOException;

/**
 * Writes one graph to a fixed path when run, so a save can happen off the calling thread.
 */
public class SaveRunnable implements Runnable {
    private File projectFile;
    private YBGraph ybGraph;

    public SaveRunnable(File projectFile, YBGraph ybGraph) {
        this.projectFile = projectFile;
        this.ybGraph = ybGraph;
    }


    public void run() {
        try {
            CausalML11Writer.writeYBGraphToFile(ybGraph, projectFile.getAbsolutePath());
        } catch (IOException e) {
            // The writer has logged the failure. This save runs on its own thread and has no
            // caller to report to.
        }
    }
}
