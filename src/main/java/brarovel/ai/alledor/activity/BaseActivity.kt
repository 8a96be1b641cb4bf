/*
 * Builds a generic base screen that inflates its view binding and gets its view model by
 * reflection on the two type arguments, then sets up shared screen behaviour. onCreate runs init,
 * calls bindingRestart if init failed, sets the binding root as content, and subscribes the
 * activity to the view model's liveData and to the pro value in AppDataStore. The pro state
 * controls the goPro button, the banner container and the ad cleanup in onProChanged. onResume
 * reapplies the window style and loads the banner, and onDestroy releases the view model and the
 * banner. goProActivity starts ProActivity for a result, which onActivityResult handles under
 * REQUEST_CODE_PRO.
 */
package brarovel.ai.alledor.activity


import strings.StringDecoder
import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import ui.ads.NativeAdLoadTask
import checker.PackageChecker
import app.model.AppConfig
import app.model.AppConfig2
import app.model.AppDataStore
import app.alledor.coroutines.VarArgsHolder
import app.explore2.EnhancerFragment
import app.explore2.LimitGenerateFragment
import app.explore2.ProCelebrateFragment
import app.ui.misc.LocaleHelper
import app.ui.misc.ScreenUtils
import java.io.File
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.Logger2
import app.navigation.FragmentLookup
import app.navigation.FragmentNavigator
import cloud.talbetia.task.MivoViaRepository
import brarovel.ai.alledor.ad.BannerAd
import brarovel.ai.alledor.ad.FullScreenAd
import brarovel.ai.alledor.ad.InterstitialAd
import brarovel.ai.alledor.ad.MainBannerAdLifecycleObserver
import brarovel.ai.alledor.ad.MainBannerAd
import brarovel.ai.alledor.ad.RewardAd
import brarovel.ai.alledor.mivovia.activity.MivoViaCreateActivity
import brarovel.ai.alledor.utils.ActionDispatcher
import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.vm.BaseViewModel

/**
 * Subclasses must name concrete binding and view model classes directly in their superclass
 * declaration, because init reads them from genericSuperclass. vb and vm are lateinit and are read
 * in onCreate, onResume and onDestroy, so bindingRestart must assign them whenever init fails.
 */
