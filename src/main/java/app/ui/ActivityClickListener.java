/*
 * Runs one of five click actions, chosen by the type fixed at construction; target is cast to the
 * class that branch expects. Type 0 resets the audio track choice of a player control view. Type 1
 * opens BrowserActivity from MainActivity, and type 2 closes NavigationActivity with a slide
 * animation. Type 3 calls refreshDnsDataWithProgress on SelectDnsActivity, or shows a toast when
 * there is no network. Any other value marks the second of three plan cards in
 * UpgradePremiumActivity as the chosen one. A target of the wrong class makes the cast throw
 * ClassCastException when the click happens, not at construction.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.valvatec.browser.Activity.BrowserActivity;
import com.valvatec.browser.Activity.MainActivity;
import com.valvatec.browser.Activity.NavigationActivity;
import com.valvatec.browser.Activity.SelectDnsActivity;
import com.valvatec.browser.Activity.UpgradePremiumActivity;
import com.purple.privacy.browser.R;

import app.util.IpValidator;

import app.helpers.DeviceHelper;

import exoplayer2.Player;
import exoplayer2.trackselection.TrackSelectionParameters;
import exoplayer2.ui.StyledPlayerControlView;

import com.google.android.exoplayer2.C;

public final class ActivityClickListener implements View.OnClickListener {

   /**
    * Picks the switch branch in onClick. Values 0 to 3 have their own case, and every other value,
    * negative ones included, falls to the UpgradePremiumActivity branch.
    */
   public final int type;
   /**
    * Held as Object so one listener class can serve every branch. It must be an instance of
    * whatever class the chosen type's branch casts to.
    */
   public final Object target;

   public ActivityClickListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0:
            StyledPlayerControlView.AudioTrackSelectionAdapter audioAdapter = (StyledPlayerControlView.AudioTrackSelectionAdapter) target;
            // The player is read through the adapter's controlView, so it is whatever player that
            // view holds at click time, not at construction.
            Player player = audioAdapter.controlView.player;
            // When player is null the click does nothing, and settingsWindow is not dismissed
            // either.
            if (player != null) {
               TrackSelectionParameters parameters = player.getTrackSelectionParameters();
               // The parameters are rebuilt without audio overrides and with audio enabled, then
               // handed back. Only after that is the audio row's subtext in settingsAdapter set to
               // the auto track string.
               audioAdapter.controlView.player.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(C.TRACK_TYPE_AUDIO).setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false).build());
               StyledPlayerControlView controlView = audioAdapter.controlView;
               StyledPlayerControlView.SettingsAdapter settings = controlView.settingsAdapter;
               String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
               // Index 1 of subTexts is the audio row. It matches SelectDnsClickListener type 0,
               // where settings row position 1 opens audioTrackSelectionAdapter.
               settings.subTexts[1] = string;
               // Dismissing comes last, so the window closes only after the new parameters and the
               // subtext are both in place.
               audioAdapter.controlView.settingsWindow.dismiss();
            }
            break;
         case 1:
            MainActivity mainActivity = (MainActivity) target;
            // Throws if target is null, before any Intent is built or any activity is started.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            Intent intent = new Intent(mainActivity, BrowserActivity.class);
            // finish is not called, so MainActivity stays below BrowserActivity on the back stack.
            mainActivity.startActivity(intent);
            break;
         case 2:
            NavigationActivity navigationActivity = (NavigationActivity) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationActivity, "this$0");
            navigationActivity.finish();
            // overridePendingTransition has to follow finish directly so the two slide animations
            // apply to this closing transition rather than to a later one.
            navigationActivity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            break;
         case 3:
            SelectDnsActivity selectDnsActivity = (SelectDnsActivity) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectDnsActivity, "this$0");
            Context context = selectDnsActivity.mContext;
            // Each read of mContext is checked first. When it is null, Intrinsics.throwUninitializedPropertyAccessException is called with the
            // field name and then throw null raises NullPointerException, so the click aborts.
            if (context == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
               throw null;
            }
            // When there is no network the device checks are skipped, and only a short toast is
            // shown through mContext.
            if(IpValidator.isNetworkAvailable(context)) {
               Context context2 = selectDnsActivity.mContext;
               if (context2 == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
                  throw null;
               }
               if(kotlin.jvm.internal.Intrinsics.areEqual(DeviceHelper.getDeviceType(context2), "Mobile")) {
                  Context context3 = selectDnsActivity.mContext;
                  if (context3 == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
                     throw null;
                  }
                  if(DeviceHelper.getMobileInfo(context3) != null) {
                     selectDnsActivity.refreshDnsDataWithProgress();
                  }else{
                     selectDnsActivity.refreshDnsDataWithProgress();
                  }
               }else{
                  selectDnsActivity.refreshDnsDataWithProgress();
               }
            }else{
               Context context2 = selectDnsActivity.mContext;
               if (context2 == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
                  throw null;
               }
               Toast.makeText(context2, "No Network Found", Toast.LENGTH_SHORT).show();
            }
            break;
         default:
            UpgradePremiumActivity upgradePremiumActivity = (UpgradePremiumActivity) this.target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
            // The branch activates card 2 and deactivates cards 1 and 3, both by drawable and by
            // selected state. Each view is null-checked just before it is used. If card 3's image
            // is missing, for example, cards 1 and 2 have already changed when the exception
            // aborts the click.
            ImageView imageView = upgradePremiumActivity.upgradePremiumScrollCard1Image1;
            if (imageView == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard1Image1");
               throw null;
            }
            imageView.setImageResource(R.drawable.upgrade_plan_inactive);
            ImageView imageView2 = upgradePremiumActivity.upgradePremiumScrollCard2Image1;
            if (imageView2 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard2Image1");
               throw null;
            }
            imageView2.setImageResource(R.drawable.upgrade_plan_active);
            ImageView imageView3 = upgradePremiumActivity.upgradePremiumScrollCard3Image1;
            if (imageView3 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard3Image1");
               throw null;
            }
            imageView3.setImageResource(R.drawable.upgrade_plan_inactive);
            View view2 = upgradePremiumActivity.upgradePremiumScrollCard1;
            if (view2 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard1");
               throw null;
            }
            // The selected state is set separately from the image, so a card's background selector
            // and its icon change together only because both steps run here.
            view2.setSelected(false);
            View view3 = upgradePremiumActivity.upgradePremiumScrollCard2;
            if (view3 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard2");
               throw null;
            }
            view3.setSelected(true);
            View view4 = upgradePremiumActivity.upgradePremiumScrollCard3;
            if (view4 == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("upgradePremiumScrollCard3");
               throw null;
            }
            view4.setSelected(false);
            break;
      }
   }
}
