/*
 * Wraps one of several callback roles in a single class, picked by the `kind` field that each
 * constructor sets; `onValue` and `onError` switch on it. Kind 1 forwards values to a Producer
 * and, on error, completes the Completion held in `scope`. Every other kind takes the default
 * branches, which read `target` as a Subscriber and `scope` as a Context2, and build a Guava
 * future chain on that context's executor.
 */
package app.flow;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import core.Batch;
import core.Callback;
import core.Completion;
import core.Context2;
import core.Event;
import core.Finisher;
import core.Job;
import core.Listener;
import core.Pending;
import core.Producer;
import core.Recovery;
import core.Request;
import core.Source;
import core.Step;
import core.Subscriber;
import core.Task;
import core.Executors;

public final class FutureChain implements Subscriber, Listener {
   /**
    * Kind 1 is handled on its own; kinds 0, 2, 3 and 5 all reach the default branches.
    */
   public final int kind;
	public final Object target;
	public Object scope;

	@Override
	public final void onValue(Object value) {
		switch (this.kind) {
			case 1: {
				((Producer)this.target).emit(value);
				return;
			} default: {
				Batch batch = (Batch)value;
				Context2 context = (Context2)this.scope;
				List<Pending> pendings = batch.items;
				Subscriber subscriber = (Subscriber)this.target;
				// A null or empty batch builds no chain and only queues Job(3, subscriber).
				if (pendings == null || pendings.isEmpty()) {
					context.executor.execute(new Job(3, subscriber));
				} else {
					// An already completed future gives the first item something to chain onto.
					ListenableFuture result = Futures.immediateFuture(null);
					// Each item runs after the previous one, even if that one failed
					for (Pending item : pendings) {
						result = Futures.transformAsync(
							Futures.catchingAsync(result, Throwable.class, new Recovery(0, subscriber), context.executor),
							new Step(context, subscriber, item),
							context.executor
						);
					}
					// Finisher sees the outcome of the last future once the whole chain has
					// settled.
					Futures.addCallback(result, new Finisher(context, subscriber), context.executor);
				}
			}
		}
	}

	@Override
	public final void onError(Throwable error) {
		switch (this.kind) {
			case 1: {
				((Completion)this.scope).complete();
				return;
			} default: {
				((Subscriber)this.target).onError(error);
				Context2 context = (Context2)this.scope;
				// Queued on the background executor, so this Task runs off the calling thread.
				Executors.background.execute(new Task(1, context));
			}
		}
	}

	@Override
	public final void onResult(Object value) {
		// The cast throws ClassCastException for any value that is not an Event.
		Event event = (Event)value;
	}

	public FutureChain(Producer producer, Completion completion) {
		this.kind = 1;
		this.target = producer;
		this.scope = completion;
	}

	public FutureChain(Source source) {
		this.kind = 2;
		this.target = source;
	}

	public FutureChain(Context2 context, Callback callback) {
		this.kind = 3;
		this.scope = context;
		this.target = callback;
	}

	/**
	 * Each kind-0 instance gets its own new map and a counter starting at zero.
	 */
	public FutureChain() {
		this.kind = 0;
		this.target = new ConcurrentHashMap();
		this.scope = new AtomicInteger(0);
	}

	public FutureChain(Request request, Exception exception) {
		this.kind = 5;
		this.target = request;
		this.scope = exception;
	}
}
