/*
 * Reads and writes Media rows in the media table through Room. Each write wraps one of three
 * adapters built in the constructor in a Callable that opens and ends its own transaction, and
 * CoroutinesRoom.execute runs it against the given continuation. Reads map columns back to Media
 * by name. findByUrl does this inline for at most one row, while getAll hands a long-lived
 * statement to MediaListQuery and exposes it as a flow. The three list fields are stored as JSON
 * strings through converter objects, which the static getters look up from the database on first
 * use and cache on the dao.
 */
package app.data.media;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.MediaItem;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.room.flow.CreateFlowCollector;

import json.converter.MediaItemListParser;
import json.converter.MediaSourceConverter;
import json.converter.StringListParser;
import json.converter.VideoQualityListParser;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

@SuppressWarnings("unchecked")
public final class MediaDaoImpl implements MediaDao {
  /**
   * Filled on first use by getSourceConverter and null until then; the three converter fields
   * below follow the same rule with their own getters.
   */
  public MediaSourceConverter sourceConverter;

  public StringListParser pathsConverter;

  public MediaItemListParser itemsConverter;

  public VideoQualityListParser qualityConverter;

  /**
   * Every query, transaction and converter lookup in this class and in MediaListQuery goes through
   * this one database.
   */
  public final RoomDatabase db;

  /**
   * Built once in the constructor and shared by every insertAll call. Its INSERT OR REPLACE means
   * a row that collides with an existing one on a unique or primary key replaces it instead of
   * failing.
   */
  public final EntityInsertionAdapter<Media> insertionAdapter;

  /**
   * Used by delete, which binds only the url at position 1 of the adapter's statement.
   */
  public final MediaDeleteAdapter deleteAdapter;

  /**
   * Used by deleteAll, whose statement gets no bound arguments here.
   */
  public final MediaDeleteAllAdapter deleteAllAdapter;

