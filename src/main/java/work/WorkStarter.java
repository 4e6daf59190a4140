/*
 * Runnable that starts a worker once a prerequisite future finishes. It waits on workFuture, logs
 * the worker class, then passes the future from startWork to the runner's result future. Any
 * throwable, including a failure of workFuture, fails that result future instead.
 */
package work;

import concurrent.ResultFuture;

import futures.AbstractResultFuture;
import futures.SettableResultFuture;

import logging.WorkLogger;

public final class WorkStarter implements Runnable {
    public final ResultFuture workFuture;
    public final WorkerRunner workerWrapper;

    public WorkStarter(WorkerRunner workerRunner, SettableResultFuture future) {
        this.workerWrapper = workerRunner;
        this.workFuture = future;
    }

    @Override
    public final void run() {
        // The cancellation check comes first, so a cancelled run never waits on workFuture or
        // calls startWork.
        if (this.workerWrapper.resultFuture.state instanceof AbstractResultFuture.Cancelled) {
            return;
        }
        try {
            this.workFuture.get();
            WorkLogger logger = WorkLogger.get();
            String tag = WorkerRunner.TAG;
            logger.log(tag, "Starting work for " + this.workerWrapper.workSpec.workerClassName);
            WorkerRunner workerRunner = this.workerWrapper;
            workerRunner.resultFuture.setFuture(workerRunner.worker.startWork());
        } catch (Throwable error) {
            this.workerWrapper.resultFuture.setException(error);
        }
    }
}
