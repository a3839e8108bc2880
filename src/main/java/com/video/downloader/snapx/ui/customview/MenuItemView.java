/*
 * Compound menu row that inflates an icon-and-title layout, checks that both children exist, and
 * fills them from the view's XML attributes. If a child is missing, it throws NullPointerException
 * naming the missing ID.
 */
package com.video.downloader.snapx.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import androidx.viewbinding.ViewBindings;

public final class MenuItemView extends ConstraintLayout {
   public MenuItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater.from(context).inflate(R.layout.menu_item_view, this);
      int missingId = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(this, R.id.icon);
      if (icon != null) {
         // The ID switches to title before its lookup, so a failure after this point reports
         // title.
         missingId = R.id.title;
         TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
         if (title != null) {
            this.setBackgroundResource(R.drawable.ripple_rounded_background);
            // Reads the MenuItemView styleable: index 0 is the icon drawable and index 1 is the
            // title; an unset attribute leaves the layout's default.
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MenuItemView, 0, 0);
            try {
               Drawable drawable = array.getDrawable(0);
               if (drawable != null) {
                  icon.setImageDrawable(drawable);
               }

               String text = array.getString(1);
               if (text != null) {
                  title.setText(text);
               }
            } finally {
               // Recycling in finally runs even if a read throws; the array must not be used after
               // this.
               array.recycle();
            }
            return;
         }
      }

      String resourceName = this.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
