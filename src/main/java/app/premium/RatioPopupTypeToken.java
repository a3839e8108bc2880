package app.premium;

import com.video.downloader.snapx.domain.model.RatioShowPopupAfterDownloadVideo;

import com.google.gson.reflect.TypeToken;

/** Captures the generic type for JSON deserialization. */
public final class RatioPopupTypeToken extends TypeToken<RatioShowPopupAfterDownloadVideo> {
}
