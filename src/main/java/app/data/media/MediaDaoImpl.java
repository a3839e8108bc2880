package app.data.media;

import aa.b0_2;
import aa.b1;
import aa.e0_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.MediaItem;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import app.room.flow.e_2;
import app.room.flow.q_2;
import app.room.flow.s_2;
import app.room.flow.v_2;

import j3.f_2;

import json.converter.MediaItemListParser;
import json.converter.MediaSourceConverter;
import json.converter.StringListParser;
import json.converter.VideoQualityListParser;

import java.util.List;
import java.util.concurrent.Callable;

import lg.k_2;
import lg.w1_2;
import lg.z0_2;
import lg.z_2;

import og.d0_2;

import rf.j_2;

import uf.d_2;

@SuppressWarnings("unchecked")
public final class MediaDaoImpl implements MediaDao {
  /**
   * These four converters start null and are filled lazily by the static getters below, so read
   * them only through those getters.
   */
  public MediaSourceConverter sourceConverter;

  public StringListParser pathsConverter;

  public MediaItemListParser itemsConverter;

  public VideoQualityListParser qualityConverter;

  public final q_2 db;

  public final f3.j_2 insertionAdapter;

  public final MediaDeleteAdapter deleteAdapter;

  public final MediaDeleteAllAdapter deleteAllAdapter;

  public MediaDaoImpl(final q_2 database) {
    super();
    this.db = database;
    // Positions 1 to 13 in d() follow the column order of the INSERT in b(). Adding or reordering
    // a column means changing both together.
    this.insertionAdapter = new f3.j_2(database) {
      @Override
      public final String b() {
        // OR REPLACE: a row that breaks a uniqueness constraint is removed and the new row written
        // in its place, instead of the insert failing.
        return "INSERT OR REPLACE INTO `media` (`url`,`title`,`author_name`,`thumbnail_url`,`duration`,`media_source`,`download_url`,`download_hd_url`,`media_paths`,`media_items`,`quality_items`,`music`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void d(final f_2 statement, final Object entityObject) {
        Media entity = (Media) entityObject;
        if (entity.getUrl() == null) {
          statement.U(1);
        } else {
          statement.n(1, entity.getUrl());
        }

        if (entity.getTitle() == null) {
          statement.U(2);
        } else {
          statement.n(2, entity.getTitle());
        }

        if (entity.getAuthorName() == null) {
          statement.U(3);
        } else {
          statement.n(3, entity.getAuthorName());
        }

        if (entity.getThumbnailUrl() == null) {
          statement.U(4);
        } else {
          statement.n(4, entity.getThumbnailUrl());
        }

        if (entity.getDuration() == null) {
          statement.U(5);
        } else {
          statement.n(5, entity.getDuration());
        }

        // the media source is stored as its enum ordinal
        MediaDaoImpl.getSourceConverter(MediaDaoImpl.this);
        // getMediaSource() must be non-null, or ordinal() throws NullPointerException. Reordering
        // or inserting MediaSource constants changes what already stored ordinals mean.
        MediaSource mediaSource = entity.getMediaSource();
        statement.B(6, mediaSource.ordinal());
        if (entity.getDownloadUrl() == null) {
          statement.U(7);
        } else {
          statement.n(7, entity.getDownloadUrl());
        }

        if (entity.getDownloadHdUrl() == null) {
          statement.U(8);
        } else {
          statement.n(8, entity.getDownloadHdUrl());
        }

        StringListParser pathsParser = MediaDaoImpl.getPathsConverter(MediaDaoImpl.this);
        List<String> mediaPaths = entity.getMediaPaths();
        String pathsJson = null;
        // Only non-empty lists are serialized. Null and empty both leave pathsJson null, so a read
        // cannot tell them apart. Items and quality lists below follow the same rule.
        if (mediaPaths != null && !mediaPaths.isEmpty()) {
          pathsJson = pathsParser.gson.g(mediaPaths);
        }

        if (pathsJson == null) {
          statement.U(9);
        } else {
          statement.n(9, pathsJson);
        }

        MediaItemListParser itemsParser = MediaDaoImpl.getItemsConverter(MediaDaoImpl.this);
        List<MediaItem> mediaItems = entity.getMediaItems();
        String itemsJson = null;
        if (mediaItems != null && !mediaItems.isEmpty()) {
          itemsJson = itemsParser.gson.g(mediaItems);
        }

        if (itemsJson == null) {
          statement.U(10);
        } else {
          statement.n(10, itemsJson);
        }

        VideoQualityListParser qualityParser = MediaDaoImpl.getQualityConverter(MediaDaoImpl.this);
        List<VideoQualityItem> qualityItems = entity.getVideoQualityItems();
        String qualityJson = null;
        if (qualityItems != null && !qualityItems.isEmpty()) {
          qualityJson = qualityParser.gson.g(qualityItems);
        }

        if (qualityJson == null) {
          statement.U(11);
        } else {
          statement.n(11, qualityJson);
        }

        if (entity.getMusic() == null) {
          statement.U(12);
        } else {
          statement.n(12, entity.getMusic());
        }

        Long createdAt = entity.getCreatedAt();
        if (createdAt == null) {
          statement.U(13);
        } else {
          statement.B(13, createdAt);
        }

      }
    };
    this.deleteAdapter = new MediaDeleteAdapter(database);
    this.deleteAllAdapter = new MediaDeleteAllAdapter(database);
  }

