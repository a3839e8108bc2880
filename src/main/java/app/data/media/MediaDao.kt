/*
 * Declares the suspend reads and writes of downloaded media rows, and a Flow of all of them.
 */
package app.data.media

import com.video.downloader.snapx.domain.model.Media
import kotlinx.coroutines.flow.Flow

interface MediaDao {
    suspend fun findByUrl(url: String): Media?

    suspend fun insertAll(vararg mediaList: Media)

    suspend fun delete(media: Media)

    suspend fun deleteAll()

    fun getAll(): Flow<List<Media>>
}
