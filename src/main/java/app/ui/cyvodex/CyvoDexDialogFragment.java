/*
 * A non-cancelable dialog that offers a rewarded ad in exchange for points. It inflates its layout
 * through view binding, wires the close and watch-ads buttons, and starts a coroutine through the
 * view lifecycle helper. Its CyvoDexViewModel is resolved lazily from the host activity's store,
 * factory and extras, so the point state it reads and writes is shared with the activity.
 */
package app.ui.cyvodex;


import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import ads.RewardedAdManager;
import app.ui.common.Lifecycles;
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.DialogFragmentClaimPointBinding;

import com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel;

public final class CyvoDexDialogFragment extends HiltInjectableFragment {

    public static final int DEFAULT_INT = 0;
    public DialogFragmentClaimPointBinding binding;

    /**
     * Resolved on the first getValue call, which needs the fragment to be attached to an activity.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CyvoDexViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelCreationExtrasProvider(this), new ActivityViewModelFactoryProvider(this));

    /**
     * Must be assigned before the watch-ads button is clicked; WatchAdsClickListener throws when
     * it is null.
     */
    public RewardedAdManager rewardedAdsController;

    public CyvoDexDialogFragment() {
        super();
    }

    public final DialogFragmentClaimPointBinding getBinding() {
        DialogFragmentClaimPointBinding binding_2 = this.binding;
        if (binding_2 != null) {
            return binding_2;
        }
        // binding is set in onCreateView and cleared in onDestroyView. Calling this outside that
        // window throws.
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    public final CyvoDexViewModel getViewModel() {
        return (CyvoDexViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not dismiss the dialog; the close listener and the
        // ad result handler call dismiss themselves.
        setCancelable(false);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DialogFragmentClaimPointBinding.inflate(inflater, container, false);
        LinearLayout linearLayout = getBinding().getRoot();
        return linearLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding after the view is destroyed avoids holding the old view tree;
        // getBinding throws from this point on.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        getBinding().close.setOnClickListener(new CyvoDexCloseListener(this));
        getBinding().watchAds.setOnClickListener(new WatchAdsClickListener(this));
        // The coroutine is handed to Lifecycles with this fragment only after both click listeners
        // are in place.
        Lifecycles.launchAndRepeatWithViewLifecycle(this, (scope, continuation) -> new CyvoDexDialogViewCreatedCoroutine(this).invoke(continuation));
    }
}
