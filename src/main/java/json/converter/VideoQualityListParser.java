/*
 * Parses a JSON array string into a List of VideoQualityItem through the injected Gson, and
 * returns null for null or zero-length input.
 */
package json.converter;

import com.video.downloader.snapx.domain.model.VideoQualityItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

public final class VideoQualityListParser {

    public final Gson gson;

    public VideoQualityListParser(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public final List<VideoQualityItem> parse(String json) {
        // Only null and zero-length strings return early; whitespace-only text is still passed to
        // Gson.
        if (json == null || json.length() == 0)
            return null;
        // Type token describing List<VideoQualityItem>
        Type type = new ListTypeToken().getType();
        return (List) gson.fromJson(json, type);
    }

    /**
     * The TypeToken subclass carries List<VideoQualityItem> past erasure so Gson knows which
     * element class to build.
     */
    static final class ListTypeToken extends TypeToken<List<VideoQualityItem>> {
    }
}
