package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import app.ui.u_2;

/**
 * Sets each animated value as the alpha of views b, c and e, skipping any that are null. The value
 * must be a Float, or the cast throws ClassCastException.
 */
public final class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

   public final u_2 owner;

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      u_2 manager = owner;
      manager.getClass();

      float value = (Float)valueAnimator.getAnimatedValue();
      View view = manager.b;
      if (view != null) {
         view.setAlpha(value);
      }

      View view2 = manager.c;
      if (view2 != null) {
         view2.setAlpha(value);
      }

      View view3 = manager.e;
      if (view3 != null) {
         view3.setAlpha(value);
      }
   }

   public FadeAnimatorListener(u_2 owner) {
      this.owner = owner;
   }
}
