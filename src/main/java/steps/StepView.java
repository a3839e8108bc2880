package steps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.StepViewBinding;

/**
 * One numbered row of a download guideline: the step label and its text.
 */
public final class StepView extends ConstraintLayout {
   public final StepViewBinding binding;

   public StepView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.binding = StepViewBinding.inflate(LayoutInflater.from(context), this);
   }

   /**
    * A guideline step: its number, its text, the part of the text shown bold (a format argument of
    * the text, or null) and whether it is the closing "done" row.
    */
   public static final class StepItem {
      public final int stepNumber;
      public final int textResId;
      public final Integer highlightResId;
      public final boolean isDone;

      public StepItem(int stepNumber, int textResId, Integer highlightResId, boolean isDone) {
         this.stepNumber = stepNumber;
         this.textResId = textResId;
         this.highlightResId = highlightResId;
         this.isDone = isDone;
      }
   }
}
