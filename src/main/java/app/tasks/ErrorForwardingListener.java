package app.tasks;

import app.callbacks.ResultCallback;

/**
 * Passes the task exception unchanged to the callback's onFailure.
 */
public final class ErrorForwardingListener implements c.c.a.a.j.b_2 {
    public final ResultCallback callback;

    @Override
    public final void a(Exception it) {
        this.callback.onFailure(it);
    }

    public ErrorForwardingListener(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }
}
