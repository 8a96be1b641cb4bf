package brarovel.ai.alledor.activity

import util.ViewUtils

internal suspend fun ResultActivity.runResultRefresh() {
    val result = currentResult
    if (result != null) {
        val paths = result.record.processedImagePaths
        if (paths != null) {
            for (i in paths) {
                vm.statusMap.put(ViewUtils.keyOf(i), false)
                vm.reload(
                    this@runResultRefresh,
                    ViewUtils.keyOf(i)
                )
            }
        }
    }

}
