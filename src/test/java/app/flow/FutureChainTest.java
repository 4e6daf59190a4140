/*
 * Tests of FutureChain under a Context2 executor. A Batch of Pending items runs each item in
 * order, reports each value or error, and then sends one FINISHED result. An error passed in is
 * forwarded and the context is ended. The producer form emits values and completes on error.
 */
package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import core.Batch;
import core.Callback;
import core.Context2;
import core.Event;
import core.Pending;
import org.junit.Test;

public class FutureChainTest {
    /**
     * Synchronized so that entries added from another thread are safely visible to the test.
     */
    final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    final Callback callback = new Callback() {
        @Override
        public void onValue(Object value) {
            seen.add("value " + value);
        }

        @Override
        public void onError(Throwable error) {
            seen.add("error " + error.getMessage());
        }

        @Override
        public void onResult(Object value) {
            // Event.FINISHED is recorded as "finished", so the end of a chain can be told apart
            // from an ordinary result.
            seen.add(value == Event.FINISHED ? "finished" : "result " + value);
        }
    };

    /**
     * Builds a Pending whose work logs "run <name>" and then either returns the name or throws.
     */
    Pending<String> item(String name, boolean fails) {
        return new Pending<>(() -> {
            seen.add("run " + name);
            if (fails) {
                throw new IllegalStateException(name + " failed");
            }
            return name;
        });
    }

    @Test
    public void batchItemsRunInOrderEvenAfterAFailureThenTheChainFinishes() {
        // A direct executor runs everything inline, so the recorded order is deterministic.
        Context2 context = new Context2(MoreExecutors.directExecutor());
        new FutureChain(context, callback).onValue(new Batch(Arrays.asList(item("a", false), item("b", true), item("c", false))));
        // The failure of b is reported as an error, c still runs after it, and a single "finished"
        // closes the list.
        assertEquals(Arrays.asList("run a", "value a", "run b", "error b failed", "run c", "value c", "finished"), seen);
    }

    @Test
    public void emptyBatchSchedulesTheEndOnTheExecutor() {
        List<Runnable> scheduled = new ArrayList<>();
        // This executor only collects tasks. An empty batch records nothing at once and leaves
        // exactly one scheduled task, which finishes the chain when run.
        new FutureChain(new Context2(scheduled::add), callback).onValue(new Batch(Collections.emptyList()));
        assertEquals(1, scheduled.size());
        scheduled.get(0).run();
        assertEquals(Collections.singletonList("finished"), seen);
    }

    @Test
    public void errorIsPassedOnAndTheContextEnds() throws Exception {
        Context2 context = new Context2(MoreExecutors.directExecutor());
        new FutureChain(context, callback).onError(new IllegalStateException("lost"));
        assertEquals(Collections.singletonList("error lost"), seen);
        // The context may end after the call returns, so the test polls up to 100 times 10 ms,
        // about one second.
        for (int wait = 0; wait < 100 && !context.ended; wait++) {
            Thread.sleep(10);
        }
        assertTrue(context.ended);
    }

    @Test
    public void producerKindEmitsValuesAndCompletesOnError() {
        // The producer form takes a value consumer and a completion action. An error here
        // completes the chain instead of being reported.
        FutureChain chain = new FutureChain(value -> seen.add("emit " + value), () -> seen.add("complete"));
        chain.onValue("x");
        chain.onError(new IllegalStateException("end"));
        assertEquals(Arrays.asList("emit x", "complete"), seen);
    }
}
