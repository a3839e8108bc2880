/*
 * Parses a JSON array string into a List of String with the injected Gson, and returns null for
 * null or zero-length input without calling Gson.
 */
package json.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

public final class StringListParser {

    public final Gson gson;

    public StringListParser(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public final List<String> parse(String json) {
        if (json == null || json.length() == 0)
            return null;
        // Type token describing List<String>
        Type type = new ListTypeToken().getType();
        return (List) gson.fromJson(json, type);
    }

    /**
     * Capturing List<String> in a TypeToken subclass gives Gson the element type that erasure
     * would otherwise drop.
     */
    static final class ListTypeToken extends TypeToken<List<String>> {
    }
}
