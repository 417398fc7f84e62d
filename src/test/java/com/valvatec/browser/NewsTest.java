/*
 * Exercises the MoreNews screen against a local StubServer whose JSON files supply each category's
 * items, polling with real time because pages load asynchronously. fragment finds the page for a
 * category in the fragment manager, waitForItems waits until that page has bound rows, row returns
 * one row's view, and waitFor alternates looper idling with short sleeps until a condition holds
 * or time runs out. tearDown clears the static current web view and Glide, then stops whichever
 * server the test left running.
 */
package com.valvatec.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.purple.privacy.browser.R;
import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Activity.MoreNews;
import com.valvatec.browser.Models.HomeNewsData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.fragments.NewsFragment;
import stubserver.StubServer;

/** The news screen: category tabs, each page's news list from the stand-in news server, opening an item. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Either AppTestSupport's fixture server or one serving a temp directory; null when the test
     * has already stopped it.
     */
    private StubServer server;

    @After
    public void tearDown() {
        // This static field outlives the test; a WebView left in it would send the next test's
        // item click down the in-browser path.
        BrowserActivity.currentWebView = null;
        // Glide.tearDown drops the image-loader singleton, so an image load from one test cannot
        // finish in the next.
        Glide.tearDown();
        // The failed-load test stops the server itself and sets the field to null, so it is
        // skipped here.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void moreNewsShowsTheCategoriesAndTheItemsOfTheFirst() throws Exception {
        server = AppTestSupport.startServer();
        MoreNews news = Robolectric.buildActivity(MoreNews.class).setup().get();

        // Five tabs come from the fixture, with "Technology" first and "Other" last.
        assertEquals(5, news.tabLayout.getTabCount());
        assertEquals("Technology", news.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Other", news.tabLayout.getTabAt(4).getText().toString());

        // Category 0 is the first tab; waitForItems returns only after rows are laid out.
        NewsFragment page = waitForItems(news, 0);
        assertEquals(View.GONE, page.progressBar.getVisibility());
        assertEquals(3, page.newsRecycler.getAdapter().getItemCount());
        View row = row(page, 0);
        List<String> texts = AppTestSupport.texts(row);
        assertTrue(texts.toString(), texts.contains("Phones get a week of battery"));
        assertTrue(texts.toString(), texts.contains("Gadget Daily"));
        assertTrue(texts.toString(), texts.contains("New low-power chips promise seven days between charges."));
        // the cover is an SVG on the stand-in server, drawn through the SVG loader
        ImageView cover = row.findViewById(R.id.img_icon);
        // Polls up to 10 s because the image arrives asynchronously; a PictureDrawable shows the
        // SVG path produced it.
        waitFor(() -> cover.getDrawable() instanceof PictureDrawable, 10000);

        // rows bound again to items without an icon show none
        ImageView icon = row.findViewById(R.id.item_icon);
        // Waiting for the icon to load first means the later null check proves the rebind cleared
        // it, not that it never loaded.
        waitFor(() -> icon.getDrawable() != null, 10000);
        for (int i = 0; i < page.newsItems.size(); i++) {
            // Items with empty strings and a zero time; notifyDataSetChanged makes the adapter
            // rebind the rows already shown.
            page.newsItems.set(i, new HomeNewsData("Quiet", "", "", "", "", "", "", 0));
        }
        page.newsRecycler.getAdapter().notifyDataSetChanged();
        waitFor(() -> icon.getDrawable() == null, 2000);
    }

    @Test
    public void anItemShowsHowManyMinutesAgoItWasUpdated() throws Exception {
        File root = Files.createTempDirectory("news").toFile();
        new File(root, "news").mkdirs();
        // Five minutes plus 5 s back, so the elapsed time is already past 300 s when the screen
        // computes it.
        long fiveMinutesAgo = Calendar.getInstance().getTimeInMillis() - 5 * 60 * 1000 - 5000;
        // The second item has no lastUpdated; the last assertion checks that its time field stays
        // empty.
        Files.write(new File(root, "news/technology.json").toPath(), ("{\"results\": [{\"title\": \"Fresh\", \"websiteTitle\": \"Now News\","
                + " \"website\": \"https://now-news.example/\", \"lastUpdated\": " + fiveMinutesAgo + "}, {\"title\": \"Undated\"}]}").getBytes("UTF-8"));
        server = StubServer.start(root, 0);
        // Set before the activity is built so that this screen's load goes to the temp-directory
        // server.
        System.setProperty("app.server", server.url());
        MoreNews news = Robolectric.buildActivity(MoreNews.class).setup().get();

        View row = row(waitForItems(news, 0), 0);
        assertEquals("5 minutes ago", ((TextView) row.findViewById(R.id.txt_lastUpdate)).getText().toString());
        assertEquals("Fresh", ((TextView) row.findViewById(R.id.txt_title_web)).getText().toString());
        // an item without a time shows none
        assertEquals("", ((TextView) row(waitForItems(news, 0), 1).findViewById(R.id.txt_lastUpdate)).getText().toString());
    }

    @Test
    public void aFailedLoadHidesTheProgressAndListsNothing() throws Exception {
        // the server answers 404 (no such file), then it is not there at all
        server = StubServer.start(Files.createTempDirectory("empty").toFile(), 0);
        System.setProperty("app.server", server.url());
        // Round 0 gets a 404 for the missing file; after round 0 stops the server, round 1 finds
        // nothing listening. Both rounds must hide the progress bar and list nothing.
        for (int round = 0; round < 2; round++) {
            MoreNews news = Robolectric.buildActivity(MoreNews.class).setup().get();
            NewsFragment page = fragment(news, 0);
            waitFor(() -> page.progressBar.getVisibility() == View.GONE, 10000);
            assertEquals(0, page.newsRecycler.getAdapter().getItemCount());
            server.stop();
        }
        // The server is already stopped, so null keeps tearDown from stopping it a second time.
        server = null;
    }

    @Test
    public void selectingATabMarksItsLabelAndListsItsCategory() throws Exception {
        server = AppTestSupport.startServer();
        ActivityController<MoreNews> controller = Robolectric.buildActivity(MoreNews.class).setup();
        MoreNews news = controller.get();

        // Clicking the tab's view goes through the real tab listener, and idling lets the pager
        // switch pages.
        news.tabLayout.getTabAt(2).view.performClick();
        idle();
        assertEquals(2, news.viewPager.getCurrentItem());
        int black = ContextCompat.getColor(news, R.color.Black);
        int gray = ContextCompat.getColor(news, R.color.gray);
        for (int i = 0; i < news.tabLayout.getTabCount(); i++) {
            // Each tab view is a LinearLayout whose second child is the label: black for the
            // selected tab, gray for the others.
            TextView label = (TextView) ((LinearLayout) news.tabLayout.getTabAt(i).view).getChildAt(1);
            assertEquals("tab " + i, i == 2 ? black : gray, label.getCurrentTextColor());
        }
        View row = row(waitForItems(news, 2), 0);
        assertTrue(AppTestSupport.texts(row).contains("Late goal wins the cup"));

        // rotated: the system makes the pages anew, each keeps its category
        news = controller.recreate().get();
        // recreate rebuilds the activity and its fragments; waitForItems finds the page by its
        // category field, not by pager position.
        row = row(waitForItems(news, 2), 0);
        assertTrue(AppTestSupport.texts(row).contains("Late goal wins the cup"));
    }

    @Test
    public void tappingAnItemOpensItsWebsite() throws Exception {
        server = AppTestSupport.startServer();
        MoreNews news = Robolectric.buildActivity(MoreNews.class).setup().get();
        // Row 1 is the item whose website the assertions below expect.
        View row = row(waitForItems(news, 0), 1);

        // no browser open: the site goes to an app that views web pages
        row.performClick();
        Intent view = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://web-weekly.example/", view.getDataString());
        assertTrue(!news.isFinishing());

        // from the browser: the site opens in its tab and the news screen closes
        BrowserActivity.currentWebView = new WebView(news);
        row.performClick();
        assertEquals("https://web-weekly.example/", shadowOf(BrowserActivity.currentWebView).getLastLoadedUrl());
        assertTrue(news.isFinishing());
    }

    /**
     * A one-element array lets the lambda hand back the match; the loop does not break, so if
     * several pages match, the last one wins. Pages whose view is not yet created are ignored.
     */
    private static NewsFragment fragment(MoreNews news, int category) throws Exception {
        NewsFragment[] found = new NewsFragment[1];
        waitFor(() -> {
            for (Fragment f : news.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewsFragment && ((NewsFragment) f).category == category && f.getView() != null) {
                    found[0] = (NewsFragment) f;
                }
            }
            return found[0] != null;
        }, 5000);
        return found[0];
    }

    private static NewsFragment waitForItems(MoreNews news, int category) throws Exception {
        NewsFragment page = fragment(news, category);
        // An item count alone could pass before any row exists; requiring laid-out children keeps
        // row() from failing early.
        waitFor(() -> page.newsRecycler.getAdapter() != null && page.newsRecycler.getAdapter().getItemCount() > 0
                && page.newsRecycler.getChildCount() > 0, 10000);
        return page;
    }

    private static View row(NewsFragment page, int position) throws Exception {
        RecyclerView.ViewHolder holder = page.newsRecycler.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this fails with a clear message instead of a NullPointerException.
        assertTrue("row " + position + " shown", holder != null);
        return holder.itemView;
    }

    private static void idle() {
        // Runs main-looper tasks that fall due within the next 50 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Real 20 ms sleeps let background loads post their results, and idling runs them; the test
     * fails with "timed out" once `millis` of real time has passed.
     */
    private static void waitFor(BooleanSupplier condition, long millis) throws Exception {
        // nanoTime deadline, e.g. millis 10000 puts it 10,000,000,000 ns ahead.
        long end = System.nanoTime() + millis * 1_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            idle();
            Thread.sleep(20);
        }
    }
}
