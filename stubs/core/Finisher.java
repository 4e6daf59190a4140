/*
 * Stand-in for an unserved asynchronous-flow library: tells the subscriber that the chain has
 * ended, after reporting the last item's failure if it failed.
 */
package core;

import com.google.common.util.concurrent.FutureCallback;

public final class Finisher implements FutureCallback<Object> {
    private final Subscriber subscriber;

    public Finisher(Context2 context, Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess(Object result) {
        subscriber.onResult(Event.FINISHED);
    }

    @Override
    public void onFailure(Throwable error) {
        subscriber.onError(error);
        subscriber.onResult(Event.FINISHED);
    }
}
