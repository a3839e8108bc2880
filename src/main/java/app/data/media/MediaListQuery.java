/*
 * Maps every row of getAll's media query to a list of Media each time call() runs. The dao
 * supplies the database and the cached converters. The statement is built by getAll, kept across
 * calls and released only by finalize. Columns are handled exactly as in findByUrl, so a schema
 * change must touch both places and the insertion adapter's bind.
 */
package app.data.media;

import android.database.Cursor;

import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.MediaItem;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MediaListQuery implements Callable {
  /**
   * Supplies db for the query and is passed to the static converter getters, so the converters
   * cached there are shared with the dao's own reads and writes.
   */
  public final MediaDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public MediaListQuery(final MediaDaoImpl dao, final RoomSQLiteQuery statement) {
    super();
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * The statement is handed back only here, when the object is garbage collected, because call()
   * may run many times and needs the statement each time.
   */
  @Override
  public final void finalize() {
    this.statement.release();
  }

  @Override
  public final Object call() {
    // Each call opens a fresh cursor on the same statement.
    Cursor cursor = dao.db.query(this.statement);

    ArrayList<Media> mediaList;
    try {
      int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
      int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_name");
      int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
      int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
      int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_source");
      int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_url");
      int downloadHdUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_hd_url");
      int pathsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_paths");
      int itemsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_items");
      int qualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quality_items");
      int musicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "music");
      int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
      // The list is sized by getCount; with no rows the result is an empty list, never null.
      mediaList = new ArrayList<>(cursor.getCount());

      // The cursor starts before the first row, so moveToNext visits every row in the query's
      // created_at DESC order.
      while (cursor.moveToNext()) {
        Long createdAt = null;
        String url;
        if (cursor.isNull(urlIndex)) {
          url = null;
        } else {
          url = cursor.getString(urlIndex);
        }

        String title;
        if (cursor.isNull(titleIndex)) {
          title = null;
        } else {
          title = cursor.getString(titleIndex);
        }

        String authorName;
        if (cursor.isNull(authorNameIndex)) {
          authorName = null;
        } else {
          authorName = cursor.getString(authorNameIndex);
        }

        String thumbnailUrl;
        if (cursor.isNull(thumbnailUrlIndex)) {
          thumbnailUrl = null;
        } else {
          thumbnailUrl = cursor.getString(thumbnailUrlIndex);
        }

        String duration;
        if (cursor.isNull(durationIndex)) {
          duration = null;
        } else {
          duration = cursor.getString(durationIndex);
        }

        int sourceOrdinal = cursor.getInt(sourceIndex);
        // the media source is stored as its enum ordinal
        MediaDaoImpl.getSourceConverter(dao);
        // As in findByUrl, an ordinal outside MediaSource.values() throws and aborts the whole
        // list, not just this row.
        MediaSource source = MediaSource.values()[sourceOrdinal];
        String downloadUrl;
        if (cursor.isNull(downloadUrlIndex)) {
          downloadUrl = null;
        } else {
          downloadUrl = cursor.getString(downloadUrlIndex);
        }

        String downloadHdUrl;
        if (cursor.isNull(downloadHdUrlIndex)) {
          downloadHdUrl = null;
        } else {
          downloadHdUrl = cursor.getString(downloadHdUrlIndex);
        }

        String pathsJson;
        if (cursor.isNull(pathsIndex)) {
          pathsJson = null;
        } else {
          pathsJson = cursor.getString(pathsIndex);
        }

        // A NULL column reaches parse as null, which is how bind stores both empty and null lists.
        List<String> mediaPaths = MediaDaoImpl.getPathsConverter(dao).parse(pathsJson);
        String itemsJson;
        if (cursor.isNull(itemsIndex)) {
          itemsJson = null;
        } else {
          itemsJson = cursor.getString(itemsIndex);
        }

        List<MediaItem> mediaItems = MediaDaoImpl.getItemsConverter(dao).parse(itemsJson);
        String qualityJson;
        if (cursor.isNull(qualityIndex)) {
          qualityJson = null;
        } else {
          qualityJson = cursor.getString(qualityIndex);
        }

        List<VideoQualityItem> qualityItems = MediaDaoImpl.getQualityConverter(dao).parse(qualityJson);
        String music;
        if (cursor.isNull(musicIndex)) {
          music = null;
        } else {
          music = cursor.getString(musicIndex);
        }

        // createdAt is reset to null at the top of every iteration, so a NULL here never takes the
        // previous row's time.
        if (!cursor.isNull(createdAtIndex)) {
          createdAt = cursor.getLong(createdAtIndex);
        }

        mediaList.add(new Media(url, title, authorName, thumbnailUrl, duration, source, downloadUrl, downloadHdUrl, mediaPaths, mediaItems, qualityItems, music, createdAt));
      }
    } finally {
      // Only the cursor is closed; the statement stays usable for the next call.
      cursor.close();
    }

    return mediaList;
  }
}
