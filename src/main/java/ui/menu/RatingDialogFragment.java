/*
 * Centered rating dialog with five star buttons, a close button, a rate button and an animated
 * star view. BindingFactory inflates the view binding lazily through the fragment's Hilt-wrapped
 * inflater. onCreateView applies the rounded background and returns the binding root, onStart
 * sizes the window, and onViewCreated attaches a click listener to each control. setRating stores
 * the chosen value and redraws the stars, showing the animated view in the fifth slot unless the
 * rating is exactly five. RatingDialogLauncher.show creates a fresh instance and shows it under a
 * fixed tag.
 */
package ui.menu;

import app.ui.common.ThemeUtils;

import app.datastore.SnaptikDataStore;
import app.dialog.DialogClickListener;
import app.dialog.DismissClickListener;
import app.dialog.MultiActionClickListener;
import app.premium.PremiumPlanRepository;
import app.ui.listeners.SheetCloseClickListener;

import cyvodex.CyvoDexClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.DialogRatingBinding;

import kotlin.jvm.functions.Function0;

import inappreview.ReviewRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import java.util.Iterator;

public final class RatingDialogFragment extends InjectableFragment {

    public static final int DEFAULT_STAR_COUNT;
    public ReviewRepository tracker;
    public SnaptikDataStore adapter;
    public PremiumPlanRepository remoteConfig;
    public Function0<Unit> onFeedback;
    /**
     * Holds the last value passed to setRating; it starts at 0 and is not clamped, so any int is
     * stored as given.
     */
    public int selectedRating;
    /**
     * BindingFactory creates the binding on the first getBinding call, and the same view tree is
     * returned on every later call.
     */
    public final Lazy bindingLazy;

    public RatingDialogFragment() {
        BindingFactory bindingFactory = new BindingFactory();
        bindingLazy = LazyKt.lazy(bindingFactory);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate because DialogFragment applies its style when it builds the
        // dialog, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CenterDialog);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        // The dialog and its window can both be null, so the rounded background is applied only
        // when both exist.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.rounded_white_background);
            }
        }
        // This first getBinding call runs BindingFactory, so inflation happens here, during
        // onCreateView.
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int pd = ThemeUtils.dpToPx(requireContext(), 40);
        // Leaves a 40dp margin in total: on a 1080-pixel-wide screen where dpToPx returns 110 for
        // 40, the window is 970 pixels wide.
        int width = screenWidth - pd;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -2 is WRAP_CONTENT, so the height follows the content while the width stays
                // fixed.
                window.setLayout(width, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().btnClose.setOnClickListener(new DismissDialogClickListener(this));
        getBinding().btnRate.setOnClickListener(new DialogClickListener(this, 1));
        getBinding().btnStar1.setOnClickListener(new MultiActionClickListener(2, this));
        // This listener calls setRating(2); the other star listeners receive this fragment
        // together with an int argument.
        getBinding().btnStar2.setOnClickListener(new StarRatingClickListener(this));
        getBinding().btnStar3.setOnClickListener(new DismissClickListener(this, 1));
        getBinding().btnStar4.setOnClickListener(new CyvoDexClickListener(this, 1));
        getBinding().btnStar5.setOnClickListener(new SheetCloseClickListener(2, this));
        getBinding().lottieStar.setOnClickListener(new SheetCloseClickListener(1, this));
    }

    public final DialogRatingBinding getBinding() {
        return (DialogRatingBinding) bindingLazy.getValue();
    }

    /**
     * Stores the rating, then walks the five star images in order and highlights each one whose
     * zero-based index is below the rating. Finally it toggles the fifth slot between the plain
     * star and the animated view.
     */
    public final void setRating(int rating) {
        int index;
        selectedRating = rating;
        Iterable starViews = CollectionsKt.listOf(new ImageView[]{
                getBinding().btnStar1,
                getBinding().btnStar2,
                getBinding().btnStar3,
                getBinding().btnStar4,
                getBinding().btnStar5
        });
        index = 0;
        Iterator iterator = starViews.iterator();
        // Highlight the first `rating` stars
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((ImageView) item).setImageResource(index < rating ? R.drawable.ic_star_highlight : R.drawable.ic_star_normal);
            index = nextIndex;
        }

        // Only exactly 5 shows btnStar5 and hides lottieStar (4 is INVISIBLE, 0 is VISIBLE). Every
        // other value, including 6, does the opposite, so the animated view fills the fifth slot.
        if (rating == 5) {
            View view = getBinding().lottieStar;
            Intrinsics.checkNotNullExpressionValue(view, "binding.lottieStar");
            view.setVisibility(4);

            view = getBinding().btnStar5;
            Intrinsics.checkNotNullExpressionValue(view, "binding.btnStar5");
            view.setVisibility(0);
        } else {
            View view = getBinding().lottieStar;
            Intrinsics.checkNotNullExpressionValue(view, "binding.lottieStar");
            view.setVisibility(0);

            view = getBinding().btnStar5;
            Intrinsics.checkNotNullExpressionValue(view, "binding.btnStar5");
            view.setVisibility(4);
        }
    }

    public static final class RatingDialogLauncher {

        /**
         * Each call creates a new dialog, clears onFeedback and shows the dialog under the tag
         * "RatingDialogFragment".
         */
        public static void show(FragmentManager fragmentManager) {
            int defaultStarCount = RatingDialogFragment.DEFAULT_STAR_COUNT;
            final RatingDialogFragment dialog = new RatingDialogFragment();
            dialog.onFeedback = null;
            dialog.show(fragmentManager, "RatingDialogFragment");
        }
    }

    static {
        DEFAULT_STAR_COUNT = 0;
        new RatingDialogLauncher();
    }

    /**
     * Initializer for bindingLazy: it inflates dialog_rating through the fragment's layout
     * inflater and binds the result to DialogRatingBinding.
     */
    private final class BindingFactory extends Lambda<DialogRatingBinding> implements Function0<DialogRatingBinding> {

        BindingFactory() {
            super(0);
        }

        @Override
        public final DialogRatingBinding invoke() {
            RatingDialogFragment fragment = RatingDialogFragment.this;
            // The fragment's context-wrapped inflater from InjectableFragment, created and cached
            // on first use.
            LayoutInflater inflater = fragment.getLayoutInflater();
            // The root is inflated with no parent and without attaching, because the fragment adds
            // the view returned from onCreateView itself.
            View root = inflater.inflate(R.layout.dialog_rating, null, false);
            return DialogRatingBinding.bind(root);
        }
    }


}
