/*
 * Sorts VideoQualityItem objects by the integer before the first "p" in each name, so a sort with
 * it puts the largest number first. Both arguments are cast to VideoQualityItem, so any other
 * element type throws ClassCastException.
 */
package app.media;

import kotlin.comparisons.ComparisonsKt;

import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.Comparator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

// Orders quality items by the number before "p" in their names, highest first; unparsable names count as -1.
public final class HeightComparator<T> implements Comparator {
    
    /**
     * Parses b first and a second, then returns compareValues(b, a) to get descending order: for
     * a="720p" and b="1080p" that is compareValues(1080, 720) > 0, so 1080p sorts ahead. A name
     * such as "hd" parses to -1 and sinks below every parsed height.
     */
    @Override
    public int compare(Object a, Object b) {
        int compareValues;
        String name = ((VideoQualityItem)b).getName();
        if (name != null) {
            List<String> L = StringsKt.split(name, new String[] { "p" }, false, 0);

            String string = CollectionsKt.firstOrNull(L);

            if (string != null){
                Integer intOrNull = StringsKt.toIntOrNull(string);
                if (intOrNull != null)
                    compareValues = intOrNull;
                else
                    compareValues = -1;
            }
            else compareValues = -1;
        }
        else compareValues = -1;

        Integer bValue = compareValues;
        // Reset so that a null name on a also yields -1.
        compareValues = -1;
        String name2 = ((VideoQualityItem)a).getName();

        if (name2 != null) {
            List<String> L2 = StringsKt.split(name2, new String[] { "p" }, false, 0);

            String string2 = CollectionsKt.firstOrNull(L2);

            if (string2 != null) {
                Integer intOrNull2 = StringsKt.toIntOrNull(string2);

                if (intOrNull2 != null){
                    compareValues = intOrNull2;
                }
                else compareValues = -1;
            }
        }

        compareValues = ComparisonsKt.compareValues(bValue, compareValues);

        return compareValues;
    }
}
