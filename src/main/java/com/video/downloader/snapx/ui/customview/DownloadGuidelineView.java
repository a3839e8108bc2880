/*
 * Builds a vertical how-to-download guide for one media source. Static step tables, built once,
 * pair each step number with a text resource, an optional highlight resource and a done flag.
 * populateSteps picks the normal or auto-save table for the source, clears existing children, adds
 * a bold title naming the source, then adds one StepView per step. Each step's highlight string is
 * substituted into its text and bolded, and done steps show a check icon instead of their number.
 */
package com.video.downloader.snapx.ui.customview;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.MediaSource;

import androidx.core.widget.TextViewCompat;

import app.ui.common.ThemeUtils;

import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import steps.StepView;



public class DownloadGuidelineView extends LinearLayout {
   /**
    * Normal tables have five steps: copy the link, open the app, the link is filled in, press the
    * download control, done. Step 4's highlight names a button for TikTok and Twitter and a
    * download-video option for Instagram and Facebook.
    */
   public static final List<StepView.StepItem> tiktokSteps;
   public static final List<StepView.StepItem> instagramSteps;
   public static final List<StepView.StepItem> facebookSteps;
   public static final List<StepView.StepItem> twitterSteps;
   /**
    * Auto-save tables have four steps and drop the link-fill and download-button steps; the final
    * step is the done one.
    */
   public static final List<StepView.StepItem> tiktokAutoSaveSteps;
   public static final List<StepView.StepItem> instagramAutoSaveSteps;
   public static final List<StepView.StepItem> facebookAutoSaveSteps;
   public static final List<StepView.StepItem> twitterAutoSaveSteps;

   static {
      // Steps with a null highlight use their text resource unformatted; step 2 uses the app name
      // as its highlight.
      tiktokSteps = Arrays.asList(new StepView.StepItem[]{new StepView.StepItem(1, R.string.guideline_tiktok_step1, R.string.guideline_tiktok_step1_highlihgt, false), new StepView.StepItem(2, R.string.guideline_step_open_snaptik_app, R.string.app_name, false), new StepView.StepItem(3, R.string.guideline_step_autofilled_link, null, false), new StepView.StepItem(4, R.string.guideline_step_click_download_button, R.string.cw_download, false), new StepView.StepItem(5, R.string.cw_done, null, true)});
      instagramSteps = Arrays.asList(new StepView.StepItem[]{new StepView.StepItem(1, R.string.guideline_insta_step1, R.string.guideline_insta_step1_highlihgt, false), new StepView.StepItem(2, R.string.guideline_step_open_snaptik_app, R.string.app_name, false), new StepView.StepItem(3, R.string.guideline_step_autofilled_link, null, false), new StepView.StepItem(4, R.string.guideline_step_click_download_option, R.string.cw_download_video, false), new StepView.StepItem(5, R.string.cw_done, null, true)});
      facebookSteps = Arrays.asList(new StepView.StepItem[]{new StepView.StepItem(1, R.string.guideline_facebook_step1, R.string.guideline_facebook_step1_highlihgt, false), new StepView.StepItem(2, R.string.guideline_step_open_snaptik_app, R.string.app_name, false), new StepView.StepItem(3, R.string.guideline_step_autofilled_link, null, false), new StepView.StepItem(4, R.string.guideline_step_click_download_option, R.string.cw_download_video, false), new StepView.StepItem(5, R.string.cw_done, null, true)});
      twitterSteps = Arrays.asList(new StepView.StepItem[]{new StepView.StepItem(1, R.string.guideline_twitter_step1, R.string.guideline_twitter_step1_highlihgt, false), new StepView.StepItem(2, R.string.guideline_step_open_snaptik_app, R.string.app_name, false), new StepView.StepItem(3, R.string.guideline_step_autofilled_link, null, false), new StepView.StepItem(4, R.string.guideline_step_click_download_button, R.string.cw_download, false), new StepView.StepItem(5, R.string.cw_done, null, true)});
      tiktokAutoSaveSteps = Arrays.asList(new StepView.StepItem[]{new StepView.StepItem(1, R.string.guideline_tiktok_step1, R.string.guideline_tiktok_step1_highlihgt, false), new StepView.StepItem(2, R.string.guideline_step_open_snaptik_app, R.string.app_name, false), new StepView.StepItem(3, R.string.cw_done, null, false), new StepView.StepItem(4, R.string.guideline_step_auto_save, null, true)});
      // This table numbers its last step 5, but that number is never displayed because done steps
      // show the check icon instead.
      instagramAutoSaveSteps = Arrays.asList(new StepView.StepItem[]{new StepView.StepItem(1, R.string.guideline_insta_step1, R.string.guideline_insta_step1_highlihgt, false), new StepView.StepItem(2, R.string.guideline_step_open_snaptik_app, R.string.app_name, false), new StepView.StepItem(3, R.string.cw_done, null, false), new StepView.StepItem(5, R.string.guideline_step_auto_save, null, true)});
      facebookAutoSaveSteps = Arrays.asList(new StepView.StepItem[]{new StepView.StepItem(1, R.string.guideline_facebook_step1, R.string.guideline_facebook_step1_highlihgt, false), new StepView.StepItem(2, R.string.guideline_step_open_snaptik_app, R.string.app_name, false), new StepView.StepItem(3, R.string.cw_done, null, false), new StepView.StepItem(4, R.string.guideline_step_auto_save, null, true)});
      twitterAutoSaveSteps = Arrays.asList(new StepView.StepItem[]{new StepView.StepItem(1, R.string.guideline_twitter_step1, R.string.guideline_twitter_step1_highlihgt, false), new StepView.StepItem(2, R.string.guideline_step_open_snaptik_app, R.string.app_name, false), new StepView.StepItem(3, R.string.cw_done, null, false), new StepView.StepItem(4, R.string.guideline_step_auto_save, null, true)});
   }

