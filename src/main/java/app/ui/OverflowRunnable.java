package app.ui;

import android.view.View;

import app.ui.u_2;

import java.util.ArrayList;

/**
 * Type 0 starts animator n. Any other type re-balances children between row f and overflow row g.
 */
public final class OverflowRunnable implements Runnable {

   public final int type;
   public final u_2 owner;

   public OverflowRunnable(u_2 owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (type) {
         case 0:
            owner.n.start();
            break;
         default:
            u_2 manager = owner;
            // With either row missing, the run does nothing.
            if (manager.f != null && manager.g != null) {
               int width = manager.a.getWidth() - manager.a.getPaddingLeft() - manager.a.getPaddingRight();
               // Move every overflowed child back into the main row first
               while (manager.g.getChildCount() > 1) {
                  // g's last child always stays in g, so index count-2 is the last movable child.
                  // Inserting each one at the front of f keeps order. For example, with g = [x, y,
                  // z], y moves first and then x, giving f = [x, y, ...].
                  int childCount = manager.g.getChildCount() - 2;
                  View childAt = manager.g.getChildAt(childCount);
                  manager.g.removeViewAt(childCount);
                  manager.f.addView(childAt, 0);
               }
               View view = manager.k;
               if (view != null) {
                  view.setVisibility(View.GONE);
               }
               // The width total counts i plus every child of f except its last one.
               int totalWidth = u_2.d(manager.i) + 0;
               int childCount2 = manager.f.getChildCount() - 1;
               for (int i = 0; i < childCount2; i++) {
                  totalWidth += u_2.d(manager.f.getChildAt(i));
               }
               if (totalWidth > width) {
                  View view2 = manager.k;
                  if (view2 != null) {
                     view2.setVisibility(View.VISIBLE);
                     totalWidth += u_2.d(manager.k);
                  }
                  // Collect the leading children that must go to the overflow row until the rest fits
                  ArrayList arrayList = new ArrayList();
                  int i2 = 0;
                  while (i2 < childCount2) {
                     View childAt2 = manager.f.getChildAt(i2);
                     // Leading children are removed until the rest fits. Example: width 300, total
                     // 380, children 50, 40, 60. After 50 the total is 330, after 40 it is 290, so
                     // two children move.
                     totalWidth -= u_2.d(childAt2);
                     arrayList.add(childAt2);
                     if (totalWidth <= width) {
                        break;
                     }
                     i2++;
                  }
                  if (!arrayList.isEmpty()) {
                     manager.f.removeViews(0, arrayList.size());
                     for (int i3 = 0; i3 < arrayList.size(); i3++) {
                        // Each moved child goes in just before g's last child, so that child stays
                        // at the end and the moved ones keep their order.
                        manager.g.addView((View) arrayList.get(i3), manager.g.getChildCount() - 1);
                     }
                  }
               } else {
                  View view3 = manager.h;
                  // r starts only when h exists, is VISIBLE (0) and r has not started; q is
                  // cancelled first so the two don't run together.
                  if (view3 == null || view3.getVisibility() != 0 || manager.r.isStarted()) {
                     return;
                  }
                  manager.q.cancel();
                  manager.r.start();
               }
            }
      }
   }
}
