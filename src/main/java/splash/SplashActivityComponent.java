package splash;

import com.video.downloader.snapx.ui.splash.SplashScreenActivity;

/**
 * The activity component is cast to this interface to inject the splash screen.
 */
public interface SplashActivityComponent {
    void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
