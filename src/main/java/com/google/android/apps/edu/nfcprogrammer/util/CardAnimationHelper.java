package com.google.android.apps.edu.nfcprogrammer.util;

import android.content.Context;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

/**
 * Helper for sliding cards.
 */
public class CardAnimationHelper {

    private static class InverseInterpolator implements Interpolator {
        private final Interpolator mInterpolator;

        public InverseInterpolator(Interpolator interpolator) {
            mInterpolator = interpolator;
        }

        @Override
        public float getInterpolation(float input) {
            // Mirrors the curve so it runs from 1 down to 0, used for cards sliding back in.
            return 1 - mInterpolator.getInterpolation(input);
        }
    }

    public enum Direction {
        LEFT_OUT,
        RIGHT_OUT,
        LEFT_IN,
        RIGHT_IN;
    }

    /**
     * Animates cards in a nice,neat queue.
     *
     * @param context   context
     * @param direction whether we're animating in or out and in which direction
     * @param cards     which cards to animate
     * @return the approximate time it takes to animate the card
     */
    public static int animate(Context context, Direction direction, View... cards) {
        int cascadeTimeMs = 200;
        int animMilis = 300;
        int i = 0;
        // Each card starts 200 ms after the previous one: the third card begins at 400 ms.
        for (View card : cards) {
            // Calculate the animation offset.
            int offsetMs = i * cascadeTimeMs;
            animateCard(context, card, animMilis, offsetMs, direction);
            i++;
        }
        // Returns only one card's duration; the total with n cards is 300 + 200 * (n - 1) ms.
        return animMilis;
    }

    private static void animateCard(Context context, View card, int animMilis,
            int startOffset, Direction direction) {
        int mScreenWidth = FrameworkUtil.getScreenSizeInPixels(context).first;

        // Use Android's Material Design linear out slow in interpolator.
        Interpolator interpolator = new LinearOutSlowInInterpolator();

        // If we are animating in, then reverse the interpolator.
        if (direction == Direction.LEFT_IN || direction == Direction.RIGHT_IN) {
            // With the inverted curve the translation starts at the full offset and ends at 0, so
            // the card slides in from the side named by the direction.
            interpolator = new InverseInterpolator(interpolator);
        }

        float toXDelta;
        if (direction == Direction.RIGHT_OUT || direction == Direction.RIGHT_IN) {
            // Positive delta is toward the right edge; a full screen width takes the card fully
            // off screen.
            toXDelta = (float) mScreenWidth;
        } else {
            toXDelta = -mScreenWidth;
        }

        // Slide horizontally by one screen width.
        Animation animation = new TranslateAnimation(0, toXDelta, 0, 0);
        animation.setStartOffset(startOffset);
        animation.setDuration(animMilis);
        animation.setInterpolator(interpolator);
        // Keeps the final position after the animation ends; the view's own layout position never
        // changes.
        animation.setFillAfter(true);

        card.startAnimation(animation);
    }
}
