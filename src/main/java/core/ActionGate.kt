/*
 * Typed getters and setters over AppDataStore for launch, guide, Pro-page and pricing settings,
 * plus the lazily built preference keys they use. Writes go through AppDataStore.setValue and
 * reads through its getter helpers, so every value lives in the one DataStore that AppDataStore
 * owns. Keys are Lazy wrappers created on first use, and Java callers reach them through @JvmField
 * fields or @JvmStatic accessors. Pro-page close counts are kept per source type, under keys built
 * from that type.
 */
package core

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.model.AppDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Launch, guide, Pro-page and pricing settings. Stored in the same DataStore as [AppDataStore] (one file may
 * have only one DataStore), read from its in-memory copy.
 */
object ActionGate {

  /**
   * Lets Java code hold the object as a value, for example to pass it to isSet, readInt and
   * readString.
   */
  @JvmField
  val instance: ActionGate = this

  // ---- writes ----

  @JvmStatic
  fun <T> put(key: Preferences.Key<T>, value: T) = AppDataStore.setValue(key, value)

  /**
   * Same call as put; both names write through AppDataStore.setValue.
   */
  @JvmStatic
  fun <T> update(key: Preferences.Key<T>, value: T) = AppDataStore.setValue(key, value)

  /**
   * Typed form of put for Int keys.
   */
  @JvmStatic
  fun putInt(key: Preferences.Key<Int>, value: Int) = AppDataStore.setValue(key, value)

  /**
   * Typed form of put for Long keys; readTime reads the value back.
   */
  @JvmStatic
  fun writeTime(key: Preferences.Key<Long>, value: Long) = AppDataStore.setValue(key, value)

  // ---- reads ----

  @JvmStatic
  fun getInt(key: Preferences.Key<Int>, defaultValue: Int): Int = AppDataStore.getIntOr(key, defaultValue)

  /**
   * An unset counter reads as 0.
   */
  @JvmStatic
  fun getCount(key: Preferences.Key<Int>): Int = AppDataStore.getIntOr(key, 0)

  /** The stored string; when unset, [defaultValue], or "" for a null default. */
  @JvmStatic
  fun getString(key: Preferences.Key<String>, defaultValue: String?): String =
    AppDataStore.getStringOr(key, defaultValue) ?: ""

  /**
   * Used by isSet and hasSeenGuide with false as the default.
   */
  @JvmStatic
  fun getBoolean(key: Preferences.Key<Boolean>, defaultValue: Boolean): Boolean =
    AppDataStore.getBooleanOr(key, defaultValue)

  /**
   * Reads through AppDataStore.getLong, the same call as getLong below, so readTime and getLong
   * give the same value for a key.
   */
  @JvmStatic
  fun readTime(key: Preferences.Key<Long>): Long = AppDataStore.getLong(key)

  /**
   * Takes the gate explicitly and passes false as the default, so an unset flag counts as not set.
   */
  @JvmStatic
  fun isSet(gate: ActionGate, key: Preferences.Key<Boolean>): Boolean = gate.getBoolean(key, false)

  /**
   * Like isSet, with 0 as the default for an Int key.
   */
  @JvmStatic
  fun readInt(gate: ActionGate, key: Preferences.Key<Int>): Int = gate.getInt(key, 0)

  /**
   * Passes a null default; getString then turns a null result from the store into an empty string.
   */
  @JvmStatic
  fun readString(gate: ActionGate, key: Preferences.Key<String>): String = gate.getString(key, null)

  /** Reads [key] again from the file into the in-memory copy. */
  @JvmStatic
  fun <T> sync(key: Preferences.Key<T>) = AppDataStore.reload(key)

