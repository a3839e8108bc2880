/*
 * Rating dialog with five star buttons, a Lottie animation, a rate button and a close button.
 * RatingDialogLauncher creates the fragment and passes it to d0 under a fixed tag. The view
 * binding comes from a BindingFactory held in bindingDelegate, and onCreateView returns the
 * binding's root. P then attaches a click listener to each bound view, and the star listeners call
 * setRating, which stores the count, highlights that many stars and swaps the fifth star with the
 * Lottie view. D passes the CenterDialog style to b0, and N sets the window width.
 */
package app.ui;

import datastore.AppDataStore;
import util.ListUtils;
import app.signals.ThemeUtils;
import app.signals.ViewBinder;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.snaptik.tt.downloader.nologo.nowatermark.R;

import functions.Function0;

import jvm.Intrinsics;
import jvm.LambdaBase;

import analytics.Analytics;

import java.util.Iterator;

import databinding.RatingDialogBinding;

import tracking.RatingTracker;

import base.SynchronizedLazyImpl;
import base.Unit;

import actions.ActionClickListener;

import app.dialog.ButtonClickListener;
import app.dialog.DialogButtonClickListener;
import app.dialog.DownloadClickListener;
import app.dialog.MultiActionClickListener;
import app.dialog.UpgradeClickListener;

public final class RatingDialogFragment extends BaseHiltFragment {
    /**
     * Wraps the BindingFactory that inflates the layout; getBinding reads its value whenever a
     * view is needed.
     */
    public final SynchronizedLazyImpl bindingDelegate;
    public Function0<Unit> bindingLazy;
    public Analytics analytics;
    /**
     * Holds the last value given to setRating; it starts at 0 and is not range-checked.
     */
    public int rating;
    public RatingTracker ratingTracker;
    public AppDataStore ratingDialogParent;
    public static final int DEFAULT_RATING = 0;

    static {
        new RatingDialogLauncher();
    }

    public static final class RatingDialogLauncher {
        public static void show(FragmentManager fragmentManager) {
            int defaultRating = DEFAULT_RATING;
            RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
            ratingDialogFragment.bindingLazy = null;
            // The fixed tag "RatingDialogFragment" lets the fragment manager find this dialog
            // under that name.
            ratingDialogFragment.d0(fragmentManager, "RatingDialogFragment");
        }
    }

