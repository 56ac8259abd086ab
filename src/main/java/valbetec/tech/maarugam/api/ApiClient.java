package valbetec.tech.maarugam.api;

import retrofit2.BuiltInConverters;
import retrofit2.Retrofit;
import retrofit2.Utils;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiClient implements Interceptor {
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // the logging level is stored as an int constant
            int level = HttpLoggingInterceptor.Level.d;
            if (level == 0) {
                throw new NullPointerException("level == null. Use Level.NONE instead.");
            }
            logging.a = level;

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.e.add(logging);
            OkHttpClient httpClient = new OkHttpClient(clientBuilder);

            Retrofit.Builder builder = new Retrofit.Builder();
            Utils.checkNotNull("http://directory.example/demo/", "baseUrl == null");
            HttpUrl baseUrl = HttpUrl.e("http://directory.example/demo/");
            Utils.checkNotNull(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.d;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: ".concat(String.valueOf(baseUrl)));
            }
            builder.c = baseUrl;
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
            builder.d.add(Utils.checkNotNull(converterFactory, "factory == null"));
            builder.b_4 = Utils.checkNotNull((okhttp3.Call.Factory) Utils.checkNotNull(httpClient, "client == null"), "factory == null");
            if (builder.c == null) {
                throw new IllegalStateException("Base URL required.");
            }
            okhttp3.Call.Factory configuredFactory = builder.b_4;
            okhttp3.Call.Factory callFactory = configuredFactory == null ? new OkHttpClient() : configuredFactory;
            Executor configuredExecutor = builder.f;
            Executor callbackExecutor = configuredExecutor == null ? builder.a.b() : configuredExecutor;
            List callAdapterFactories = new ArrayList<>(builder.e);
            callAdapterFactories.addAll(builder.a.a(callbackExecutor));
            List converterFactories = new ArrayList<>(builder.d.size() + 1 + builder.a.d());
            converterFactories.add(new BuiltInConverters());
            converterFactories.addAll(builder.d);
            converterFactories.addAll(builder.a.c());
            retrofit = new Retrofit(callFactory, builder.c, Collections.unmodifiableList(converterFactories),
                    Collections.unmodifiableList(callAdapterFactories), callbackExecutor, builder.g);
        }
        return retrofit;
    }

    private String authToken;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.a(chain.a().a().a("Authorization", authToken).a());
    }
}
