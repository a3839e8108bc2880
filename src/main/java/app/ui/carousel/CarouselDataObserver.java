/*
 * Keeps an Epoxy carousel scrolled to its start: whenever its adapter reports inserted items, the
 * observer queues a scroll to the first position on the view's message queue, so it runs after the
 * current layout work.
 */
package app.ui.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class CarouselDataObserver extends RecyclerView.AdapterDataObserver {

    public final EpoxyRecyclerView recyclerView;

    public CarouselDataObserver(EpoxyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        EpoxyRecyclerView recyclerView = this.recyclerView;
        recyclerView.post(() -> recyclerView.scrollToPosition(0));
    }
}
