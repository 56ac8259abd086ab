/*
 * Builds one shared Retrofit instance on first use and returns the same one afterwards. It is set
 * up with the fixed base address, Gson JSON conversion and an OkHttp client that logs each request
 * and response in full.
 */
package valbetec.tech.maarugam.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiClient implements Interceptor {
    /**
     * Created lazily by getRetrofit; every call after the first returns the same instance.
     */
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY logs the request line, headers and full bodies of every call and response.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(logging);
            OkHttpClient httpClient = clientBuilder.build();

            Retrofit.Builder builder = new Retrofit.Builder();
            // Relative paths in ApiService, such as "api.php?action=login", resolve against this
            // base. Retrofit requires it to end with a slash.
            builder.baseUrl("http://directory.example/demo/");
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            builder.addConverterFactory(converterFactory);
            builder.client(httpClient);
            retrofit = builder.build();
        }
        return retrofit;
    }

    private String authToken;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Authorization", authToken).build());
    }
}
