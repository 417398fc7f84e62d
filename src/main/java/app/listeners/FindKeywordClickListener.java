/*
 * Click handler for a find-in-page dialog. It trims the entered keyword and starts a search on the
 * activity's static webView. It then swaps the toolbar for the find bar and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valvatec.browser.Activity.IncognitoActivity;

public final class FindKeywordClickListener implements View.OnClickListener {
    public final IncognitoActivity activity;
    public final EditText searchInput;
    public final Dialog dialog;

    public FindKeywordClickListener(IncognitoActivity activity, EditText searchInput, Dialog dialog) {
        this.activity = activity;
        this.searchInput = searchInput;
        this.dialog = dialog;
    }

    // Starts an in-page search for the entered keyword
    @Override
    public final void onClick(View view) {
        String keyword = searchInput.getText().toString().trim();
        // Whitespace-only input trims to empty, so it shows a toast and leaves the dialog open.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(activity, "Enter search keyword!", Toast.LENGTH_SHORT).show();
            return;
        }

        IncognitoActivity.webView.findNext(true);
        // findAllAsync reports matches asynchronously, so the find bar below is shown before any
        // results exist.
        IncognitoActivity.webView.findAllAsync(keyword);

        activity.findBar.setVisibility(View.VISIBLE);
        activity.toolbar.setVisibility(View.GONE);
        activity.findKeywordText.setText(keyword);

        dialog.dismiss();
    }
}
