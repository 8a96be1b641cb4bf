package cloud.talbetia.task

import android.content.Context
import androidx.lifecycle.MutableLiveData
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
    val inspirationFile: Lazy<File> = lazy { context.getFileStreamPath("inspiration.json") }
    val bannerFile: Lazy<File> = lazy { context.getFileStreamPath("banner.json") }
    val exploreFile: Lazy<File> = lazy { context.getFileStreamPath("explore.json") }
    val faceSwapFile: Lazy<File> = lazy { context.getFileStreamPath("face_swap.json") }
    val mainExploreFile: Lazy<File> = lazy { context.getFileStreamPath("main_explore.json") }
    val mivoViaFile: Lazy<File> = lazy { context.getFileStreamPath("ai_video.json") }
    val nativeAdFile: Lazy<File> = lazy { context.getFileStreamPath("native_ad.json") }
    val styleFile: Lazy<File> = lazy { context.getFileStreamPath("style.json") }

    // Parsed content.
    @JvmField var styleList: List<StyleItem> = ArrayList()
    @JvmField var bannerList: List<JsonElement> = ArrayList()
    @JvmField var bannerItems: List<JsonElement> = ArrayList()
    @JvmField var styleSets: List<MivoViaStyleSet> = ArrayList()
    @JvmField var templates: List<TemplateItem> = ArrayList()
    @JvmField var faceSwapList: List<JsonElement> = ArrayList()
    @JvmField var exploreList: List<JsonElement> = ArrayList()
    @JvmField var inspirationList: List<JsonElement> = ArrayList()
    @JvmField var nativeAdList: List<JsonElement> = ArrayList()

    val mivoViaList: List<MivoViaStyleSet> get() = styleSets
    val lastResult: List<MivoViaStyleSet> get() = styleSets

    // The prompts of the photo + prompt screen's tabs.
    val randomPrompts: List<StoreMivoViaBean> get() = styleSets.find { it.selectedIndex == 2 }?.styles ?: ArrayList()
    val mainExploreList: List<TemplateItem> get() = templates

    private val bannerRecords = lazy { MutableLiveData<List<JsonElement>>(ArrayList()) }
    private val recordsData = lazy { MutableLiveData<List<JsonElement>>(ArrayList()) }
    private val styleItems = lazy { MutableLiveData<List<JsonElement>>(ArrayList()) }
    val mivoViaLive: MutableLiveData<List<MivoViaStyleSet>> by lazy { MutableLiveData<List<MivoViaStyleSet>>(ArrayList()) }
    val bannerLive: MutableLiveData<List<JsonElement>> by lazy { MutableLiveData<List<JsonElement>>(ArrayList()) }
    val mainExploreLive: MutableLiveData<List<TemplateItem>> by lazy { MutableLiveData<List<TemplateItem>>(ArrayList()) }
    val exploreLive: MutableLiveData<List<JsonElement>> by lazy { MutableLiveData<List<JsonElement>>(ArrayList()) }
    val nativeAdLive: MutableLiveData<List<JsonElement>> by lazy { MutableLiveData<List<JsonElement>>(ArrayList()) }

    /** Which content kinds (3 style, 4 native ad, 7 main explore...) have finished loading. */
    val loadStates: MutableLiveData<Map<Int, Boolean>> = MutableLiveData(HashMap())

    fun bannerRecordsLive(): MutableLiveData<List<JsonElement>> = bannerRecords.value
    fun recordsLive(): MutableLiveData<List<JsonElement>> = recordsData.value
    fun styleItemsLive(): MutableLiveData<List<JsonElement>> = styleItems.value

    private val gson = Gson()

    private fun <T> readList(file: File, type: TypeToken<List<T>>): List<T> {
        if (!file.exists()) return ArrayList()
        return try {
            file.reader().use { gson.fromJson<List<T>>(it, type.type) } ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    suspend fun fetchStyle() = withContext(Dispatchers.IO) {
        styleList = readList(styleFile.value, object : TypeToken<List<StyleItem>>() {})
        val styleRecords = readList(styleFile.value, object : TypeToken<List<JsonElement>>() {})
        (this as? MivoViaRepository)?.records = styleRecords
        recordsData.value.postValue(styleRecords)
    }

    suspend fun fetchMivoVia() = withContext(Dispatchers.IO) {
        styleSets = readList(mivoViaFile.value, object : TypeToken<List<MivoViaStyleSet>>() {})
        mivoViaLive.postValue(styleSets)
    }

    suspend fun fetchBanner() = withContext(Dispatchers.IO) {
        bannerItems = readList(bannerFile.value, object : TypeToken<List<JsonElement>>() {})
        bannerList = readList(bannerFile.value, object : TypeToken<List<JsonElement>>() {})
        bannerLive.postValue(bannerItems)
        bannerRecords.value.postValue(bannerList)
    }

    suspend fun fetchMainExplore() = withContext(Dispatchers.IO) {
        templates = readList(mainExploreFile.value, object : TypeToken<List<TemplateItem>>() {})
        (this as? MivoViaRepository)?.videoTemplates = templates
        mainExploreLive.postValue(templates)
    }

    suspend fun fetchInspiration() = withContext(Dispatchers.IO) {
        inspirationList = readList(inspirationFile.value, object : TypeToken<List<JsonElement>>() {})
        styleItems.value.postValue(inspirationList)
    }

    suspend fun fetchFaceSwap() = withContext(Dispatchers.IO) {
        faceSwapList = readList(faceSwapFile.value, object : TypeToken<List<JsonElement>>() {})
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
        withContext(Dispatchers.Main) { MivoViaPreloadTask(this@CloudStoreManager, null).invokeSuspend(Unit) }
    }

    /** Preloads the main explore animations and images. */
    suspend fun notifyReady() {
        withContext(Dispatchers.Main) { MainExploreAnimPreloadTask(this@CloudStoreManager, null).invokeSuspend(Unit) }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    open fun refresh() {
        scope.launch { init() }
    }

    /** Loads what is already on disk, then refreshes every file from the server. */
    suspend fun init() {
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

        fun getInstance(): MivoViaRepository =
            instance ?: synchronized(this) {
                instance ?: MivoViaRepository(MyApp.getContext()).also { instance = it }
            }

        @JvmStatic
        fun setLoadState(manager: CloudStoreManager, kind: Int, loaded: Boolean) {
            val states = HashMap(manager.loadStates.value ?: emptyMap())
            states[kind] = loaded
            manager.loadStates.value = states
            (manager as? MivoViaRepository)?.notifyListeners(kind, loaded)
        }

        @JvmStatic
        suspend fun loadServerStyleList(manager: CloudStoreManager): Any? {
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
