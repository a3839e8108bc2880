/*
 * Room migration from schema version 2 to 3 that adds the nullable TEXT column download_hd_url to
 * the media table, so existing rows read NULL there.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AddDownloadHdUrlMigration extends Migration {
    public AddDownloadHdUrlMigration() {
        super(2, 3);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `media` ADD COLUMN `download_hd_url` TEXT DEFAULT NULL");
    }
}
