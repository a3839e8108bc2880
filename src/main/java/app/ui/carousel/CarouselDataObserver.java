package app.ui.carousel;

import android.view.View;

import androidx.activity.h_2;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Data observer whose callback ignores the changed range and defers work to the list's message
 * queue.
 */
public final class CarouselDataObserver extends RecyclerView.g_2 {

    public final EpoxyRecyclerView recyclerView;

    public CarouselDataObserver(EpoxyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void d(int positionStart, int itemCount) {
        View recyclerView = this.recyclerView;
        // Posting makes the work run after the current change notification has returned, not
        // inside it.
        recyclerView.post(new h_2(2, recyclerView));
    }
}
