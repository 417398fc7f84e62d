package app.ui;

import android.view.View;
import android.view.ViewGroup;

import app.runnables.LayoutTask;

import app.ui.u_2;

public final class OverflowLayoutListener implements View.OnLayoutChangeListener {

   public final u_2 owner;

   public OverflowLayoutListener(u_2 owner) {
      this.owner = owner;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      u_2 manager = owner;
      // Width and height exclude a's padding. Margins are added to the heights of c and d, and c's
      // own padding is subtracted.
      int width = manager.a.getWidth() - manager.a.getPaddingLeft() - manager.a.getPaddingRight();
      int availableHeight = manager.a.getHeight() - manager.a.getPaddingBottom() - manager.a.getPaddingTop();
      int centerWidth = u_2.d(manager.c);
      View view2 = manager.c;
      int horizontalPadding = view2 == null ? 0 : view2.getPaddingLeft() + manager.c.getPaddingRight();
      int centerContentWidth = centerWidth - horizontalPadding;
      View view3 = manager.c;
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
      View view4 = manager.c;
      int verticalPadding = view4 == null ? 0 : view4.getPaddingTop() + manager.c.getPaddingBottom();
      int centerContentHeight = centerHeight - verticalPadding;
      int controlsWidth = u_2.d(manager.i);
      // The required width is the larger of c's content width and i plus k.
      int max = Math.max(centerContentWidth, u_2.d(manager.k) + controlsWidth);
      View view5 = manager.d;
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
      // LayoutTask is posted only when the mode flips, so repeated layouts in the same mode add
      // nothing. Posting runs it after the current layout pass.
      if (manager.A != minimalMode) {
         manager.A = minimalMode;
         view.post(new LayoutTask(manager, 2));
      }
      boolean widthChanged = right - left != oldRight - oldLeft;
      // The overflow reflow runs only outside minimal mode, and only when the width changed;
      // height-only changes skip it.
      if (!manager.A && widthChanged) {
         view.post(new OverflowRunnable(manager, 1));
      }
   }
}
