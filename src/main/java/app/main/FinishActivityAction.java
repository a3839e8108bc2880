/*
 * No-argument callback that finishes the MainActivity it was built with and returns Unit, so code
 * expecting a Function0 can close that screen.
 */
package app.main;

import com.video.downloader.snapx.ui.MainActivity;

import core.Unit;

import functions.Function0;

import runtime.LambdaBase;

public final class FinishActivityAction extends LambdaBase implements Function0 {
    public final MainActivity activity;

    public FinishActivityAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
