package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Shared stateless success listener that ignores the task result.
 */
public final class VoidSuccessListener<TResult> implements OnSuccessListener {
    public static final VoidSuccessListener INSTANCE = new VoidSuccessListener<>();

    @Override
    public void onSuccess(Object obj) {
        // Nothing to do on success.
    }
}