  /** Calls [action] in [scope] with each new value of [key]. */
  @JvmStatic
  fun <T> observeWithScope(key: Preferences.Key<T>, scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    AppDataStore.observeValue(key, scope, action)

  // ---- Pro state ----

  @JvmStatic
  fun isPro(): Boolean = AppDataStore.checkFlagSet()

  /**
   * isSubscribed, isActive and isBlocked all return the same flag as isPro, which is
   * AppDataStore.checkFlagSet.
   */
  fun isSubscribed(): Boolean = isPro()

  fun isActive(): Boolean = isPro()

  fun isBlocked(): Boolean = isPro()

  /**
   * Reads the key that PrefKeys.guideShown shares with AppDataStore, with false as the default.
   */
  fun hasSeenGuide(): Boolean = getBoolean(PrefKeys.guideShown.value, false)

  /** How often the Pro page opened from [sourceType] was closed without buying. */
  @JvmStatic
  fun closeCount(sourceType: Int): Int = getInt(PrefKeys.proCloseCountKey(sourceType), 0)

  /**
   * Increments the close count for sourceType by one; closeCount reads it back.
   */
  @JvmStatic
  fun onProPageClosed(sourceType: Int) {
    // For example, sourceType 3 gives the key pro_close_count_3, so each source is counted
    // separately.
    val key = PrefKeys.proCloseCountKey(sourceType)
    // An unset count is read as 0, so the first close stores 1.
    put(key, getInt(key, 0) + 1)
  }

  // ---- collected styles ----

  fun getStyleIds(isImage: Boolean): ArrayList<String> = AppDataStore.getStyles(isImage)

  /**
   * Same list as getStyleIds, typed as a read-only List.
   */
  @JvmStatic
  fun getRecentStyles(isImage: Boolean): List<String> = AppDataStore.getStyles(isImage)

  // ---- keys ----

  object PrefKeys {
    // These private keys are reached only through the @JvmStatic functions of the same name below;
    // each is created on first access.
    private val launchFlagKey = lazy { intPreferencesKey("launch_flag") }
    private val upgradedKey = lazy { booleanPreferencesKey("upgraded") }
    private val savedCountKey = lazy { intPreferencesKey("saved_count") }
    private val installVersionKey = lazy { intPreferencesKey("install_version") }
    private val pendingFlagKey = lazy { booleanPreferencesKey("pending_flag") }
    private val legacyUpgradeKey = lazy { booleanPreferencesKey("legacy_upgrade") }
    private val trialDaysKey = lazy { intPreferencesKey("free_trial_days") }
    private val yearlyTrialDaysKey = lazy { intPreferencesKey("yearly_trial_days") }
    private val monthlyPriceKey = lazy { stringPreferencesKey("monthly_price") }
    private val showPaymentTipKey = lazy { booleanPreferencesKey("show_payment_tip") }
    private val orderIdKey = lazy { stringPreferencesKey("order_id") }
    private val applyCountKey = lazy { intPreferencesKey("apply_count") }
    private val countKey = lazy { intPreferencesKey("pro_loading_count") }

    /** Set once the guide was seen; the splash then goes straight to the main screen. */
    @JvmField val guideShown: Lazy<Preferences.Key<Boolean>> = AppDataStore.PrefKeys.guideShown
    // Alias of guideShown: both fields hold the same Lazy key object.
    @JvmField val skipGuideKey: Lazy<Preferences.Key<Boolean>> = guideShown
    @JvmField val lastVersionKey: Lazy<Preferences.Key<Int>> = lazy { intPreferencesKey("last_version") }
    @JvmField val launchCountKey: Lazy<Preferences.Key<Int>> = lazy { intPreferencesKey("launch_count") }
    @JvmField val resetTextKey: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("reset_text") }
    @JvmField val resetTitleKey: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("reset_title") }
    @JvmField val resetExtraKey: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("reset_extra") }
    @JvmField val startupStateKey: Lazy<Preferences.Key<Int>> = lazy { intPreferencesKey("startup_state") }
    @JvmField val userIdKey: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("user_id") }
    @JvmField val notificationPromptCountKey: Lazy<Preferences.Key<Int>> =
      lazy { intPreferencesKey("notification_prompt_count") }
    @JvmField val notificationAskedKey: Lazy<Preferences.Key<Boolean>> =
      lazy { booleanPreferencesKey("notification_asked") }
    @JvmField val configSentKey: Lazy<Preferences.Key<Boolean>> = lazy { booleanPreferencesKey("config_sent") }
    @JvmField val timerStartKey: Lazy<Preferences.Key<Long>> = lazy { longPreferencesKey("timer_start") }
    @JvmField val yearlyPriceKey: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("yearly_price") }

    // Resolves the lazy key on each get.
    val yearlyPrice: Preferences.Key<String> get() = yearlyPriceKey.value
    val showPaymentOnExit: Preferences.Key<Boolean> by lazy { booleanPreferencesKey("show_payment_on_exit") }

    @JvmStatic fun launchFlagKey(): Preferences.Key<Int> = launchFlagKey.value
    @JvmStatic fun upgradedKey(): Preferences.Key<Boolean> = upgradedKey.value
    @JvmStatic fun savedCountKey(): Preferences.Key<Int> = savedCountKey.value
    @JvmStatic fun installVersionKey(): Preferences.Key<Int> = installVersionKey.value
    @JvmStatic fun pendingFlagKey(): Preferences.Key<Boolean> = pendingFlagKey.value
    @JvmStatic fun legacyUpgradeKey(): Preferences.Key<Boolean> = legacyUpgradeKey.value
    // freeTrialDays and trialDaysKey return the same key, free_trial_days.
    @JvmStatic fun freeTrialDays(): Preferences.Key<Int> = trialDaysKey.value
    @JvmStatic fun trialDaysKey(): Preferences.Key<Int> = trialDaysKey.value
    @JvmStatic fun yearlyTrialDaysKey(): Preferences.Key<Int> = yearlyTrialDaysKey.value
    // monthlyPrice and monthlyPriceKey return the same key.
    @JvmStatic fun monthlyPrice(): Preferences.Key<String> = monthlyPriceKey.value
    @JvmStatic fun monthlyPriceKey(): Preferences.Key<String> = monthlyPriceKey.value
    @JvmStatic fun showPaymentTip(): Preferences.Key<Boolean> = showPaymentTipKey.value
    @JvmStatic fun orderId(): Preferences.Key<String> = orderIdKey.value
    @JvmStatic fun applyCount(): Preferences.Key<Int> = applyCountKey.value
    @JvmStatic fun countKey(): Preferences.Key<Int> = countKey.value

    // Built anew on each call; DataStore keys with the same name are equal, so repeated calls
    // address one stored value.
    internal fun proCloseCountKey(sourceType: Int): Preferences.Key<Int> =
      intPreferencesKey("pro_close_count_$sourceType")
  }

  /** A stored time or count; 0 when nothing is stored. */
  fun getLong(key: Preferences.Key<Long>): Long = AppDataStore.getLong(key)

  object Keys {
    private val lastResetTimeKey = lazy { longPreferencesKey("last_reset_time") }
    private val dailyCountKey = lazy { intPreferencesKey("daily_count") }

    // when the image-to-image page last reset its daily count, and that count
    @JvmStatic fun lastResetTime(): Preferences.Key<Long> = lastResetTimeKey.value
    @JvmStatic fun dailyCount(): Preferences.Key<Int> = dailyCountKey.value

    // These face-swap keys are plain Kotlin properties, so Java reaches them through getters on
    // Keys.INSTANCE.
    val faceSwapGuide: Preferences.Key<Boolean> by lazy { booleanPreferencesKey("face_swap_guide") }
    val faceSwapCount: Preferences.Key<Int> by lazy { intPreferencesKey("face_swap_count") }
  }
}
