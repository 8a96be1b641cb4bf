/*
 * Lowercases a word with the root locale, then uppercases only its first character, so "hELLO"
 * becomes "Hello".
 */
package app.explore2

import java.util.Locale

class CapitalizeWordFunction : (String) -> String {
  override fun invoke(word: String): String {
   var formatted = word.lowercase(Locale.ROOT)
   if (formatted.length > 0) {
    formatted = formatted[0].toString().uppercase(Locale.ROOT) + formatted.substring(1)
   }
   return formatted
  }
 }
