/*
 * Two-choice dialog: the download row runs onDownloadClick through DialogClickListener action 0,
 * the upgrade row runs onUpgradeClick through MultiActionClickListener action 0, and both then
 * dismiss. onCreateView checks that both rows exist before binding, and onStart sizes the window
 * the same way BaseDialogFragment does.
 */
package app.dialog;

import androidx.viewbinding.ViewBindings;
import app.ui.common.ThemeUtils;

import app.home.QualityDownloadAction;
import app.home.ShowChildDialogLambda;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.DialogFragmentDownloadOrUpgradeBinding;

public final class DownloadOrUpgradeDialogFragment extends DialogFragment {
    public static final int DEFAULT_ID;

    public DialogFragmentDownloadOrUpgradeBinding binding;
    /**
     * Held here for the click listeners, which invoke them before they dismiss the dialog.
     */
    public final Function0<Unit> onDownloadClick;
    public final Function0<Unit> onUpgradeClick;

    static {
        DEFAULT_ID = 0;
    }

    public DownloadOrUpgradeDialogFragment(QualityDownloadAction onDownloadClick,
                                           ShowChildDialogLambda onUpgradeClick) {
        this.onDownloadClick = onDownloadClick;
        this.onUpgradeClick = onUpgradeClick;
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
        View rootView = inflater.inflate(R.layout.dialog_fragment_download_or_upgrade,
                container, false);
        // The layout root must itself be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout b = (LinearLayout) rootView;

        // i holds the ID being checked, so the failure names the first missing row: if the
        // download row exists but upgrade_pro does not, i is upgrade_pro when control reaches the
        // throw.
        int i = R.id.download_video_and_view_ads;
        LinearLayout downloadVideoAndViewAds = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.download_video_and_view_ads);
        if (downloadVideoAndViewAds != null) {
            i = R.id.upgrade_pro;
            LinearLayout upgradePro = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.upgrade_pro);
            if (upgradePro != null) {
                // Binding happens only after both lookups succeed, so binding is never assigned
                // for a layout that lacks either row.
                binding = DialogFragmentDownloadOrUpgradeBinding.bind(b);
                Intrinsics.checkNotNullExpressionValue(b, "binding.root");
                return b;
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        // View creation fails outright here instead of leaving binding null for onViewCreated.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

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

    @Override // androidx.fragment.app.DialogFragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // binding is read without a check; it is set only when onCreateView returned normally.
        Intrinsics.checkNotNullParameter(view, "view");
        ((LinearLayout) binding.downloadVideoAndViewAds).setOnClickListener(new DialogClickListener(this, 0));
        ((LinearLayout) binding.upgradePro).setOnClickListener(new MultiActionClickListener(0, this));
    }
}
