package app.data.media;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Statement of MediaDaoImpl.delete: the caller binds the url at position 1.
 */
public final class MediaDeleteAdapter extends SharedSQLiteStatement {
  public MediaDeleteAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `media` WHERE `url` = ?";
  }
}
