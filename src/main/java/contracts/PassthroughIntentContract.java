package contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;

/**
 * Launches the given intent unchanged and returns the raw result intent with its result code,
 * unparsed.
 */
public final class PassthroughIntentContract extends ActivityResultContract<Intent, androidx.activity.result.a_2> {

    @Override
    public final Intent createIntent(ComponentActivity context, Object intent) {
        return (Intent) intent;
    }


    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        return new androidx.activity.result.a_2(intent, resultCode);
    }

}
