/*
 * Forwards a paste-button click to the input view's pasteButtonClickListener, passing the URL
 * field's current text.
 */
package app.ui.items;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * pasteButton onClickAction
 */
public final class InputPasteClickListener implements View.OnClickListener {
  public final InputDownloadView inputView;

  public InputPasteClickListener(InputDownloadView inputView) {
    this.inputView = inputView;
  }

  @Override
  public final void onClick(View view) {
    InputDownloadView inputView = this.inputView;
    // The listener is read at click time, so one set or cleared after construction is honored. A
    // null listener makes the click do nothing.
    Function1<? super String, Unit> listener = inputView.pasteButtonClickListener;
    if (listener != null) {
      listener.invoke(inputView.binding.downloadUrl.getText().toString());
    }
  }
}
