package json.converter;

import gson.Gson;

import runtime.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Turns a JSON array string into a list of strings. A null or empty input returns null.
 */
public final class StringListParser {

    public final Gson gson;

    public StringListParser(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public final List<String> parse(String json) {
        // Returns null rather than an empty list. Whitespace-only input is not caught here and
        // goes to Gson.
        if (json == null || json.length() == 0)
            return null;
        // Type token describing List<String>
        Type type = new StringListParser$ListTypeToken().type;
        return (List) gson.fromJson(json, type);
    }
    
}
