/*
 * Relays each frame of a value animator to a StyledPlayerControlViewLayoutManager, choosing its
 * behaviour by the type fixed at construction. The animated value must be a Float, or the unboxing
 * cast throws ClassCastException.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import exoplayer2.ui.StyledPlayerControlViewLayoutManager;

/**
 * Type 0 forwards each animated value to owner.animateOverflow. Any other type sets that value as
 * the alpha of the controls background, the center controls and the minimal controls.
 */
public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

   public final int type;
   public final StyledPlayerControlViewLayoutManager owner;

   public FadeUpdateListener(StyledPlayerControlViewLayoutManager owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      switch (type) {
         case 0:
            StyledPlayerControlViewLayoutManager manager = owner;
            // getClass() throws NullPointerException when owner is null, before the animated value
            // is read.
            manager.getClass();
            manager.animateOverflow((Float)valueAnimator.getAnimatedValue());
            break;
         default:
            StyledPlayerControlViewLayoutManager layoutManager = owner;
            layoutManager.getClass();

            float value = (Float)valueAnimator.getAnimatedValue();

            // Each of the three views is null-checked on its own, so a layout that lacks one of
            // them still fades the others to the same alpha.
            View view = layoutManager.controlsBackground;
            if (view != null) {
               view.setAlpha(value);
            }

            View view2 = layoutManager.centerControls;
            if (view2 != null) {
               view2.setAlpha(value);
            }

            View view3 = layoutManager.minimalControls;
            if (view3 != null) {
               view3.setAlpha(value);
            }
      }
   }
}
