package app.ui.items;

import android.view.View;

import com.video.downloader.snapx.domain.model.MediaSource;

import core.VoidResult;
import functions.Callback;

/**
 * Source tab onClickAction
 */
public final class SourceTabClickListener implements View.OnClickListener {
  public final InputDownloadView inputView;
  public final int tabIndex;

  public SourceTabClickListener(InputDownloadView inputView, int i) {
    this.inputView = inputView;
    this.tabIndex = i;
  }

  /**
   * The tab index is mapped to a source at click time. It must be below the size of
   * getAllMediaSources(), or get() throws.
   */
  @Override
  public final void onClick(View view) {
    InputDownloadView inputView = this.inputView;
    int tabIndex = this.tabIndex;
    Callback<? super MediaSource, VoidResult> listener = inputView.onTabClickListener;
    if (listener != null) {
      listener.invoke(MediaSource.Companion.getAllMediaSources().get(tabIndex));
    }
  }
}
