/*
 * Builds a button's background from the state held in this helper's fields and keeps it current.
 * assignBackground puts a surface shape and a background shape inside an inset and a ripple with a
 * mask, then installs the result on the button. Later changes go through assignShapeAppearance,
 * assignSupportSize and refreshStroke. These either rebuild the whole background or find the
 * existing shapes again through assignBackgroundShape and getMaskLayer. Those lookups depend on
 * the exact layer nesting that assignBackground creates, so changing one requires changing the
 * others. Before assignBackground has run, the lookups return null.
 */
package ui.button;

import aa.y0_2;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import cb.b_2;

import com.google.android.material.button.MaterialButton;
import com.snaptik.tt.downloader.nologo.nowatermark.R;

import eb.f_2;
import eb.i_2;
import eb.m_2;

import java.util.WeakHashMap;

import l0.j0_2;
import l0.s1_2;

public final class MaterialButtonHelper {
    /**
     * True on SDK 22 and below; there a new shape appearance rebuilds the whole background instead
     * of updating the shapes in place.
     */
    public static final boolean isLegacyApi;
    /**
     * Set to true in the static block; it selects the layer nesting in both assignBackground and
     * assignBackgroundShape.
     */
    public static final boolean isRippleSupported;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public final MaterialButton button;
    public boolean hasLayout;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    /**
     * The outermost drawable that the lookups start from: the RippleDrawable, or a three-layer
     * LayerDrawable when isRippleSupported is false; null before assignBackground.
     */
    public LayerDrawable backgroundLayers;
    public int cornerRadius;
    public int elevation;
    public Drawable maskDrawable;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public boolean shapeChanged;
    public boolean skipLayout;
    public boolean useSurfaceColor;
    public i_2 shapeAppearance;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        isRippleSupported = true;
        isLegacyApi = sdkInt <= 22;
    }

    public MaterialButtonHelper(MaterialButton materialButton, i_2 shapeAppearance) {
        this.useSurfaceColor = false;
        this.skipLayout = false;
        this.hasLayout = false;
        this.button = materialButton;
        this.shapeAppearance = shapeAppearance;
    }

    public final void assignShapeAppearance(i_2 appearance) {
        this.shapeAppearance = appearance;
        // With skipLayout set, even legacy devices take the in-place branch and no rebuild
        // happens.
        if (isLegacyApi && !this.skipLayout) {
            // Rebuild the background and restore the padding it would otherwise reset
            MaterialButton materialButton = this.button;
            WeakHashMap<View, s1_2> weakHashMap = j0_2.a;
            int paddingStart = j0_2.e_2.f(materialButton);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = j0_2.e_2.e(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            assignBackground();
            j0_2.e_2.k(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            // Each lookup is null-checked because the layers do not exist before the first
            // assignBackground.
            if (assignBackgroundShape(false) != null) {
                assignBackgroundShape(false).setShapeAppearanceModel(appearance);
            }
            if (assignBackgroundShape(true) != null) {
                assignBackgroundShape(true).setShapeAppearanceModel(appearance);
            }
            if (getMaskLayer() != null) {
                getMaskLayer().setShapeAppearanceModel(appearance);
            }
        }
    }

    public final void assignSupportSize(int newInsetTop, int newInsetBottom) {
        MaterialButton materialButton = this.button;
        WeakHashMap<View, s1_2> weakHashMap = j0_2.a;
        int paddingStart = j0_2.e_2.f(materialButton);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = j0_2.e_2.e(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        // The old insets are kept to work out the padding change below. Padding is read before
        // assignBackground, so the values written back are the ones from before the background
        // swap.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        if (!this.skipLayout) {
            assignBackground();
        }
        // Shift the padding by the change of the vertical insets
        j0_2.e_2.k(this.button, paddingStart, paddingTop + newInsetTop - oldInsetTop, paddingEnd, paddingBottom + newInsetBottom - oldInsetBottom);
    }

    public final void assignBackground() {
        MaterialButton materialButton = this.button;
        f_2 backgroundShape = new f_2(this.shapeAppearance);
        backgroundShape.i(this.button.getContext());
        e0.a_2.b_2.h(backgroundShape, this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            e0.a_2.b_2.i(backgroundShape, mode);
        }
        float width = this.strokeWidth;
        ColorStateList color = this.strokeColor;
        // A.k receives the stroke width and A.d the stroke colour list. The colour is compared by
        // reference, so onStateChange runs whenever a different list object is given, even an
        // equal one.
        backgroundShape.A.k = width;
        backgroundShape.invalidateSelf();
        f_2.b_2 state = backgroundShape.A;
        if (state.d != color) {
            state.d = color;
            backgroundShape.onStateChange(backgroundShape.getState());
        }
        f_2 surfaceShape = new f_2(this.shapeAppearance);
        // The surface shape gets a zero tint and the same stroke width. Its stroke colour is what
        // y0_2.d gives for colorSurface when useSurfaceColor is set, otherwise 0.
        surfaceShape.setTint(0);
        float surfaceWidth = this.strokeWidth;
        int surfaceColor = this.useSurfaceColor ? y0_2.d(this.button, R.attr.colorSurface) : 0;
        surfaceShape.A.k = surfaceWidth;
        surfaceShape.invalidateSelf();
        ColorStateList surfaceList = ColorStateList.valueOf(surfaceColor);
        f_2.b_2 surfaceState = surfaceShape.A;
        if (surfaceState.d != surfaceList) {
            surfaceState.d = surfaceList;
            surfaceShape.onStateChange(surfaceShape.getState());
        }
        Drawable drawable;
        if (isRippleSupported) {
            this.maskDrawable = new f_2(this.shapeAppearance);
            e0.a_2.b_2.g(this.maskDrawable, -1);
            // The ripple content is an InsetDrawable wrapping a LayerDrawable of surface then
            // background, and maskDrawable is the ripple mask; assignBackgroundShape and
            // getMaskLayer rely on these positions.
            RippleDrawable rippleDrawable = new RippleDrawable(b_2.c(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{surfaceShape, backgroundShape}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.maskDrawable);
            drawable = rippleDrawable;
            this.backgroundLayers = rippleDrawable;
        } else {
            this.maskDrawable = new cb.a_2(new cb.a_2.a_3(new f_2(this.shapeAppearance)));
            e0.a_2.b_2.h(this.maskDrawable, b_2.c(this.rippleColor));
            this.backgroundLayers = new LayerDrawable(new Drawable[]{surfaceShape, backgroundShape, this.maskDrawable});
            drawable = new InsetDrawable(this.backgroundLayers, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        materialButton.setInternalBackground(drawable);
        // Looked up after setInternalBackground, so the freshly built background shape is the one
        // that gets this.elevation through j.
        f_2 shape = assignBackgroundShape(false);
        if (shape != null) {
            shape.j(this.elevation);
        }
    }

    /**
     * Reapplies the stroke width and colours to the existing shapes without rebuilding. The
     * surface shape is only updated when the background shape exists, and nothing happens before
     * assignBackground.
     */
    public final void refreshStroke() {
        f_2 backgroundShape = assignBackgroundShape(false);
        f_2 surfaceShape = assignBackgroundShape(true);
        if (backgroundShape != null) {
            float width = this.strokeWidth;
            ColorStateList color = this.strokeColor;
            backgroundShape.A.k = width;
            backgroundShape.invalidateSelf();
            f_2.b_2 state = backgroundShape.A;
            if (state.d != color) {
                state.d = color;
                backgroundShape.onStateChange(backgroundShape.getState());
            }
            if (surfaceShape != null) {
                float surfaceWidth = this.strokeWidth;
                int surfaceColor = this.useSurfaceColor ? y0_2.d(this.button, R.attr.colorSurface) : 0;
                surfaceShape.A.k = surfaceWidth;
                surfaceShape.invalidateSelf();
                ColorStateList surfaceList = ColorStateList.valueOf(surfaceColor);
                f_2.b_2 surfaceState = surfaceShape.A;
                if (surfaceState.d != surfaceList) {
                    surfaceState.d = surfaceList;
                    surfaceShape.onStateChange(surfaceShape.getState());
                }
            }
        }
    }

    // Layer 0 is the surface shape, layer 1 the background shape
    public final f_2 assignBackgroundShape(boolean surface) {
        if (this.backgroundLayers != null && this.backgroundLayers.getNumberOfLayers() > 0) {
            // In the ripple layout, layer 0 of the RippleDrawable is the InsetDrawable, and its
            // inner LayerDrawable gives index 1 for surface false and index 0 for surface true.
            return (f_2) ((LayerDrawable) (isRippleSupported ? ((LayerDrawable) ((InsetDrawable) this.backgroundLayers.getDrawable(0)).getDrawable()) : this.backgroundLayers)).getDrawable(!surface ? 1 : 0);
        }
        return null;
    }

    public final m_2 getMaskLayer() {
        LayerDrawable layerDrawable = this.backgroundLayers;
        // A RippleDrawable with content and mask has two layers, so index 1, the mask, is
        // returned; three layers means the non-ripple LayerDrawable, whose mask is at index 2.
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (this.backgroundLayers.getNumberOfLayers() > 2) {
                return (m_2) this.backgroundLayers.getDrawable(2);
            }
            return (m_2) this.backgroundLayers.getDrawable(1);
        }
        return null;
    }
}
