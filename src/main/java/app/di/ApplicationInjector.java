package app.di;

import com.video.downloader.snapx.SnaptikApplication;

/**
 * The singleton component is cast to this interface to inject the application's members.
 */
public interface ApplicationInjector {
  void inject(SnaptikApplication snaptikApplication);
}
