/*
 * Runs one of four click actions, chosen by the type fixed at construction, and casts target to
 * the class that branch expects. Type 0 handles a row in a player's settings list: it opens the
 * speed submenu or the audio submenu, or it dismisses the window. Type 1 opens SelectDnsActivity
 * from MainActivity. Type 2 switches SelectDnsActivity to its first option, "premium": it shows
 * privateDnsList through privateDNSAdapter and shows or hides the no-data view. Any other value
 * shows a "Coming Soon" toast from UpgradePremiumActivity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.dns.PrivateDnsAdapter;

import exoplayer2.ui.StyledPlayerControlView;

import com.valvatec.browser.Activity.MainActivity;
import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Activity.UpgradePremiumActivity;
import com.valvatec.browser.Models.PrivateDNSApiModel;
import com.purple.privacy.browser.R;

import app.helpers.DeviceHelper;

import java.util.ArrayList;

public final class SelectDnsClickListener implements View.OnClickListener {

   /**
    * Values 0 to 2 have their own case, and every other value, negative ones included, falls to
    * the UpgradePremiumActivity branch.
    */
   public final int type;
   public final Object target;

   public SelectDnsClickListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0:
            StyledPlayerControlView.SettingViewHolder settingHolder = (StyledPlayerControlView.SettingViewHolder) target;
            StyledPlayerControlView controlView = settingHolder.controlView;
            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the holder is
            // not bound to an item. Such a click matches neither row and only dismisses the
            // settings window.
            int position = settingHolder.getAdapterPosition();
            // Position 0 opens speedAdapter anchored to settingsButton, position 1 opens
            // audioAdapter, and any other position only dismisses settingsWindow.
            if (position == 0) {
               StyledPlayerControlView.PlaybackSpeedAdapter speedAdapter = controlView.playbackSpeedAdapter;
               View view2 = controlView.settingsButton;
               // getClass() throws NullPointerException when settingsButton is null, before
               // displaySettingsWindow is reached.
               view2.getClass();
               // The speed submenu opens anchored to the same settingsButton. A pick there is
               // handled by DnsItemClickListener type 0, which skips setPlaybackSpeed when the
               // same speed is tapped again.
               controlView.displaySettingsWindow(speedAdapter, view2);
            } else if (position == 1) {
               StyledPlayerControlView.AudioTrackSelectionAdapter audioAdapter = controlView.audioTrackSelectionAdapter;
               View view3 = controlView.settingsButton;
               view3.getClass();
               // The audio submenu opens in the same window. Its reset row, ActivityClickListener
               // type 0, writes subtext index 1, which is this row's position.
               controlView.displaySettingsWindow(audioAdapter, view3);
            } else {
               controlView.settingsWindow.dismiss();
            }
            break;
         case 1:
            MainActivity mainActivity = (MainActivity) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            Intent intent = new Intent(mainActivity, SelectDnsActivity.class);
            // finish is not called, so MainActivity stays below SelectDnsActivity on the back
            // stack.
            mainActivity.startActivity(intent);
            break;
         case 2:
            SelectDnsActivity selectDnsActivity = (SelectDnsActivity) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectDnsActivity, "this$0");
            ArrayList<PrivateDNSApiModel> privateDnsList = selectDnsActivity.privateDnsList;
            if (privateDnsList == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("privateDnsList");
               throw null;
            }
            // An empty list shows selectDnsSearchNoData and a non-empty one hides it. The size is
            // read at click time, before the adapter swap below.
            if (privateDnsList.size() != 0) {
               View noDataView = selectDnsActivity.selectDnsSearchNoData;
               if (noDataView == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectDnsSearchNoData");
                  throw null;
               }
               noDataView.setVisibility(View.GONE);
            } else {
               View noDataView = selectDnsActivity.selectDnsSearchNoData;
               if (noDataView == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectDnsSearchNoData");
                  throw null;
               }
               noDataView.setVisibility(View.VISIBLE);
            }
            // Option 1 is selected and gets black text, while options 2 and 3 are deselected and
            // get fontWhite text. This is the mirror image of DeviceTypeClickListener type 2,
            // which selects option 3.
            TextView textView = selectDnsActivity.selectDnsOption2Text;
            if (textView == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectDnsOption2Text");
               throw null;
            }
            textView.setSelected(false);
            TextView textView2 = selectDnsActivity.selectDnsOption1Text;
            if (textView2 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectDnsOption1Text");
               throw null;
            }
            textView2.setSelected(true);
            TextView textView3 = selectDnsActivity.selectDnsOption3Text;
            if (textView3 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectDnsOption3Text");
               throw null;
            }
            textView3.setSelected(false);
            TextView textView4 = selectDnsActivity.selectDnsOption1Text;
            if (textView4 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectDnsOption1Text");
               throw null;
            }
            textView4.setTextColor(selectDnsActivity.getResources().getColor(R.color.black));
            TextView textView5 = selectDnsActivity.selectDnsOption2Text;
            if (textView5 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectDnsOption2Text");
               throw null;
            }
            textView5.setTextColor(selectDnsActivity.getResources().getColor(R.color.fontWhite));
            TextView textView6 = selectDnsActivity.selectDnsOption3Text;
            if (textView6 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectDnsOption3Text");
               throw null;
            }
            textView6.setTextColor(selectDnsActivity.getResources().getColor(R.color.fontWhite));
            // Unlike the "my dns" path, this mode string is only stored here.
            // PrivateDnsAdapter.updateItems takes just the list.
            selectDnsActivity.activeAdapterOption = "premium";
            RecyclerView recyclerView = selectDnsActivity.selectDnsSearchRecycler;
            if (recyclerView == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectDnsSearchRecycler");
               throw null;
            }
            PrivateDnsAdapter privateDnsAdapter = selectDnsActivity.privateDNSAdapter;
            if (privateDnsAdapter == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("privateDNSAdapter");
               throw null;
            }
            // The recycler gets privateDNSAdapter before that adapter's items are replaced, so the
            // refreshed list appears in the view that is now showing.
            recyclerView.setAdapter(privateDnsAdapter);
            Context context = selectDnsActivity.mContext;
            if (context == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
               throw null;
            }
            kotlin.jvm.internal.Intrinsics.areEqual(DeviceHelper.getDeviceType(context), "Mobile");
            PrivateDnsAdapter privateDnsAdapter2 = selectDnsActivity.privateDNSAdapter;
            if (privateDnsAdapter2 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("privateDNSAdapter");
               throw null;
            }
            ArrayList<PrivateDNSApiModel> privateDnsItems = selectDnsActivity.privateDnsList;
            if (privateDnsItems == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("privateDnsList");
               throw null;
            }
            // The list passed here is the same field whose size chose the visibility of the
            // no-data view above.
            privateDnsAdapter2.updateItems(privateDnsItems);
            break;
         default:
            UpgradePremiumActivity upgradePremiumActivity = (UpgradePremiumActivity) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
            // A null mContext throws before any toast is made, so nothing is shown and the click
            // aborts.
            Context context2 = upgradePremiumActivity.mContext;
            if (context2 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
               throw null;
            }
            Toast.makeText(context2, "Coming Soon", Toast.LENGTH_SHORT).show();
            break;
      }
   }
}
