/*
 * Reveals a view with a circular clip that grows from radius zero, centred 24dp in from the right
 * edge and halfway down, to the larger of the view's width and height. The view is made visible
 * before the animation starts. The animator's start, end and cancel events are forwarded to the
 * supplied listener together with the same view, and the listener's boolean results are not read.
 */
package circularreveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;

public class CircularRevealAnimator {

    public interface RevealListener{

        boolean onRevealStarted(View view);

        boolean onRevealEnded(View view);

        boolean onRevealCancelled(View view);
    }

    public static int revealDuration = 400;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void startCircularReveal(final View view, final RevealListener listener) {

        // The 24dp inset is converted to pixels with the screen's display metrics; at a density
        // factor of 3 it becomes 72px, so a 1080px-wide view gets cx = 1008.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, view.getResources().getDisplayMetrics());
        int cx = view.getWidth() - margin;
        int cy = view.getHeight() / 2;
        float initialRadius = 0f;
        float finalRadius = Math.max(view.getWidth(), view.getHeight());
        Animator animRevealIn = ViewAnimationUtils.createCircularReveal(
                view, cx, cy,
                initialRadius, finalRadius);

        // Visibility is set before start so the growing circle shows the view, since the reveal
        // only clips what is drawn.
        view.setVisibility(View.VISIBLE);
        animRevealIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onRevealStarted(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onRevealEnded(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onRevealCancelled(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animRevealIn.start();
    }
}
