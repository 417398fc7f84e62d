package app.listeners;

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

/**
 * Click handler shared by several screens. kind picks the action, and target must match that
 * branch's cast. Kind 4 and above select upgrade card 3.
 */
public final class ClickActionRouter implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickActionRouter(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int i = MainActivity.defaultValue;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                MainActivity mainActivity2 = mainActivity.context;
                if (mainActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                Toast.makeText(mainActivity2, "Coming soon", 0).show();
                return;
            case 1:
                NavigationActivity navigationActivity = (NavigationActivity) this.target;
                int i2 = NavigationActivity.UNSET;
                Intrinsics.checkNotNullParameter(navigationActivity, "this$0");
                // Uses NavigationActivity's own mContext, which throws if it is unset.
                NavigationActivity navigationActivity2 = navigationActivity.mContext;
                if (navigationActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                Toast.makeText(navigationActivity2, "Coming soon", 0).show();
                return;
            case 2:
                // For kind 2 the target is the popup itself.
                PopupWindow popupWindow = (PopupWindow) this.target;
                int i3 = NavigationActivity.UNSET;
                Intrinsics.checkNotNullParameter(popupWindow, "$permissionPopupDialog");
                popupWindow.dismiss();
                return;
            case 3:
                SelectDnsActivity selectDnsActivity = (SelectDnsActivity) this.target;
                int i4 = SelectDnsActivity.defaultCode;
                Intrinsics.checkNotNullParameter(selectDnsActivity, "this$0");
                SelectDnsActivity selectDnsActivity2 = selectDnsActivity.mContext;
                if (selectDnsActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                } else if (Intrinsics.areEqual(DeviceHelper.getDeviceType(selectDnsActivity2), "TV")) {
                    final View inflate = selectDnsActivity.getLayoutInflater().inflate(R.layout.bottomsheet_add_dns_tv, (ViewGroup) null);
                    Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…omsheet_add_dns_tv, null)");
                    // -1 is MATCH_PARENT for both sides. Passing true makes the popup focusable,
                    // so its text fields can take key input.
                    final PopupWindow popupWindow2 = new PopupWindow(inflate, -1, -1, true);
                    ImageView imageView = selectDnsActivity.selectDnsTopRightAddImage;
                    if (imageView != null) {
                        // 17 is Gravity.CENTER with no offset. The image view only supplies the
                        // window the popup is attached to.
                        popupWindow2.showAtLocation(imageView, 17, 0, 0);
                        View findViewById = inflate.findViewById(R.id.addCustomDnsButtonCancel);
                        Intrinsics.checkNotNullExpressionValue(findViewById, "addDNSBottomSheetView.fi…addCustomDnsButtonCancel)");
                        TextView textView = (TextView) findViewById;
                        View findViewById2 = inflate.findViewById(R.id.addCustomDnsButtonOk);
                        Intrinsics.checkNotNullExpressionValue(findViewById2, "addDNSBottomSheetView.fi….id.addCustomDnsButtonOk)");
                        TextView textView2 = (TextView) findViewById2;
                        View findViewById3 = inflate.findViewById(R.id.addCustomDnsInputDnsName);
                        Intrinsics.checkNotNullExpressionValue(findViewById3, "addDNSBottomSheetView.fi…addCustomDnsInputDnsName)");
                        final EditText editText = (EditText) findViewById3;
                        View findViewById4 = inflate.findViewById(R.id.addCustomDnsInputPrimaryIp);
                        Intrinsics.checkNotNullExpressionValue(findViewById4, "addDNSBottomSheetView.fi…dCustomDnsInputPrimaryIp)");
                        final EditText editText2 = (EditText) findViewById4;
                        View findViewById5 = inflate.findViewById(R.id.addCustomDnsInputSecondaryIp);
                        Intrinsics.checkNotNullExpressionValue(findViewById5, "addDNSBottomSheetView.fi…ustomDnsInputSecondaryIp)");
                        final EditText editText3 = (EditText) findViewById5;
                        // DismissPopupClickListener with kind 1 only dismisses this popup.
                        textView.setOnClickListener(new DismissPopupClickListener(popupWindow2, 1));
                        textView2.setOnClickListener(new AddCustomDnsClickListener(editText2, editText3, editText, selectDnsActivity, popupWindow2));
                        // Set after showing, this still runs on every later dismissal, whatever
                        // caused it.
                        popupWindow2.setOnDismissListener(new DnsListRefreshListener(selectDnsActivity));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectDnsTopRightAddImage");
                    throw null;
                } else {
                    SelectDnsActivity selectDnsActivity3 = selectDnsActivity.mContext;
                    if (selectDnsActivity3 != null) {
                        // mContext is read again here, so an unset value throws before anything is
                        // inflated.
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(selectDnsActivity3);
                        View inflate2 = selectDnsActivity.getLayoutInflater().inflate(R.layout.bottomsheet_add_dns, (ViewGroup) null);
                        Intrinsics.checkNotNullExpressionValue(inflate2, "layoutInflater.inflate(R…ottomsheet_add_dns, null)");
                        View findViewById6 = inflate2.findViewById(R.id.addCustomDnsButtonCancel);
                        Intrinsics.checkNotNullExpressionValue(findViewById6, "addDNSBottomSheetView.fi…addCustomDnsButtonCancel)");
                        TextView textView3 = (TextView) findViewById6;
                        View findViewById7 = inflate2.findViewById(R.id.addCustomDnsButtonOk);
                        Intrinsics.checkNotNullExpressionValue(findViewById7, "addDNSBottomSheetView.fi….id.addCustomDnsButtonOk)");
                        TextView textView4 = (TextView) findViewById7;
                        View findViewById8 = inflate2.findViewById(R.id.addCustomDnsInputDnsName);
                        Intrinsics.checkNotNullExpressionValue(findViewById8, "addDNSBottomSheetView.fi…addCustomDnsInputDnsName)");
                        EditText editText4 = (EditText) findViewById8;
                        View findViewById9 = inflate2.findViewById(R.id.addCustomDnsInputPrimaryIp);
                        Intrinsics.checkNotNullExpressionValue(findViewById9, "addDNSBottomSheetView.fi…dCustomDnsInputPrimaryIp)");
                        EditText editText5 = (EditText) findViewById9;
                        View findViewById10 = inflate2.findViewById(R.id.addCustomDnsInputSecondaryIp);
                        Intrinsics.checkNotNullExpressionValue(findViewById10, "addDNSBottomSheetView.fi…ustomDnsInputSecondaryIp)");
                        EditText editText6 = (EditText) findViewById10;
                        // MultiActionClickListener with kind 3 only dismisses this sheet.
                        textView3.setOnClickListener(new MultiActionClickListener(bottomSheetDialog, 3));
                        textView4.setOnClickListener(new AddDnsClickListener(editText5, editText6, editText4, selectDnsActivity, bottomSheetDialog));
                        // Back presses and outside taps do not close the sheet. It closes only
                        // when something calls dismiss, such as the Cancel button.
                        bottomSheetDialog.setCancelable(false);
                        bottomSheetDialog.setContentView(inflate2);
                        bottomSheetDialog.show();
                        // Attached after show(). It still fires when the sheet is later dismissed.
                        bottomSheetDialog.setOnDismissListener(new DnsDialogDismissListener(selectDnsActivity));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            default:
                UpgradePremiumActivity upgradePremiumActivity = (UpgradePremiumActivity) this.target;
                int i5 = UpgradePremiumActivity.UNSET;
                Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
                // Mirror of MultiActionClickListener's last branch: here card 3 becomes active and
                // cards 1 and 2 inactive.
                ImageView imageView2 = upgradePremiumActivity.upgradePremiumScrollCard1Image1;
                if (imageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard1Image1");
                    throw null;
                }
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
