/*
 * Watches the adapter of an EpoxyRecyclerView; each time d is called with a changed range, it
 * posts a new p_2 task built with that view to run later on the view's message queue.
 */
package carousel;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import n1.p_2;

public final class CarouselAdapterObserver extends RecyclerView.g_2 {

  public final EpoxyRecyclerView recyclerView;

  public CarouselAdapterObserver(EpoxyRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  public final void d(int positionStart, int itemCount) {
    recyclerView.post(new p_2(1, recyclerView));
  }
}
