/*
 * Turns touches on a RecyclerView into row clicks without taking over the touch stream: each event
 * over a row goes to a GestureDetector, and a completed tap reports that row's adapter position.
 */
package app.dictionary;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * onClick receives the raw adapter position of the tapped row.
     */
    public interface ClickListener {
        void onLongClick();

        void onClick(int position);
    }

    public ClickListener clickListener;
    public GestureDetector gestureDetector;

    public RecyclerTouchListener(Activity activity, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(activity, new LongPressListener(recyclerView, clickListener));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Events over empty space never reach the detector, because the null check short-circuits
        // first.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(rv.getChildAdapterPosition(child));
        }
        // Never intercepts, so scrolling and child views keep their touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


}
