/*
 * Keeps downloaded JSON config files in the app's files directory and turns each one into
 * in-memory lists and LiveData for the screens. init runs in a fixed order: what is already on
 * disk is loaded first, then each file is refreshed from the server and parsed again. The fetch
 * functions read on the IO dispatcher. They either post to LiveData or, where adapters hold a
 * list, refill that list in place on the main thread and mark its kind in loadStates. The
 * companion hands out a single MivoViaRepository, and some fetch functions also copy their lists
 * onto it.
 */
package cloud.talbetia.task

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model.Localizable
import app.model.MenuItem
import app.model.Record
import app.model.StyleItem
import app.model.TemplateItem
import brarovel.ai.alledor.MyApp
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mivovia.data.MivoViaStyleSet
import mivovia.data.StoreMivoViaBean
import java.io.File

/**
 * The app's cloud content store: remote JSON config files are downloaded into the app's files
 * dir (Update*Coroutine), parsed into lists (fetch*) and published through LiveData.
 */
open class CloudStoreManager(val context: Context) {

    // Local copies of the remote config files.
    val inspirationFile: Lazy<File> = lazy(StoreLazyFactoryJ(this, 0) as () -> File)
    val bannerFile: Lazy<File> = lazy(TaskSwitcher(this, 0) as () -> File)
    /**
     * Each path is resolved lazily under the app's private files directory by getFileStreamPath,
     * and the file need not exist yet.
     */
    val exploreFile: Lazy<File> = lazy { context.getFileStreamPath("explore.json") }
    val faceSwapFile: Lazy<File> = lazy { context.getFileStreamPath("face_swap.json") }
    val mainExploreFile: Lazy<File> = lazy { context.getFileStreamPath("main_explore.json") }
    val mivoViaFile: Lazy<File> = lazy { context.getFileStreamPath("ai_video.json") }
    val nativeAdFile: Lazy<File> = lazy { context.getFileStreamPath("native_ad.json") }
    val styleFile: Lazy<File> = lazy { context.getFileStreamPath("style.json") }

    // Parsed content: the style file's text (styleList) and image (bannerList) styles, the tools of the banner file.
    @JvmField var styleList: List<Record> = ArrayList()
    @JvmField var bannerList: List<Record> = ArrayList()
    @JvmField val menuItems: ArrayList<MenuItem> = ArrayList()
    @JvmField val groups: ArrayList<Localizable> = ArrayList()
    @JvmField var styleSets: List<MivoViaStyleSet> = ArrayList()
    @JvmField var templates: List<TemplateItem> = ArrayList()
    @JvmField var faceSwapList: List<JsonElement> = ArrayList()
    @JvmField var exploreList: List<JsonElement> = ArrayList()
    @JvmField var inspirationList: List<StyleItem> = ArrayList()
    @JvmField var nativeAdList: List<JsonElement> = ArrayList()

    /**
     * These getters return the same list objects as the fields, not copies, so a list assigned by
     * a later fetch is seen on the next read.
     */
    val mivoViaList: List<MivoViaStyleSet> get() = styleSets
    val bannerItems: List<MenuItem> get() = menuItems
    val textStyles: List<Record> get() = styleList
    val imageStyles: List<Record> get() = bannerList
    val lastResult: List<MivoViaStyleSet> get() = styleSets

    // The prompts of the photo + prompt screen's tabs.
    val randomPrompts: List<StoreMivoViaBean> get() = styleSets.find { it.selectedIndex == 2 }?.styles ?: ArrayList()
    val mainExploreList: List<TemplateItem> get() = templates

    /**
     * Each LiveData is created on first access, whether a fetch posts to it first or a screen
     * first calls the matching Live function.
     */
    private val bannerRecords = lazy(StoreLazyFactoryA(0) as () -> MutableLiveData<List<Record>>)
    private val recordsData = lazy(StoreLazyFactoryB(0) as () -> MutableLiveData<List<Record>>)
    private val styleItems = lazy(StoreLazyFactoryC(0) as () -> MutableLiveData<List<StyleItem>>)
    val mivoViaLive: MutableLiveData<List<MivoViaStyleSet>> by lazy { MutableLiveData<List<MivoViaStyleSet>>(ArrayList()) }
    val bannerLive: MutableLiveData<List<MenuItem>> by lazy(StoreLazyFactoryI(0) as () -> MutableLiveData<List<MenuItem>>)
    val mainExploreLive: MutableLiveData<List<TemplateItem>> by lazy { MutableLiveData<List<TemplateItem>>(ArrayList()) }
    val exploreLive: MutableLiveData<List<JsonElement>> by lazy { MutableLiveData<List<JsonElement>>(ArrayList()) }
    val nativeAdLive: MutableLiveData<List<JsonElement>> by lazy { MutableLiveData<List<JsonElement>>(ArrayList()) }

