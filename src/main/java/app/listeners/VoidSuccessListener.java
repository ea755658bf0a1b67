package app.listeners;

/**
 * Shared stateless success listener that ignores the task result.
 */
public final class VoidSuccessListener<TResult> implements c.c.a.a.j.c_2 {
    public static final VoidSuccessListener INSTANCE = new VoidSuccessListener<>();

    @Override
    public void a(Object obj) {
        // Nothing to do on success.
    }
}
