/*
 * Each l() call returns the view-model store of the fragment's S() activity; CyvoDexDialogFragment
 * passes it to d0_2.c as the store for its view model.
 */
package cyvodex;

import androidx.fragment.app.o_2;
import androidx.lifecycle.x0_2;

import cg.j_2;
import cg.k_2;

public final class ViewModelStoreProvider extends k_2 implements bg.a_2 {
    public final o_2 fragment;

    public ViewModelStoreProvider(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        x0_2 m = this.fragment.S().m();
        j_2.e(m, "requireActivity().viewModelStore");
        return m;
    }
}
