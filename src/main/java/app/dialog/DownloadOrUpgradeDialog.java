/*
 * Shows a dialog with two choices, each backed by a callback passed to the constructor.
 * onCreateView inflates the layout and builds the binding. onViewCreated attaches
 * UpgradeClickListener and DownloadClickListener, both with kind 0, to the two rows; each listener
 * runs its callback and dismisses the dialog. onResume sets the window width to the screen width
 * minus 32 dp. The binding field is set in onCreateView and read in onViewCreated, so those calls
 * must happen in that order.
 */
package app.dialog;

import app.home.ShowPickerDismissAction;
import app.home.ShowQualityPickerAction;
import app.signals.ThemeUtils;
import app.signals.ViewBinder;

import ads.render.DownloadOrUpgradeBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadOrUpgradeDialog extends DialogFragment {

  public static final int DEFAULT_POSITION = 0;
  /**
   * Run by UpgradeClickListener kind 0 when the upgrade row is tapped; onDownload is run by
   * DownloadClickListener kind 0.
   */
  public final Function0<Unit> onUpgrade;
  public final Function0<Unit> onDownload;

  public DownloadOrUpgradeBinding binding;

  /**
   * Both action objects are stored as plain Function0 callbacks: the first argument becomes
   * onDownload and the second becomes onUpgrade.
   */
  public DownloadOrUpgradeDialog(ShowQualityPickerAction downloadAction, ShowPickerDismissAction upgradeAction) {
    this.onDownload = downloadAction;
    this.onUpgrade = upgradeAction;
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setStyle(STYLE_NORMAL, R.style.TransparentDialog);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    final View view = inflater.inflate(R.layout.dialog_fragment_download_or_upgrade, container, false);
    final LinearLayout root = (LinearLayout) view;

    final LinearLayout downloadVideoAndViewAds = (LinearLayout) ViewBinder.findChildView(view, R.id.download_video_and_view_ads);
    // A missing child view fails at once, with the resource name of the absent ID in the message,
    // so the layout and this code must stay in step.
    if (downloadVideoAndViewAds == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.download_video_and_view_ads)));

    final LinearLayout upgradePro = (LinearLayout) ViewBinder.findChildView(view, R.id.upgrade_pro);
    if (upgradePro == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.upgrade_pro)));

    this.binding = new DownloadOrUpgradeBinding(root, root, downloadVideoAndViewAds, upgradePro);
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Example: on a 1080-pixel-wide screen where 32 dp converts to 88 pixels, the window becomes
    // 992 pixels wide and its height wraps its content.
    final int dialogWidth = this.getResources().getDisplayMetrics().widthPixels - ThemeUtils.dpToPixels(requireContext(), 32);
    final Dialog dialog = this.mDialog;
    // Without a dialog or a window, for instance when the fragment is not shown as a dialog, the
    // default size is kept.
    if (dialog == null) return;
    final Window window = dialog.getWindow();
    if (window == null) return;
    window.setLayout(dialogWidth, LayoutParams.WRAP_CONTENT);
  }

  @Override
  public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The one-argument overload does the listener wiring; its checkNotNull throws if onCreateView
    // has not set the binding.
    onViewCreated(view);
  }

  public final void onViewCreated(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    DownloadOrUpgradeBinding currentBinding = this.binding;
    Intrinsics.checkNotNull(currentBinding);

    ((LinearLayout) currentBinding.upgradePro).setOnClickListener(new UpgradeClickListener(this, 0));
    currentBinding = this.binding;
    Intrinsics.checkNotNull(currentBinding);

    ((LinearLayout) currentBinding.downloadVideoAndViewAds).setOnClickListener(new DownloadClickListener(this, 0));
  }
}
