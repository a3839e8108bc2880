/*
 * Parses a JSON string into a list of strings using the given Gson and the type held by
 * StringListType.
 */
package converters;

import gson.Gson;

import jvm.Intrinsics;

import java.util.List;

public final class StringListConverter {
    public final Gson gson;

    public StringListConverter(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public final List<String> parseStrings(String str) {
        // Null or zero-length input returns null instead of an empty list.
        if (str == null || str.length() == 0) {
            return null;
        }
        return (List) this.gson.fromJson(str, new StringListType().type);
    }
}