  /**
   * Looks the converter up by class in database.l_3 on first use and caches it. Holding the dao's
   * monitor stops two threads from storing different instances. A null lookup is not cached, so
   * the next call tries again.
   */
  public static MediaSourceConverter getSourceConverter(final MediaDaoImpl dao) {
    synchronized (dao) {
      if (dao.sourceConverter == null) {
        q_2 database = dao.db;
        MediaSourceConverter converter = (MediaSourceConverter) database.l_3.get(MediaSourceConverter.class);
        dao.sourceConverter = converter;
      }

      return dao.sourceConverter;
    }
  }

  /**
   * Same lazy, monitor-guarded lookup as getSourceConverter.
   */
  public static StringListParser getPathsConverter(final MediaDaoImpl dao) {
    synchronized (dao) {
      if (dao.pathsConverter == null) {
        q_2 database = dao.db;
        StringListParser converter = (StringListParser) database.l_3.get(StringListParser.class);
        dao.pathsConverter = converter;
      }

      return dao.pathsConverter;
    }
  }

  /**
   * Same lazy, monitor-guarded lookup as getSourceConverter.
   */
  public static MediaItemListParser getItemsConverter(final MediaDaoImpl dao) {
    synchronized (dao) {
      if (dao.itemsConverter == null) {
        q_2 database = dao.db;
        MediaItemListParser converter = (MediaItemListParser) database.l_3.get(MediaItemListParser.class);
        dao.itemsConverter = converter;
      }

      return dao.itemsConverter;
    }
  }

  /**
   * Same lazy, monitor-guarded lookup as getSourceConverter.
   */
  public static VideoQualityListParser getQualityConverter(final MediaDaoImpl dao) {
    synchronized (dao) {
      if (dao.qualityConverter == null) {
        q_2 database = dao.db;
        VideoQualityListParser converter = (VideoQualityListParser) database.l_3.get(VideoQualityListParser.class);
        dao.qualityConverter = converter;
      }

      return dao.qualityConverter;
    }
  }

  @Override
  public final Object findByUrl(final String url, final d_2<? super Media> continuation) {
    // LIKE compares ASCII letters without case and treats % and _ in url as wildcards, so more
    // than one row can match.
    final s_2 statement = s_2.g(1, "SELECT * FROM media WHERE url LIKE ?");
    if (url == null) {
      statement.U(1);
    } else {
      statement.n(1, url);
    }

    final CancellationSignal cancellationSignal = new CancellationSignal();
    q_2 database = this.db;

    // call() declares no checked exception, so it can also run directly below
    final class FindByUrlCallable implements Callable<Object> {
      @Override
      public final Object call() {
        // Runs on whichever thread calls call(): inline in the first branch below, on the launched
        // job otherwise.
        Cursor cursor = MediaDaoImpl.this.db.m(statement);

        Object result;
        try {
          int urlIndex = h3.c_2.a(cursor, "url");
          int titleIndex = h3.c_2.a(cursor, "title");
          int authorNameIndex = h3.c_2.a(cursor, "author_name");
          int thumbnailUrlIndex = h3.c_2.a(cursor, "thumbnail_url");
          int durationIndex = h3.c_2.a(cursor, "duration");
          int sourceIndex = h3.c_2.a(cursor, "media_source");
          int downloadUrlIndex = h3.c_2.a(cursor, "download_url");
          int downloadHdUrlIndex = h3.c_2.a(cursor, "download_hd_url");
          int pathsIndex = h3.c_2.a(cursor, "media_paths");
          int itemsIndex = h3.c_2.a(cursor, "media_items");
          int qualityIndex = h3.c_2.a(cursor, "quality_items");
          int musicIndex = h3.c_2.a(cursor, "music");
          int createdAtIndex = h3.c_2.a(cursor, "created_at");
          // Stays null when created_at is NULL.
          Long createdAt = null;
          result = null;
          // No row leaves result null. With several matches only the first row is used, and
          // without ORDER BY which row comes first is not fixed.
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

            // An ordinal outside MediaSource.values() throws ArrayIndexOutOfBoundsException here,
            // inside the try, so the finally still runs.
            int sourceOrdinal = cursor.getInt(sourceIndex);
            // the media source is stored as its enum ordinal
            MediaDaoImpl.getSourceConverter(MediaDaoImpl.this);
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

            if (!cursor.isNull(createdAtIndex)) {
              createdAt = cursor.getLong(createdAtIndex);
            }

            result = new Media(mediaUrl, title, authorName, thumbnailUrl, duration, source, downloadUrl, downloadHdUrl, mediaPaths, mediaItems, qualityItems, music, createdAt);
          }
        } finally {
          // Cursor and statement are both finished even when mapping throws. The statement is
          // built per call and is not used after this.
          cursor.close();
          statement.h();
        }

        return result;
      }
    }

