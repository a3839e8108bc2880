/*
 * A carousel view that, when nested inside a ViewPager2, decides which of the two gets each drag,
 * and that can force one width on every child. onInterceptTouchEvent finds the nearest ViewPager2
 * ancestor and records the down point. On each move it weighs the drag against the touch slop and
 * canScrollInDirection, then sets the parent's disallow-intercept flag. P sizes each child from
 * itemWidth before the superclass handles it, and refuses to run when numViewsToShowOnScreen is
 * also set.
 */
package carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.viewpager2.widget.ViewPager2;

public final class SnapCarouselView extends com.airbnb.epoxy.g_2 {

  /**
   * Scaled touch slop in pixels, read once in the constructor; a move must exceed it on some axis
   * before ownership is decided.
   */
  public int touchSlop;
  /**
   * Width in pixels forced on each child in P; 0 or less leaves the child's own layout width
   * alone.
   */
  public int itemWidth;

  /**
   * Position of the last ACTION_DOWN, used as the origin for the move deltas.
   */
  public float downX;
  public float downY;

  public SnapCarouselView(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  /**
   * Walks up the parent chain until it meets a ViewPager2 or a parent that is not a View; returns
   * null when there is no pager above this view.
   */
  private final ViewPager2 getParentViewPager() {
    View view;
    ViewParent parent = getParent();
    if (parent instanceof View) {
      view = (View)parent;
    } else {
      view = null;
    }
    while (view != null && !(view instanceof ViewPager2)) {
      ViewParent cur = view.getParent();
      if (cur instanceof View) {
        view = (View)cur;
      } else {
        view = null;
      }
    }
    ViewPager2 pager = view instanceof ViewPager2 ? (ViewPager2)view : null;
    return pager;
  }

  @Override
  public final void P(View holder) {
    cg.j_2.f(holder, "child");
    // Both sizing modes write the child width, so setting both is rejected before any width is
    // touched.
    if (itemWidth > 0 && getNumViewsToShowOnScreen() > 0.0f) {
      throw new IllegalStateException(("Can't use itemWidth and numViewsToShowOnScreen together".toString()).toString());
    }
    if (itemWidth > 0) {
      holder.getLayoutParams().width = itemWidth;
    }
    super.P(holder);
  }

  public final int getItemWidth() {
    return itemWidth;
  }

  public final void setItemWidth(int itemWidth) {
    this.itemWidth = itemWidth;
  }

  @Override
  public com.airbnb.epoxy.g_2.c_2 getSnapHelperFactory() {
    return null;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent e8) {
    cg.j_2.f(e8, "e");
    ViewPager2 vp = getParentViewPager();
    if (vp != null) {
      int orientation = vp.getOrientation();
      // Only a carousel that can scroll at least one way along the pager's axis claims gestures;
      // otherwise the parent's normal interception applies.
      if (canScrollInDirection(orientation, -1.0f) || canScrollInDirection(orientation, 1.0f)) {
        if (e8.getAction() == MotionEvent.ACTION_DOWN) {
          downX = e8.getX();
          downY = e8.getY();
          // Claims the gesture from the start so the pager cannot take it before a move has been
          // judged.
          getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e8.getAction() == MotionEvent.ACTION_MOVE) {
          float diffX = e8.getX() - downX;
          float diffY = e8.getY() - downY;
          boolean withinHorizontalPager = orientation == 0;
          // Movement along the pager's own axis counts half. With touchSlop 8 in a horizontal
          // pager, diffX 12 and diffY 3 give absX 6 and absY 3, so neither exceeds the slop and no
          // decision is made yet.
          float absX = Math.abs(diffX) * (withinHorizontalPager ? 0.5f : 1.0f);
          float absY = Math.abs(diffY) * (withinHorizontalPager ? 1.0f : 0.5f);
          if (absX > touchSlop || absY > touchSlop) {
            // Let the parent pager take the gesture when it moves across the pager's axis
            // or when this view can't scroll any further in that direction
            if (withinHorizontalPager == absY > absX || !canScrollInDirection(orientation, withinHorizontalPager ? diffX : diffY)) {
              getParent().requestDisallowInterceptTouchEvent(false);
            } else {
              getParent().requestDisallowInterceptTouchEvent(true);
            }
          }
        }
      }
    }
    // This method only toggles the parent's flag and always returns the superclass's decision.
    return super.onInterceptTouchEvent(e8);
  }

  public final boolean canScrollInDirection(int orientation, float scrollDirection) {
    // A positive drag means the finger moves toward the end, which scrolls content back toward the
    // start. So diffX 30 gives signum 1, direction -1, and the call becomes
    // canScrollHorizontally(-1). Orientation 0 is horizontal and 1 is vertical; any other value
    // throws.
    int direction = -(int) Math.signum(scrollDirection);
    switch (orientation) {
      case 0:
        return canScrollHorizontally(direction);
      case 1:
        return canScrollVertically(direction);
      default:
        throw new IllegalArgumentException();
    }
  }
}
