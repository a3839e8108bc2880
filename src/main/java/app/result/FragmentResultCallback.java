package app.result;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function1;

/**
 * Fragment-result listener for the recommendation video sheet: hands the url the sheet sends back
 * under "download_url_key" to the callback. A result without a url is ignored.
 */
public final class FragmentResultCallback implements FragmentResultListener {
    public final Function1<Object, ?> callback;

    public FragmentResultCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        String url = result.getString("download_url_key");
        if (url != null) {
            callback.invoke(url);
        }
    }
}
