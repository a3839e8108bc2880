/*
 * Each l() call returns the result of i() on the fragment's S(); CyvoDexDialogFragment passes this
 * to d0_2.c as its second provider.
 */
package cyvodex;

import androidx.fragment.app.o_2;

import cg.k_2;

public final class ViewModelExtrasProvider extends k_2 implements bg.a_2 {
    public final o_2 fragment;

    public ViewModelExtrasProvider(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        return this.fragment.S().i();
    }
}