    final FindByUrlCallable callable = new FindByUrlCallable();
    Object result;
    // When both l() and i() hold, the callable runs on the calling thread and its value is
    // returned directly. Otherwise it is launched on e0_2.l's dispatcher and cancellable.r() is
    // returned.
    if (database.l() && database.i()) {
      result = callable.call();
    } else {
      v_2 transactionElement = continuation.getContext().get(v_2.A);
      z_2 dispatcher = e0_2.l(database);
      k_2<Object> cancellable = new k_2<>(1, b0_2.j(continuation));
      cancellable.s();
      w1_2 job = b0_2.l(z0_2.A, dispatcher, 0, new f3.f_2(callable, cancellable, null), 2);
      // Ties the cancellation signal created above to the launched job through e_2.
      cancellable.v(new e_2(cancellationSignal, job));
      result = cancellable.r();
    }
    return result;
  }

  @Override
  public final Object insertAll(final Media[] mediaList, final d_2<? super j_2> continuation) {
    q_2 database = this.db;

    final Callable callable = new Callable<j_2>() {
      @Override
      public final j_2 call() {
        // c() comes before the try and j() always runs in the finally. n() is reached only after
        // every row is written, so one failing row skips n(). An empty array still runs c, n and j
        // with nothing written.
        MediaDaoImpl.this.db.c();

        try {
          f3.j_2 _adapter = MediaDaoImpl.this.insertionAdapter;
          Media[] items = mediaList;
          f_2 statement = _adapter.a();

          try {
            for (Media media : items) {
              _adapter.d(statement, media);
              statement.m0();
            }
          } finally {
            // The adapter takes the statement back even when a row fails, before the outer finally
            // runs.
            _adapter.c(statement);
          }

          MediaDaoImpl.this.db.n();
        } finally {
          MediaDaoImpl.this.db.j();
        }

        return j_2.a;
      }
    };
    return b1.m(database, callable, continuation);
  }

  @Override
  public final Object delete(final Media media, final d_2<? super j_2> continuation) {
    q_2 database = this.db;

    final Callable callable = new Callable<j_2>() {
      @Override
      public final j_2 call() {
        MediaDaoImpl.this.db.c();

        try {
          MediaDeleteAdapter _adapter = MediaDaoImpl.this.deleteAdapter;
          Media _param = media;
          f_2 statement = _adapter.a();

          try {
            // Only the url goes into the statement, at position 1. No other field of media is
            // passed.
            if (_param.getUrl() == null) {
              statement.U(1);
            } else {
              statement.n(1, _param.getUrl());
            }

            statement.q();
          } finally {
            _adapter.c(statement);
          }

          MediaDaoImpl.this.db.n();
        } finally {
          MediaDaoImpl.this.db.j();
        }

        return j_2.a;
      }
    };
    return b1.m(database, callable, continuation);
  }

  @Override
  public final Object deleteAll(final d_2<? super j_2> continuation) {
    q_2 database = this.db;

    final Callable callable = new Callable<j_2>() {
      @Override
      public final j_2 call() {
        // Unlike delete, the statement is taken before c() and handed back only after j(), in the
        // same finally.
        f_2 statement = MediaDaoImpl.this.deleteAllAdapter.a();
        MediaDaoImpl.this.db.c();

        try {
          statement.q();
          MediaDaoImpl.this.db.n();
          return j_2.a;
        } finally {
          MediaDaoImpl.this.db.j();
          MediaDaoImpl.this.deleteAllAdapter.c(statement);
        }
      }
    };
    return b1.m(database, callable, continuation);
  }

  @Override
  public final d0_2 getAll() {
    // Newest first. SQLite sorts NULL created_at lowest, so those rows come last under DESC.
    s_2 statement = s_2.g(0, "SELECT * FROM media ORDER BY created_at DESC");
    q_2 database = this.db;
    String[] tableNames = {"media"};

    // The query keeps this statement for its whole lifetime; see MediaListQuery.finalize.
    MediaListQuery query = new MediaListQuery(this, statement);

    f3.c_2 flow = new f3.c_2(false, database, tableNames, query, null);

    return new d0_2<>(flow);
  }
}
