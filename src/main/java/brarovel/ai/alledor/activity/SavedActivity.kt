package brarovel.ai.alledor.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.alledor.coroutines.VarArgsHolder
import app.explore.SavedAdapter
import app.model.AppDataStore
import app.model.ConfigItem
import app.ui.misc.EventBus
import app.ui.misc.ScreenUtils
import app.ui.misc.ViewAnimUtils
import brarovel.ai.alledor.databinding.ActivitySavedBinding
import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.vm.SavedViewModel
import cloud.talbetia.task.MivoViaRepository
import org.json.JSONObject
import strings.StringDecoder

/** Saves a result to the gallery (with the watermark unless pro) and shows it with the "saved" bar. */
class SavedActivity : BaseActivity<ActivitySavedBinding, SavedViewModel>(),
    AppUtils.TaggedActivityListener {

    /** True from the save until the "saved" bar is gone (SavedWindowFlagTask / ResultsRefreshTask). */
    @JvmField var isProcessing = false
    @JvmField var skipTopLayout = false
    @JvmField var topLayoutApplied = false
    @JvmField var adapter: SavedAdapter? = null
    @JvmField var previewBitmap: Bitmap? = null
    @JvmField var imageUrl = ""
    @JvmField var showLogo = false
    @JvmField val items = ArrayList<ConfigItem>()

    override val TAG: String get() = StringDecoder.d("", "")

    override val pageName: String get() = "SavedActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AppUtils.taggedListeners.contains(this)) AppUtils.taggedListeners.add(this)
        skipTopLayout = savedInstanceState != null
        showLogo = intent.getBooleanExtra(StringDecoder.d("", ""), false)
        imageUrl = intent.getStringExtra(StringDecoder.d("", "")) ?: ""
        vm.imageUrl = imageUrl
        adapter = SavedAdapter(items).also { it.activity = this }
        vb.rvExplore.layoutManager = GridLayoutManager(this, 2)
        vb.rvExplore.adapter = adapter
        refreshList()
        // The explore section: the items of the cloud store's explore list (read when it has none yet).
        val store = MivoViaRepository.getInstance()
        store.exploreLive.observe(this) { list ->
            items.clear()
            list.mapTo(items) { ConfigItem.ConfigItemParser.parse(JSONObject(it.toString())) }
            SavedListUpdateCallback(this).invoke(items)
        }
        if (store.exploreList.isEmpty()) store.refresh()
        refreshProState()
        vb.swNoAd.setOnCheckedChangeListener(NoAdSwitchListener(this))
        vb.tvNoWatermark.setOnClickListener {
            if (AppDataStore.checkFlagSet()) {
                showLogo = false
                handleSave()
            } else {
                vb.swNoAd.isChecked = true
            }
        }
        vb.tvCreateNew.setOnClickListener { SavedResultHandler(this).invoke(true) }
        vb.layoutShareOther.setOnClickListener { vm.shareImage(this, vm.outputPath ?: return@setOnClickListener) }
        vb.rivPreview.setOnClickListener {
            ViewAnimUtils.showDetailFragment(this, imageUrl, vb.rivPreview, supportFragmentManager)
        }
        EventBus.Holder.INSTANCE.get(StringDecoder.d("", ""))
            .observe(this, SavedWatermarkObserver(this) as Observer<Any?>)
        // The loading view fades in, then the save starts.
        ViewAnimUtils.animateFade(vb.magpicLoadingView, true, SavedFactory(this, 0) as () -> Unit)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isSaveInstanceState || isChangingConfigurations) AppUtils.taggedListeners.remove(this)
    }

    /** Saved (an event carrying the bitmap): show it with the "saved" bar; a failure ends the processing. */
    override fun onChanged(value: VarArgsHolder) {
        ViewAnimUtils.setVisibleOrGone(vb.magpicLoadingView, false)
        val bitmap = value.args.firstOrNull { it is Bitmap } as Bitmap?
        if (bitmap != null) {
            previewBitmap = bitmap
            SavedPreviewTask(this, BitmapDrawable(resources, bitmap), bitmap).run()
        } else {
            ResultsRefreshTask(this, 0).invoke()
        }
    }

    fun handleSave() {
        isProcessing = true
        vm.saveImage(this, imageUrl, showLogo, false)
    }

    /** Fades the "saved" bar out; SavedWindowFlagTask then ends the processing. */
    fun dismiss() {
        ViewAnimUtils.fadeOutView(vb.layoutTopSaved, 400L) {
            ViewAnimUtils.setVisibleOrGone(vb.layoutTopSaved, false)
            SavedWindowFlagTask(this, 0).invoke()
        }
    }

    /** Shows the explore section only when it has items. */
    fun refreshList() {
        ViewAnimUtils.setVisibleOrGone(vb.tvSavedExplore, items.isNotEmpty())
        ViewAnimUtils.setVisibleOrGone(vb.rvExplore, items.isNotEmpty())
    }

    fun openSavedItem(item: ConfigItem) {
        SavedResultHandler(this).invoke(true)
    }

    fun onPreviewClosed() {
        ScreenUtils.setStatusBarStyle(window, 6)
    }

    /** Pro users get no "no ads" switch; the item badges depend on pro too. */
    fun refreshProState() {
        ViewAnimUtils.setVisibleOrGone(vb.layoutNoAds, !AppDataStore.checkFlagSet())
        adapter?.notifyDataSetChanged()
    }
}
