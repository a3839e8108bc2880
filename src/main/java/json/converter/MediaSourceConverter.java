package json.converter;

import androidx.room.ProvidedTypeConverter;

/**
 * Type converter of the media_source column. MediaDaoImpl stores the source as its enum ordinal
 * itself; the database only has to hold an instance of this class.
 */
@ProvidedTypeConverter
public final class MediaSourceConverter {
}