    public RatingDialogFragment() {
        final class BindingFactory extends LambdaBase implements Function0 {
            public BindingFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                RatingDialogFragment ratingDialogFragment = RatingDialogFragment.this;
                // Reuses the fragment's cached inflater, or gets one from onGetLayoutInflater with
                // a null bundle and caches it, so the inflated views get BaseHiltFragment's
                // wrapped context.
                LayoutInflater layoutInflater = ratingDialogFragment.mLayoutInflater;
                if (layoutInflater == null) {
                    layoutInflater = ratingDialogFragment.onGetLayoutInflater(null);
                    ratingDialogFragment.mLayoutInflater = layoutInflater;
                }
                // Inflated with no parent and without attaching; onCreateView returns the root for
                // the fragment to place.
                View view = layoutInflater.inflate(R.layout.dialog_rating, (ViewGroup) null, false);
                // Tracks the id being looked up so a missing view can be reported by name
                int missingId = R.id.btnClose;
                // Each lookup runs only if the previous one succeeded, and missingId is updated
                // just before it, so on failure missingId holds the first id not found. For
                // example, a layout lacking btnStar3 reports btnStar3 even if later views are also
                // absent.
                ImageButton closeButton = (ImageButton) ViewBinder.findChildViewById(view, missingId);
                if (closeButton != null) {
                    missingId = R.id.btnRate;
                    TextView rateButton = (TextView) ViewBinder.findChildViewById(view, missingId);
                    if (rateButton != null) {
                        missingId = R.id.btnStar1;
                        ImageView star1 = (ImageView) ViewBinder.findChildViewById(view, missingId);
                        if (star1 != null) {
                            missingId = R.id.btnStar2;
                            ImageView star2 = (ImageView) ViewBinder.findChildViewById(view, missingId);
                            if (star2 != null) {
                                missingId = R.id.btnStar3;
                                ImageView star3 = (ImageView) ViewBinder.findChildViewById(view, missingId);
                                if (star3 != null) {
                                    missingId = R.id.btnStar4;
                                    ImageView star4 = (ImageView) ViewBinder.findChildViewById(view, missingId);
                                    if (star4 != null) {
                                        missingId = R.id.btnStar5;
                                        ImageView star5 = (ImageView) ViewBinder.findChildViewById(view, missingId);
                                        if (star5 != null) {
                                            missingId = R.id.lottieStar;
                                            LottieAnimationView lottieStar = (LottieAnimationView) ViewBinder.findChildViewById(view, missingId);
                                            if (lottieStar != null) {
                                                missingId = R.id.tvRatingBody;
                                                // The body and title text views must exist but are
                                                // not kept in the binding.
                                                if (((TextView) ViewBinder.findChildViewById(view, missingId)) != null) {
                                                    missingId = R.id.tvRatingTitle;
                                                    if (((TextView) ViewBinder.findChildViewById(view, missingId)) != null) {
                                                        // Casting the root to ConstraintLayout requires the
                                                        // layout's top view to be one.
                                                        return new RatingDialogBinding((ConstraintLayout) view, closeButton, rateButton, star1, star2, star3, star4, star5, lottieStar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached from any failed lookup; the message names the resource that missingId
                // points to.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
        this.bindingDelegate = new SynchronizedLazyImpl<>(new BindingFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void D(Bundle bundle) {
        super.D(bundle);
        b0(R.style.CenterDialog);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // If the dialog or its window is absent, the background is left unchanged.
        Dialog dialog = this.mDialog;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setBackgroundDrawableResource(R.drawable.rounded_white_background);
        }
        // The view comes from the binding built by BindingFactory with the fragment's own
        // inflater, so the inflater argument is not used.
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    // Sizes the dialog window to the screen width minus 40dp
    @Override // androidx.fragment.app.Fragment
    public final void N() {
        Window window;
        super.N();
        // Example: on a screen 1080 pixels wide where dpToPx gives 110 for 40, the width is 970
        // pixels.
        int width = getResources().getDisplayMetrics().widthPixels - ThemeUtils.dpToPx(T(), 40);
        Dialog dialog = this.mDialog;
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so only the width is fixed and the height
        // follows the content.
        window.setLayout(width, -2);
    }

    @Override // androidx.fragment.app.Fragment
    public final void P(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Stars 3 and 4 call setRating directly through the listeners defined here; the other
        // views get listeners built with this fragment and a selector number.
        getBinding().btnClose.setOnClickListener(new ActionClickListener(1, this));
        getBinding().btnRate.setOnClickListener(new ButtonClickListener(this, 1));
        getBinding().btnStar1.setOnClickListener(new MultiActionClickListener(2, this));
        getBinding().btnStar2.setOnClickListener(new DialogButtonClickListener(this, 1));
        getBinding().btnStar3.setOnClickListener(new ThreeStarClickListener(this));
        getBinding().btnStar4.setOnClickListener(new FourStarClickListener(this));
        getBinding().btnStar5.setOnClickListener(new UpgradeClickListener(this, 1));
        getBinding().lottieStar.setOnClickListener(new DownloadClickListener(this, 1));
    }

    public final RatingDialogBinding getBinding() {
        return (RatingDialogBinding) this.bindingDelegate.getValue();
    }

    public final void setRating(int stars) {
        this.rating = stars;
        // Stars are listed from first to fifth, so a star's list position decides whether it is
        // highlighted.
        Iterator it = ListUtils.listOf(new ImageView[]{getBinding().btnStar1, getBinding().btnStar2, getBinding().btnStar3, getBinding().btnStar4, getBinding().btnStar5}).iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // Rejects a negative counter, which could only arise after wrapping past
            // Integer.MAX_VALUE; a five-item list stays far below that.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            ((ImageView) next).setImageResource(index < stars ? R.drawable.ic_star_highlight : R.drawable.ic_star_normal);
            index = nextIndex;
        }
        // Only exactly 5 hides the Lottie view (4 is View.INVISIBLE) and shows the fifth star (0
        // is View.VISIBLE). Invisible rather than gone keeps both views holding their space in the
        // layout.
        if (stars == 5) {
            LottieAnimationView lottieStar = getBinding().lottieStar;
            Intrinsics.checkNotNullExpressionValue(lottieStar, "binding.lottieStar");
            lottieStar.setVisibility(4);
            ImageView star5 = getBinding().btnStar5;
            Intrinsics.checkNotNullExpressionValue(star5, "binding.btnStar5");
            star5.setVisibility(0);
            return;
        }
        // Any other count, including 6 or more, shows the Lottie view and hides the fifth star,
        // even though counts above 5 highlight all five stars.
        LottieAnimationView lottieStar = getBinding().lottieStar;
        Intrinsics.checkNotNullExpressionValue(lottieStar, "binding.lottieStar");
        lottieStar.setVisibility(0);
        ImageView star5 = getBinding().btnStar5;
        Intrinsics.checkNotNullExpressionValue(star5, "binding.btnStar5");
        star5.setVisibility(4);
    }
}
