/*
 * Returns the fragment it was built with. ViewModelOwnerProvider wraps it as the owner producer,
 * so that fragment owns the view model.
 */
package app.recommendation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;
    
    public FragmentOwnerProvider(final Fragment $this_viewModels) {
        super(0);
        this.$this_viewModels = $this_viewModels;
    }
    
    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
