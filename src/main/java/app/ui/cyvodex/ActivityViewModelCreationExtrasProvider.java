package app.ui.cyvodex;

import androidx.fragment.app.o_2;

import eg.k_2;

/**
 * Creation extras come from the same fragment.S() as the store, so the two stay consistent.
 */
public final class ActivityViewModelCreationExtrasProvider extends k_2 implements dg.a_2 {
    public final o_2 fragment;

    public ActivityViewModelCreationExtrasProvider(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object h() {
        return this.fragment.S().i();
    }
}
