package app.listeners;

/**
 * Shared stateless listener whose callback ignores the result.
 */
public final class VoidCompleteListener<TResult> implements c.c.a.a.j.c_2 {
    public static final VoidCompleteListener INSTANCE = new VoidCompleteListener<>();

    @Override
    public void a(Object obj) {
        // Nothing to do on success.
    }
}
