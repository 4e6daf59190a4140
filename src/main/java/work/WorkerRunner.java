package work;

import concurrent.ResultFuture;
import futures.SettableResultFuture;

/**
 * Runs one worker for its work spec; resultFuture is the outcome of the work.
 */
public final class WorkerRunner {
    public static final String TAG = "WorkerRunner";

    /** What runs the work. */
    public interface Worker {
        ResultFuture<?> startWork();
    }

    /** The work to run: the class name of its worker. */
    public static final class WorkSpec {
        public final String workerClassName;

        public WorkSpec(String workerClassName) {
            this.workerClassName = workerClassName;
        }
    }

    public final WorkSpec workSpec;
    public final Worker worker;
    public final SettableResultFuture<Object> resultFuture = new SettableResultFuture<>();

    public WorkerRunner(WorkSpec workSpec, Worker worker) {
        this.workSpec = workSpec;
        this.worker = worker;
    }
}
