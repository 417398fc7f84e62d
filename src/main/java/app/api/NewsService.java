/*
 * Retrofit interface whose calls all return a raw JsonElement, so parsing into app models happens
 * in the caller; the category calls take no arguments and differ only in path.
 */
package app.api;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The calls of the app's Retrofit client (see NewsClient). */
public interface NewsService {

    /** Search suggestions for a query, answered as ["query", ["suggestion", ...]]. */
    @GET("search?client=firefox")
    Call<JsonElement> getSuggestions(@Query("q") String query);

    /** The news of one category (paths under NewsClient.NEWS_URL); each answers {"results": [...]}. */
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
