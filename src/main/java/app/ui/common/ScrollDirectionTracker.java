/*
 * Works as both an item-touch listener and a scroll listener on one RecyclerView. Touch events
 * record the down point and the offset from it, and the scroll-state callback reads that offset
 * when a drag begins. Both registrations are needed, because scrollState only changes through
 * onScrollStateChanged and the move handling reads it.
 */
package app.ui.common;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Records where a touch starts and how far it moves on a {@link RecyclerView}, and stops the
 * scrolling when a drag starts across the direction its layout manager scrolls in.
 */
public final class ScrollDirectionTracker extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {

    /**
     * Holds the last state reported to onScrollStateChanged, starting at 0, the idle state.
     */
    public int scrollState;
    /**
     * Stays -1 until a down event records a pointer; findPointerIndex then gives a negative index,
     * so move events are skipped.
     */
    public int activePointerId = -1;
    public int downX;
    public int downY;
    public int deltaX;
    public int deltaY;

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        int action = e.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                int actionIndex = e.getActionIndex();
                activePointerId = e.getPointerId(actionIndex);
                // Adding 0.5 before the int cast rounds positive coordinates to the nearest pixel;
                // for example, 10.6 becomes 11.
                downX = (int) (e.getX(actionIndex) + 0.5f);
                downY = (int) (e.getY(actionIndex) + 0.5f);
                break;
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(0);
                downX = (int) (e.getX() + 0.5f);
                downY = (int) (e.getY() + 0.5f);
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = e.findPointerIndex(activePointerId);
                // Offsets stop updating once dragging, so they keep the motion that started the
                // drag.
                if (pointerIndex >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    int x = (int) (e.getX(pointerIndex) + 0.5f);
                    int y = (int) (e.getY(pointerIndex) + 0.5f);
                    deltaX = x - downX;
                    deltaY = y - downY;
                }
        }
        // Never intercepts, so the list still receives every touch.
        return false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        int lastState = scrollState;
        scrollState = newState;
        if (lastState == RecyclerView.SCROLL_STATE_IDLE && scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            boolean horizontal = layoutManager.canScrollHorizontally();
            boolean vertical = layoutManager.canScrollVertically();
            // Stops a horizontal-only list when the drag is mostly vertical, or a vertically
            // scrolling list when it is mostly horizontal. For example, deltaX 40 and deltaY -10
            // on a vertical list gives 40 > 10, so the scroll stops.
            if ((horizontal != vertical && horizontal && Math.abs(deltaY) > Math.abs(deltaX)) ||
                    (vertical && Math.abs(deltaX) > Math.abs(deltaY))) {
                recyclerView.stopScroll();
            }
        }
    }
}
