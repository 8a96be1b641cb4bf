/*
 * Reads go through prefs(), which on its first call blocks the calling thread and copies the
 * DataStore file into cache under the object's lock; after that, reads are in-memory lookups.
 * Writes all funnel into setValue, which updates cache and then launches an IO-scope edit so the
 * file follows. The many aliases (save, put, isVip and the rest) are thin wrappers over setValue,
 * getIntOr and getBooleanOr. observeValue and collectFlow skip the cache and listen to the file
 * itself, so they see a value only after its background edit has been written. The nested key
 * objects create each Preferences key lazily on first access.
 */
package app.model

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import brarovel.ai.alledor.MyApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import org.json.JSONArray

/**
 * The app's settings store ("DS"): one Preferences DataStore file, with an in-memory copy ([cache]) that is
 * loaded once from the file and then answers the synchronous reads; every write goes to the copy at once and
 * to the file in the background.
 */
object AppDataStore {

  /**
   * preferencesDataStore keeps a single DataStore for this property, named app_settings. When the
   * file fails to parse, the corruption handler replaces it with the Preferences that ErrorMapper
   * produces.
   */
  @Suppress("UNCHECKED_CAST")
  private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "app_settings",
    corruptionHandler = ReplaceFileCorruptionHandler(ErrorMapper() as (CorruptionException) -> Preferences),
  )

  /** The application, set on first use. */
  lateinit var appInstance: MyApp

  /** In-memory copy of the stored preferences. */
  @JvmField
  val cache: MutablePreferences = mutablePreferencesOf()

  /**
   * Volatile, so the unlocked first check in prefs() sees a true written by another thread under
   * the lock. It only ever goes from false to true.
   */
  @Volatile
  private var loaded = false

  /**
   * SupervisorJob keeps one failed background edit from cancelling the scope and the writes that
   * follow. Dispatchers.IO carries the file work, and nothing in this object cancels the scope.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /**
   * Any Context works here, since the delegate is read on the application context; observeValue
   * and collectFlow also get the store this way.
   */
  @JvmStatic
  fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.settingsDataStore

  /**
   * Falls back to MyApp.instance when nothing has set appInstance, so the first read or write
   * needs MyApp.instance to exist already.
   */
  private fun app(): MyApp {
    if (!::appInstance.isInitialized) {
      appInstance = MyApp.instance
    }
    return appInstance
  }

  /** The cache, filled from the file on first use. */
  private fun prefs(): MutablePreferences {
    // This is double-checked loading. The outer check lets every later call skip the lock, and the
    // inner check stops a thread that waited on the lock from loading a second time.
    if (!loaded) {
      synchronized(this) {
        if (!loaded) {
          // Blocks the calling thread, the main thread included, until DataStore has read its
          // first snapshot. first() then stops collecting.
          val stored = runBlocking { getDataStore(app()).data.first() }
          stored.asMap().forEach { (key, value) ->
            if (!cache.contains(key)) {
              @Suppress("UNCHECKED_CAST")
              cache[key as Preferences.Key<Any>] = value
            }
          }
          // Set only after the copy is complete, so a reader that passes the outer check never
          // sees a half-filled cache.
          loaded = true
        }
      }
    }
    return cache
  }

  /**
   * Takes the same lock that writes hold, so a read sees each cache update whole.
   */
  private fun <T> read(key: Preferences.Key<T>): T? = synchronized(this) { prefs()[key] }

  /** Reads [key] again from the file into the cache. */
  internal fun <T> reload(key: Preferences.Key<T>) {
    // Reads the file's current value for this key without going through the cache.
    val stored = runBlocking { getDataStore(app()).data.first()[key] }
    // A key missing from the file leaves the cached value as it is rather than removing it.
    if (stored != null) {
      synchronized(this) { prefs()[key] = stored }
    }
  }

  // ---- writes (all the same operation under the callers' names) ----

  @JvmStatic
  fun <T> setValue(key: Preferences.Key<T>, value: T) {
    // The cache is updated first, in the caller's thread, so a read straight after this call
    // returns value before the file is written.
    synchronized(this) { prefs()[key] = value }
    val dataStore = getDataStore(app())
    // Started in the caller's thread, so the edits reach the DataStore in call order.
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
      // edit runs as one DataStore transaction. If it fails, cache keeps value for this process
      // while the file keeps its old one.
      dataStore.edit { it[key] = value }
    }
  }

  /**
   * This and the aliases below all delegate to setValue, so changing write behaviour there changes
   * every one of them.
   */
  @JvmStatic
  fun <T> save(key: Preferences.Key<T>, value: T) = setValue(key, value)

  @JvmStatic
  fun <T> put(key: Preferences.Key<T>, value: T) = setValue(key, value)

  @JvmStatic
  fun <T> putValue(key: Preferences.Key<T>, value: T) = setValue(key, value)

  @JvmStatic
  fun <T> putPreference(key: Preferences.Key<T>, value: T) = setValue(key, value)

  @JvmStatic
  fun <T> setFlagged(key: Preferences.Key<T>, value: T) = setValue(key, value)

  // ---- reads ----

  @JvmStatic
  fun getIntOr(key: Preferences.Key<Int>, defaultValue: Int): Int = read(key) ?: defaultValue

  /**
   * Absent keys read as 0, so a stored 0 and a missing key look the same.
   */
  @JvmStatic
  fun getInt(key: Preferences.Key<Int>): Int = getIntOr(key, 0)

  /**
   * Missing keys read as 0L, so a timestamp key such as discountStartKey reads as the epoch until
   * it is first written.
   */
  @JvmStatic
  fun getLong(key: Preferences.Key<Long>): Long = read(key) ?: 0L

  @JvmStatic
  fun getBooleanOr(key: Preferences.Key<Boolean>, defaultValue: Boolean): Boolean = read(key) ?: defaultValue

  @JvmStatic
  fun getBoolean(key: Preferences.Key<Boolean>, defaultValue: Boolean): Boolean = getBooleanOr(key, defaultValue)

  @JvmStatic
  fun getBoolean(store: AppDataStore, key: Preferences.Key<Boolean>): Boolean = store.getBooleanOr(key, false)

  /**
   * Builds a new key from name on each call. Preferences keys compare by name, so this finds a
   * value stored under a key object made elsewhere.
   */
  @JvmStatic
  fun getBooleanByName(name: String, defaultValue: Boolean): Boolean =
    getBooleanOr(booleanPreferencesKey(name), defaultValue)

  /**
   * defaultValue may itself be null, so callers still have to handle null.
   */
  @JvmStatic
  fun getStringOr(key: Preferences.Key<String>, defaultValue: String?): String? = read(key) ?: defaultValue

  /**
   * Returns null when the key is unset.
   */
  @JvmStatic
  fun getString(key: Preferences.Key<String>): String? = read(key)

  @JvmStatic
  fun checkFlagSet(key: Preferences.Key<Boolean>, defaultValue: Boolean): Boolean = getBooleanOr(key, defaultValue)

  /**
   * An unset flag reads as false.
   */
  @JvmStatic
  fun isFlagSet(key: Preferences.Key<Boolean>): Boolean = getBooleanOr(key, false)

  /** Whether the user has Pro (the stored Pro flag). */
  @JvmStatic
  fun checkFlagSet(): Boolean = getBooleanOr(StyleKeys.getProKey(), false)

  /**
   * isVip, isProUser and isPro are the same read as checkFlagSet(): the stored is_pro flag, which
   * is false until it is written.
   */
  @JvmStatic
  fun isVip(): Boolean = checkFlagSet()

  @JvmStatic
  fun isProUser(): Boolean = checkFlagSet()

  @JvmStatic
  fun isPro(): Boolean = checkFlagSet()

  /**
   * Same read as getIntOr under another name.
   */
  @JvmStatic
  fun getInt(key: Preferences.Key<Int>, defaultValue: Int): Int = getIntOr(key, defaultValue)

  @JvmStatic
  fun getCount(key: Preferences.Key<Int>): Int = getIntOr(key, 0)

  /**
   * Writes the way setValue does: to the cache at once and to the file in the background.
   */
  @JvmStatic
  fun putInt(key: Preferences.Key<Int>, value: Int) = setValue(key, value)

  // ---- collected styles (a JSON array of labels per style type, newest first) ----

  private fun stylesKey(isImage: Boolean): Preferences.Key<String> =
    if (isImage) StyleKeys.imageStylesKey.value else StyleKeys.textStylesKey.value

  @JvmStatic
  fun getStyles(isImage: Boolean): ArrayList<String> {
    val list = ArrayList<String>()
    // Each list sits as one JSON string under its own key and is read from the cache.
    val json = read(stylesKey(isImage))
    // A missing or empty string yields an empty list. A malformed string makes JSONArray throw
    // JSONException to the caller.
    if (!json.isNullOrEmpty()) {
      val array = JSONArray(json)
      for (i in 0 until array.length()) {
        list.add(array.getString(i))
      }
    }
    return list
  }

  private fun saveStyles(isImage: Boolean, list: List<String>) {
    // The whole list is serialized again and written, replacing the previous array.
    setValue(stylesKey(isImage), JSONArray(list).toString())
  }

  @JvmStatic
  fun addStyle(label: String, isImage: Boolean) {
    val list = getStyles(isImage)
    // Removing first and then inserting at 0 keeps each label once and moves an existing one to
    // the front. For example, [b, a] plus a gives [a, b], and adding c then gives [c, a, b].
    list.remove(label)
    list.add(0, label)
    saveStyles(isImage, list)
  }

  @JvmStatic
  fun removeStyle(label: String, isImage: Boolean) {
    val list = getStyles(isImage)
    // Writes only when the label was present, so removing an unknown label causes no file edit.
    if (list.remove(label)) {
      saveStyles(isImage, list)
    }
  }

  /** Whether the "new" tag of a style still shows (true until its flag is stored as false). */
  @JvmStatic
  fun getStyleFlag(label: String, isImage: Boolean): Boolean =
    getBooleanOr(booleanPreferencesKey((if (isImage) "image_style_new_" else "text_style_new_") + label), true)

  // ---- observing ----

  /** Calls [action] in [scope] with each new non-null value of [key], read from the file. */
  @JvmStatic
  fun <T> observeValue(key: Preferences.Key<T>, scope: CoroutineScope, action: suspend (T) -> Unit): Job {
    val errorHandler = ObserveErrorHandler(3, null)
    // Reads the file rather than the cache. Errors from upstream are handed to errorHandler inside
    // catch, together with the collector and the current continuation.
    val flow = getDataStore(app()).data.catch { error ->
      suspendCoroutineUninterceptedOrReturn<Any?> { cont -> errorHandler.invoke(this, error, cont) }
    }
    // The typed action is cast to the untyped two-argument form that ObserveBlock takes, alongside
    // a fresh ObjectRef and a MappingCollector over flow and key.
    @Suppress("UNCHECKED_CAST")
    val block = ObserveBlock(
      MappingCollector(flow, key),
      Ref.ObjectRef<Any?>(),
      action as (Any?, Any?) -> Any?,
      null,
    ) as suspend CoroutineScope.() -> Unit
    // Cancelling the returned Job ends the observation; otherwise it runs as long as scope does.
    return scope.launch(block = block)
  }

  /** Calls [action] in [scope] with every value of [key] in the file, null while it is unset. */
  @JvmStatic
  fun <T> collectFlow(key: Preferences.Key<T>, scope: CoroutineScope, action: suspend (T?) -> Unit): Job {
    // Unlike observeValue, nothing here catches read errors, so an IOException from the file ends
    // the collection and propagates to scope.
    val dataStore = getDataStore(app())
    return scope.launch {
      // data emits on every file change, including changes to other keys, so action can receive
      // the same value of key several times in a row.
      dataStore.data.map { it[key] }.collect { action(it) }
    }
  }

  // ---- keys ----

  object StyleKeys {
    /**
     * Each key is wrapped in lazy, so its object is created on first use. Keys match stored data
     * by their name string, so renaming one leaves the value stored under the old name unread.
     */
    private val proKey = lazy { booleanPreferencesKey("is_pro") }
    private val creditsKey = lazy { intPreferencesKey("credits") }
    private val generateCountKey = lazy { intPreferencesKey("generate_count") }
    private val resultCountKey = lazy { intPreferencesKey("result_count") }
    private val pendingPurchaseKey = lazy { stringPreferencesKey("pending_purchase") }
    private val purchaseKey = lazy { stringPreferencesKey("purchase") }
    private val mainPlanTrialDaysKey = lazy { intPreferencesKey("main_plan_trial_days") }
    private val altPlanTrialDaysKey = lazy { intPreferencesKey("alt_plan_trial_days") }
    private val altPlanPriceKey = lazy { stringPreferencesKey("alt_plan_price") }
    private val counterKey = lazy { intPreferencesKey("discount_counter") }
    private val newUserTripKey = lazy { booleanPreferencesKey("new_user_trip") }
    private val noticeTipShownKey = lazy { booleanPreferencesKey("notice_tip_shown") }
    private val cropTipKey = lazy { booleanPreferencesKey("crop_tip") }
    private val videoTipKey = lazy { stringPreferencesKey("video_tip") }
    /**
     * Internal so that stylesKey can reach them; each holds one JSON array string.
     */
    internal val imageStylesKey = lazy { stringPreferencesKey("collected_image_styles") }
    internal val textStylesKey = lazy { stringPreferencesKey("collected_text_styles") }

    /**
     * Exposed to Java as Lazy fields, so callers call getValue() to get the key.
     */
    @JvmField val firstInAppPrice: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("first_in_app_price") }
    @JvmField val secondInAppPrice: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("second_in_app_price") }
    @JvmField val thirdInAppPrice: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("third_in_app_price") }
    @JvmField val fourthInAppPrice: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("fourth_in_app_price") }
    @JvmField val firstPlanPrice: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("first_plan_price") }
    @JvmField val secondPlanPrice: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("second_plan_price") }
    @JvmField val thirdPlanPrice: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("third_plan_price") }
    @JvmField val fourthPlanPrice: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("fourth_plan_price") }
    @JvmField val fifthPlanPrice: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("fifth_plan_price") }
    @JvmField val sixthPlanPrice: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("sixth_plan_price") }
    @JvmField val seventhPlanPrice: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("seventh_plan_price") }
    @JvmField val eighthPlanPrice: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("eighth_plan_price") }
    @JvmField val ninthPlanPrice: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("ninth_plan_price") }
    @JvmField val mainPlanPrice: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("main_plan_price") }
    @JvmField val firstOfferLabel: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("first_offer_label") }
    @JvmField val secondOfferLabel: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("second_offer_label") }
    @JvmField val thirdOfferLabel: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("third_offer_label") }
    @JvmField val mainPlanHasTrial: Lazy<Preferences.Key<Boolean>> = lazy { booleanPreferencesKey("main_plan_has_trial") }
    @JvmField val oldPriceKey: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("discount_old_price") }
    @JvmField val newPriceKey: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("discount_new_price") }
    /**
     * Long keys are read through getLong, which returns 0L when they are unset.
     */
    @JvmField val discountStartKey: Lazy<Preferences.Key<Long>> = lazy { longPreferencesKey("discount_start_time") }
    @JvmField val rewardTimeKey: Lazy<Preferences.Key<Long>> = lazy { longPreferencesKey("reward_time") }
    @JvmField val lastUseTimeKey: Lazy<Preferences.Key<Long>> = lazy { longPreferencesKey("last_use_time") }
    @JvmField val languageFlagKey: Lazy<Preferences.Key<Boolean>> = lazy { booleanPreferencesKey("language_flag") }
    @JvmField val subscribedKey: Lazy<Preferences.Key<Boolean>> = lazy { booleanPreferencesKey("push_topic_subscribed") }
    @JvmField val tokenKey: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("fcm_token") }
    @JvmField val FACE_SWAP_NEW: Lazy<Preferences.Key<Boolean>> = lazy { booleanPreferencesKey("face_swap_new") }

    /** The FCM token key. */
    val productState: Preferences.Key<String> get() = tokenKey.value

    /** The Pro flag, observed by the screens that hide ads. */
    val flagKey: Preferences.Key<Boolean> get() = proKey.value

    val taskListSeenKey: Preferences.Key<Boolean> by lazy { booleanPreferencesKey("task_list_seen") }
    val notificationBannerKey: Preferences.Key<Boolean> by lazy { booleanPreferencesKey("notification_banner") }
    val remainingTimesKey: Preferences.Key<Int> by lazy { intPreferencesKey("remaining_times") }
    val keyboardHeightKey: Preferences.Key<Int> by lazy { intPreferencesKey("keyboard_height") }

    /**
     * These accessors unwrap the private lazies. getProKey is the key the Pro checks in
     * AppDataStore read.
     */
    @JvmStatic fun getProKey(): Preferences.Key<Boolean> = proKey.value
    @JvmStatic fun getCreditsKey(): Preferences.Key<Int> = creditsKey.value
    @JvmStatic fun generateCountKey(): Preferences.Key<Int> = generateCountKey.value
    @JvmStatic fun resultCountKey(): Preferences.Key<Int> = resultCountKey.value
    @JvmStatic fun pendingPurchaseKey(): Preferences.Key<String> = pendingPurchaseKey.value
    @JvmStatic fun getPurchaseKey(): Preferences.Key<String> = purchaseKey.value
    @JvmStatic fun mainPlanTrialDays(): Preferences.Key<Int> = mainPlanTrialDaysKey.value
    @JvmStatic fun altPlanTrialDays(): Preferences.Key<Int> = altPlanTrialDaysKey.value
    @JvmStatic fun altPlanPrice(): Preferences.Key<String> = altPlanPriceKey.value
    @JvmStatic fun getCounterKey(): Preferences.Key<Int> = counterKey.value
    @JvmStatic fun getFlow(): Preferences.Key<Boolean> = newUserTripKey.value
    @JvmStatic fun getNoticeTipShownKey(): Preferences.Key<Boolean> = noticeTipShownKey.value
    @JvmStatic fun getCropTipKey(): Preferences.Key<Boolean> = cropTipKey.value
    @JvmStatic fun getVideoTipKey(): Preferences.Key<String> = videoTipKey.value
  }

  /**
   * Keys live in separate objects but share one file, so two keys in different objects with the
   * same name and type read and write the same value.
   */
  object Keys {
    private val notificationTipShownKey = lazy { booleanPreferencesKey("notification_tip_shown") }

    @JvmField val mivoVia1Price: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("mivovia_1_price") }
    @JvmField val mivoVia1ProPrice: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("mivovia_1_pro_price") }
    @JvmField val mivoVia5Price: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("mivovia_5_price") }
    @JvmField val mivoVia5ProPrice: Lazy<Preferences.Key<String>> = lazy { stringPreferencesKey("mivovia_5_pro_price") }
    @JvmField val hasRated: Lazy<Preferences.Key<Boolean>> = lazy { booleanPreferencesKey("has_rated") }
    @JvmField val proTipKey: Lazy<Preferences.Key<Boolean>> = lazy { booleanPreferencesKey("pro_tip") }
    @JvmField val outpaintingFlagKey: Lazy<Preferences.Key<Boolean>> = lazy { booleanPreferencesKey("outpainting_new") }
    @JvmField val successFlagKey: Lazy<Preferences.Key<Boolean>> = lazy { booleanPreferencesKey("generate_success") }
    @JvmField val cacheUses: Lazy<Preferences.Key<Int>> = lazy { intPreferencesKey("content_uses") }

    val textGuideShown: Preferences.Key<Boolean> by lazy { booleanPreferencesKey("text_guide_shown") }
    val otherGuideShown: Preferences.Key<Boolean> by lazy { booleanPreferencesKey("other_guide_shown") }
    val lastGuideShown: Preferences.Key<Boolean> by lazy { booleanPreferencesKey("last_guide_shown") }

    @JvmStatic fun notificationTipShownKey(): Preferences.Key<Boolean> = notificationTipShownKey.value
    /**
     * Both accessors return the same key object as StyleKeys.generateCountKey(), so all three read
     * one stored count.
     */
    @JvmStatic fun generateCountKey(): Preferences.Key<Int> = StyleKeys.generateCountKey()
    @JvmStatic fun generateCount(): Preferences.Key<Int> = StyleKeys.generateCountKey()
  }

  object PrefKeys {
    /**
     * Separate from the text_guide_shown, other_guide_shown and last_guide_shown flags in Keys.
     */
    @JvmField val guideShown: Lazy<Preferences.Key<Boolean>> = lazy { booleanPreferencesKey("guide_shown") }
  }
}
