package app.dialog;

import aa.d1_2;
import aa.z_2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.remoteconfig.RemoteConfigManager;
import app.ui.common.LifecycleLauncher;
import app.ui.listeners.OptionsClickListener;

import cg.j_2;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.ads.ExitAppNativeAdsController;
import com.video.downloader.snapx.ads.SnaptikNativeAdView;

import l8.m_2;

/**
 * Exit confirmation dialog with close, exit and rate actions, plus a native ad that appears only
 * when the "show_ad_when_exit" flag is 1.
 */
public final class ConfirmExitAppDialogFragment extends HiltDialogFragment {
    public static final int DEFAULT_ID;

    /**
     * Assigned in E; P reads it without a check, so P depends on E having returned the view.
     */
    public m_2 binding;

    public RemoteConfigManager remoteConfig;

    public ExitAppNativeAdsController nativeAdsController;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);
        b0(R.style.TransparentDialog);
    }

    @Override
    public final View E(final LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        j_2.f(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.dialog_fragment_confirm_exit_app,
                container, false);

        // i always holds the ID being looked up, so the exception below names the first view that
        // was not found.
        int i = R.id.close;
        ImageView close = (ImageView) d1_2.f(rootView, R.id.close);
        if (close != null) {
            i = R.id.message;
            TextView message = (TextView) d1_2.f(rootView, R.id.message);
            if (message != null) {
                i = R.id.native_ad_view;
                SnaptikNativeAdView nativeAdView = (SnaptikNativeAdView) d1_2.f(rootView, R.id.native_ad_view);
                if (nativeAdView != null) {
                    i = R.id.native_ad_view_container;
                    FrameLayout nativeAdViewContainer = (FrameLayout) d1_2.f(rootView, R.id.native_ad_view_container);
                    if (nativeAdViewContainer != null) {
                        i = R.id.negative_button;
                        TextView negativeButton = (TextView) d1_2.f(rootView, R.id.negative_button);
                        if (negativeButton != null) {
                            i = R.id.positive_button;
                            TextView positiveButton = (TextView) d1_2.f(rootView, R.id.positive_button);
                            if (positiveButton != null) {
                                i = R.id.title;
                                TextView title = (TextView) d1_2.f(rootView, R.id.title);
                                if (title != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    ConstraintLayout b = (ConstraintLayout) rootView;
                                    binding = new m_2(b, close, message, nativeAdView, nativeAdViewContainer, negativeButton, positiveButton, title);
                                    j_2.e(b, "binding.root");
                                    return b;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i still set to that view's ID.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same width rule as BaseDialogFragment, written out again because this class extends
     * HiltDialogFragment; change the margin in every copy together.
     */
    @Override
    public final void N() {
        super.N();
        // Screen width minus 32 dp of horizontal margin
        int width = n().getDisplayMetrics().widthPixels - z_2.h(T(), 32);
        final Dialog dialog = H0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Fills the message with the app name and attaches the close (OptionsClickListener action 2),
     * exit and rate handlers to the bound views.
     */
    @Override // androidx.fragment.app.DialogFragment
    public final void P(View view) {
        j_2.f(view, "view");
        ((TextView) binding.c).setText(q(R.string.popup_rating_or_exit_app_message, o(R.string.app_name)));
        ((ImageView) binding.b).setOnClickListener(new OptionsClickListener(2, this));
        ((TextView) binding.f).setOnClickListener(new CloseAppClickListener(this));
        ((TextView) binding.g).setOnClickListener(new RateAppClickListener(this));

        // remoteConfig must be set before P runs; when it is null, j_2.l runs and throw null
        // raises a NullPointerException.
        if (remoteConfig == null) {
            j_2.l("remoteConfig");
            throw null;
        }
        // Native ad is shown only when enabled in remote config
        if (fd.b_2.b().c("show_ad_when_exit") == 1L) {
            // The flag must equal 1 exactly; 0 or any other value skips the ad collector, and the
            // dialog still works.
            ConfirmExitAdsCollector coroutine = new ConfirmExitAdsCollector(this, null);
            LifecycleLauncher.launchInFragment(this, coroutine);
        }
    }

}
