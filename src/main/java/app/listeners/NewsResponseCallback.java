package app.listeners;

import android.view.View;

import com.valvatec.browser.Activity.IncognitoActivity;
import com.valvatec.browser.Models.HomeNewsData;

import java.util.ArrayList;
import java.util.Objects;

import pe.a0_2;
import pe.b_2;
import pe.d_2;
import y9.l_2;
import y9.n_2;
import y9.q_2;

// Fills the news list from the "results" array of the response
public final class NewsResponseCallback implements d_2<n_2> {
    public final IncognitoActivity activity;
    /**
     * Filled in place. Each successful response replaces the previous entries.
     */
    public final ArrayList results;

    public NewsResponseCallback(IncognitoActivity activity, ArrayList results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public final void a(b_2<n_2> call, Throwable throwable) {
        // The progress view is hidden on both failure and success.
        activity.progressView.setVisibility(View.GONE);
        throwable.getMessage();
    }

    @Override
    public final void b(b_2<n_2> call, a0_2<n_2> response) {
        activity.progressView.setVisibility(View.GONE);
        try {
            // The list is cleared before parsing. If parsing fails partway, it keeps only the
            // items added so far.
            results.clear();
            n_2 body = response.b;
            String empty = "";
            Objects.toString(body);
            q_2 root = body.d();
            l_2 items = (l_2) root.a.get("results");
            for (int i = 0; i < items.a.size(); i++) {
                q_2 item = ((n_2) items.a.get(i)).d();
                // Missing string fields become empty strings, never null.
                String title = item.m("title") ? item.k("title").i() : empty;
                String websiteTitle = item.m("websiteTitle") ? item.k("websiteTitle").i() : empty;
                String website = item.m("website") ? item.k("website").i() : empty;
                String iconUrl = item.m("iconUrl") ? item.k("iconUrl").i() : empty;
                String coverUrl = item.m("coverUrl") ? item.k("coverUrl").i() : empty;
                String description = item.m("description") ? item.k("description").i() : empty;
                String visualUrl = item.m("visualUrl") ? item.k("visualUrl").i() : empty;
                // -1 marks an item without a lastUpdated field.
                long lastUpdated = -1;
                if (item.m("lastUpdated")) {
                    lastUpdated = item.k("lastUpdated").g();
                }
                results.add(new HomeNewsData(title, websiteTitle, website, iconUrl, coverUrl, description, visualUrl, lastUpdated));
            }
        } catch (Exception e) {
            activity.progressView.setVisibility(8);
            e.getMessage();
            e.printStackTrace();
        }
    }
}
