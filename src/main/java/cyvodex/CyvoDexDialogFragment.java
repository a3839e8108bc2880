/*
 * A dialog built from the claim-point layout that the user cannot cancel, backed by a
 * CyvoDexViewModel held in the activity's store. The constructor creates the view-model holder
 * from three providers that read the store, creation extras and default factory of the activity
 * returned by S(). E inflates the layout and binds each required child by id into wg0, failing
 * with the missing id's resource name. P wires the close and watch-ads clicks and starts
 * CyvoDexUiCollector. G drops the binding, after which getBinding throws.
 */
package cyvodex;

import aa.d0_2;
import aa.d1_2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.t0_2;

import ads.RewardedAdManager;

import app.ui.common.FragmentLaunchers;

import cg.j_2;
import cg.w;

import com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel;

import o9.wg0;

/**
 * Modal Dialogfragment for CyvoDex
 */
public final class CyvoDexDialogFragment extends HiltDialogFragment {
    public static final int DEFAULT_ID = 0;
    public RewardedAdManager adHelper;
    /**
     * Holder resolved through getValue each time getViewModel runs; it is built once in the
     * constructor.
     */
    public final t0_2 viewModel;
    /**
     * Non-null only between E and G.
     */
    public wg0 binding;

    public CyvoDexDialogFragment() {
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(this);
        ViewModelExtrasProvider extrasProvider = new ViewModelExtrasProvider(this);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // The store, extras and factory all come from S(), the activity, so fragments of the same
        // activity that ask for this class get one instance from that store.
        this.viewModel = d0_2.c(this, w.a(CyvoDexViewModel.class), storeProvider, extrasProvider, factoryProvider);
    }

    public final CyvoDexViewModel getViewModel() {
        return (CyvoDexViewModel) this.viewModel.getValue();
    }

    @Override
    public final void D(Bundle bundle) {
        super.D(bundle);
       // Clears C0 and, if a dialog already exists in H0, makes it non-cancelable too; H0 may
       // still be null at this point.
       C0 = false;
        Dialog dialog = H0;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j_2.f(layoutInflater, "inflater");
        View view = layoutInflater.inflate(com.snaptik.tt.downloader.nologo.nowatermark.R.layout.dialog_fragment_claim_point, viewGroup, false);

        // Each lookup reuses i, so when one fails i still holds that id and the message below
        // names it.
        int i = com.snaptik.tt.downloader.nologo.nowatermark.R.id_2.close;
        ImageView imageView = (ImageView) d1_2.f(view, i);
        if (imageView != null) {
            i = com.snaptik.tt.downloader.nologo.nowatermark.R.id_2.des;
            TextView textView = (TextView) d1_2.f(view, i);
            if (textView != null) {
                i = com.snaptik.tt.downloader.nologo.nowatermark.R.id_2.ic_point;
                ImageView imageView2 = (ImageView) d1_2.f(view, i);
                if (imageView2 != null) {
                    i = com.snaptik.tt.downloader.nologo.nowatermark.R.id_2.icon_ads;
                    ImageView imageView3 = (ImageView) d1_2.f(view, i);
                    if (imageView3 != null) {
                        i = com.snaptik.tt.downloader.nologo.nowatermark.R.id_2.subtitle;
                        TextView textView2 = (TextView) d1_2.f(view, i);
                        if (textView2 != null) {
                            i = com.snaptik.tt.downloader.nologo.nowatermark.R.id_2.title;
                            TextView textView3 = (TextView) d1_2.f(view, i);
                            if (textView3 != null) {
                                i = com.snaptik.tt.downloader.nologo.nowatermark.R.id_2.watch_ads;
                                ConstraintLayout constraintLayout = (ConstraintLayout) d1_2.f(view, i);
                                if (constraintLayout != null) {
                                    i = com.snaptik.tt.downloader.nologo.nowatermark.R.id_2.watch_ads_text;
                                    TextView textView4 = (TextView) d1_2.f(view, i);
                                    if (textView4 != null) {
                                        this.binding = new wg0((LinearLayout) view, imageView, textView, imageView2, imageView3, textView2, textView3, constraintLayout, textView4);
                                        // The inflated root is a LinearLayout, and it is what E
                                        // returns.
                                        LinearLayout linearLayout = (LinearLayout) getBinding().a;
                                        j_2.e(linearLayout, "binding.root");
                                        return linearLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String string = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public final void G() {
        super.G();
        // Binding and views are released together; any getBinding call after this point throws
        // IllegalArgumentException.
        this.binding = null;
    }

    @Override
    public final void P(View view) {
        j_2.f(view, "view");
        // Kind 0 makes the listener dismiss this dialog when the close icon is clicked.
        CyvoDexClickListener closeListener = new CyvoDexClickListener(this, 0);
        ((ImageView) getBinding().b).setOnClickListener(closeListener);

        app.ui.listeners.CyvoDexClickListener watchAdsListener = new app.ui.listeners.CyvoDexClickListener(1, this);
        ((ConstraintLayout) getBinding().h).setOnClickListener(watchAdsListener);
        // Starts CyvoDexUiCollector only after both click listeners are set.
        FragmentLaunchers.launch(this, new CyvoDexUiCollector(this));
    }

    public final wg0 getBinding() {
        // Fails fast with IllegalArgumentException outside the E-to-G window instead of returning
        // null.
        wg0 current = this.binding;
        if (current != null) {
            return current;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }
}