   public DownloadGuidelineView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Orientation 1 is VERTICAL, so the title and steps stack top to bottom inside 16dp padding
      // on every side.
      this.setOrientation(1);
      int padding = ThemeUtils.dpToPx(context, 16);
      this.setPadding(padding, padding, padding, padding);
   }

   /**
    * The constructor adds no children, so this must be called before anything shows; textColor is
    * applied to the title and to each step's text.
    */
   public final void populateSteps(MediaSource mediaSource, boolean autoSave, int textColor) {
      List<StepView.StepItem> steps;
      // The table depends on both flags: autoSave chooses the family and mediaSource the platform;
      // e.g. INSTAGRAM with autoSave false gives instagramSteps.
      if (autoSave) {
         switch (mediaSource) {
            case TIKTOK:
               steps = tiktokAutoSaveSteps;
               break;
            case INSTAGRAM:
               steps = instagramAutoSaveSteps;
               break;
            case FACEBOOK:
               steps = facebookAutoSaveSteps;
               break;
            case TWITTER:
               steps = twitterAutoSaveSteps;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      } else {
         switch (mediaSource) {
            case TIKTOK:
               steps = tiktokSteps;
               break;
            case INSTAGRAM:
               steps = instagramSteps;
               break;
            case FACEBOOK:
               steps = facebookSteps;
               break;
            case TWITTER:
               steps = twitterSteps;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      }

      // Clearing first makes repeated calls replace the guide rather than append a second one.
      this.removeAllViews();
      int typeRes;
      switch (mediaSource) {
         case TIKTOK:
            typeRes = R.string.tiktok;
            break;
         case INSTAGRAM:
            typeRes = R.string.instagram;
            break;
         case FACEBOOK:
            typeRes = R.string.facebook;
            break;
         case TWITTER:
            typeRes = R.string.twitter;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // The title is the guideline_title format with the source's display name as its argument.
      String title = this.getResources().getString(R.string.guideline_title, this.getResources().getString(typeRes));
      Context context = this.getContext();
      TextView titleView = new TextView(context);
      TextViewCompat.setTextAppearance(titleView, R.style.Widget_Text_Title);
      // Style 1 is Typeface.BOLD, layered on the typeface from the text appearance.
      titleView.setTypeface(titleView.getTypeface(), 1);
      titleView.setTextColor(textColor);
      titleView.setText(title);
      this.addView(titleView);

      // Each step gets a fresh StepView, and its string lookups use that view's resources.
      for (StepView.StepItem item : steps) {
         Context stepContext = this.getContext();
         String highlight = null;
         StepView stepView = new StepView(stepContext, null);
         // A present highlight resource serves twice: as the format argument of the step text and
         // as the range to bold.
         Number highlightRes = item.highlightResId;
         if (highlightRes != null) {
            int resId = highlightRes.intValue();
            highlight = stepView.getResources().getString(resId);
         }

         Resources resources = stepView.getResources();
         String text;
         if (highlight != null) {
            // For TikTok step 2, the highlight is the app name and the text is
            // guideline_step_open_snaptik_app formatted with it.
            text = resources.getString(item.textResId, highlight);
         } else {
            text = resources.getString(item.textResId);
         }

         TextView contentView = (TextView) stepView.binding.content;
         SpannableStringBuilder builder = new SpannableStringBuilder();
         builder.append(text);
         // Bold the highlighted part inside the step text.
         if (highlight != null) {
            // The span covers the first occurrence of the highlight, so the formatted text must
            // contain it; e.g. a highlight of length 8 found at index 5 bolds 5 to 13. StyleSpan 1
            // is bold and flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
            int start = text.indexOf(highlight);
            int end = highlight.length() + start;
            builder.setSpan(new StyleSpan(1), start, end, 18);
         }
         // The builder is wrapped in an immutable SpannedString before being set.
         contentView.setText(new SpannedString(builder));
         ((TextView) stepView.binding.content).setTextColor(textColor);
         // Done steps clear the number, show the check drawable on the left and set the label's
         // left padding to 6dp, keeping its other paddings.
         if (item.isDone) {
            ((AppCompatTextView) stepView.binding.step).setText("");
            ((AppCompatTextView) stepView.binding.step).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stick_done, 0, 0, 0);
            View stepLabel = (AppCompatTextView) stepView.binding.step;
            Context labelContext = stepView.getContext();
            stepLabel.setPadding(ThemeUtils.dpToPx(labelContext, 6), stepLabel.getPaddingTop(), stepLabel.getPaddingRight(), stepLabel.getPaddingBottom());
         } else {
            ((AppCompatTextView) stepView.binding.step).setText(String.valueOf(item.stepNumber));
         }

         // 10dp top padding separates each step from the view above it; the other paddings are
         // kept.
         Context paddingContext = stepView.getContext();
         int topPadding = ThemeUtils.dpToPx(paddingContext, 10);
         stepView.setPadding(stepView.getPaddingLeft(), topPadding, stepView.getPaddingRight(), stepView.getPaddingBottom());
         this.addView(stepView);
      }
   }
}
