package mivovia.task

import cloud.talbetia.task.CloudStoreManager
import mivovia.data.MivoViaStyleSet

/**
 * The AI-video style sets the explore list shows as rows of playable cards: the sets that hold
 * styles, without the prompt tabs of the photo + prompt screen (selectedIndex 2).
 */
@JvmOverloads
fun getPlayableHolders(sets: List<MivoViaStyleSet> = CloudStoreManager.getInstance().styleSets): List<MivoViaStyleSet> =
    sets.filter { it.selectedIndex != 2 && it.styles.isNotEmpty() }
