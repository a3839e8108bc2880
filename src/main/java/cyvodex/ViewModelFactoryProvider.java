/*
 * Each l() call returns the default view-model factory of the fragment's S() activity;
 * CyvoDexDialogFragment passes it to d0_2.c, so its view model is created with that factory.
 */
package cyvodex;

import androidx.fragment.app.o_2;
import androidx.lifecycle.v0_2;

import cg.j_2;
import cg.k_2;

public final class ViewModelFactoryProvider extends k_2 implements bg.a_2 {
    public final o_2 fragment;

    public ViewModelFactoryProvider(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        v0_2.b_2 h = this.fragment.S().h();
        j_2.e(h, "requireActivity().defaultViewModelProviderFactory");
        return h;
    }
}
