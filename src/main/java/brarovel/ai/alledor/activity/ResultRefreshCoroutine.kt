package brarovel.ai.alledor.activity

import app.ui.misc.ScreenUtils

internal suspend fun ResultActivity.runResultRefresh() {
    val result = currentResult
    if (result != null) {
        val paths = result.record.processedImagePaths
        if (paths != null) {
            for (i in paths) {
                vm.statusMap.put(ScreenUtils.toImageUrl(i), false)
                vm.reload(
                    this@runResultRefresh,
                    ScreenUtils.toImageUrl(i)
                )
            }
        }
    }

}
