package app.premium;

import com.video.downloader.snapx.domain.model.RatioShowPopupAfterDownloadVideo;

import reflection.TypeHolder;

/** Captures the generic type for JSON deserialization. */
public final class RatioPopupTypeToken extends TypeHolder<RatioShowPopupAfterDownloadVideo> {
}