  public MediaDaoImpl(final RoomDatabase database) {
    super();
    this.db = database;
    // Positions 1 to 13 in bind() follow the column order of the INSERT in createQuery(). Adding or reordering
    // a column means changing both together.
    this.insertionAdapter = new EntityInsertionAdapter<Media>(database) {
      @Override
      public final String createQuery() {
        return "INSERT OR REPLACE INTO `media` (`url`,`title`,`author_name`,`thumbnail_url`,`duration`,`media_source`,`download_url`,`download_hd_url`,`media_paths`,`media_items`,`quality_items`,`music`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(final SupportSQLiteStatement statement, final Media entityObject) {
        Media entity = entityObject;
        // Each nullable String column binds NULL when its getter returns null, because bindString
        // does not accept a null value.
        if (entity.getUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUrl());
        }

        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }

        if (entity.getAuthorName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAuthorName());
        }

        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getThumbnailUrl());
        }

        if (entity.getDuration() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDuration());
        }

        // the media source is stored as its enum ordinal
        MediaDaoImpl.getSourceConverter(MediaDaoImpl.this);
        MediaSource mediaSource = entity.getMediaSource();
        // getMediaSource() must not return null, since ordinal() is called on it without a check.
        // Reordering or inserting MediaSource constants changes what stored numbers mean on read;
        // for example, a row saved as 2 reads back as whichever constant is third at that time.
        statement.bindLong(6, mediaSource.ordinal());
        if (entity.getDownloadUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDownloadUrl());
        }

        if (entity.getDownloadHdUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDownloadHdUrl());
        }

        StringListParser pathsParser = MediaDaoImpl.getPathsConverter(MediaDaoImpl.this);
        List<String> mediaPaths = entity.getMediaPaths();
        String pathsJson = null;
        // An empty list is written as NULL, the same as a null list, so the stored row cannot tell
        // the two apart. A list of two paths a and b is stored as the JSON array string ["a","b"].
        if (mediaPaths != null && !mediaPaths.isEmpty()) {
          pathsJson = pathsParser.gson.toJson(mediaPaths);
        }

        if (pathsJson == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, pathsJson);
        }

        MediaItemListParser itemsParser = MediaDaoImpl.getItemsConverter(MediaDaoImpl.this);
        List<MediaItem> mediaItems = entity.getMediaItems();
        String itemsJson = null;
        // Same rule as the paths: a null or empty list writes NULL; otherwise the parser's Gson
        // turns the whole list into one JSON string.
        if (mediaItems != null && !mediaItems.isEmpty()) {
          itemsJson = itemsParser.gson.toJson(mediaItems);
        }

        if (itemsJson == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, itemsJson);
        }

        VideoQualityListParser qualityParser = MediaDaoImpl.getQualityConverter(MediaDaoImpl.this);
        List<VideoQualityItem> qualityItems = entity.getVideoQualityItems();
        String qualityJson = null;
        if (qualityItems != null && !qualityItems.isEmpty()) {
          qualityJson = qualityParser.gson.toJson(qualityItems);
        }

        if (qualityJson == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, qualityJson);
        }

        if (entity.getMusic() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getMusic());
        }

        // createdAt is a boxed Long, so a missing time stays NULL rather than becoming 0.
        Long createdAt = entity.getCreatedAt();
        if (createdAt == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, createdAt);
        }

      }
    };
    // Both delete adapters are built here, like the insertion adapter, so later calls only acquire
    // statements from them and release them back.
    this.deleteAdapter = new MediaDeleteAdapter(database);
    this.deleteAllAdapter = new MediaDeleteAllAdapter(database);
  }

  /**
   * Looks the converter up by class in the database's type converters on first use and caches it. Holding the dao's
   * monitor stops two threads from storing different instances. A null lookup is not cached, so
   * the next call tries again.
   */
  public static MediaSourceConverter getSourceConverter(final MediaDaoImpl dao) {
    synchronized (dao) {
      if (dao.sourceConverter == null) {
        RoomDatabase database = dao.db;
        MediaSourceConverter converter = (MediaSourceConverter) database.getTypeConverter(MediaSourceConverter.class);
        dao.sourceConverter = converter;
      }

      return dao.sourceConverter;
    }
  }

  /**
   * Same cached, synchronized lookup as getSourceConverter, for the parser used on media_paths in
   * bind and in both read paths.
   */
  public static StringListParser getPathsConverter(final MediaDaoImpl dao) {
    synchronized (dao) {
      if (dao.pathsConverter == null) {
        RoomDatabase database = dao.db;
        StringListParser converter = (StringListParser) database.getTypeConverter(StringListParser.class);
        dao.pathsConverter = converter;
      }

      return dao.pathsConverter;
    }
  }

  /**
   * Same cached lookup, for the parser used on media_items.
   */
  public static MediaItemListParser getItemsConverter(final MediaDaoImpl dao) {
    synchronized (dao) {
      if (dao.itemsConverter == null) {
        RoomDatabase database = dao.db;
        MediaItemListParser converter = (MediaItemListParser) database.getTypeConverter(MediaItemListParser.class);
        dao.itemsConverter = converter;
      }

      return dao.itemsConverter;
    }
  }

  /**
   * Same cached lookup, for the parser used on quality_items.
   */
  public static VideoQualityListParser getQualityConverter(final MediaDaoImpl dao) {
    synchronized (dao) {
      if (dao.qualityConverter == null) {
        RoomDatabase database = dao.db;
        VideoQualityListParser converter = (VideoQualityListParser) database.getTypeConverter(VideoQualityListParser.class);
        dao.qualityConverter = converter;
      }

      return dao.qualityConverter;
    }
  }

  @Override
  public final Object findByUrl(final String url, final Continuation<? super Media> continuation) {
    // LIKE is used rather than =, so % and _ in url act as wildcards and ASCII letters match
    // regardless of case. The query has one bound argument.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE url LIKE ?", 1);
    // A null url binds NULL, and LIKE NULL matches no row, so the result is null.
    if (url == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, url);
    }

    final CancellationSignal cancellationSignal = new CancellationSignal();
    RoomDatabase database = this.db;

    // call() declares no checked exception, so it can also run directly below
    final class FindByUrlCallable implements Callable<Media> {
      @Override
      public final Media call() {
        // The statement is released in this call's finally, so the callable must run at most once.
        Cursor cursor = MediaDaoImpl.this.db.query(statement);

        Media result;
        try {
          // Columns are found by name, so the column order of SELECT * does not matter. A missing
          // column throws IllegalArgumentException before any row is read, and the finally below
          // still closes the cursor.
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
          Long createdAt = null;
          result = null;
          // Only the first row is mapped. When several urls match the pattern, which row comes
          // first is up to SQLite, since the query has no ORDER BY. With no row, result stays
          // null.
          if (cursor.moveToFirst()) {
            String mediaUrl;
            if (cursor.isNull(urlIndex)) {
              mediaUrl = null;
            } else {
              mediaUrl = cursor.getString(urlIndex);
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
            MediaDaoImpl.getSourceConverter(MediaDaoImpl.this);
            // A stored ordinal outside MediaSource.values() throws ArrayIndexOutOfBoundsException
            // here; for example, 5 fails when the enum has only 3 constants.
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

            // parse receives null for a NULL column, which is how bind stores empty and null lists
            // alike.
            List<String> mediaPaths = MediaDaoImpl.getPathsConverter(MediaDaoImpl.this).parse(pathsJson);
            String itemsJson;
            if (cursor.isNull(itemsIndex)) {
              itemsJson = null;
            } else {
              itemsJson = cursor.getString(itemsIndex);
            }

            List<MediaItem> mediaItems = MediaDaoImpl.getItemsConverter(MediaDaoImpl.this).parse(itemsJson);
            String qualityJson;
            if (cursor.isNull(qualityIndex)) {
              qualityJson = null;
            } else {
              qualityJson = cursor.getString(qualityIndex);
            }

            List<VideoQualityItem> qualityItems = MediaDaoImpl.getQualityConverter(MediaDaoImpl.this).parse(qualityJson);
            String music;
            if (cursor.isNull(musicIndex)) {
              music = null;
            } else {
              music = cursor.getString(musicIndex);
            }

            // getLong is read only after the null check, so a NULL time stays null instead of
            // turning into 0.
            if (!cursor.isNull(createdAtIndex)) {
              createdAt = cursor.getLong(createdAtIndex);
            }

            result = new Media(mediaUrl, title, authorName, thumbnailUrl, duration, source, downloadUrl, downloadHdUrl, mediaPaths, mediaItems, qualityItems, music, createdAt);
          }
        } finally {
          // The cursor is closed and the statement handed back even when mapping throws, for
          // example on a bad ordinal.
          cursor.close();
          statement.release();
        }

        return result;
      }
    }

    final FindByUrlCallable callable = new FindByUrlCallable();
    Object result;
    // When the database is open and in a transaction, the callable runs on the calling thread and
    // its value is returned directly. Otherwise Room runs it on its query dispatcher, cancelled
    // together with the cancellation signal created above.
    if (database.isOpenInternal() && database.inTransaction()) {
      // The caller gets the Media, or null, as a plain value without suspending.
      result = callable.call();
    } else {
      // The returned Object is either the result or Kotlin's suspended marker, as usual for a
      // suspend function called from Java.
      result = CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }
    return result;
  }

  @Override
  public final Object insertAll(final Media[] mediaList, final Continuation<? super Unit> continuation) {
    RoomDatabase database = this.db;

    final Callable callable = new Callable<Unit>() {
      @Override
      public final Unit call() {
        // beginTransaction() comes before the try and endTransaction() always runs in the finally.
        // setTransactionSuccessful() is reached only after every row is written, so one failing row
        // skips it. An empty array still runs all three with nothing written.
        MediaDaoImpl.this.db.beginTransaction();

        try {
          EntityInsertionAdapter<Media> _adapter = MediaDaoImpl.this.insertionAdapter;
          Media[] items = mediaList;
          // The adapter binds and inserts each row, and takes its statement back even when a row
          // fails, before the outer finally runs.
          _adapter.insert(items);

          MediaDaoImpl.this.db.setTransactionSuccessful();
        } finally {
          MediaDaoImpl.this.db.endTransaction();
        }

        return Unit.INSTANCE;
      }
    };
    // true makes CoroutinesRoom run the callable on Room's transaction dispatcher rather than its
    // query dispatcher.
    return CoroutinesRoom.execute(database, true, callable, continuation);
  }

  @Override
  public final Object delete(final Media media, final Continuation<? super Unit> continuation) {
    RoomDatabase database = this.db;

    final Callable callable = new Callable<Unit>() {
      @Override
      public final Unit call() {
        // Same transaction pattern as insertAll: endTransaction always runs, and the delete is
        // kept only if setTransactionSuccessful is reached.
        MediaDaoImpl.this.db.beginTransaction();

        try {
          MediaDeleteAdapter _adapter = MediaDaoImpl.this.deleteAdapter;
          Media _param = media;
          SupportSQLiteStatement statement = _adapter.acquire();

          try {
            // Only the url goes into the statement, so the other fields of media play no part in
            // which rows are removed. A null url binds NULL.
            if (_param.getUrl() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, _param.getUrl());
            }

            statement.executeUpdateDelete();
          } finally {
            // The inner finally returns the statement to the adapter even when executeUpdateDelete
            // throws, before the outer finally ends the transaction.
            _adapter.release(statement);
          }

          MediaDaoImpl.this.db.setTransactionSuccessful();
        } finally {
          MediaDaoImpl.this.db.endTransaction();
        }

        return Unit.INSTANCE;
      }
    };
    return CoroutinesRoom.execute(database, true, callable, continuation);
  }

  @Override
  public final Object deleteAll(final Continuation<? super Unit> continuation) {
    RoomDatabase database = this.db;

    final Callable callable = new Callable<Unit>() {
      @Override
      public final Unit call() {
        // Unlike delete, the statement is taken before beginTransaction() and handed back only after
        // endTransaction(), in the same finally.
        SupportSQLiteStatement statement = MediaDaoImpl.this.deleteAllAdapter.acquire();
        MediaDaoImpl.this.db.beginTransaction();

        try {
          // The return inside try still runs the finally, so a normal return and a thrown
          // exception both end the transaction and release the statement.
          statement.executeUpdateDelete();
          MediaDaoImpl.this.db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          MediaDaoImpl.this.db.endTransaction();
          MediaDaoImpl.this.deleteAllAdapter.release(statement);
        }
      }
    };
    return CoroutinesRoom.execute(database, true, callable, continuation);
  }

  @Override
  public final Flow<List<Media>> getAll() {
    // SQLite orders NULL below every number, so with DESC, rows whose created_at is NULL come
    // last; for example, times 300, null and 100 come out as 300, 100, null. No arguments are
    // bound.
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM media ORDER BY created_at DESC", 0);
    RoomDatabase database = this.db;
    String[] tableNames = {"media"};

    // The statement passes to MediaListQuery, which reuses it across calls and releases it only
    // when finalized.
    MediaListQuery query = new MediaListQuery(this, statement);

    CreateFlowCollector flow = new CreateFlowCollector(false, database, tableNames, query);

    // Each collector of the returned flow is fed through collectInto of the one
    // CreateFlowCollector, so all collections share the same query object and its statement.
    return FlowKt.flow((collector, cont) -> flow.collectInto((FlowCollector) collector, cont));
  }
}
