package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import app.ui.u_2;

/**
 * Type 0 forwards each animated value to owner.b. Any other type sets that value as the alpha of
 * views b, c and e.
 */
public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

   public final int type;
   public final u_2 owner;

   public FadeUpdateListener(u_2 owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      switch (type) {
         case 0:
            u_2 manager = owner;
            manager.getClass();
            manager.b((Float)valueAnimator.getAnimatedValue());
            break;
         default:
            u_2 fadeAnimatorListener = owner;
            fadeAnimatorListener.getClass();

            // The animated value must be a Float, or the cast throws ClassCastException.
            float value = (Float)valueAnimator.getAnimatedValue();

            // Each of the three views is optional; a null view is skipped and the others still
            // fade.
            View view = fadeAnimatorListener.b;
            if (view != null) {
               view.setAlpha(value);
            }

            View view2 = fadeAnimatorListener.c;
            if (view2 != null) {
               view2.setAlpha(value);
            }

            View view3 = fadeAnimatorListener.e;
            if (view3 != null) {
               view3.setAlpha(value);
            }
      }
   }
}
