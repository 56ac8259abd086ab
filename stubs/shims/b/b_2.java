package b;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Shim for the shrunk Retrofit Call, handing on to a real retrofit2.Call: a(d) enqueues, a() is
 * is-executed, b() cancels, c() is is-cancelled. Factory lets ApiService methods return it; the
 * callback runs on Retrofit's callback executor (the main looper on Android).
 */
public final class b_2<T> {
    private final Call<T> call;
    private final Executor executor;

    b_2(Call<T> call, Executor executor) {
        this.call = call;
        this.executor = executor;
    }

    public void a(final d<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                executor.execute(() -> callback.a(new r<>(response)));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                executor.execute(() -> callback.a(t));
            }
        });
    }

    public boolean a() {
        return call.isExecuted();
    }

    public void b() {
        call.cancel();
    }

    public boolean c() {
        return call.isCanceled();
    }

    public static final class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != b_2.class) {
                return null;
            }
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, b_2<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public b_2<Object> adapt(Call<Object> call) {
                    return new b_2<>(call, retrofit.callbackExecutor());
                }
            };
        }
    }
}
