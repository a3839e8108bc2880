package app.ui.cyvodex;

import app.signals.b1;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.s0_2;

import app.ads.RewardedAdManager;
import common.FragmentExtensions;
import databinding.DialogFragmentClaimPointBinding;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel;

/**
 * Dialog offering a rewarded ad in exchange for points.
 */
public final class CyvoDexDialogFragment extends HiltInjectableFragment {

    public static final int DEFAULT_INT = 0;
    public DialogFragmentClaimPointBinding binding;

    /**
     * Store, extras and factory all come from fragment.S() rather than from this fragment, so the
     * view model is shared by whatever else uses that store.
     */
    public final s0_2 viewModel = aa.w.i(this, eg.w.a(CyvoDexViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelCreationExtrasProvider(this), new ActivityViewModelFactoryProvider(this));

    public RewardedAdManager rewardedAdsController;

    public CyvoDexDialogFragment() {
        super();
    }

    public final DialogFragmentClaimPointBinding getBinding() {
        DialogFragmentClaimPointBinding binding_2 = this.binding;
        if (binding_2 != null) {
            return binding_2;
        }
        // binding is set in E and cleared in G. Calling this outside that window throws.
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    public final CyvoDexViewModel getViewModel() {
        return (CyvoDexViewModel) this.viewModel.getValue();
    }

    @Override
    public final void D(final Bundle savedInstanceState) {
        super.D(savedInstanceState);
        this.C0 = false;
        final Dialog dialog = this.H0;
        if (dialog != null) {
            // Back presses and outside taps don't cancel the dialog.
            dialog.setCancelable(false);
        }
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Required views are looked up in turn. i2 tracks the current id, so the exception names
        // the first one missing.
        View inflate = inflater.inflate(R.layout.dialog_fragment_claim_point, container, false);
        int i2 = R.id_2.close;
        ImageView imageView = (ImageView) b1.c(inflate, R.id_2.close);
        if (imageView != null) {
            i2 = R.id_2.des;
            TextView textView = (TextView) b1.c(inflate, R.id_2.des);
            if (textView != null) {
                i2 = R.id_2.ic_point;
                // ic_point, icon_ads and watch_ads_text must exist, but they are not kept in the
                // binding.
                if (((ImageView) b1.c(inflate, R.id_2.ic_point)) != null) {
                    i2 = R.id_2.icon_ads;
                    if (((ImageView) b1.c(inflate, R.id_2.icon_ads)) != null) {
                        i2 = R.id_2.subtitle;
                        TextView textView2 = (TextView) b1.c(inflate, R.id_2.subtitle);
                        if (textView2 != null) {
                            i2 = R.id_2.title;
                            TextView textView3 = (TextView) b1.c(inflate, R.id_2.title);
                            if (textView3 != null) {
                                i2 = R.id_2.watch_ads;
                                ConstraintLayout constraintLayout = (ConstraintLayout) b1.c(inflate, R.id_2.watch_ads);
                                if (constraintLayout != null) {
                                    i2 = R.id_2.watch_ads_text;
                                    if (((TextView) b1.c(inflate, R.id_2.watch_ads_text)) != null) {
                                        this.binding = new DialogFragmentClaimPointBinding((LinearLayout) inflate, imageView, textView, textView2, textView3, constraintLayout);
                                        LinearLayout linearLayout = getBinding().rootView;
                                        return linearLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void G() {
        super.G();
        // Dropped so the fragment doesn't hold the destroyed view tree. getBinding throws from
        // here on.
        this.binding = null;
    }

    @Override
    public final void P(View view) {
        getBinding().close.setOnClickListener(new CyvoDexCloseListener(this));
        getBinding().watchAds.setOnClickListener(new WatchAdsClickListener(this));
        FragmentExtensions.launchWithViewLifecycle(this, new CyvoDexDialogViewCreatedCoroutine(this, null));
    }
}
