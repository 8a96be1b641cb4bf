/*
 * Runs one MediaStore image query, newest modified first, on the IO dispatcher each time the flow
 * is collected. Every row goes into the "All Photos" album, and rows that have a folder name also
 * go into that folder's album. The same MediaItem object is shared by both albums.
 */
package gallery

import android.content.ContentUris
import android.provider.MediaStore
import app.model.MediaItem
import brarovel.ai.alledor.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The device's images from MediaStore, newest first, grouped into albums by folder. */
class AlbumRepository {
    /** Emits the albums once per collection: "All Photos" first, then one per folder. */
    val albumsFlow: Flow<List<Album>> = flow { emit(queryAlbums()) }.flowOn(Dispatchers.IO)

    private fun queryAlbums(): List<Album> {
        val all = Album(ALL_PHOTOS, ArrayList())
        // LinkedHashMap keeps folders in the order they are first seen. Given the sort, that is
        // the order of each folder's newest image.
        val folders = LinkedHashMap<String, Album>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        // A null cursor skips the loop, so the result is a single empty "All Photos" album.
        AppUtils.appContext.contentResolver.query(
            uri, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 id, 1 file path, 2 size, 3 folder name.
                // A null path becomes "".
                val item = MediaItem(ContentUris.withAppendedId(uri, cursor.getLong(0)), cursor.getString(1) ?: "", 0)
                item.sizeBytes = cursor.getLong(2)
                all.images.add(item)
                // A row with no folder name stays only in "All Photos"; continue skips the
                // grouping.
                val folder = cursor.getString(3) ?: continue
                folders.getOrPut(folder) { Album(folder, ArrayList()) }.images.add(item)
            }
        }
        return listOf(all) + folders.values
    }

    companion object {
        const val ALL_PHOTOS = "All Photos"

        @JvmStatic
        val lazyInstance: Lazy<AlbumRepository> = lazy { AlbumRepository() }
    }
}
