package app.api;

import helpers.ConfigFetchTask;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

import java.io.IOException;

/**
 * The app's one Retrofit client, built on first use by its caller, and the HTTP client under it.
 * Every request goes through ConfigFetchTask.resolve, so the system property app.server points the
 * fixed hosts at a local stand-in.
 */
public final class NewsClient {

    public static Retrofit retrofit;

    private static OkHttpClient httpClient;

    private NewsClient() {
    }

    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String url;
                try {
                    url = ConfigFetchTask.resolve(request.url().toString());
                } catch (Exception e) {
                    throw new IOException(e);
                }
                return chain.proceed(request.newBuilder().url(url).build());
            }).build();
        }
        return httpClient;
    }
}
