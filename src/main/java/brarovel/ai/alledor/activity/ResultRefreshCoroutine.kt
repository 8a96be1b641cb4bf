/*
 * For a current result with image URLs, marks each converted URL false in the view model cache and
 * asks the view model to load it.
 */
package brarovel.ai.alledor.activity

import app.ui.misc.ScreenUtils

internal suspend fun ResultActivity.runResultRefresh() {
    val result = currentResult
    if (result != null) {
        val paths = result.data.imageUrls
        if (paths != null) {
            for (i in paths) {
                vm.cachedUrls.put(ScreenUtils.toImageUrl(i), false)
                vm.loadImage(
                    this@runResultRefresh,
                    ScreenUtils.toImageUrl(i)
                )
            }
        }
    }

}
