/*
 * Success listener that ignores its result; one shared raw-typed INSTANCE serves any result type.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

public final class VoidCompleteListener<TResult> implements OnSuccessListener<TResult> {
    public static final VoidCompleteListener INSTANCE = new VoidCompleteListener<>();

    @Override
    public void onSuccess(TResult result) {
        // Nothing to do on success.
    }
}
