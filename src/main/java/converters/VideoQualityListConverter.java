/*
 * Parses a JSON string into a list of VideoQualityItem using the given Gson and the type held by
 * VideoQualityListType.
 */
package converters;

import com.video.downloader.snapx.domain.model.VideoQualityItem;

import gson.Gson;

import jvm.Intrinsics;

import java.util.List;

public final class VideoQualityListConverter {
    public final Gson gson;

    public VideoQualityListConverter(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public final List<VideoQualityItem> parseVideoQualities(String str) {
        // Returns null for null or zero-length input, so callers must handle null as well as an
        // empty list.
        if (str == null || str.length() == 0) {
            return null;
        }
        return (List) this.gson.fromJson(str, new VideoQualityListType().type);
    }
}
