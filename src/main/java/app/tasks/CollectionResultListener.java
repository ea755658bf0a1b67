package app.tasks;

import app.callbacks.ResultCallback;

import c.c.a.a.j.c_2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Copies the task payload into a fresh ArrayList and hands it to the callback.
 */
public final class CollectionResultListener<TResult> implements c_2 {
    public final ResultCallback callback;

    public CollectionResultListener(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void a(Object obj) {
        c.c.a.a.f.b_2 data = (c.c.a.a.f.b_2) obj;
        ResultCallback resultCallback = this.callback;
        Collection collection = new ArrayList();
        // Throws NullPointerException if the task result itself is null.
        Iterable iterable = (c.c.a.a.f.j.b_2) data.a;
        // A null payload gives an empty list rather than a failure.
        if (iterable != null) {
            if (iterable instanceof Collection) {
                ((Collection) collection).addAll((Collection) iterable);
            } else {
                for (Object item : iterable) {
                    collection.add(item);
                }
            }
        }
        // Success is reported even when the collection is empty.
        resultCallback.onSuccess(collection);
    }
}
