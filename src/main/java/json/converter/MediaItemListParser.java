/*
 * Parses a JSON array string into a List of MediaItem through the injected Gson, and returns null
 * for null or empty text instead of parsing it.
 */
package json.converter;

import com.video.downloader.snapx.domain.model.MediaItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

public final class MediaItemListParser {

    public final Gson gson;

    public MediaItemListParser(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public final List<MediaItem> parse(String json) {
        if (json == null || json.length() == 0)
            return null;
        // Type token describing List<MediaItem>
        Type type = new ListTypeToken().getType();
        return (List) gson.fromJson(json, type);
    }

    /**
     * Subclassing TypeToken keeps the full List<MediaItem> type at runtime, which erasure would
     * strip from a class literal, so Gson can build MediaItem elements.
     */
    static final class ListTypeToken extends TypeToken<List<MediaItem>> {
    }
}
