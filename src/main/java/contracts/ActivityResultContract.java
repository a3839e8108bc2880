/*
 * Base for contracts that turn an input into an Intent to launch, read the returned Intent and
 * result code back, and can optionally answer without launching anything.
 */
package contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;

public abstract class ActivityResultContract<I, O> {

    public abstract Intent createIntent(ComponentActivity context, Object input);


    public abstract Object parseResult(Intent intent, int resultCode);


    /**
     * A null return means no immediate answer, so the caller launches the Intent.
     */
    public Result getSynchronousResult(ComponentActivity context, Object input) {
        return null;
    }



    public static final class Result<T> {
        public final T value;


        public Result(T value) {
            this.value = value;
        }
    }
}
