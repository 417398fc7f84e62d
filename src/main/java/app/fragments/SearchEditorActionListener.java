/*
 * Handles the keyboard submit action on the search field. It turns the text into a URL with toUrl,
 * which ItemActionCallbackImpl also uses for tapped suggestions. The order of steps matters:
 * history is saved and searchUrl is set before loading, and the keyboard is hidden before the
 * fragment's activity backs out.
 */
package app.fragments;

import android.util.Patterns;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Activity.IncognitoActivity;
import com.valvatec.browser.Utils.MyApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Submits the search field: in the browser (mode 0) the text goes to the front of the search
 * history (the private browser keeps none), then a web address loads as it is and anything else is
 * searched with the chosen engine, in the browser or the private browser; the search page then
 * closes.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment fragment;
    public final InputMethodManager imm;

    public SearchEditorActionListener(SearchFragment fragment, InputMethodManager imm) {
        this.fragment = fragment;
        this.imm = imm;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String text = view.getText().toString().trim();
        // Blank input is consumed by returning true, so no history entry, no load and no default
        // editor action happen.
        if (text.isEmpty()) {
            return true;
        }
        if (fragment.mode == 0) {
            // Removing first moves a repeated search to the front instead of storing it twice:
            // ["a","b"] submitting "b" gives ["b","a"].
            fragment.searchHistory.remove(text);
            fragment.searchHistory.add(0, text);
            // The whole list is written as JSON on every submit.
            MyApplication.saveHistory(new Gson().toJson(fragment.searchHistory));
        }
        fragment.searchUrl = toUrl(text);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        WebView webView = fragment.mode == 0 ? BrowserActivity.currentWebView : IncognitoActivity.webView;
        webView.loadUrl(fragment.searchUrl);
        fragment.getActivity().onBackPressed();
        return true;
    }

    /** The address typed (https:// added when it has no scheme), or the engine's search for the text. */
    public static String toUrl(String text) {
        if (text.matches("(?i)(https?|file)://\\S+")) {
            return text;
        }
        if (!text.contains(" ") && Patterns.WEB_URL.matcher(text).matches()) {
            return "https://" + text;
        }
        String engine;
        // Any stored name other than the three listed, including an unknown one, uses the default
        // case.
        switch (MyApplication.getSearchEngine()) {
            case "Yahoo":
                engine = "https://search.yahoo.com/search?p=";
                break;
            case "Bing":
                engine = "https://www.bing.com/search?q=";
                break;
            case "Ask":
                engine = "https://www.ask.com/web?q=";
                break;
            default:
                engine = "https://www.google.com/search?q=";
                break;
        }
        try {
            // Spaces become + and reserved characters become percent escapes, so "a b&c" is
            // appended as "a+b%26c".
            return engine + URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires UTF-8 support, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
