@file:JvmName("AppUtilsExplore")

package brarovel.ai.alledor.utils

import android.app.Activity
import android.content.Intent
import app.model.Localizable
import app.model.TemplateItem
import brarovel.ai.alledor.activity.AiFiltersActivity
import brarovel.ai.alledor.mivovia.activity.NewMivoViaListActivity
import cloud.talbetia.task.MivoViaRepository

/**
 * Opens what a function item of the explore list stands for: a video item (id 6) opens the AI-video list at the
 * group titled like the item; the others open the AI filters screen.
 */
fun handleFunctionItemClick(activity: Activity, item: TemplateItem) {
    if (item.id == 6) {
        val groups = MivoViaRepository.MivoViaStateHolder.getInstance().groups
        val index = groups.indexOfFirst { (it as Localizable).label == item.title }
        NewMivoViaListActivity.start(activity, maxOf(index, 0), 6)
    } else {
        activity.startActivity(Intent(activity, AiFiltersActivity::class.java))
    }
    AppUtils.applyCloseTransition(activity)
}
