/*
 * Caches network clients in statics and in a singleton. getHttpClient builds one OkHttp client
 * whose interceptor rewrites each request URL. getService builds the news Retrofit on that client
 * once and then returns a new NewsService proxy on each call.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import helpers.ConfigFetchTask;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;

/**
 * The app's one Retrofit client and the HTTP client under it: the search suggestions (built on first
 * use by SearchFragment into retrofit) and the news service (the news categories of MoreNews and the
 * private home). Every request goes through ConfigFetchTask.resolve, so the system property
 * app.server points the fixed hosts at a local stand-in.
 */
public final class NewsClient {
    public static final String NEWS_URL = "https://endpoint.news-host.example/news/";

    /**
     * Not assigned in this class; it stays null until other code sets it.
     */
    public static Retrofit retrofit;

    private static OkHttpClient httpClient;
    private static NewsClient instance;
    private Retrofit newsRetrofit;

    private NewsClient() {
    }

    public static NewsClient getInstance() {
        if (instance == null) {
            instance = new NewsClient();
        }
        return instance;
    }

    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            // The interceptor runs before each request is sent and replaces only the URL;
            // newBuilder carries the method, headers and body over.
            httpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String url;
                try {
                    url = ConfigFetchTask.resolve(request.url().toString());
                } catch (Exception e) {
                    // Interceptors may only throw IOException, so any failure from resolve is
                    // wrapped in one.
                    throw new IOException(e);
                }
                return chain.proceed(request.newBuilder().url(url).build());
            }).build();
        }
        return httpClient;
    }

    /** A NewsService on the news server. */
    public Object getService() {
        if (newsRetrofit == null) {
            // Built on the first call for this NewsClient; lenient Gson accepts slightly malformed
            // JSON instead of throwing.
            newsRetrofit = new Retrofit.Builder()
                    .baseUrl(NEWS_URL)
                    .client(getHttpClient())
                    // answers reach the callbacks on the main thread, on a device or not
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .build();
        }
        // create returns a new proxy on each call; because the return type is Object, callers cast
        // it to NewsService.
        return newsRetrofit.create(NewsService.class);
    }
}
