/*
 * Runs StartRunner through JUnitCore and turns its result into the exit status: 0 on success, 1
 * otherwise.
 */
package com.pridano.london_2012;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command: runs StartRunner under Robolectric from a plain main(). */
public class Start {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(StartRunner.class);
        // Failure traces go to stderr.
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
