/*
 * Success listener that ignores its result; one shared raw-typed INSTANCE serves any result type.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

public final class VoidSuccessListener<TResult> implements OnSuccessListener<TResult> {
    public static final VoidSuccessListener INSTANCE = new VoidSuccessListener<>();

    @Override
    public void onSuccess(TResult result) {
        // Nothing to do on success.
    }
}
