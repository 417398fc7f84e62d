package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import exoplayer2.ui.StyledPlayerControlViewLayoutManager;

/**
 * Sets each animated value as the alpha of the controls background, the center controls and the
 * minimal controls, skipping any that are null. The value must be a Float, or the cast throws
 * ClassCastException.
 */
public final class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

   public final StyledPlayerControlViewLayoutManager owner;

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      StyledPlayerControlViewLayoutManager manager = owner;
      manager.getClass();

      float value = (Float)valueAnimator.getAnimatedValue();
      View view = manager.controlsBackground;
      if (view != null) {
         view.setAlpha(value);
      }

      View view2 = manager.centerControls;
      if (view2 != null) {
         view2.setAlpha(value);
      }

      View view3 = manager.minimalControls;
      if (view3 != null) {
         view3.setAlpha(value);
      }
   }

   public FadeAnimatorListener(StyledPlayerControlViewLayoutManager owner) {
      this.owner = owner;
   }
}
