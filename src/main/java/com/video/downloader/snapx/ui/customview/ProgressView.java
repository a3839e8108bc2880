/*
 * Custom progress bar drawn on a canvas: a rounded background track and a rounded bar whose width
 * is the progress percentage of the view width, filled with a start-to-end colour gradient. In
 * indeterminate mode, a repeating animator slides the bar back and forth across the free space by
 * updating a fraction and redrawing. Colours, radius and initial state come from XML at
 * construction. The animator is started or cancelled as attachment, visibility and the
 * indeterminate flag change, and progress is saved and restored through a Bundle.
 */
package com.video.downloader.snapx.ui.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.Pair;

import androidx.core.os.BundleKt;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

public final class ProgressView extends View {
   public static final int INITIAL_PROGRESS;
   public float animationFraction;
   public final ValueAnimator animator;
   public final float cornerRadius;
   public final int endColor;
   public boolean indeterminate;
   public int progress;
   public final Paint progressPaint;
   public final int startColor;
   public final Paint backgroundPaint;

   static {
      INITIAL_PROGRESS = 0;
   }

   public ProgressView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // Runs from 0 to 1 in 800 ms, repeats forever (-1 is INFINITE) and reverses each cycle (mode
      // 2 is REVERSE), so the bar sweeps right and then back left.
      ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      valueAnimator.setInterpolator(new LinearInterpolator());
      valueAnimator.setDuration(800L);
      valueAnimator.setRepeatCount(-1);
      valueAnimator.setRepeatMode(2);
      // Each frame stores the fraction and invalidates the view, which triggers onDraw.
      valueAnimator.addUpdateListener(animation -> {
         this.animationFraction = (Float) animation.getAnimatedValue();
         this.invalidate();
      });
      this.animator = valueAnimator;
      // Attribute indices: 0 is background, 1 indeterminate, 2 progress, 3 end colour, 4 start
      // colour and 5 corner radius; the literals are the defaults.
      TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressView, 0, 0);

      int backgroundColor;
      try {
         backgroundColor = array.getColor(0, Color.parseColor("#E8EAED"));
         this.startColor = array.getColor(4, Color.parseColor("#C393FF"));
         this.endColor = array.getColor(3, Color.parseColor("#E42A6C"));
         this.cornerRadius = array.getDimension(5, 0.0F);
         this.setIndeterminate(array.getBoolean(1, false));
         this.setProgress(array.getInteger(2, 0));
      } finally {
         array.recycle();
      }

      Paint paint = new Paint();
      paint.setColor(backgroundColor);
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      this.backgroundPaint = paint;
      paint = new Paint();
      paint.setAntiAlias(true);
      this.progressPaint = paint;
   }

   public final boolean getIndeterminate() {
      return this.indeterminate;
   }

   public final int getProgress() {
      return this.progress;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Resumes the sweep when the view comes back on screen.
      if (this.indeterminate && this.getVisibility() == View.VISIBLE) {
         this.animator.start();
      }
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Cancelling on detach stops the animator from updating and invalidating a view that is off
      // screen.
      this.animator.cancel();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      RectF bounds = new RectF(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
      if (canvas != null) {
         float radius = this.cornerRadius;
         canvas.drawRoundRect(bounds, radius, radius, this.backgroundPaint);
      }

      // Progress is read as a percentage and is not clamped: with width 400 and progress 25,
      // progressWidth = 25 × 400 / 100 = 100.
      float scaledProgress = (float)this.progress * (float)this.getWidth();
      float percent = 100.0F;
      float progressWidth = scaledProgress / 100.0F;
      float width = (float)this.getWidth();
      float fraction = this.animationFraction;
      // Places the bar within the unfilled space: with width 400, bar 100 and fraction 0.5, startX
      // = 150. A determinate bar has fraction 0, so it starts at the left edge.
      float startX = (width - progressWidth) * fraction;
      float centerY = (float)this.getHeight() / (float)2;
      // The gradient spans 54% of the filled part, starting at its left edge.
      Shader shader = new LinearGradient(startX, centerY, 54.0F * progressWidth / percent + startX, centerY, this.startColor, this.endColor, Shader.TileMode.CLAMP);
      this.progressPaint.setShader(shader);
      if (canvas != null) {
         // The bar spans from startX to startX + progressWidth at full height and uses the track's
         // corner radius.
         bounds = new RectF(startX, 0.0F, startX + progressWidth, (float)this.getHeight());
         fraction = this.cornerRadius;
         canvas.drawRoundRect(bounds, fraction, fraction, this.progressPaint);
      }
   }

   @Override
   public final void onRestoreInstanceState(Parcelable state) {
      Parcelable superState;
      if (state instanceof Bundle) {
         Bundle bundle = (Bundle)state;
         this.setProgress(bundle.getInt("progress"));
         superState = bundle.getParcelable("superState");
      } else {
         superState = state;
      }

      super.onRestoreInstanceState(superState);
   }

   @Override
   public final Parcelable onSaveInstanceState() {
      // The keys "progress" and "superState" must match those read in onRestoreInstanceState; the
      // indeterminate flag is not saved.
      return BundleKt.bundleOf(new Pair[]{new Pair<>("progress", this.progress), new Pair<>("superState", super.onSaveInstanceState())});
   }

   /**
    * Turning this off also resets the fraction to 0, so the bar snaps back to the left edge on the
    * next draw.
    */
   public final void setIndeterminate(boolean indeterminate) {
      this.indeterminate = indeterminate;
      if (indeterminate) {
         this.animator.start();
      } else {
         this.animator.cancel();
         this.animationFraction = 0.0F;
      }

      this.invalidate();
   }

   public final void setProgress(int progress) {
      this.progress = progress;
      this.invalidate();
   }

   @Override
   public void setVisibility(int visibility) {
      super.setVisibility(visibility);
      // 0 is VISIBLE; any other visibility, or a determinate bar, cancels the animator.
      if (visibility == 0 && this.indeterminate) {
         this.animator.start();
      } else {
         this.animator.cancel();
      }
   }
}
