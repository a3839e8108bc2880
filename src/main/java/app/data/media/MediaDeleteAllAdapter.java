/*
 * Holds Room's reusable SQL for removing every row of the media table; it binds no arguments.
 */
package app.data.media;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Statement of MediaDaoImpl.deleteAll.
 */
public final class MediaDeleteAllAdapter extends SharedSQLiteStatement {
  public MediaDeleteAllAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM media";
  }
}
