/*
 * Asks the parent view not to intercept the current touch gesture, and returns false so the view
 * still handles the event itself.
 */
package app.adapters;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDisallowInterceptListener implements View.OnTouchListener {
    public static final TouchDisallowInterceptListener INSTANCE = new TouchDisallowInterceptListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
