/*
 * Copies the preferences into a mutable set, runs the suspending block on that copy, and returns
 * it, leaving the receiver unchanged.
 */
package app.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun Preferences.editCoroutine(block: suspend MutablePreferences.() -> Unit): MutablePreferences {
  val mutablePreferences = toMutablePreferences()
  block.invoke(mutablePreferences)
  return mutablePreferences
}
