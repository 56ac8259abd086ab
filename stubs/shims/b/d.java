package b;

/**
 * Shim for the shrunk Retrofit Callback: a(r) gets the response, a(Throwable) the failure.
 */
public interface d<T> {
    void a(r<T> response);

    void a(Throwable t);
}
