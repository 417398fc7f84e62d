package app.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import helpers.ConfigFetchTask;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's Retrofit client: the news service (the news categories of MoreNews and the private home). */
public final class NewsClient {
    public static final String NEWS_URL = "https://endpoint.news-host.example/news/";

    private static NewsClient instance;
    private Retrofit newsRetrofit;

    public static NewsClient getInstance() {
        if (instance == null) {
            instance = new NewsClient();
        }
        return instance;
    }

    public static OkHttpClient getHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /** A NewsService; the base URL goes through ConfigFetchTask.resolve, so app.server can point it elsewhere. */
    public Object getService() {
        String baseUrl;
        try {
            baseUrl = ConfigFetchTask.resolve(NEWS_URL);
        } catch (Exception e) {
            baseUrl = NEWS_URL;
        }
        if (newsRetrofit == null || !newsRetrofit.baseUrl().toString().equals(baseUrl)) {
            newsRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getHttpClient())
                    // answers reach the callbacks on the main thread, on a device or not
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .build();
        }
        return newsRetrofit.create(NewsService.class);
    }
}
