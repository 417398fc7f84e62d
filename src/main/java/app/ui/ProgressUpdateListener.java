package app.ui;

import android.animation.ValueAnimator;

import app.ui.u_2;

/**
 * Every animation frame forwards its animated value, which must be a Float, to owner.b.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

   public final u_2 owner;

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      u_2 manager = owner;
      manager.getClass();
      manager.b((Float)valueAnimator.getAnimatedValue());
   }

   public ProgressUpdateListener(u_2 owner) {
      this.owner = owner;
   }
}
