package app.dialog;

import aa.d1_2;
import aa.z_2;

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

import cg.j_2;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import o9.vp1;

/**
 * Dialog offering a download choice and an upgrade choice, each calling one of the constructor
 * callbacks.
 */
public final class DownloadOrUpgradeDialogFragment extends DialogFragment {
    public static final int DEFAULT_ID;

    public vp1 binding;
    public final bg.a_2<rf.j_2> onDownloadClick;
    public final bg.a_2<rf.j_2> onUpgradeClick;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Both callbacks are kept as final bg.a_2 fields and invoked through l() from the click
     * listeners.
     */
    public DownloadOrUpgradeDialogFragment(QualityDownloadAction onDownloadClick,
                                           ShowChildDialogLambda onUpgradeClick) {
        this.onDownloadClick = onDownloadClick;
        this.onUpgradeClick = onUpgradeClick;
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
        View rootView = inflater.inflate(R.layout.dialog_fragment_download_or_upgrade,
                container, false);
        // The root must be a LinearLayout. It is passed to vp1 twice, as the root and as a second
        // view.
        LinearLayout b = (LinearLayout) rootView;

        // i holds the ID looked up last, so a failure names the view that was missing.
        int i = R.id.download_video_and_view_ads;
        LinearLayout downloadVideoAndViewAds = (LinearLayout) d1_2.f(rootView, R.id.download_video_and_view_ads);
        if (downloadVideoAndViewAds != null) {
            i = R.id.upgrade_pro;
            LinearLayout upgradePro = (LinearLayout) d1_2.f(rootView, R.id.upgrade_pro);
            if (upgradePro != null) {
                binding = new vp1(b, b, downloadVideoAndViewAds, upgradePro);
                j_2.e(b, "binding.root");
                return b;
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same 32 dp width rule as BaseDialogFragment, repeated here because this class extends
     * DialogFragment directly.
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
     * binding.c gets the download action (DialogClickListener 0) and binding.d gets the upgrade
     * action (MultiActionClickListener 0). Action 0 is what makes each listener cast its owner to
     * this class.
     */
    @Override // androidx.fragment.app.DialogFragment
    public final void P(View view) {
        j_2.f(view, "view");
        ((LinearLayout) binding.c).setOnClickListener(new DialogClickListener(this, 0));
        ((LinearLayout) binding.d).setOnClickListener(new MultiActionClickListener(0, this));
    }
}
