/*
 * Shows an exit confirmation dialog. It extends HiltBaseFragment, so its remote-config and
 * native-ads fields are injected at attach time. onCreateView inflates the layout, looks up every
 * required view and stores the binding. onViewCreated fills in the message with the app name,
 * wires the close, negative and positive buttons, and starts a promo collector only when a
 * remote-config value says so. onResume sets the window width to the screen width minus 32 dp.
 */
package app.dialog;

import app.dialog.databinding.ExitAppDialogBinding;
import app.remoteconfig.RemoteConfigManager;
import app.remoteconfig.RemoteConfigProvider;
import app.signals.ThemeUtils;
import app.signals.ViewBinder;
import app.util.FlowHelper;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.ads.ExitAppNativeAdsController;
import com.video.downloader.snapx.ads.SnaptikNativeAdView;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ExitAppDialog extends HiltBaseFragment {

  public static final int DEFAULT_POSITION = 0;

  /**
   * Injected by HiltBaseFragment.onAttach; onViewCreated checks that it is set before the
   * remote-config read.
   */
  @Inject
  public RemoteConfigProvider remoteConfig;

  @Inject
  public ExitAppNativeAdsController adsController;

  /**
   * Set in onCreateView and read through checkNotNull in onViewCreated, so the view must be
   * created before the buttons are wired.
   */
  public ExitAppDialogBinding binding;

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setStyle(STYLE_NORMAL, R.style.TransparentDialog);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Each lookup below throws NullPointerException, naming the missing resource, if the inflated
    // layout lacks that ID.
    final View view = inflater.inflate(R.layout.dialog_fragment_confirm_exit_app, container, false);

    final ImageView closeButton = (ImageView) ViewBinder.findChildView(view, R.id.close);
    if (closeButton == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.close)));

    final TextView messageView = (TextView) ViewBinder.findChildView(view, R.id.message);
    if (messageView == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.message)));

    final SnaptikNativeAdView nativeAdView = (SnaptikNativeAdView) ViewBinder.findChildView(view, R.id.native_ad_view);
    if (nativeAdView == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.native_ad_view)));

    final FrameLayout nativeAdContainer = (FrameLayout) ViewBinder.findChildView(view, R.id.native_ad_view_container);
    if (nativeAdContainer == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.native_ad_view_container)));

    final TextView negativeButton = (TextView) ViewBinder.findChildView(view, R.id.negative_button);
    if (negativeButton == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.negative_button)));

    final TextView positiveButton = (TextView) ViewBinder.findChildView(view, R.id.positive_button);
    if (positiveButton == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.positive_button)));

    final TextView title = (TextView) ViewBinder.findChildView(view, R.id.title);
    if (title == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));

    final ConstraintLayout root = (ConstraintLayout) view;
    this.binding = new ExitAppDialogBinding(root, closeButton, messageView, nativeAdView, nativeAdContainer, negativeButton, positiveButton);
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Same sizing as the download dialog: screen width minus 32 dp, with the height wrapping the
    // content.
    final int dialogWidth = this.getResources().getDisplayMetrics().widthPixels - ThemeUtils.dpToPixels(requireContext(), 32);
    final Dialog dialog = this.mDialog;
    if (dialog == null) return;
    final Window window = dialog.getWindow();
    if (window == null) return;
    window.setLayout(dialogWidth, LayoutParams.WRAP_CONTENT);
  }

  @Override
  public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewCreated(view);
  }

  public final void onViewCreated(View view) {
    Intrinsics.checkNotNullParameter(view, "view");

    ExitAppDialogBinding currentBinding = this.binding;
    Intrinsics.checkNotNull(currentBinding);
    TextView messageView = currentBinding.messageView;
    // The app name fills the placeholder in the message string.
    String message = this.getString(R.string.popup_rating_or_exit_app_message, getString(R.string.app_name));

    messageView.setText(message);
    currentBinding = binding;
    Intrinsics.checkNotNull(currentBinding);
    // The close button uses ButtonClickListener kind 0, which only dismisses this dialog.
    currentBinding.closeButton.setOnClickListener(new ButtonClickListener(this, 0));
    currentBinding = binding;
    Intrinsics.checkNotNull(currentBinding);
    // MultiActionClickListener takes the kind first and the owner second, the reverse order of the
    // other listeners here.
    currentBinding.negativeButton.setOnClickListener(new MultiActionClickListener(0, this));
    currentBinding = this.binding;
    Intrinsics.checkNotNull(currentBinding);
    // The positive button uses DialogButtonClickListener kind 0, which dismisses this dialog and
    // then shows the rating dialog.
    currentBinding.positiveButton.setOnClickListener(new DialogButtonClickListener(this, 0));
    // This only confirms that injection happened; the flag itself is read from the
    // RemoteConfigManager singleton.
    if (this.remoteConfig == null) {
      Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
      throw null;
    }

    // Only a value of exactly 1 starts the collector; 0, 2 or any other long leaves it off. The
    // collection is tied to this fragment's started state through FlowHelper.collectWhenStarted.
    if (RemoteConfigManager.getInstance().getLong("show_ad_when_exit") == 1L) {
      FlowHelper.collectWhenStarted(this, new ExitAppPromoCollector(this, null));
    }

  }
}
