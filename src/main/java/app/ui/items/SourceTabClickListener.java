package app.ui.items;

import android.view.View;

import com.video.downloader.snapx.domain.model.MediaSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
   * getMediaSourcesForApp(), or get() throws.
   */
  @Override
  public final void onClick(View view) {
    InputDownloadView inputView = this.inputView;
    int tabIndex = this.tabIndex;
    Function1<? super MediaSource, Unit> listener = inputView.onTabClickListener;
    if (listener != null) {
      listener.invoke((MediaSource) MediaSource.Companion.getMediaSourcesForApp().get(tabIndex));
    }
  }
}