    /** Which content kinds (3 style, 4 native ad, 7 main explore...) have finished loading. */
    val loadStates: MutableLiveData<Map<Int, Boolean>> = MutableLiveData(HashMap())

    fun bannerRecordsLive(): MutableLiveData<List<Record>> = bannerRecords.value
    fun recordsLive(): MutableLiveData<List<Record>> = recordsData.value
    fun styleItemsLive(): MutableLiveData<List<StyleItem>> = styleItems.value

    private val gson = Gson()

    /**
     * Returns null when the file is missing or Gson throws while parsing; use closes the reader
     * either way.
     */
    private fun <T> read(file: File, type: TypeToken<T>): T? {
        if (!file.exists()) return null
        return try {
            file.reader().use { gson.fromJson<T>(it, type.type) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Missing, unreadable or null-parsed files all become an empty list, so callers never get
     * null.
     */
    private fun <T> readList(file: File, type: TypeToken<List<T>>): List<T> = read(file, type) ?: ArrayList()

    /** The style file holds the text tab's styles ("textStyles") and the image tab's ("imageStyles"). */
    suspend fun fetchStyle() = withContext(Dispatchers.IO) {
        // For example, a file with only textStyles has no imageStyles key, so bannerList becomes
        // empty; a missing file gives empty lists for both.
        val styles = read(styleFile.value, object : TypeToken<Map<String, List<Record>>>() {}) ?: emptyMap()
        styleList = styles["textStyles"] ?: ArrayList()
        bannerList = styles["imageStyles"] ?: ArrayList()
        (this@CloudStoreManager as? MivoViaRepository)?.records = styleList
        // Uses postValue, not setValue, because this runs on the IO dispatcher; observers get the
        // value later on the main thread.
        recordsData.value.postValue(styleList)
        bannerRecords.value.postValue(bannerList)
    }

    suspend fun fetchMivoVia() = withContext(Dispatchers.IO) {
        styleSets = readList(mivoViaFile.value, object : TypeToken<List<MivoViaStyleSet>>() {})
        mivoViaLive.postValue(styleSets)
    }

    /** The tools (kind 9); filled in place on the main thread, since the tool lists' adapters hold the list. */
    suspend fun fetchBanner() {
        val items = withContext(Dispatchers.IO) { readList(bannerFile.value, object : TypeToken<List<MenuItem>>() {}) }
        // Switching to Main lets bannerLive.value and setLoadState set LiveData values directly,
        // which would throw off the main thread.
        withContext(Dispatchers.Main) {
            // Clearing and refilling keeps the same menuItems object, so anything holding it sees
            // the new tools.
            menuItems.clear()
            menuItems.addAll(items)
            bannerLive.value = items
            // Kind 9 is marked loaded only after both the list and the LiveData hold the new
            // tools.
            setLoadState(this@CloudStoreManager, 9, true)
        }
    }

    suspend fun fetchMainExplore() = withContext(Dispatchers.IO) {
        templates = readList(mainExploreFile.value, object : TypeToken<List<TemplateItem>>() {})
        (this@CloudStoreManager as? MivoViaRepository)?.videoTemplates = templates
        mainExploreLive.postValue(templates)
    }

    suspend fun fetchInspiration() = withContext(Dispatchers.IO) {
        inspirationList = readList(inspirationFile.value, object : TypeToken<List<StyleItem>>() {})
        styleItems.value.postValue(inspirationList)
    }

    /** The face-swap model groups (kind 6), filled in place as the tools are. */
    suspend fun fetchFaceSwap() {
        faceSwapList = withContext(Dispatchers.IO) { readList(faceSwapFile.value, object : TypeToken<List<JsonElement>>() {}) }
        withContext(Dispatchers.Main) {
            groups.clear()
            // The raw elements go back through a JSON tree to become Localizable objects for
            // groups, while faceSwapList keeps the raw form.
            groups.addAll(gson.fromJson<List<Localizable>>(gson.toJsonTree(faceSwapList), object : TypeToken<List<Localizable>>() {}.type))
            setLoadState(this@CloudStoreManager, 6, true)
        }
    }

    suspend fun fetchExplore() = withContext(Dispatchers.IO) {
        exploreList = readList(exploreFile.value, object : TypeToken<List<JsonElement>>() {})
        exploreLive.postValue(exploreList)
    }

    suspend fun fetchNativeAd() = withContext(Dispatchers.IO) {
        nativeAdList = readList(nativeAdFile.value, object : TypeToken<List<JsonElement>>() {})
        nativeAdLive.postValue(nativeAdList)
    }

    /** Queues the template previews for the player pool. */
    suspend fun prepareLocalData() {
        // The task runs on the main thread, and this call waits for it before returning.
        withContext(Dispatchers.Main) { MivoViaPreloadTask(this@CloudStoreManager, null).invokeSuspend(Unit) }
    }

    /** Preloads the main explore animations and images. */
    suspend fun notifyReady() {
        withContext(Dispatchers.Main) { MainExploreAnimPreloadTask(this@CloudStoreManager, null).invokeSuspend(Unit) }
    }

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later refresh calls can
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    open fun refresh() {
        scope.launch { init() }
    }

    /** Loads what is already on disk, then refreshes every file from the server. */
    suspend fun init() {
        // Each step is a suspend call awaited before the next starts, so the files update one
        // after another, and an exception from any step ends init there.
        PreInitCoroutine(this).invokeSuspend()
        LaterInitCoroutine(this).invokeSuspend()
        loadServerStyleList(this)
        loadServerNativeAdList(this)
        loadServerMainExploreList(this)
        UpdateMivoViaCoroutine(this).invokeSuspend()
        UpdateBannerCoroutine(this).invokeSuspend()
        UpdateInspirationCoroutine(this).invokeSuspend()
        UpdateFaceSwapCoroutine(this).invokeSuspend()
        UpdateExploreCoroutine(this).invokeSuspend()
    }

    companion object {
        @Volatile
        private var instance: MivoViaRepository? = null

        /**
         * Double-checked locking on the volatile field: the lock is taken only while no instance
         * exists, and the second check stops two threads from each creating one.
         */
        fun getInstance(): MivoViaRepository =
            instance ?: synchronized(this) {
                instance ?: MivoViaRepository(MyApp.getContext()).also { instance = it }
            }

        @JvmStatic
        fun setLoadState(manager: CloudStoreManager, kind: Int, loaded: Boolean) {
            // A copy is set so that observers get a new map. With {3=true}, marking kind 9 gives
            // {3=true, 9=true}. Setting value needs the main thread.
            val states = HashMap(manager.loadStates.value ?: emptyMap())
            states[kind] = loaded
            manager.loadStates.value = states
            (manager as? MivoViaRepository)?.notifyListeners(kind, loaded)
        }

        @JvmStatic
        suspend fun loadServerStyleList(manager: CloudStoreManager): Any? {
            // The file is refreshed first, then the parse-and-publish task runs on the main thread
            // and its result is returned.
            UpdateStyleCoroutine(manager).invokeSuspend()
            return withContext(Dispatchers.Main) { StyleListLoadTask(manager, null).invokeSuspend(Unit) }
        }

        @JvmStatic
        suspend fun loadServerNativeAdList(manager: CloudStoreManager): Any? {
            UpdateNativeAdCoroutine(manager).invokeSuspend()
            return withContext(Dispatchers.Main) { NativeAdListLoadTask(manager, null).invokeSuspend(Unit) }
        }

        @JvmStatic
        suspend fun loadServerMainExploreList(manager: CloudStoreManager): Any? {
            UpdateMainExploreCoroutine(manager).invokeSuspend()
            return withContext(Dispatchers.Main) { MainExploreListLoadTask(manager, null).invokeSuspend(Unit) }
        }
    }
}