abstract class BaseActivity<T : ViewBinding, M : BaseViewModel> : AppCompatActivity(),
  Observer<VarArgsHolder> {
  /**
   * Found by id in onCreate. It is null when the layout has no ad_layout view, and then every ad
   * step in this class is skipped.
   */
  var ad_layout: FrameLayout? = null
  lateinit var vb: T
  lateinit var vm: M
  /**
   * Set true only after the loop over all type arguments ends without an exception. It stays false
   * when the superclass is not parameterized.
   */
  var bindInitSuccess = false
  /**
   * Starts true and becomes false once finish is called.
   */
  var isSaveInstanceState = true

  /**
   * Passes index, enterProType and ratioId as extras and starts ProActivity for a result with
   * REQUEST_CODE_PRO, so this same activity's onActivityResult sees the outcome. The fade
   * transition is applied after the start call.
   */
  fun goProActivity(enterProType: String, index: Int = 0, ratioId: String = "") {
    val proActivity = ProActivity::class.java
    val intent = Intent(this, proActivity)
    intent.putExtra(StringDecoder.d("", ""), index)
    intent.putExtra(StringDecoder.d("", ""), enterProType)
    intent.putExtra(StringDecoder.d("", ""), ratioId)
    startActivityForResult(intent, REQUEST_CODE_PRO)
    AppUtils.applyFadeTransition(this)
  }

  /**
   * Same flow as the other overload, but it sends a style id instead of an index and a ratio id.
   */
  fun goProActivity(enterProType: String, styleId: String) {
    val proActivity = ProActivity::class.java
    val intent = Intent(this, proActivity)
    intent.putExtra(StringDecoder.d("", ""), enterProType)
    intent.putExtra(StringDecoder.d("", ""), styleId)
    startActivityForResult(intent, REQUEST_CODE_PRO)
    AppUtils.applyFadeTransition(this)
  }

  /**
   * For a subclass declared as BaseActivity<FooBinding, FooViewModel>, the first argument takes
   * the ViewBinding branch: BindingMethods finds a static method that takes a LayoutInflater, and
   * it is invoked with a null receiver. The second argument takes the BaseViewModel branch. Any
   * exception is reported and leaves bindInitSuccess false.
   */
  private fun init() {
    try {
      val tempObj = javaClass.genericSuperclass
      if (tempObj !is ParameterizedType) {
        Logger2.log(TAG, StringDecoder.d("", "") + tempObj)
        return
      }
      val targetTypes =
        tempObj.actualTypeArguments
      for (type in targetTypes) {
        Logger2.log(TAG, StringDecoder.d("", "") + type)
        // The cast throws if a type argument is itself parameterized, and the catch below handles
        // it. The raw ViewBinding interface is excluded because it cannot be inflated.
        if (ViewBinding::class.java.isAssignableFrom(type as Class<*>) && type != ViewBinding::class.java) {
          val method = app.util.BindingMethods.find(type, StringDecoder.d("", ""), LayoutInflater::class.java)
          vb = method.invoke(null, layoutInflater) as T
        } else if (BaseViewModel::class.java.isAssignableFrom(type)) {
          @Suppress("UNCHECKED_CAST")
          val baseType = type as? Class<BaseViewModel> ?: BaseViewModel::class.java
          // The provider is backed by this activity's viewModelStore, so a recreated activity gets
          // the same view model instance back.
          vm = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
          ).get(baseType) as M
        }
      }
      bindInitSuccess = true
    } catch (e: Exception) {
      AppUtils.reportException(Throwable(StringDecoder.d("", ""), e))
    }
  }

  /**
   * The screens listed here get a full-screen window in onResume. All others get status bar style
   * 6 in onCreate and onResume.
   */
  private fun isFullScreen(): Boolean {
    return this is MainActivity ||
      this is ProActivity ||
      this is ProMonthlyActivity ||
      this is CropActivity ||
      this is EditImageActivity ||
      this is EnhancerLoadingActivity ||
      this is MivoViaCreateActivity ||
      this is MivoViaAddActivity ||
      this is SplashGuideActivity
  }

  /**
   * Only these screens wire a click listener onto the goPro view in onCreate.
   */
  private fun showPro(): Boolean {
    return this is GalleryActivity ||
      this is ResultActivity ||
      this is CropActivity ||
      this is SavedActivity ||
      this is ImageToImageActivity ||
      this is ExpandImageActivity
  }

  abstract val TAG: String

  /**
   * The locale is applied before super so that the resources of this activity resolve in that
   * locale.
   */
  override fun attachBaseContext(newBase: Context) {
    val wrappedContext =
      LocaleHelper.wrapContext(newBase, LocaleHelper.currentLocale)
    super.attachBaseContext(wrappedContext)
  }

  /**
   * Called from onCreate only when init failed. The default does nothing.
   */
  open fun bindingRestart() {
  }

  override fun finish() {
    isSaveInstanceState = false
    super.finish()
  }

  /**
   * Collects the value on lifecycleScope and writes false whenever it reads null or true, so after
   * each emission the stored value is false.
   */
  fun finishNewUserTrip() {
    val viewContext = lifecycleScope
    AppDataStore.collectFlow(AppDataStore.StyleKeys.getFlow(), viewContext) { newUserTrip ->
      if (newUserTrip == null || newUserTrip == true) {
        AppDataStore.setValue(AppDataStore.StyleKeys.getFlow(), false)
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a successful return from ProActivity is handled here. Visible limit or enhancer
    // fragments are popped before the celebration fragment is added.
    if (requestCode == REQUEST_CODE_PRO && resultCode == RESULT_OK) {
      if (FragmentLookup.isFragmentVisible(this, LimitGenerateFragment::class.java)) {
        FragmentNavigator.popFragment(this, LimitGenerateFragment::class.java)
      }
      if (FragmentLookup.isFragmentVisible(this, EnhancerFragment::class.java)) {
        FragmentNavigator.popFragment(this, EnhancerFragment::class.java)
      }
      val contentContainer = findViewById<View>(brarovel.ai.alledor.R.id.container_content)
      // The container is made visible first, because the celebration fragment is added into it.
      if (contentContainer != null && contentContainer.visibility != View.VISIBLE) {
        contentContainer.visibility = View.VISIBLE
      }
      // MivoViaAddActivity gets the pops and the container change but no celebration fragment.
      if (this is MivoViaAddActivity) return
      FragmentNavigator.addFragment(
        this,
        ProCelebrateFragment::class.java,
        null,
        brarovel.ai.alledor.R.id.container_content,
      )
    }
  }

  /**
   * Back closes ProCelebrateFragment first; only when it is not visible does the default back
   * handling run.
   */
  override fun onBackPressed() {
    if (FragmentLookup.isFragmentVisible(this, ProCelebrateFragment::class.java)) {
      FragmentNavigator.popFragment(this, ProCelebrateFragment::class.java)
    } else {
      super.onBackPressed()
    }
  }

  /**
   * Does nothing by default. Subclasses override it to react to the view model's liveData.
   */
  override fun onChanged(value: VarArgsHolder) {
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // On recreation the repository is refreshed and the styleId saved in onSaveInstanceState is
    // restored. The current value is the default when the key is missing.
    if (savedInstanceState != null) {
      MivoViaRepository.getInstance().refresh()
      val id = savedInstanceState.getInt(StringDecoder.d("", ""), AppConfig2.styleId)
      AppConfig2.styleId = id
    }
    Logger2.log(TAG, StringDecoder.d("", "") + savedInstanceState)
    if (!isFullScreen()) {
      ScreenUtils.setStatusBarStyle(window, 6)
    }
    // init must come before setContentView, which reads vb.
    init()
    if (!bindInitSuccess) {
      bindingRestart()
    }
    setContentView(vb.root)
    val packageName = packageName
    val uri = StringDecoder.d("", "") + packageName
    // The uri is built from this app's package name. A failed check is logged and reported through
    // Analytics.
    if (!PackageChecker.check(this, uri)) {
      Logger2.log(TAG, StringDecoder.d("", ""))
      Analytics.report(this)
    }
    // Removing first keeps this activity from being registered twice on the same liveData.
    vm.liveData.removeObserver(this)
    vm.liveData.observe(this, this)
    val scopeTemp =
      lifecycleScope
    // Each new value is cast to Boolean?, so a stored value of any other type throws here.
    AppDataStore.observeValue(AppDataStore.StyleKeys.getProKey(), scopeTemp) { isPro ->
      onProChanged(isPro as Boolean?)
    }
    val goPro = findViewById<View>(brarovel.ai.alledor.R.id.goPro)
    if (showPro() && goPro != null) {
      // Each screen passes its own entry type to goProActivity. ImageToImageActivity chooses
      // between two types based on isStyle36.
      goPro.setOnClickListener {
        val st =
          if (this is GalleryActivity) {
            StringDecoder.d("", "")
          } else if (this is ResultActivity) {
            StringDecoder.d("", "")
          } else if (this is CropActivity) {
            StringDecoder.d("", "")
          } else if (this is SavedActivity) {
            StringDecoder.d("", "")
          } else if (this is ImageToImageActivity) {
            if (AppConfig2.isStyle36()) StringDecoder.d("", "") else StringDecoder.d("", "")
          } else if (this is ExpandImageActivity) {
            StringDecoder.d("", "")
          } else {
            StringDecoder.d("", "")
          }
        goProActivity(st)
      }
      // The same checkFlagSet value hides both this button and the ad container below.
      goPro.visibility = if (AppDataStore.checkFlagSet()) View.GONE else View.VISIBLE
    }

    // ad
    ad_layout = findViewById<View>(brarovel.ai.alledor.R.id.ad_layout) as? FrameLayout
    // Screens other than MainActivity drop the minimum height, so their container can collapse to
    // its content.
    if (this !is MainActivity) {
      if (ad_layout != null) {
        ad_layout!!.setMinimumHeight(0)
      }
    }
    val isFlagSet: Boolean = AppDataStore.checkFlagSet()
    if (ad_layout != null) {
      val targetVisibility = if (isFlagSet) View.GONE else View.VISIBLE
      if (ad_layout!!.visibility != targetVisibility) {
        ad_layout!!.visibility = targetVisibility
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    vm.liveData.removeObserver(this)
    vm.release()
    // The banner is destroyed only when a container exists and the flag is not set. MainActivity
    // owns MainBannerAd and the others use BannerAd.
    if (ad_layout != null) {
      if (!AppDataStore.checkFlagSet()) {
        if (this is MainActivity) {
          MainBannerAd.instance.destroy(this)
        } else {
          BannerAd.instance.destroy(this)
        }
      }
    }
    Logger2.log(TAG, StringDecoder.d("", ""))
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    Logger2.log(TAG, StringDecoder.d("", ""))
  }

  override fun onPause() {
    super.onPause()
    Logger2.log(TAG, StringDecoder.d("", ""))
  }

  /**
   * Only true triggers cleanup; null and false leave the UI alone. Overrides should call super to
   * keep the banner, reward, interstitial and full-screen ad cleanup.
   */
  open fun onProChanged(isPro: Boolean?) {
    if (isPro == true) {
      val goPro = findViewById<View>(brarovel.ai.alledor.R.id.goPro)
      if (goPro != null) {
        goPro.visibility = View.GONE
      }
      BannerAd.instance.destroy(this)
      RewardAd.instance.clearAd()
      InterstitialAd.instance.clearAd()
      FullScreenAd.instance.clearAd()
    }
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    vm.restoreState(savedInstanceState)
  }

  /**
   * The window style is reapplied on every resume. SavedActivity leaves the style unchanged while
   * its render_view is shown or visible.
   */
  override fun onResume() {
    super.onResume()
    if (this is SavedActivity) {
      val handleImage = findViewById<View>(brarovel.ai.alledor.R.id.render_view)
      if (handleImage != null && handleImage.isShown || handleImage != null && handleImage.visibility == View.VISIBLE) {
        // keep the current window style while the render view is visible
      } else {
        if (!isFullScreen()) {
          ScreenUtils.setStatusBarStyle(window, 6)
        } else {
          ScreenUtils.setFullScreen(window, true)
        }
      }
    } else {
      if (!isFullScreen()) {
        ScreenUtils.setStatusBarStyle(window, 6)
      } else {
        ScreenUtils.setFullScreen(window, true)
      }
    }
    // An open dialog of the view model gets status bar style 4, and its not-focusable flag is
    // cleared.
    if (vm.dialog != null && vm.dialog!!.isShowing) {
      ScreenUtils.setStatusBarStyle(vm.dialog?.window!!, 4)
      vm.dialog?.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
    // ad update
    val needHide = AppDataStore.checkFlagSet()
    if (ad_layout != null) {
      val targetVisibility = if (needHide) View.GONE else View.VISIBLE
      if (ad_layout!!.visibility != targetVisibility) {
        ad_layout!!.visibility = targetVisibility
      }
    }
    if (ad_layout != null && !AppDataStore.checkFlagSet()) {
      if (this is MainActivity) {
        // The listener is set before show or load, so the load result reaches NativeAdLoadTask
        // with this container. A banner that is already loaded is shown directly instead of being
        // loaded again.
        val observer: NativeAdLoadTask = NativeAdLoadTask(this, ad_layout!!)
        MainBannerAd.instance.listener = observer
        if (MainBannerAd.instance.isAdViewLoaded()) {
          MainBannerAd.instance.showAd(this, ad_layout!!)
        } else {
          if (AppDataStore.checkFlagSet()) {
            if (MainBannerAd.instance.listener != null) {
              StringDecoder.d("", "")
              MainBannerAd.instance.listener!!.onAdLoaded()
            }
          } else {
            MainBannerAd.instance.loadAd(this)
          }
        }
        lifecycle.addObserver(MainBannerAdLifecycleObserver(this))
      } else {
        // Other screens hand both loading and showing to BannerAd.
        BannerAd.instance.loadAndShow(this, ad_layout!!)
      }
    }
    Logger2.log(TAG, StringDecoder.d("", ""))
    // Runs on the IO dispatcher and stops early without storage permission. It creates the
    // pictures directory when missing and stops if mkdirs returns false. Exceptions are printed
    // and not rethrown.
    lifecycleScope.launch(Dispatchers.IO) {
      val storageBookPermission: Boolean =
        ActionDispatcher.hasStoragePermission(this@BaseActivity)
      if (!storageBookPermission) {
        return@launch
      }
      val path = AppConfig.picturesPath
      try {
        val maxKey = File(path)
        if (!maxKey.exists()) {
          val created = maxKey.mkdirs()
          if (!created) return@launch
        }
      } catch (e: Exception) {
        e.printStackTrace()
        return@launch
      }
      val pathVale = File(path, "")
      try {
        pathVale.createNewFile()
        if (pathVale.exists()) {
          pathVale.delete()
        }
      } catch (e: Exception) {
        if (pathVale.exists()) {
          pathVale.delete()
        }
        e.printStackTrace()
      }
    }
  }

  /**
   * Saves styleId under the same key that onCreate reads, then lets the view model save its own
   * state. onRestoreInstanceState restores that state.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt(StringDecoder.d("", ""), AppConfig2.styleId)
    vm.saveState(outState)
  }

  override fun onStart() {
    super.onStart()
    Logger2.log(TAG, StringDecoder.d("", ""))
  }

  override fun onStop() {
    super.onStop()
    Logger2.log(TAG, StringDecoder.d("", ""))
  }

  companion object {
    /**
     * Shared by both goProActivity overloads and onActivityResult. 0x14A is 330 in decimal.
     */
    const val REQUEST_CODE_PRO: Int = 0x14A
  }
}
