package app.api;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;

/** The calls of the news server (paths under NewsClient.NEWS_URL); each answers {"results": [...]}. */
public interface NewsService {

    @GET("technology.json")
    Call<JsonElement> getFirstCategoryNews();

    @GET("business.json")
    Call<JsonElement> getSecondCategoryNews();

    @GET("sports.json")
    Call<JsonElement> getThirdCategoryNews();

    @GET("entertainment.json")
    Call<JsonElement> getFourthCategoryNews();

    @GET("other.json")
    Call<JsonElement> getOtherCategoryNews();
}
