package tools

import android.graphics.Bitmap

/** Empties a page's bitmap cache (for example the editor's undo list). */
object CacheUtils {
    @JvmStatic
    fun clear(bitmaps: MutableList<Bitmap>) {
        bitmaps.clear()
    }
}
