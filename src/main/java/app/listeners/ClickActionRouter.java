/*
 * Dispatches a view click to one screen action, chosen by the kind number fixed at construction,
 * and casts the stored target to the type that kind expects. Kinds 0 and 1 show a "Coming soon"
 * toast on the main or navigation screen, kind 2 dismisses a popup, kind 3 opens the add-DNS form
 * on the DNS screen, and every other kind selects the third upgrade card. For kind 3 the form is a
 * full-screen popup on TV devices and a non-cancelable bottom sheet elsewhere. In both forms the
 * buttons and the dismiss event go to separate listener objects. Any screen field read here that
 * is still null throws through Intrinsics instead of proceeding.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.helpers.DeviceHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valvatec.browser.Activity.MainActivity;
import com.valvatec.browser.Activity.NavigationActivity;
import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Activity.UpgradePremiumActivity;
import com.purple.privacy.browser.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClickActionRouter implements View.OnClickListener {

    /**
     * Selects the branch in onClick. 0 to 3 are explicit cases, and any other value, negative
     * included, takes the upgrade-card branch.
     */
    public final int kind;
    /**
     * Held as Object and cast in each branch, so it must match the kind. A mismatch fails with
     * ClassCastException on click, not when the listener is built.
     */
    public final Object target;

    public ClickActionRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns on its own with no fall-through. The throw after each
        // uninitialized-property call is never reached, because that call itself throws.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // A null target fails here, before any of its fields is read.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The toast needs a live context, so an unset context field throws instead of
                // silently skipping the toast.
                MainActivity context = mainActivity.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                Toast.makeText(context, "Coming soon", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                // Same toast as kind 0, but the context comes from the navigation screen's
                // mContext field.
                NavigationActivity navigationActivity = (NavigationActivity) this.target;
                Intrinsics.checkNotNullParameter(navigationActivity, "this$0");
                NavigationActivity navigationContext = navigationActivity.mContext;
                if (navigationContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                Toast.makeText(navigationContext, "Coming soon", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                // Kind 2 needs no context. It only closes the given popup, like
                // DismissPopupClickListener.
                PopupWindow popupWindow = (PopupWindow) this.target;
                Intrinsics.checkNotNullParameter(popupWindow, "$permissionPopupDialog");
                popupWindow.dismiss();
                return;
            case 3:
                SelectDnsActivity selectDnsActivity = (SelectDnsActivity) this.target;
                Intrinsics.checkNotNullParameter(selectDnsActivity, "this$0");
                SelectDnsActivity selectDnsContext = selectDnsActivity.mContext;
                if (selectDnsContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                } else if (Intrinsics.areEqual(DeviceHelper.getDeviceType(selectDnsContext), "TV")) {
                    // Inflated with a null parent, so the layout root's own size parameters are
                    // not applied. The popup's MATCH_PARENT width and height define the size.
                    final View popupView = selectDnsActivity.getLayoutInflater().inflate(R.layout.bottomsheet_add_dns_tv, (ViewGroup) null);
                    Intrinsics.checkNotNullExpressionValue(popupView, "layoutInflater.inflate(R…omsheet_add_dns_tv, null)");
                    // Passing true makes the popup focusable, so its text fields can take key
                    // input.
                    final PopupWindow popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                    // The anchor must already be set. If it is null, the popup has been created
                    // but is never shown, and the branch ends in the throw below.
                    ImageView imageView = selectDnsActivity.selectDnsTopRightAddImage;
                    if (imageView != null) {
                        // Centered with no offset. The image view only supplies the window the
                        // popup is attached to.
                        popup.showAtLocation(imageView, Gravity.CENTER, 0, 0);
                        // Each id must exist in the TV layout. A missing view fails its not-null
                        // check before any listener is attached.
                        View findViewById = popupView.findViewById(R.id.addCustomDnsButtonCancel);
                        Intrinsics.checkNotNullExpressionValue(findViewById, "addDNSBottomSheetView.fi…addCustomDnsButtonCancel)");
                        TextView cancelButton = (TextView) findViewById;
                        View findViewById2 = popupView.findViewById(R.id.addCustomDnsButtonOk);
                        Intrinsics.checkNotNullExpressionValue(findViewById2, "addDNSBottomSheetView.fi….id.addCustomDnsButtonOk)");
                        TextView okButton = (TextView) findViewById2;
                        View findViewById3 = popupView.findViewById(R.id.addCustomDnsInputDnsName);
                        Intrinsics.checkNotNullExpressionValue(findViewById3, "addDNSBottomSheetView.fi…addCustomDnsInputDnsName)");
                        final EditText dnsNameInput = (EditText) findViewById3;
                        View findViewById4 = popupView.findViewById(R.id.addCustomDnsInputPrimaryIp);
                        Intrinsics.checkNotNullExpressionValue(findViewById4, "addDNSBottomSheetView.fi…dCustomDnsInputPrimaryIp)");
                        final EditText primaryIpInput = (EditText) findViewById4;
                        View findViewById5 = popupView.findViewById(R.id.addCustomDnsInputSecondaryIp);
                        Intrinsics.checkNotNullExpressionValue(findViewById5, "addDNSBottomSheetView.fi…ustomDnsInputSecondaryIp)");
                        final EditText secondaryIpInput = (EditText) findViewById5;
                        // Kind 1 takes DismissPopupClickListener's default branch, which dismisses
                        // this popup.
                        cancelButton.setOnClickListener(new DismissPopupClickListener(popup, 1));
                        // Arguments go in the order primary, secondary, name, activity, popup. All
                        // three inputs are EditText, so swapping them would still compile.
                        okButton.setOnClickListener(new AddCustomDnsClickListener(primaryIpInput, secondaryIpInput, dnsNameInput, selectDnsActivity, popup));
                        // Set after the popup is shown. It fires however the popup is closed,
                        // Cancel included.
                        popup.setOnDismissListener(new DnsListRefreshListener(selectDnsActivity));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectDnsTopRightAddImage");
                    throw null;
                } else {
                    // The dialog is built on the activity's mContext. If it is null, nothing is
                    // created and the branch ends in the throw below.
                    SelectDnsActivity sheetContext = selectDnsActivity.mContext;
                    if (sheetContext != null) {
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(sheetContext);
                        View sheetView = selectDnsActivity.getLayoutInflater().inflate(R.layout.bottomsheet_add_dns, (ViewGroup) null);
                        Intrinsics.checkNotNullExpressionValue(sheetView, "layoutInflater.inflate(R…ottomsheet_add_dns, null)");
                        View findViewById6 = sheetView.findViewById(R.id.addCustomDnsButtonCancel);
                        Intrinsics.checkNotNullExpressionValue(findViewById6, "addDNSBottomSheetView.fi…addCustomDnsButtonCancel)");
                        TextView cancelButton = (TextView) findViewById6;
                        View findViewById7 = sheetView.findViewById(R.id.addCustomDnsButtonOk);
                        Intrinsics.checkNotNullExpressionValue(findViewById7, "addDNSBottomSheetView.fi….id.addCustomDnsButtonOk)");
                        TextView okButton = (TextView) findViewById7;
                        View findViewById8 = sheetView.findViewById(R.id.addCustomDnsInputDnsName);
                        Intrinsics.checkNotNullExpressionValue(findViewById8, "addDNSBottomSheetView.fi…addCustomDnsInputDnsName)");
                        EditText dnsNameInput = (EditText) findViewById8;
                        View findViewById9 = sheetView.findViewById(R.id.addCustomDnsInputPrimaryIp);
                        Intrinsics.checkNotNullExpressionValue(findViewById9, "addDNSBottomSheetView.fi…dCustomDnsInputPrimaryIp)");
                        EditText primaryIpInput = (EditText) findViewById9;
                        View findViewById10 = sheetView.findViewById(R.id.addCustomDnsInputSecondaryIp);
                        Intrinsics.checkNotNullExpressionValue(findViewById10, "addDNSBottomSheetView.fi…ustomDnsInputSecondaryIp)");
                        EditText secondaryIpInput = (EditText) findViewById10;
                        // MultiActionClickListener kind 3 dismisses this bottom sheet.
                        cancelButton.setOnClickListener(new MultiActionClickListener(bottomSheetDialog, 3));
                        // Same argument order as the TV branch: primary, secondary, name,
                        // activity, then the sheet.
                        okButton.setOnClickListener(new AddDnsClickListener(primaryIpInput, secondaryIpInput, dnsNameInput, selectDnsActivity, bottomSheetDialog));
                        // The back key and taps outside no longer close the sheet, so it ends only
                        // through an explicit dismiss such as the Cancel button's.
                        bottomSheetDialog.setCancelable(false);
                        bottomSheetDialog.setContentView(sheetView);
                        bottomSheetDialog.show();
                        // Attached right after show. It fires whenever the sheet is dismissed, by
                        // Cancel or by any other dismiss call.
                        bottomSheetDialog.setOnDismissListener(new DnsDialogDismissListener(selectDnsActivity));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            // Any kind other than 0 to 3 lands here and needs an UpgradePremiumActivity target. It
            // marks card 3 as the chosen plan.
            default:
                UpgradePremiumActivity upgradePremiumActivity = (UpgradePremiumActivity) this.target;
                Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
                ImageView imageView2 = upgradePremiumActivity.upgradePremiumScrollCard1Image1;
                if (imageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard1Image1");
                    throw null;
                }
                // Cards 1 and 2 get the inactive image and card 3 the active one.
                // MultiActionClickListener's default branch does the mirror image for card 1.
                imageView2.setImageResource(R.drawable.upgrade_plan_inactive);
                ImageView imageView3 = upgradePremiumActivity.upgradePremiumScrollCard2Image1;
                if (imageView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard2Image1");
                    throw null;
                }
                imageView3.setImageResource(R.drawable.upgrade_plan_inactive);
                ImageView imageView4 = upgradePremiumActivity.upgradePremiumScrollCard3Image1;
                if (imageView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard3Image1");
                    throw null;
                }
                imageView4.setImageResource(R.drawable.upgrade_plan_active);
                View view2 = upgradePremiumActivity.upgradePremiumScrollCard1;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard1");
                    throw null;
                }
                // Selected state is set alongside the images so each card's drawable state matches
                // its image. Fields are checked as they are used, so a null card 2 or 3 throws
                // after earlier cards were already changed.
                view2.setSelected(false);
                View view3 = upgradePremiumActivity.upgradePremiumScrollCard2;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard2");
                    throw null;
                }
                view3.setSelected(false);
                View view4 = upgradePremiumActivity.upgradePremiumScrollCard3;
                if (view4 != null) {
                    view4.setSelected(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard3");
                    throw null;
                }
        }
    }
}
