package com.video.downloader.snapx.data.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.media.MediaDao
import com.video.downloader.snapx.domain.model.Media

/**
 * The downloaded-media database: table `media`, one row per downloaded post. SnaptikRoomDatabase_Impl
 * holds the schema; version 3 added download_hd_url (AddDownloadHdUrlMigration).
 */
@Database(entities = [Media::class], version = 3, exportSchema = false)
abstract class SnaptikRoomDatabase : RoomDatabase() {
    abstract fun mediaDao(): MediaDao
}
