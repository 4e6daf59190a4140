/*
 * Gesture callbacks behind RecyclerTouchListener's GestureDetector: a tap-up is reported as
 * handled, and a long press over a row is passed on to the click listener.
 */
package app.dictionary;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerView recyclerView;
    public final RecyclerTouchListener.ClickListener clickListener;

    public LongPressListener(RecyclerView recyclerView, RecyclerTouchListener.ClickListener clickListener) {
        this.recyclerView = recyclerView;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes GestureDetector.onTouchEvent return true on tap-up, which
        // RecyclerTouchListener treats as a click.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Presses between rows, or with no listener, are dropped; onLongClick takes no position.
        if (child != null && clickListener != null) {
            recyclerView.getChildAdapterPosition(child);
            clickListener.onLongClick();
        }
    }
}
