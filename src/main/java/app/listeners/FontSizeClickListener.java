/*
 * Opens a dialog where a seek bar previews a font size on sample text and, on OK, saves it to
 * preferences under "text_size" and applies it as the current web view's default font size. The
 * pending value lives in the activity's selectedTextSize field, which the seek bar callback and
 * the OK handler share. Dismissing without OK saves nothing, though selectedTextSize keeps the
 * last dragged value.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Activity.DisplaySettings;
import com.valvatec.browser.Utils.MyApplication;
import com.purple.privacy.browser.R;

/**
 * Dialog for picking the web view's default font size; settings.selectedTextSize holds the pending
 * size until OK is pressed.
 */
public final class FontSizeClickListener implements View.OnClickListener {
    /**
     * The settings activity serves as both the dialog's context and the holder of
     * selectedTextSize.
     */
    public final DisplaySettings settings;

    public FontSizeClickListener(DisplaySettings settings) {
        this.settings = settings;
    }

    @Override
    @SuppressLint("ResourceType")
    public final void onClick(View v) {
        Dialog dialog = new Dialog(settings, R.style.WideDialog);
        dialog.setContentView(R.layout.dialog_textsize);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        SeekBar seekBar = dialog.findViewById(R.id.size_seekbar);
        TextView check = dialog.findViewById(R.id.check);
        // Seeds the preview and the pending size from the saved size, so pressing OK without
        // dragging re-saves the same value.
        String textSize = String.valueOf(MyApplication.getTextSize());
        check.setTextSize(Integer.parseInt(textSize));
        this.settings.selectedTextSize = Integer.parseInt(textSize);
        // The listener is attached after this call, so this initial progress does not run
        // onProgressChanged.
        seekBar.setProgress(settings.selectedTextSize);

        // Preview the chosen size on the sample text while dragging
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress goes straight into TextView.setTextSize, which reads it as sp, so
                // progress 18 shows 18sp text.
                check.setTextSize(progress);
                settings.selectedTextSize = progress;
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }

        });

        // Persist the size and apply it to the browser's web view
        Button ok = dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                String text = String.valueOf(settings.selectedTextSize);
                MyApplication.editor.putString("text_size", text);
                // commit writes synchronously, so the value is stored before the web view is
                // updated.
                MyApplication.editor.commit();
                // Only the web view held in the static currentWebView receives the new size here.
                BrowserActivity.currentWebView.getSettings().setDefaultFontSize(settings.selectedTextSize);
                dialog.dismiss();
            }
        });

        dialog.show();

    }
}
