package app.ui;

import android.animation.ValueAnimator;

import exoplayer2.ui.StyledPlayerControlViewLayoutManager;

/**
 * Every animation frame forwards its animated value, which must be a Float, to
 * owner.animateOverflow.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

   public final StyledPlayerControlViewLayoutManager owner;

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      StyledPlayerControlViewLayoutManager manager = owner;
      manager.getClass();
      manager.animateOverflow((Float)valueAnimator.getAnimatedValue());
   }

   public ProgressUpdateListener(StyledPlayerControlViewLayoutManager owner) {
      this.owner = owner;
   }
}
