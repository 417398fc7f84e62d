/*
 * Dispatches a click to one action chosen by the kind number, casting the stored target to the
 * type that kind needs. Kind 0 shows a "Coming soon" toast on the main screen, kind 1 forwards the
 * click to a navigation menu view, and kind 2 closes the DNS screen. Kind 3 dismisses a bottom
 * sheet, and every other kind selects the first upgrade card. ClickActionRouter uses kind 3 for
 * the Cancel button of the non-TV add-DNS sheet.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valvatec.browser.Activity.MainActivity;
import com.valvatec.browser.Activity.NavigationActivity;
import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Activity.UpgradePremiumActivity;
import com.purple.privacy.browser.R;

import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Cast per branch on click, so a target of the wrong type for its kind fails with
     * ClassCastException then, not when the listener is built.
     */
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Same as ClickActionRouter kind 0: an unset context throws instead of silently
                // skipping the toast.
                MainActivity context = mainActivity.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                Toast.makeText(context, "Coming soon", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                NavigationActivity navigationActivity = (NavigationActivity) this.target;
                Intrinsics.checkNotNullParameter(navigationActivity, "this$0");
                View view2 = navigationActivity.navigationMenuItems5Value;
                if (view2 != null) {
                    // performClick runs whatever click listener navigationMenuItems5Value has, so
                    // this click behaves exactly like tapping that view.
                    view2.performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navigationMenuItems5Value");
                    throw null;
                }
            case 2:
                SelectDnsActivity selectDnsActivity = (SelectDnsActivity) this.target;
                Intrinsics.checkNotNullParameter(selectDnsActivity, "this$0");
                // finish closes the DNS screen directly, so any back-press handling the activity
                // may have is not involved.
                selectDnsActivity.finish();
                return;
            case 3:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.target;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$addDNSBottomSheet");
                // Closes the add-DNS sheet without saving. That sheet is not cancelable, so this
                // is how its Cancel button ends it, and the sheet's dismiss listener still runs.
                bottomSheetDialog.dismiss();
                return;
            default:
                UpgradePremiumActivity upgradePremiumActivity = (UpgradePremiumActivity) this.target;
                Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
                ImageView imageView = upgradePremiumActivity.upgradePremiumScrollCard1Image1;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard1Image1");
                    throw null;
                }
                // Mirror of ClickActionRouter's default branch: card 1 gets the active image and
                // selected state, and cards 2 and 3 are cleared.
                imageView.setImageResource(R.drawable.upgrade_plan_active);
                ImageView imageView2 = upgradePremiumActivity.upgradePremiumScrollCard2Image1;
                if (imageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard2Image1");
                    throw null;
                }
                imageView2.setImageResource(R.drawable.upgrade_plan_inactive);
                ImageView imageView3 = upgradePremiumActivity.upgradePremiumScrollCard3Image1;
                if (imageView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard3Image1");
                    throw null;
                }
                imageView3.setImageResource(R.drawable.upgrade_plan_inactive);
                View view3 = upgradePremiumActivity.upgradePremiumScrollCard1;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard1");
                    throw null;
                }
                // Each card field is checked as it is used, so a null card 2 or 3 throws after
                // card 1 has already been updated.
                view3.setSelected(true);
                View view4 = upgradePremiumActivity.upgradePremiumScrollCard2;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard2");
                    throw null;
                }
                view4.setSelected(false);
                View view5 = upgradePremiumActivity.upgradePremiumScrollCard3;
                if (view5 != null) {
                    view5.setSelected(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard3");
                    throw null;
                }
        }
    }
}
