package app.ui;

import android.view.View;

import exoplayer2.ui.StyledPlayerControlViewLayoutManager;

import java.util.ArrayList;

/**
 * Type 0 starts hideAllBarsAnimator. Any other type re-balances children between basicControls and
 * the overflow row extraControls.
 */
public final class OverflowRunnable implements Runnable {

   public final int type;
   public final StyledPlayerControlViewLayoutManager owner;

   public OverflowRunnable(StyledPlayerControlViewLayoutManager owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (type) {
         case 0:
            owner.hideAllBarsAnimator.start();
            break;
         default:
            StyledPlayerControlViewLayoutManager manager = owner;
            // With either row missing, the run does nothing.
            if (manager.basicControls != null && manager.extraControls != null) {
               int width = manager.styledPlayerControlView.getWidth() - manager.styledPlayerControlView.getPaddingLeft() - manager.styledPlayerControlView.getPaddingRight();
               // Move every overflowed child back into the main row first
               while (manager.extraControls.getChildCount() > 1) {
                  // The last child of extraControls always stays there, so index count-2 is the
                  // last movable child. Inserting each one at the front of basicControls keeps
                  // order. For example, with extraControls = [x, y, z], y moves first and then x,
                  // giving basicControls = [x, y, ...].
                  int controlViewIndex = manager.extraControls.getChildCount() - 2;
                  View controlView = manager.extraControls.getChildAt(controlViewIndex);
                  manager.extraControls.removeViewAt(controlViewIndex);
                  manager.basicControls.addView(controlView, 0);
               }
               View view = manager.overflowShowButton;
               if (view != null) {
                  view.setVisibility(View.GONE);
               }
               // The width total counts the time view plus every child of basicControls except its
               // last one.
               int totalWidth = StyledPlayerControlViewLayoutManager.getWidthWithMargins(manager.timeView);
               int endIndex = manager.basicControls.getChildCount() - 1;
               for (int i = 0; i < endIndex; i++) {
                  totalWidth += StyledPlayerControlViewLayoutManager.getWidthWithMargins(manager.basicControls.getChildAt(i));
               }
               if (totalWidth > width) {
                  View view2 = manager.overflowShowButton;
                  if (view2 != null) {
                     view2.setVisibility(View.VISIBLE);
                     totalWidth += StyledPlayerControlViewLayoutManager.getWidthWithMargins(manager.overflowShowButton);
                  }
                  // Collect the leading children that must go to the overflow row until the rest fits
                  ArrayList<View> controlsToMove = new ArrayList<>();
                  int i2 = 0;
                  while (i2 < endIndex) {
                     View control = manager.basicControls.getChildAt(i2);
                     // Leading children are removed until the rest fits. Example: width 300, total
                     // 380, children 50, 40, 60. After 50 the total is 330, after 40 it is 290, so
                     // two children move.
                     totalWidth -= StyledPlayerControlViewLayoutManager.getWidthWithMargins(control);
                     controlsToMove.add(control);
                     if (totalWidth <= width) {
                        break;
                     }
                     i2++;
                  }
                  if (!controlsToMove.isEmpty()) {
                     manager.basicControls.removeViews(0, controlsToMove.size());
                     for (int i3 = 0; i3 < controlsToMove.size(); i3++) {
                        // Each moved child goes in just before the last child of extraControls, so
                        // that child stays at the end and the moved ones keep their order.
                        manager.extraControls.addView(controlsToMove.get(i3), manager.extraControls.getChildCount() - 1);
                     }
                  }
               } else {
                  View view3 = manager.extraControlsScrollView;
                  // overflowHideAnimator starts only when extraControlsScrollView exists, is
                  // VISIBLE and that animator has not started; overflowShowAnimator is cancelled
                  // first so the two don't run together.
                  if (view3 == null || view3.getVisibility() != View.VISIBLE || manager.overflowHideAnimator.isStarted()) {
                     return;
                  }
                  manager.overflowShowAnimator.cancel();
                  manager.overflowHideAnimator.start();
               }
            }
      }
   }
}
