/*
 * Relays a failed task's exception, unchanged, to the wrapped ResultCallback's onFailure.
 */
package app.tasks;

import app.callbacks.ResultCallback;

import com.google.android.gms.tasks.OnFailureListener;

public final class ErrorForwardingListener implements OnFailureListener {
    public final ResultCallback callback;

    @Override
    public final void onFailure(Exception it) {
        this.callback.onFailure(it);
    }

    public ErrorForwardingListener(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }
}
