/*
 * Turns touches on a view into swipe callbacks: onTouch passes each event to a GestureDetector,
 * whose fling handler calls onSwipeRight or onSwipeLeft, empty hooks that subclasses override.
 */
package za.co.obvara.biblecharades;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouch return true, so the view keeps sending the
                // rest of the gesture to the detector.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float dx = e2.getX() - e1.getX();
                // Flings that are no more horizontal than vertical are ignored; dx 100 with dy 300
                // returns false.
                if (Math.abs(dx) <= Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                if (dx > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }
}
