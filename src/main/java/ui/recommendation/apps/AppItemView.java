/*
 * Builds the row view for one recommended app. It inflates its layout into itself, checks that
 * each required child exists, keeps a binding to the fifth star, the icon and the title, and
 * starts an endless spin on the fifth star. The app to show and the click listener are plain
 * fields that a model sets before binding. getApp never returns null, because when no app is set
 * it does not return normally.
 */
package ui.recommendation.apps;

import app.signals.ViewBinder;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import bindings.AppItemViewBinding;
import internal.Intrinsics;

public final class AppItemView extends ConstraintLayout {
    /**
     * Holds only the fifth star, the icon and the title; the other children are looked up only to
     * confirm that they exist.
     */
    public final AppItemViewBinding binding;
    public RecommendationApp app;
    /**
     * Only stored here; a binding step later passes it to setOnClickListener on this view.
     */
    public View.OnClickListener clickListener;

    public AppItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing this as root attaches the inflated children directly to this layout, so the
        // lookups below search inside this view.
        LayoutInflater.from(context).inflate(R.layout.app_item_view, this);

        // Every child view is required; the first one missing is reported by its resource name.
        int missingId = R.id.btnStar1;
        // missingId is advanced before each lookup, so a failed lookup still names its own view.
        // For example, if btnStar3 is absent, the chain stops with missingId equal to
        // R.id.btnStar3.
        if ((ImageView) ViewBinder.findChildViewById(this, R.id.btnStar1) != null) {
            missingId = R.id.btnStar2;
            if ((ImageView) ViewBinder.findChildViewById(this, R.id.btnStar2) != null) {
                missingId = R.id.btnStar3;
                if ((ImageView) ViewBinder.findChildViewById(this, R.id.btnStar3) != null) {
                    missingId = R.id.btnStar4;
                    if ((ImageView) ViewBinder.findChildViewById(this, R.id.btnStar4) != null) {
                        missingId = R.id.btnStar5;
                        ImageView btnStar5 = (ImageView) ViewBinder.findChildViewById(this, R.id.btnStar5);
                        if (btnStar5 != null) {
                            missingId = R.id.icon;
                            ShapeableImageView icon = (ShapeableImageView) ViewBinder.findChildViewById(this, R.id.icon);
                            if (icon != null) {
                                missingId = R.id.install;
                                if ((TextView) ViewBinder.findChildViewById(this, R.id.install) != null) {
                                    missingId = R.id.stars;
                                    if ((LinearLayout) ViewBinder.findChildViewById(this, R.id.stars) != null) {
                                        missingId = R.id.title;
                                        TextView title = (TextView) ViewBinder.findChildViewById(this, R.id.title);
                                        if (title != null) {
                                            this.binding = new AppItemViewBinding(this, btnStar5, icon, title);

                                            setBackgroundResource(R.drawable.ripple_rounded_background);

                                            // Turns a full circle around the view's own centre,
                                            // using a 0.5 pivot relative to itself on both axes.
                                            Animation rotateAnimation = new RotateAnimation(
                                                    0.0f, 360.0f,
                                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                                    Animation.RELATIVE_TO_SELF, 0.5f
                                            );
                                            rotateAnimation.setDuration(600); // ms
                                            // The first turn starts after 500 ms, and each turn
                                            // takes 600 ms at constant speed because of the linear
                                            // interpolator.
                                            rotateAnimation.setStartOffset(500);
                                            rotateAnimation.setRepeatCount(Animation.INFINITE);
                                            rotateAnimation.setInterpolator(new LinearInterpolator());

                                            btnStar5.startAnimation(rotateAnimation);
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
        // Reached only when a lookup returned null; the resource name of the last assigned
        // missingId goes into the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * When no app is set, the trailing throw null raises a NullPointerException if the call above
     * returns.
     */
    public final RecommendationApp getApp() {
        RecommendationApp recommendationApp = this.app;
        if (recommendationApp != null) {
            return recommendationApp;
        } else {
            Intrinsics.l("app");
            throw null;
        }
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setApp(RecommendationApp app) {
        Intrinsics.f(app, "<set-?>");
        this.app = app;
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
