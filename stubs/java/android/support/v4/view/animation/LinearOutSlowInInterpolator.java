// Stand-in for the support library's LinearOutSlowInInterpolator: the Material "linear out, slow
// in" curve, the cubic Bezier from (0, 0) to (1, 1) with control points (0, 0) and (0.2, 1).
package android.support.v4.view.animation;

import android.view.animation.Interpolator;

public class LinearOutSlowInInterpolator implements Interpolator {
    private static final float X2 = 0.2f;

    @Override
    public float getInterpolation(float input) {
        if (input <= 0) {
            return 0;
        }
        if (input >= 1) {
            return 1;
        }
        // x(t) rises monotonically on [0, 1], so bisection finds the t whose x is the input.
        float low = 0;
        float high = 1;
        float t = input;
        for (int i = 0; i < 24; i++) {
            t = (low + high) / 2;
            if (bezier(t, 0, X2) < input) {
                low = t;
            } else {
                high = t;
            }
        }
        return bezier(t, 0, 1);
    }

    /** One coordinate of the curve at t, given the two control points' coordinates. */
    private static float bezier(float t, float c1, float c2) {
        float u = 1 - t;
        return 3 * u * u * t * c1 + 3 * u * t * t * c2 + t * t * t;
    }
}
