/*
 * Turns touches on a view into left, right, up and down swipe callbacks, which subclasses
 * override; the base handlers do nothing. onTouch passes each event to a GestureDetector, whose
 * fling handler compares the start and end points of the gesture and calls at most one handler.
 */
package com.cyrira.lovegifpicture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector detector;

    public SwipeTouchListener(Context context) {
        detector = new GestureDetector(context, new GestureListener());
    }

    public GestureDetector getDetector() {
        return detector;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * One threshold serves both the distance moved in pixels and the fling speed in pixels per
         * second.
         */
        private static final int SWIPE_THRESHOLD = 100;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // Example: diffX -150, diffY 40 and velocityX -800 is horizontal and over both
                // limits, so onSwipeLeft runs and true is returned.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    } else {
                        return false;
                    }
                    result = true;
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                } else {
                    return false;
                }
                result = true;

            } catch (Exception exception) {
                // An exception, including one thrown by a swipe handler, is printed and the fling
                // is reported as unhandled.
                exception.printStackTrace();
            }
            return result;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown lets the detector keep tracking the gesture so a fling
            // can be seen.
            return true;
        }
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }
}
