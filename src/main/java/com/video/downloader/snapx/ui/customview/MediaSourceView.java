/*
 * Compound view that inflates an icon-and-label layout and shows the logo and name of one media
 * source. The constructor checks that both children exist before binding and throws
 * NullPointerException naming the first missing ID. setMediaSource then swaps the icon drawable
 * and the label text for the given source.
 */
package com.video.downloader.snapx.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.MediaSourceViewBinding;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.MediaSource;

import androidx.viewbinding.ViewBindings;

public final class MediaSourceView extends ConstraintLayout {
   public final MediaSourceViewBinding binding;

   public MediaSourceView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Inflates into this view as the parent and attaches the result, so the child lookups below
      // search this view.
      LayoutInflater.from(context).inflate(R.layout.media_source_view, this);
      // missingId follows which lookup is in progress, so the error names icon if it is absent,
      // otherwise text.
      int missingId = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(this, R.id.icon);
      if (icon != null) {
         missingId = R.id.text;
         TextView text = (TextView) ViewBindings.findChildViewById(this, R.id.text);
         if (text != null) {
            // The binding is created only after both lookups succeed; the background is set
            // afterwards.
            this.binding = MediaSourceViewBinding.bind(this);
            this.setBackgroundResource(R.drawable.mediasource_view_background);
            return;
         }
      }

      // Resolves the missing ID to its resource name for the exception message.
      String resourceName = this.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Each case sets the icon at once and leaves the label text until after the switch; a null
    * source throws from the switch itself.
    */
   public final void setMediaSource(MediaSource mediaSource) {
      int textRes;
      TextView textView;
      switch (mediaSource) {
         case TIKTOK:
            ((ImageView) this.binding.icon).setImageResource(R.drawable.ic_tiktok);
            textView = (TextView) this.binding.text;
            textRes = R.string.tiktok;
            break;
         case INSTAGRAM:
            ((ImageView) this.binding.icon).setImageResource(R.drawable.ic_instagram);
            textView = (TextView) this.binding.text;
            textRes = R.string.instagram;
            break;
         case FACEBOOK:
            ((ImageView) this.binding.icon).setImageResource(R.drawable.ic_facebook);
            textView = (TextView) this.binding.text;
            textRes = R.string.facebook;
            break;
         case TWITTER:
            ((ImageView) this.binding.icon).setImageResource(R.drawable.ic_twitter);
            textView = (TextView) this.binding.text;
            textRes = R.string.twitter;
            break;
         default:
            return;
      }

      // Runs only when a case matched, because the default branch returns first.
      textView.setText(textRes);
   }
}
