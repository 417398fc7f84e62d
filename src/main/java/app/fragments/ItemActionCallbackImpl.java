/*
 * Keeps the same list object that the suggestion adapter shows, so the adapter's position indexes
 * the suggestions currently on screen. The two branches differ only in which static web view
 * receives the URL built by toUrl.
 */
package app.fragments;

import androidx.fragment.app.FragmentActivity;

import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Activity.IncognitoActivity;

import java.util.ArrayList;

import app.dns.ItemListAdapter;

/**
 * A tapped search suggestion (action 1): loads its address or search (SearchEditorActionListener
 * .toUrl) in the browser (mode 0) or the private browser, then leaves the search page.
 */
public class ItemActionCallbackImpl implements ItemListAdapter.ItemActionCallback {
    private final FragmentActivity activity;
    private final ArrayList<String> suggestions;
    private final int mode;

    public ItemActionCallbackImpl(FragmentActivity activity, ArrayList<String> suggestions, int mode) {
        this.activity = activity;
        // Not copied: SearchTextWatcher clears and refills this list in place, so positions stay
        // in step with the rows shown.
        this.suggestions = suggestions;
        this.mode = mode;
    }

    @Override
    public void onItemAction(int position, int action) {
        if (mode == 0) {
            BrowserActivity.currentWebView.loadUrl(SearchEditorActionListener.toUrl(suggestions.get(position)));
        } else {
            IncognitoActivity.webView.loadUrl(SearchEditorActionListener.toUrl(suggestions.get(position)));
        }
        // Runs in both modes, only after loadUrl has been called.
        activity.onBackPressed();
    }
}
