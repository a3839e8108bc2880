package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.premium.PremiumPlanRepository;
import app.ui.common.Lifecycles;
import app.ui.common.ThemeUtils;
import app.ui.listeners.OptionsClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.ads.ExitAppNativeAdsController;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.DialogFragmentConfirmExitAppBinding;

/**
 * Exit confirmation dialog with close, exit and rate actions, plus a native ad that appears only
 * when the "show_ad_when_exit" flag is 1.
 */
public final class ConfirmExitAppDialogFragment extends HiltDialogFragment {
    public static final int DEFAULT_ID;

    /**
     * Assigned in onCreateView; onViewCreated reads it without a check, so it depends on
     * onCreateView having returned the view.
     */
    public DialogFragmentConfirmExitAppBinding binding;

    public PremiumPlanRepository remoteConfig;

    public ExitAppNativeAdsController nativeAdsController;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentDialog);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.dialog_fragment_confirm_exit_app,
                container, false);

        // bind looks up each view and throws NullPointerException naming the first view that was
        // not found. The layout root must be a ConstraintLayout, or its cast
        // throws ClassCastException.
        binding = DialogFragmentConfirmExitAppBinding.bind(rootView);
        ConstraintLayout b = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(b, "binding.root");
        return b;
    }

    /**
     * Same width rule as BaseDialogFragment, written out again because this class extends
     * HiltDialogFragment; change the margin in every copy together.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // Screen width minus 32 dp of horizontal margin
        int width = getResources().getDisplayMetrics().widthPixels - ThemeUtils.dpToPx(requireContext(), 32);
        final Dialog dialog = getDialog();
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
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        binding.message.setText(getString(R.string.popup_rating_or_exit_app_message, getString(R.string.app_name)));
        binding.close.setOnClickListener(new OptionsClickListener(2, this));
        binding.negativeButton.setOnClickListener(new CloseAppClickListener(this));
        binding.positiveButton.setOnClickListener(new RateAppClickListener(this));

        // remoteConfig must be set before onViewCreated runs; when it is null,
        // throwUninitializedPropertyAccessException throws.
        if (remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
        // Native ad is shown only when enabled in remote config
        if (FirebaseRemoteConfig.getInstance().getLong("show_ad_when_exit") == 1L) {
            // The flag must equal 1 exactly; 0 or any other value skips the ad collector, and the
            // dialog still works.
            ConfirmExitAdsCollector coroutine = new ConfirmExitAdsCollector(this);
            Lifecycles.launchAndRepeatWithViewLifecycle(this, (scope, continuation) -> coroutine.collect(continuation));
        }
    }

}
