package app.ui.items;

import android.content.Context;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import utils.ContextUtils;

// Lazily builds the white spinning placeholder shown while the media icon loads.
public final class ProgressDrawableFactory extends cg.k_2 implements bg.a_2 {

    public final Context context;

    public ProgressDrawableFactory(Context context) {
        super(0);
        this.context = context;
    }

    /**
     * Sizes are given in dp and converted to pixels: 2 for the stroke, 10 for the radius. A single
     * white colour keeps the ring from cycling colours. The drawable is started before returning,
     * so it spins as soon as it is shown.
     */
    @Override
    public final Object l() {
        m3.c_2 drawable = new m3.c_2(this.context);
        Context context = this.context;
        float strokeWidth = ContextUtils.dpToPx(context, 2);
        m3.c_2.a_2 ring = drawable.A;
        ring.h = strokeWidth;
        ring.b.setStrokeWidth(strokeWidth);
        drawable.invalidateSelf();
        float centerRadius = ContextUtils.dpToPx(context, 10);
        drawable.A.q = centerRadius;
        drawable.invalidateSelf();
        int color = a0.a_2.b(context, R.color.white);
        int[] colors = {color};
        m3.c_2.a_2 ring2 = drawable.A;
        ring2.i = colors;
        ring2.j = 0;
        ring2.s = color;
        drawable.invalidateSelf();
        drawable.start();
        return drawable;
    }
}
