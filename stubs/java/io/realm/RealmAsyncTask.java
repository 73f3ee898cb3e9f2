package io.realm;

/**
 * Stand-in for Realm's handle on an async transaction (see Realm): once cancelled, the
 * transaction no longer runs, and reports nothing.
 */
public class RealmAsyncTask {

    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
