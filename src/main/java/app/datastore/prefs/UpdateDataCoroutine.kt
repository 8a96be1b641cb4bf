/*
 * Applies a suspending transform and turns its result into read-only Preferences; the cast throws
 * ClassCastException unless the transform returns MutablePreferences.
 */
package app.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun Preferences.updateDataCoroutine(
  transform: suspend (t: Preferences) -> Preferences,
): Preferences {
  return transform(this).let { mutablePreferences ->
    (mutablePreferences as MutablePreferences).toPreferences()
  }
}
