package app.ui;

import android.view.View;
import android.view.ViewGroup;

import exoplayer2.ui.StyledPlayerControlViewLayoutManager;

public final class OverflowLayoutListener implements View.OnLayoutChangeListener {

   public final StyledPlayerControlViewLayoutManager owner;

   public OverflowLayoutListener(StyledPlayerControlViewLayoutManager owner) {
      this.owner = owner;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      StyledPlayerControlViewLayoutManager manager = owner;
      // Width and height exclude the control view's padding. Margins are added to the heights of
      // the center controls and the bottom bar, and the center controls' own padding is
      // subtracted.
      int width = manager.styledPlayerControlView.getWidth() - manager.styledPlayerControlView.getPaddingLeft() - manager.styledPlayerControlView.getPaddingRight();
      int availableHeight = manager.styledPlayerControlView.getHeight() - manager.styledPlayerControlView.getPaddingBottom() - manager.styledPlayerControlView.getPaddingTop();
      int centerWidth = StyledPlayerControlViewLayoutManager.getWidthWithMargins(manager.centerControls);
      View view2 = manager.centerControls;
      int horizontalPadding = view2 == null ? 0 : view2.getPaddingLeft() + manager.centerControls.getPaddingRight();
      int centerContentWidth = centerWidth - horizontalPadding;
      View view3 = manager.centerControls;
      int centerHeight;
      if (view3 == null) {
         centerHeight = 0;
      } else {
         centerHeight = view3.getHeight();
         ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
         if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            centerHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
         }
      }
      View view4 = manager.centerControls;
      int verticalPadding = view4 == null ? 0 : view4.getPaddingTop() + manager.centerControls.getPaddingBottom();
      int centerContentHeight = centerHeight - verticalPadding;
      int controlsWidth = StyledPlayerControlViewLayoutManager.getWidthWithMargins(manager.timeView);
      // The required width is the larger of the center controls' content width and the time view
      // plus the overflow show button.
      int max = Math.max(centerContentWidth, StyledPlayerControlViewLayoutManager.getWidthWithMargins(manager.overflowShowButton) + controlsWidth);
      View view5 = manager.bottomBar;
      int bottomHeight;
      if (view5 == null) {
         bottomHeight = 0;
      } else {
         bottomHeight = view5.getHeight();
         ViewGroup.LayoutParams layoutParams2 = view5.getLayoutParams();
         if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
            bottomHeight += marginLayoutParams2.topMargin + marginLayoutParams2.bottomMargin;
         }
      }
      // Switch to the minimal layout when the controls no longer fit
      boolean minimalMode = width <= max || availableHeight <= bottomHeight * 2 + centerContentHeight;
      // updateLayoutForSizeChange is posted only when the mode flips, so repeated layouts in the
      // same mode add nothing. Posting runs it after the current layout pass.
      if (manager.isMinimalMode != minimalMode) {
         manager.isMinimalMode = minimalMode;
         view.post(manager::updateLayoutForSizeChange);
      }
      boolean widthChanged = right - left != oldRight - oldLeft;
      // The overflow reflow runs only outside minimal mode, and only when the width changed;
      // height-only changes skip it.
      if (!manager.isMinimalMode && widthChanged) {
         view.post(new OverflowRunnable(manager, 1));
      }
   }
}
