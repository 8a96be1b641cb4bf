/*
 * Publishes the album the user picked. refreshData collects the repository's album flow, and on
 * each emission it sends an event under requestCode. The event carries the album whose name equals
 * selectedAlbum, or an empty album with that name when none matches.
 */
package brarovel.ai.alledor.vm

import android.app.Application

import gallery.Album
import gallery.AlbumRepository

import kotlinx.coroutines.launch

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.FlowCollector

class GalleryViewModel(app: Application) : BaseViewModel(app) {
    val repository = AlbumRepository.lazyInstance.value
    val requestCode = hashCode() + 1
    var selectedAlbum: String? = "All Photos"
    /** The face-choosing page over the gallery has closed: the gallery's list is read again. */
    fun onHeadChooseClosed() = refreshData()

    @Suppress("UNCHECKED_CAST")
    fun refreshData() {
        viewModelScope.launch {
            repository.albumsFlow.collect(AlbumCollector(this@GalleryViewModel))
        }
    }

    class AlbumCollector<T : Any?>(private val model: GalleryViewModel) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The unchecked cast throws inside the collecting coroutine if the flow emits anything
            // other than a list.
            val albums =  value as List<Album>
            val selected = albums.firstOrNull { it.name == model.selectedAlbum }
            model.sendEvent(
                model.requestCode,
                selected ?: Album(model.selectedAlbum, ArrayList())
            )
        }
    }
}
