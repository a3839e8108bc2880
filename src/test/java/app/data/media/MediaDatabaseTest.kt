/*
 * Robolectric tests of the media DAO on a file-backed Room database, built with the type
 * converters, the migration and the destructive fallback. They expect getAll to list rows newest
 * first with their list columns intact, findByUrl to match exact URLs only, and delete and
 * deleteAll to remove rows. They also expect a version 2 file written with raw SQL to keep its row
 * and gain the HD URL column.
 */
package app.data.media

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.database.migrations.AddDownloadHdUrlMigration
import com.google.gson.Gson
import com.video.downloader.snapx.data.local.room.SnaptikRoomDatabase
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaItem
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.VideoQualityItem
import json.converter.MediaItemListParser
import json.converter.MediaSourceConverter
import json.converter.StringListParser
import json.converter.VideoQualityListParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaDatabaseTest {

    private val context = RuntimeEnvironment.getApplication()
    private var database: SnaptikRoomDatabase? = null

    /** Built as app/di/SingletonComponent builds it. */
    private fun dao(): MediaDao {
        val gson = Gson()
        val db = Room.databaseBuilder(context, SnaptikRoomDatabase::class.java, "snaptik.db")
            .addTypeConverter(MediaItemListParser(gson))
            .addTypeConverter(MediaSourceConverter())
            .addTypeConverter(VideoQualityListParser(gson))
            .addTypeConverter(StringListParser(gson))
            .addMigrations(AddDownloadHdUrlMigration())
            .fallbackToDestructiveMigration()
            .build()
        database = db
        return db.mediaDao()
    }

    @After
    fun close() {
        database?.close()
    }

    /**
     * Fills every nullable column, so the equality checks also cover the converted lists and the
     * source enum; tests pass distinct URLs for distinct rows.
     */
    private fun media(url: String, createdAt: Long?, source: MediaSource = MediaSource.TIKTOK) =
        Media(url, "title $url", "author", "thumb.jpg", "12", source, "dl.mp4", null,
            listOf("/gallery/$url.mp4"), listOf(MediaItem("i.jpg", "GraphImage")), listOf(VideoQualityItem("720p", "q.mp4", true)),
            "music.m4a", createdAt)

    @Test
    fun insertedMediaComeBackNewestFirstWithTheirLists() = runBlocking {
        val dao = dao()
        val older = media("https://t.test/1", 1_000L, MediaSource.TWITTER)
        val newer = media("https://t.test/2", 2_000L)
        dao.insertAll(older, newer)
        // Older is inserted first with created_at 1000 and newer with 2000, yet newer is expected
        // first, so the order is not insertion order.
        assertEquals(listOf(newer, older), dao.getAll().first())
    }

    @Test
    fun findByUrlFindsTheSavedPostOnly() = runBlocking {
        val dao = dao()
        val saved = media("https://t.test/a", 5L)
        dao.insertAll(saved)
        assertEquals(saved, dao.findByUrl("https://t.test/a"))
        assertNull(dao.findByUrl("https://t.test/b"))
    }

    @Test
    fun deleteRemovesOneAndDeleteAllTheRest() = runBlocking {
        val dao = dao()
        val first = media("https://t.test/1", 1L)
        val second = media("https://t.test/2", 2L)
        val third = media("https://t.test/3", 3L)
        dao.insertAll(first, second, third)
        dao.delete(second)
        assertEquals(listOf(third, first), dao.getAll().first())
        dao.deleteAll()
        assertEquals(emptyList<Media>(), dao.getAll().first())
    }

    @Test
    fun versionTwoDatabaseKeepsItsRowsAndGainsTheHdColumn() = runBlocking {
        // Writes the old schema straight into the file Room will open, before dao() runs, so Room
        // finds an existing older database instead of creating a new one.
        val file = context.getDatabasePath("snaptik.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `media` (`url` TEXT NOT NULL, `title` TEXT, `author_name` TEXT, `thumbnail_url` TEXT, `duration` TEXT, `media_source` INTEGER NOT NULL, `download_url` TEXT, `media_paths` TEXT, `media_items` TEXT, `quality_items` TEXT, `music` TEXT, `created_at` INTEGER, PRIMARY KEY(`url`))")
            old.execSQL("INSERT INTO media (url, title, media_source, media_paths, created_at) VALUES ('https://i.test/p/1', 'kept', 1, '[\"/g/1.jpg\"]', 7)")
            // The row surviving the open below shows it was migrated from version 2 and not
            // dropped by the destructive fallback.
            old.version = 2
        }
        val dao = dao()
        // Columns left out of the INSERT come back null, media_source 1 reads as INSTAGRAM, and
        // the media_paths JSON becomes a one-item list.
        assertEquals(
            Media("https://i.test/p/1", "kept", null, null, null, MediaSource.INSTAGRAM, null, null, listOf("/g/1.jpg"), null, null, null, 7L),
            dao.findByUrl("https://i.test/p/1")
        )
        // A row written after opening stores and reads back downloadHdUrl, so the new column
        // exists.
        val hd = media("https://t.test/hd", 8L).copy(downloadHdUrl = "hd.mp4")
        dao.insertAll(hd)
        assertEquals("hd.mp4", dao.findByUrl("https://t.test/hd")!!.downloadHdUrl)
    }
}
