package b;

/**
 * Shim for the shrunk Retrofit Response: the parsed body is in b_4.
 */
public final class r<T> {
    public final T b_4;

    public r(retrofit2.Response<T> response) {
        this.b_4 = response.body();
    }
}
