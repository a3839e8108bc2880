/*
 * Sorts VideoQualityItem objects by the integer before the first "x" in each name, so "1280x720"
 * ranks by 1280 alone and equal widths compare as equal.
 */
package app.media;

import kotlin.comparisons.ComparisonsKt;

import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.Comparator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

// Orders quality items by the number before the first "x" in their names, highest first; missing names count as -1.
public final class ResolutionComparator<T> implements Comparator {
    
    /**
     * Returns compareValues(b, a) for descending order: a="640x360" and b="1280x720" give
     * compareValues(1280, 640) > 0, so 1280x720 sorts first.
     */
    @Override
    public int compare(Object a, Object b) {
        int compareValues;
        String name = ((VideoQualityItem)b).getName();
        if (name != null) {
            List<String> L = StringsKt.split(name, new String[] { "x" }, false, 0);

            String string = CollectionsKt.firstOrNull(L);

            // Integer.parseInt throws NumberFormatException when the first piece is not an
            // integer, such as "hd", and the exception propagates out of compare and the sort.
            if (string != null)
                compareValues = Integer.parseInt(string);
            else compareValues = -1;
        }
        else compareValues = -1;

        Integer bValue = compareValues;
        compareValues = -1;

        String name2 = ((VideoQualityItem)a).getName();
        if (name2 != null) {
            List<String> L2 = StringsKt.split(name2, new String[] { "x" }, false, 0);

            String string2 = CollectionsKt.firstOrNull(L2);

            if (string2 != null) {
                compareValues = Integer.parseInt(string2);
            }
            else
                compareValues = -1;
        }

        compareValues = ComparisonsKt.compareValues(bValue, compareValues);

        return compareValues;
    }
}
