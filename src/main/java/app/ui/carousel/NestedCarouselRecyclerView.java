/*
 * An Epoxy Carousel meant to sit inside a ViewPager2, which decides per touch gesture whether the
 * pager or this list should handle the drag. On each intercept check it walks up to the nearest
 * ViewPager2 and records where the finger went down. On later moves it compares the drag with the
 * system touch slop, then allows or forbids the parent to intercept. It can also force a fixed
 * child width, which must not be combined with a visible-item count, and it supplies no snap
 * helper.
 */
package app.ui.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.Carousel;

public final class NestedCarouselRecyclerView extends Carousel {

    public int itemWidth;
    public float touchStartX;
    public float touchStartY;
    public int touchSlop;

    public NestedCarouselRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    /**
     * Climbs the parents until one is a ViewPager2 or a non-View parent ends the chain; null means
     * there is no pager above this view.
     */
    private ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View view = parent instanceof View ? (View) parent : null;
        while (view != null && !(view instanceof ViewPager2)) {
            parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return view instanceof ViewPager2 ? (ViewPager2) view : null;
    }

    @Override
    public final void onChildAttachedToWindow(View child) {
        // Throws when both a fixed width and a visible count are positive; otherwise a positive
        // width is written into the child's layout params before the base class handles the child.
        if ((itemWidth > 0 && getNumViewsToShowOnScreen() > 0.0f ? 0 : 1) == 0) {
            throw new IllegalStateException("Can't use itemWidth and numViewsToShowOnScreen together".toString());
        } else {
            if (itemWidth > 0) {
                child.getLayoutParams().width = itemWidth;
            }
            super.onChildAttachedToWindow(child);
        }
    }

    public final int getItemWidth() {
        return itemWidth;
    }

    @Override
    public Carousel.SnapHelperFactory getSnapHelperFactory() {
        return null;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        ViewPager2 viewPager = getParentViewPager();
        if (viewPager != null) {
            int orientation = viewPager.getOrientation();
            boolean onlyHorizontal = false;
            // A negative delta, as from a leftward or upward swipe, maps to scrolling toward the
            // end, and a positive one maps to scrolling back.
            boolean swipeToLeft = canScrollInOrientation(orientation, -1f);
            boolean swipeToRight = canScrollInOrientation(orientation, 1f);
            // A list that cannot scroll either way along the pager's axis never claims the
            // gesture.
            if (!swipeToLeft && !swipeToRight) {
                return super.onInterceptTouchEvent(e);
            }
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                touchStartX = e.getX();
                touchStartY = e.getY();
                // Claiming the gesture at touch-down stops the pager from taking it before the
                // drag direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                return super.onInterceptTouchEvent(e);
            }
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                float deltaX = e.getX() - touchStartX;
                float deltaY = e.getY() - touchStartY;

                if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) onlyHorizontal = true;
                // Along a horizontal pager the X movement is halved, otherwise the Y movement is.
                // For example, deltaX 40 and deltaY 10 in a horizontal pager give 20 and 10; with
                // a slop of 16 the test passes, X still dominates, and the list keeps the gesture
                // if it can scroll that way.
                float totalAllowedDeltaX = Math.abs(deltaX * (onlyHorizontal ? 0.5f : 1f));
                float totalAllowedDeltaY = Math.abs(deltaY * (onlyHorizontal ? 1f : 0.5f));
                if (totalAllowedDeltaX > touchSlop || totalAllowedDeltaY > touchSlop) {
                    // A gesture across the pager's orientation, or one this list cannot follow, goes to the parent
                    if (((onlyHorizontal ? 1 : 0) == (totalAllowedDeltaY > totalAllowedDeltaX ? 1 : 0)) || !canScrollInOrientation(orientation, onlyHorizontal ? deltaX : deltaY)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    public final boolean canScrollInOrientation(int orientation, float velocity) {
        // Turns a finger movement into a scroll direction. For example, a velocity of 40 asks
        // canScrollHorizontally(-1). Orientation 0 and 1 match ViewPager2's horizontal and
        // vertical constants; any other value throws.
        int direction = -((int) Math.signum(velocity));
        switch (orientation) {
            case 0:
                return canScrollHorizontally(direction);
            case 1:
                return canScrollVertically(direction);
            default:
                throw new IllegalArgumentException();
        }
    }

    public final void setItemWidth(int number) {
        itemWidth = number;
    }
}
