/*
 * Runs the activity's termination hook, then counts down the latch, so a thread waiting on it
 * resumes only after the hook has returned.
 */
package com.meltatia.lib;

import java.util.concurrent.CountDownLatch;

final class TerminateLatchTask implements Runnable {
    final CountDownLatch latch;

    TerminateLatchTask(CountDownLatch l)
    {
        this.latch = l;
    }

    public void run() {
        MeltatiaActivity.onTerminateProcess();
        latch.countDown();
    }
}
