package app.ui.cyvodex;

import androidx.fragment.app.o_2;
import androidx.lifecycle.u0;

import eg.k_2;

/**
 * The factory is taken from fragment.S(), matching the store and extras providers.
 */
public final class ActivityViewModelFactoryProvider extends k_2 implements dg.a_2 {
    public final o_2 fragment;

    public ActivityViewModelFactoryProvider(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object h() {
        final u0.b_2 defaultViewModelProviderFactory = this.fragment.S().h();
        return defaultViewModelProviderFactory;
    }
}
