/*
 * Opens a link when invoked: the URL given to the constructor, or a fixed store-page URL when that
 * URL is null. The link goes to ShareIntentsKt.openUrl with the activity as context. It returns
 * Unit, so it can serve as a no-argument Kotlin callback.
 */
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.common.ShareIntentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenPlayStoreAction extends Lambda implements Function0 {
    public final Context context;
    public final String url;

    public OpenPlayStoreAction(AppCompatActivity activity, String str) {
        super(0);
        this.context = activity;
        this.url = str;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        String str = this.url;
        // Only null triggers the fallback; an empty string is passed to openUrl unchanged.
        if (str == null) {
            // The context is checked only on the fallback path and throws NullPointerException if
            // it is null.
            Intrinsics.checkNotNullParameter(context, "<this>");
            str = "https://play.google.com/store/apps/details?id=com.snaptik.tt.downloader.nologo.nowatermark";
        }
        ShareIntentsKt.openUrl(context, str);
        return Unit.INSTANCE;
    }
}
