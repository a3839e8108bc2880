/*
 * Static helpers that hand work to other apps through intents: viewing a URL, opening the app's
 * store page, writing a feedback email, sharing the store link and sharing local media files. Most
 * wrap the launch in a catch that builds a Kotlin failure value and drops it, so an error is
 * swallowed without notice. shareMedia keeps that value and shows a toast instead, and it relies
 * on mimeTypeOf for the intent type.
 */
package app.ui.common;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ShareIntentsKt {

    // One shared MIME type when all files have the same kind, otherwise a wildcard.
    public static final String mimeTypeOf(List<String> paths) {
        List mediaType = new ArrayList(paths.size());
        Iterator it = paths.iterator();
        while (it.hasNext()) {
            String fileExtension = (String) CollectionsKt.last(StringsKt.split((String) it.next(), new String[]{"."}, false, 0));
            String string = Intrinsics.areEqual(fileExtension, "mp4") ? "video/*" :
                    Intrinsics.areEqual(fileExtension, "png") ? "image/*" : "*/*";
            mediaType.add(string);
        }

        List allMediaTypes = CollectionsKt.toList(new LinkedHashSet(mediaType));
        if (allMediaTypes.size() == 1) {
            return (String) CollectionsKt.first(allMediaTypes);
        }

        return "*/*";
    }

    @SuppressLint("HardwareIds")
    public static final String getAndroidId(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Reads the Settings.Secure ANDROID_ID; the check below throws if the platform returns
        // null.
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(string, "getString(\n        conte…s.Secure.ANDROID_ID\n    )");
        return string;
    }

    public static final void openUrl(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Throwable e) {
            // The failure value is discarded, so a URL that no app can open does nothing.
            ResultKt.createFailure(e);
        }
    }

    public static final void openPlayStore(ContextWrapper contextWrapper) {
        Intrinsics.checkNotNullParameter(contextWrapper, "<this>");
        String appName = contextWrapper.getPackageName();
        try {
            // Tries the market scheme first and, only when no app handles it, opens the same
            // package page over https.
            contextWrapper.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(appName))));
        } catch (ActivityNotFoundException e) {
            contextWrapper.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(appName))));
        }
    }

    public static final void sendFeedback(ContextWrapper contextWrapper, String message) {
        try {
            String subject = "Feedback " + contextWrapper.getString(R.string.app_name) + " ver 0.2.2";
            // A null message becomes empty, so the body starts with the separator and device
            // details.
            if (message == null) {
                message = "";
            }
            String text = message + "\n\n\n-------------\n" + contextWrapper.getString(R.string.feedback_app_name) + " 0.2.2, " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + ", " + Locale.getDefault();
            Intent intent = new Intent("android.intent.action.SENDTO");
            // SENDTO with a bare mailto: URI limits handlers to email apps. The recipient comes
            // from the Remote Config key email_contact.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", new String[]{FirebaseRemoteConfig.getInstance().getString("email_contact")});
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", text);
            contextWrapper.startActivity(intent);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    public static final void shareAppLink(ContextWrapper contextWrapper) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + contextWrapper.getPackageName());
            contextWrapper.startActivity(Intent.createChooser(intent, "Share"));
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    public static final void shareMedia(ViewComponentManager.FragmentContextWrapper fragmentContextWrapper, List<String> paths, String text) {
        Object result;
        try {
            ArrayList arrayList = new ArrayList(paths.size());
            Iterator<String> it = paths.iterator();
            while (it.hasNext()) {
                String path = it.next();
                Context applicationContext = fragmentContextWrapper.getApplicationContext();
                // The authority must match a FileProvider declared as "<package>.provider".
                // getUriForFile throws for an unmatched authority or for a file outside its
                // configured paths, and the catch turns that into the toast.
                String authority = applicationContext.getPackageName() + ".provider";
                File file = new File(path);
                arrayList.add(FileProvider.getUriForFile(fragmentContextWrapper, authority, file));
            }
            Intent intent;
            // One path sends a single STREAM Uri with ACTION_SEND. Any other count, including
            // zero, sends an ArrayList of Uris with ACTION_SEND_MULTIPLE.
            if (paths.size() == 1) {
                intent = new Intent("android.intent.action.SEND");
                intent.setType(mimeTypeOf(paths));
                intent.putExtra("android.intent.extra.STREAM", (Parcelable) CollectionsKt.first(arrayList));
                if (text != null) {
                    intent.putExtra("android.intent.extra.TEXT", text);
                }
            } else {
                intent = new Intent("android.intent.action.SEND_MULTIPLE");
                intent.setType(mimeTypeOf(paths));
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent.putExtra("android.intent.extra.STREAM", new ArrayList(arrayList));
                if (text != null) {
                    intent.putExtra("android.intent.extra.TEXT", text);
                }
            }
            // 268435456 is FLAG_ACTIVITY_NEW_TASK and 1 is FLAG_GRANT_READ_URI_PERMISSION, which
            // lets the receiving app read the content Uris.
            intent.addFlags(268435456);
            intent.addFlags(1);
            fragmentContextWrapper.startActivity(Intent.createChooser(intent, "Share"));
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // result is Unit on success or a Failure wrapping the thrown error; a failure triggers a
        // short toast.
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            Toast.makeText(fragmentContextWrapper, "Cannot share medias!", 0).show();
        }
    }
}
