/*
 * Builds an input row with a URL field, a paste button that a loading indicator can replace, and
 * four source tabs. The constructor inflates the layout and checks each child. It then labels the
 * tabs from MediaSource.Companion.getMediaSourcesForApp() and wires one SourceTabClickListener per
 * tab plus an InputPasteClickListener. Tab and paste clicks are forwarded to the two function
 * fields when they are set. The setters only store values: updateTabs restyles the tabs and hint,
 * and InputDownloadViewModel applies the URL text and loading state after bind.
 */
package app.ui.items;

import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.ui.customview.ProgressView;

import java.util.List;

import androidx.core.widget.TextViewCompat;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.InputDownloadViewBinding;
import kotlin.jvm.functions.Function1;

/**
 * custom input download view
 */
public final class InputDownloadView extends LinearLayout {
  public final InputDownloadViewBinding binding;
  /**
   * Stored only. InputDownloadViewModel writes it into the text field after bind.
   */
  public String downloadUrl;
  /**
   * Stored only. InputDownloadViewModel uses it to choose between the paste button and the loading
   * progress.
   */
  public boolean loading;
  public Function1<? super MediaSource, Unit> onTabClickListener;
  public Function1<? super String, Unit> pasteButtonClickListener;
  /**
   * Index of the highlighted tab, used by updateTabs for both the style and the hint's source. It
   * starts at 0.
   */
  public int selectedPosition;
  public final List<TextView> tabViews;

  public InputDownloadView(Context context) {
    super(context, null);
    LayoutInflater.from(context).inflate(R.layout.input_download_view, this);
    // i holds the id being checked, so a missing child is reported by its own resource name at the
    // end.
    int i = R.id.download_url;
    EditText editText = (EditText) ViewBindings.findChildViewById(this, R.id.download_url);
    if (editText != null) {
      i = R.id.loading_progress;
      ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(this, R.id.loading_progress);
      if (progressView != null) {
        i = R.id.paste_button;
        TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.paste_button);
        if (textView != null) {
          i = R.id.tab1;
          TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.tab1);
          if (textView2 != null) {
            i = R.id.tab2;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(this, R.id.tab2);
            if (textView3 != null) {
              i = R.id.tab3;
              TextView textView4 = (TextView) ViewBindings.findChildViewById(this, R.id.tab3);
              if (textView4 != null) {
                i = R.id.tab4;
                TextView textView5 = (TextView) ViewBindings.findChildViewById(this, R.id.tab4);
                if (textView5 != null) {
                  this.binding = InputDownloadViewBinding.bind(this);
                  // This order fixes the index that each SourceTabClickListener and
                  // selectedPosition refer to.
                  this.tabViews = CollectionsKt.listOf(textView2, textView3, textView4, textView5);
                  // 1 is LinearLayout.VERTICAL.
                  setOrientation(1);
                  int i2 = 0;
                  for (Object next : MediaSource.Companion.getMediaSourcesForApp()) {
                    int i3 = i2 + 1;
                    if (i2 >= 0) {
                      // getOrNull skips any source beyond the fourth tab. Tabs past the number of
                      // sources keep their layout text.
                      TextView textView6 = (TextView) CollectionsKt.getOrNull(this.tabViews, i2);
                      if (textView6 != null) {
                        textView6.setText(titleFor((MediaSource) next));
                      }
                      i2 = i3;
                    } else {
                      // Reached only if the index counter overflows to a negative value.
                      CollectionsKt.throwIndexOverflow();
                      throw null;
                    }
                  }
                  int i4 = 0;
                  for (Object next2 : this.tabViews) {
                    int i5 = i4 + 1;
                    if (i4 >= 0) {
                      ((TextView) next2).setOnClickListener(new SourceTabClickListener(this, i4));
                      i4 = i5;
                    } else {
                      CollectionsKt.throwIndexOverflow();
                      throw null;
                    }
                  }
                  // Applies the initial selection, position 0, along with the hint.
                  updateTabs();
                  this.binding.pasteButton.setOnClickListener(new InputPasteClickListener(this));
                  return;
                }
              }
            }
          }
        }
      }
    }
    String resourceName = getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final String titleFor(MediaSource source) {
    int labelId;
    switch (source) {
      case TIKTOK:
        labelId = R.string.tiktok;
        break;
      case INSTAGRAM:
        labelId = R.string.instagram;
        break;
      case FACEBOOK:
        labelId = R.string.facebook;
        break;
      case TWITTER:
        labelId = R.string.twitter;
        break;
      default:
        // Thrown for a source with no label here. A null source fails earlier, with
        // NullPointerException from the switch.
        throw new NoWhenBranchMatchedException();
    }
    String string = getResources().getString(labelId);
    return string;
  }

  public final void updateTabs() {
    int i = 0;
    for (Object next : this.tabViews) {
      int i2 = i + 1;
      if (i >= 0) {
        TextView textView = (TextView) next;
        // Example: selectedPosition 2 highlights the third tab and gives the other three the
        // transparent color 0.
        if (i == this.selectedPosition) {
          TextViewCompat.setTextAppearance(textView, R.style.HomeScreen_Text_VideoTabSelection);
          textView.setBackgroundResource(R.drawable.video_tab_item_background);
        } else {
          TextViewCompat.setTextAppearance(textView, R.style.HomeScreen_Text_VideoTab);
          textView.setBackgroundColor(0);
        }
        i = i2;
      } else {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
    }
    TextView textView2 = this.binding.downloadUrl;
    Resources resources = getResources();
    int i3 = R.string.edt_hint_input_download_link;
    Object[] objArr = new Object[1];
    // selectedPosition must be a valid index into getMediaSourcesForApp(), or the hint lookup throws.
    objArr[0] = titleFor((MediaSource) MediaSource.Companion.getMediaSourcesForApp().get(this.selectedPosition));
    // The hint string takes the selected source's title as its one format argument.
    textView2.setHint(resources.getString(i3, objArr));
  }

  public final String getDownloadUrl() {
    return this.downloadUrl;
  }

  public final Function1<MediaSource, Unit> getOnTabClickListener() {
    return (Function1<MediaSource, Unit>) this.onTabClickListener;
  }

  public final Function1<String, Unit> getPasteButtonClickListener() {
    return (Function1<String, Unit>) this.pasteButtonClickListener;
  }

  public final int getSelectedPosition() {
    return this.selectedPosition;
  }

  public final void setDownloadUrl(String str) {
    this.downloadUrl = str;
  }

  public final void setLoading(boolean z) {
    this.loading = z;
  }

  public final void setOnTabClickListener(Function1<? super MediaSource, Unit> listener) {
    this.onTabClickListener = listener;
  }

  public final void setPasteButtonClickListener(Function1<? super String, Unit> listener) {
    this.pasteButtonClickListener = listener;
  }

  public final void setSelectedPosition(int i) {
    // Does not restyle anything; updateTabs must run afterwards for the change to show.
    this.selectedPosition = i;
  }
}
