/*
 * Custom list row that inflates its own layout, checks that each child view it needs is present,
 * and starts an endless spin on the fifth star. The row keeps the app it shows and a click
 * listener as plain fields. AppItemViewModel writes both fields in its bind calls and reads them
 * back in handlePostBind to fill in the title, icon and click handling. getApp throws if it is
 * read before setApp, so the bind must run first.
 */
package recommendation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.AppItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AppItemView extends ConstraintLayout {
    /**
     * Null until setApp is called, and getApp guards reads of it.
     */
    public RecommendationApp app;
    /**
     * Assigned only at the end of a successful constructor run; if a child view is missing, the
     * constructor throws before this is set.
     */
    public final AppItemViewBinding binding;
    /**
     * Stored here rather than set on the view at once; the model applies it with
     * setOnClickListener in handlePostBind, and unbind resets this field to null.
     */
    public View.OnClickListener clickListener;

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public AppItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this row as the root attaches the layout's children directly under it,
        // which is why each lookup below searches this.
        LayoutInflater.from(context).inflate(R.layout.app_item_view, this);
        // i holds the ID being checked, so a failed lookup names exactly that view; for example, a
        // missing title reports the resource name of R.id.title.
        int i = R.id.btnStar1;
        final ImageView imageViewBtnStar1 = ViewBindings.findChildViewById(this, R.id.btnStar1);
        if (imageViewBtnStar1 != null) {
            i = R.id.btnStar2;
            final ImageView imageViewBtnStar2 = ViewBindings.findChildViewById(this, R.id.btnStar2);
            if (imageViewBtnStar2 != null) {
                i = R.id.btnStar3;
                final ImageView imageViewBtnStar3 = ViewBindings.findChildViewById(this, R.id.btnStar3);
                if (imageViewBtnStar3 != null) {
                    i = R.id.btnStar4;
                    final ImageView imageViewBtnStar4 = ViewBindings.findChildViewById(this, R.id.btnStar4);
                    if (imageViewBtnStar4 != null) {
                        i = R.id.btnStar5;
                        final ImageView imageViewBtnStar5 = ViewBindings.findChildViewById(this, R.id.btnStar5);
                        if (imageViewBtnStar5 != null) {
                            i = R.id.icon;
                            final ShapeableImageView shapeiv = ViewBindings.findChildViewById(this, R.id.icon);
                            if (shapeiv != null) {
                                i = R.id.install;
                                final TextView textViewInstall = ViewBindings.findChildViewById(this, R.id.install);
                                if (textViewInstall != null) {
                                    i = R.id.stars;
                                    final LinearLayout linearLayout = ViewBindings.findChildViewById(this, R.id.stars);
                                    if (linearLayout != null) {
                                        i = R.id.title;
                                        final TextView textViewTitle = ViewBindings.findChildViewById(this, R.id.title);
                                        if (textViewTitle != null) {
                                            // The first star is only checked for presence; the binding does not hold it.
                                            this.binding = AppItemViewBinding.bind(this);
                                            // The ripple background gives touch feedback across
                                            // the whole row, which is the click target.
                                            setBackgroundResource(R.drawable.ripple_rounded_background);
                                            // Keeps the last star spinning around its centre.
                                            Animation rotateAnimation = new RotateAnimation(
                                                    0.0f, 360.0f,
                                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                                    Animation.RELATIVE_TO_SELF, 0.5f
                                            );
                                            // One full turn takes 600 ms after a 500 ms first
                                            // delay; a repeat count of -1 is Animation.INFINITE,
                                            // and the linear interpolator keeps the speed even so
                                            // that turns join without easing.
                                            rotateAnimation.setDuration(600);
                                            rotateAnimation.setStartOffset(500);
                                            rotateAnimation.setRepeatCount(-1);
                                            rotateAnimation.setInterpolator(new LinearInterpolator());
                                            imageViewBtnStar5.startAnimation(rotateAnimation);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and reports that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    /**
     * Throws an uninitialized-property exception, instead of returning null, when no app has been
     * set yet.
     */
    public final RecommendationApp getApp() {
        final RecommendationApp app = this.app;
        if (app != null) {
            return app;
        }
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }

    /**
     * Rejects null; the model's bind passes its own app field here, so a model whose app is null
     * fails at this point.
     */
    public final void setApp(RecommendationApp recommendationApp) {
        Intrinsics.checkNotNullParameter(recommendationApp, "<set-?>");
        this.app = recommendationApp;
    }
}
