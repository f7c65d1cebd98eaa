/*
 * Turns single taps on RecyclerView items into onItemClick calls with the tapped view and its
 * adapter position. Every touch passes through onInterceptTouchEvent, where a GestureDetector
 * decides whether the event completes a single tap.
 */
package obtarel.vidhalay.rcischool.utility;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener listener;
    private GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // Only onSingleTapUp returns true, so the detector reports true for the finger-up of a tap
        // and false for presses, scrolls and flings.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && gestureDetector.onTouchEvent(e)) {
            int position = recyclerView.getChildAdapterPosition(childView);
            // NO_POSITION arrives when the item was just removed or the layout is pending; then no
            // click is reported, but the tap is still consumed.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(childView, position);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
