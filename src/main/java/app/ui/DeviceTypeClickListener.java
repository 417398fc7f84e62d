/*
 * Runs one of four click actions, chosen by the type fixed at construction, and casts target to
 * the class that branch expects. Type 0 forwards to a player layout manager's overflow button
 * handler. Type 1 builds a full-screen device type chooser popup for NavigationActivity, then
 * posts its showing to a menu host view. Type 2 switches SelectDnsActivity to its third option,
 * "my dns", which shows addedDnsList through publicDNSAdapter. Any other value finishes
 * UpgradePremiumActivity. In type 1, submit goes to DeviceTypeSubmitClickListener and cancel goes
 * to PopupDismissClickListener, so this class only builds and wires the popup.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dns.DnsListAdapter;
import app.listeners.PopupDismissClickListener;
import runnables.ShowPopupRunnable;

import app.util.IpValidator;

import com.valvatec.browser.Activity.NavigationActivity;
import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Activity.UpgradePremiumActivity;
import com.valvatec.browser.Models.DNSAPIModel;
import com.purple.privacy.browser.R;

import app.helpers.DeviceHelper;

import exoplayer2.ui.StyledPlayerControlViewLayoutManager;

import java.util.ArrayList;

public final class DeviceTypeClickListener implements View.OnClickListener {

   /**
    * Values 0 to 2 have their own case, and every other value, negative ones included, falls to
    * the UpgradePremiumActivity branch.
    */
   public final int type;
   public final Object target;

   public DeviceTypeClickListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0:
            // Type 0 passes the clicked view to the layout manager's overflow button click.
            ((StyledPlayerControlViewLayoutManager) target).onOverflowButtonClick(view);
            break;
         case 1:
            NavigationActivity navigationActivity = (NavigationActivity) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationActivity, "this$0");
            LayoutInflater layoutInflater = navigationActivity.getLayoutInflater();
            // The mobile layout is always inflated first and is replaced only when
            // IpValidator.isTv is true. Either layout must contain the submit and cancel ids,
            // because those two views are used below without a null check.
            View inflate = layoutInflater.inflate(R.layout.device_type_nav_layout, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…ice_type_nav_layout,null)");

            Context context = navigationActivity.mContext;
            if (context == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
               throw null;
            }
            if(IpValidator.isTv(context)) {
               LayoutInflater layoutInflater2 = navigationActivity.getLayoutInflater();
               View inflate2 = layoutInflater2.inflate(R.layout.device_type_nav_layout_tv, null);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate2, "layoutInflater.inflate(R…_type_nav_layout_tv,null)");
               inflate = inflate2;
            }

            // Both radio buttons are looked up in whichever layout was kept. Only tvButton is
            // handed on to the submit listener.
            RadioButton tvButton = (RadioButton) inflate.findViewById(R.id.deviceTypeRadioGroupTv);
            RadioButton mobileButton = (RadioButton) inflate.findViewById(R.id.deviceTypeRadioGroupMobile);

            TextView submitButton = (TextView) inflate.findViewById(R.id.deviceTypeBtnSubmit);
            TextView cancelButton = (TextView) inflate.findViewById(R.id.deviceTypeBtnCancel);

            // The popup fills the screen; true makes it focusable, so it takes touches and the back
            // key.
            PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            // Cancel is made visible here whatever visibility the layout gives it.
            cancelButton.setVisibility(View.VISIBLE);
            submitButton.setOnClickListener(new app.listeners.DeviceTypeSubmitClickListener(tvButton, navigationActivity, popupWindow));
            // PopupDismissClickListener gets the same popupWindow instance, so cancel closes
            // exactly this popup.
            cancelButton.setOnClickListener(new PopupDismissClickListener(popupWindow, 0));

            View menuItemHost = navigationActivity.navigationMenuItem6Host;
            if (menuItemHost == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationMenuItem6Host");
               throw null;
            }
            // The popup is shown from a runnable posted to navigationMenuItem6Host, which runs
            // after this click handler returns. If that host field is null, the exception fires
            // after the popup was built and wired but before it is ever shown.
            menuItemHost.post(new ShowPopupRunnable(popupWindow, 4, navigationActivity));
            break;
         case 2:
            SelectDnsActivity selectDnsActivity = (SelectDnsActivity) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectDnsActivity, "this$0");
            // Option 3 is selected and gets black text, while options 1 and 2 are deselected and
            // get fontWhite text. SelectDnsClickListener type 2 does the mirror image for option
            // 1, so the two listeners must keep the same three views and colours in step.
            TextView textView3 = selectDnsActivity.selectDnsOption2Text;
            if (textView3 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectDnsOption2Text");
               throw null;
            }
            textView3.setSelected(false);
            TextView textView4 = selectDnsActivity.selectDnsOption1Text;
            if (textView4 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectDnsOption1Text");
               throw null;
            }
            textView4.setSelected(false);
            TextView textView5 = selectDnsActivity.selectDnsOption3Text;
            if (textView5 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectDnsOption3Text");
               throw null;
            }
            textView5.setSelected(true);
            TextView textView6 = selectDnsActivity.selectDnsOption1Text;
            if (textView6 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectDnsOption1Text");
               throw null;
            }
            textView6.setTextColor(selectDnsActivity.getResources().getColor(R.color.fontWhite));
            TextView textView7 = selectDnsActivity.selectDnsOption2Text;
            if (textView7 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectDnsOption2Text");
               throw null;
            }
            textView7.setTextColor(selectDnsActivity.getResources().getColor(R.color.fontWhite));
            TextView textView8 = selectDnsActivity.selectDnsOption3Text;
            if (textView8 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectDnsOption3Text");
               throw null;
            }
            textView8.setTextColor(selectDnsActivity.getResources().getColor(R.color.black));
            // The mode string is stored before the adapter update. It is read back below and
            // passed to updateItems, so with this assignment in place the null branch at the end
            // is not reached.
            selectDnsActivity.activeAdapterOption = "my dns";
            RecyclerView recyclerView = selectDnsActivity.selectDnsSearchRecycler;
            if (recyclerView == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectDnsSearchRecycler");
               throw null;
            }
            DnsListAdapter dnsListAdapter = selectDnsActivity.publicDNSAdapter;
            if (dnsListAdapter == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("publicDNSAdapter");
               throw null;
            }
            // The recycler gets publicDNSAdapter before that adapter's items are replaced, so the
            // refreshed list appears in the view that is now showing.
            recyclerView.setAdapter(dnsListAdapter);
            Context context2 = selectDnsActivity.mContext;
            if (context2 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
               throw null;
            }
            kotlin.jvm.internal.Intrinsics.areEqual(DeviceHelper.getDeviceType(context2), "Mobile");
            DnsListAdapter dnsListAdapter2 = selectDnsActivity.publicDNSAdapter;
            if (dnsListAdapter2 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("publicDNSAdapter");
               throw null;
            }
            ArrayList<DNSAPIModel> addedDnsList = selectDnsActivity.addedDnsList;
            if (addedDnsList == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("addedDnsList");
               throw null;
            }
            String option = selectDnsActivity.activeAdapterOption;
            if (option != null) {
               // The break sits inside the non-null branch; the else branch never falls through,
               // because it always throws.
               dnsListAdapter2.updateItems(option, addedDnsList);
               break;
            } else {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activeAdapterOption");
               throw null;
            }
         default:
            UpgradePremiumActivity upgradePremiumActivity = (UpgradePremiumActivity) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
            // Only finish is called here, with no transition override, so the activity closes with
            // the default animation.
            upgradePremiumActivity.finish();
            break;
      }
   }
}
