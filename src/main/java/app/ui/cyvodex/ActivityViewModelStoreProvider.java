package app.ui.cyvodex;

import androidx.fragment.app.o_2;
import androidx.lifecycle.w0_2;

import eg.k_2;

/**
 * Provider for the view model store. The store is read from fragment.S() each time h() runs, not
 * at construction.
 */
public final class ActivityViewModelStoreProvider extends k_2 implements dg.a_2 {
    public final o_2 fragment;

    public ActivityViewModelStoreProvider(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object h() {
        final w0_2 viewModelStore = this.fragment.S().m();
        return viewModelStore;
    }
}
