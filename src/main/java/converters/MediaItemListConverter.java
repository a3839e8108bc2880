/*
 * Turns a JSON string into a list of MediaItem using the given Gson and the type held by
 * MediaItemListType.
 */
package converters;

import com.video.downloader.snapx.domain.model.MediaItem;

import gson.Gson;

import jvm.Intrinsics;

import java.util.List;

public final class MediaItemListConverter {
    public final Gson gson;

    public MediaItemListConverter(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public final List<MediaItem> parseMediaItems(String str) {
        // Null and empty input both give null, not an empty list; whitespace-only text is not
        // empty, so it goes to Gson.
        if (str == null || str.length() == 0) {
            return null;
        }
        return (List) this.gson.fromJson(str, new MediaItemListType().type);
    }
}
