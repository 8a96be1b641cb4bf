/*
 * Base class for the screen fragments. At view creation it reads the subclass's own generic
 * arguments by reflection, inflates the binding class through its static method and gets the view
 * model from either the host activity's or the fragment's ViewModelStore. The view model's
 * liveData is then passed to onChanged, and a stored flag from AppDataStore is passed to
 * onVisibilityChanged; both are hooks for subclasses. The same flag, read through checkFlagSet,
 * decides whether the banner container is shown, filled in onResume and destroyed in onDestroy.
 * Lifecycle callbacks log under getLogTag(), and saved state passes through the view model.
 */
package app.explore2

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.alledor.coroutines.VarArgsHolder
import app.model.AppDataStore
import app.navigation.FragmentNavigator
import strings.StringDecoder
import app.util.Logger2
import java.lang.reflect.ParameterizedType
import brarovel.ai.alledor.MyApp
import brarovel.ai.alledor.R
import brarovel.ai.alledor.activity.BaseActivity
import brarovel.ai.alledor.activity.MivoViaAddActivity
import brarovel.ai.alledor.activity.ProActivity
import brarovel.ai.alledor.ad.BannerAd
import brarovel.ai.alledor.mivovia.activity.MivoViaCreateActivity
import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.vm.BaseViewModel

/**
 * Subclasses must give concrete classes as both type arguments, as in
 * BaseFragment<LayoutMainTipBinding, BottomTipViewModel>, because onCreateView casts each argument
 * to Class.
 */
abstract class BaseFragment<T : ViewBinding, M : BaseViewModel> : Fragment(), Observer<VarArgsHolder> {
    lateinit var binding: T
    lateinit var viewModel: M

    /**
     * Set in onAttach, so reading it before attachment throws; the cast there fails if the host is
     * not a BaseActivity.
     */
    lateinit var hostActivity: BaseActivity<*, *>
    @JvmField
    val appContext: Context = MyApp.getContext()
    abstract fun getLogTag(): String
    /**
     * Null until onViewCreated, and stays null when the layout has no banner_container; onResume
     * then loads no banner.
     */
    var bannerContainer: FrameLayout? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = activity as BaseActivity<*, *>
        val message = StringDecoder.decode("", "")
        Logger2.logJoined("", "", getLogTag(), message, StringBuilder())
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Walks up from the runtime class to the first superclass written with type arguments; for
        // BottomTipFragment that is its direct superclass, so the loop body never runs.
        var clazz: Class<*> = javaClass
        var genericSuperclass = clazz.genericSuperclass

        while (genericSuperclass !is ParameterizedType) {
            clazz = clazz.superclass
            genericSuperclass = clazz.genericSuperclass
        }
        if (genericSuperclass is ParameterizedType) {
            val actualTypeArguments = genericSuperclass.actualTypeArguments

            // Each argument is matched by what it is assignable to, not by position, so the order
            // of T and M does not matter here.
            for (arg in actualTypeArguments) {
                val argClass = arg as Class<*>
                if (ViewBinding::class.java.isAssignableFrom(argClass)
                    && argClass != ViewBinding::class.java
                ) {
                    // Generated bindings expose a static inflate(LayoutInflater, ViewGroup, boolean)
                    val method = app.util.BindingMethods
                        .find(argClass,
                            StringDecoder.decode("", ""),
                            LayoutInflater::class.java,
                            ViewGroup::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    // attachToParent is false because the fragment manager adds the returned root
                    // to the container itself.
                    binding = method.invoke(null, inflater, container, false) as T

                } else if (BaseViewModel::class.java.isAssignableFrom(argClass)) {
                    val modelClass = (arg as? Class<BaseViewModel>) ?: BaseViewModel::class.java
                    // An activity-scoped model is shared with the host and any fragment asking it
                    // for the same class, and outlives this fragment; otherwise it lives in the
                    // fragment's own store.
                    if (usesActivityViewModel()) {
                        viewModel = ViewModelProvider(
                            hostActivity.viewModelStore,
                            hostActivity.defaultViewModelProviderFactory
                        ).get(modelClass) as M

                    } else viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                        .get(modelClass) as M
                }
            }
        }

        // Reaching this line needs both binding and viewModel assigned by the loop; if a
        // subclass's arguments lack either one, a lateinit stays unset and this line throws. Tying
        // the observer to viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner, this)

        // Collected in the fragment's lifecycleScope, not the view's, so onVisibilityChanged can
        // run between onDestroyView and onDestroy, while binding still refers to the old view.
        AppDataStore.observeValue(AppDataStore.StyleKeys.flagKey, lifecycleScope) {
            onVisibilityChanged(it)
        }
        return binding.root
    }

    open fun usesActivityViewModel(): Boolean {
        // onDestroyView tests the same class directly instead of calling this method, so an
        // override here does not change what gets released.
        return this is FaceModelFragment
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        Logger2.log(getLogTag(), StringDecoder.decode("", ""))
        // The banner is destroyed only when the flag is unset, the same condition under which
        // onResume loaded it.
        if (!AppDataStore.checkFlagSet())
            BannerAd.instance.destroy(hostActivity)
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        Logger2.log(getLogTag(), StringDecoder.decode("", ""))
    }

    @CallSuper
    override fun onHiddenChanged(hidden: Boolean) {
        Logger2.log(getLogTag(), StringDecoder.decode("", "") + hidden)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        Logger2.log(getLogTag(), StringDecoder.decode("", ""))
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        Logger2.log(getLogTag(), StringDecoder.decode("", ""))
        // Runs on every resume, so loadAndShow is called again each time the fragment returns to
        // the foreground.
        if (bannerContainer != null && !AppDataStore.checkFlagSet())
            BannerAd.instance.loadAndShow(hostActivity, bannerContainer!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State can be saved before onCreateView has assigned viewModel, so the isInitialized
        // check avoids the lateinit exception.
        if (this::viewModel.isInitialized) viewModel.saveState(outState)
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        Logger2.log(getLogTag(), StringDecoder.decode("", ""))
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.liveData.removeObserver(this)
        // A FaceModelFragment's view model sits in the host activity's store, so it is left to the
        // activity instead of being released here.
        if (this !is FaceModelFragment) viewModel.release()
        Logger2.log(getLogTag(), StringDecoder.decode("", ""))
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A clickable root consumes touches, so taps do not fall through to the views of fragments
        // stacked beneath it.
        view.isClickable = true

        bannerContainer = view.findViewById(R.id.banner_container)
        Logger2.log(getLogTag(), StringDecoder.decode("", "") + savedInstanceState)

        // Only in these two hosts is the optional top_anchor_view sized to the status bar height;
        // layouts without that view are left alone.
        if (hostActivity is MivoViaCreateActivity || hostActivity is MivoViaAddActivity) {
            val anchorView = binding.root.findViewById<View>(R.id.top_anchor_view)
            if (anchorView != null) {
                val layoutParams = anchorView.layoutParams
                val statusBarHeight = getStatusBarHeight(hostActivity)
                layoutParams.height = statusBarHeight
                anchorView.requestLayout()
            }
        }

        val container = bannerContainer
        val flagSet = AppDataStore.checkFlagSet()
        if (container != null) {
            // The container is GONE while the flag is set and VISIBLE otherwise, and its
            // visibility is written only when it differs.
            val i = if (flagSet) View.GONE else View.VISIBLE
            if (container.visibility != i) container.visibility = i
        }

    }

    // Falls back to 24dp when the system dimension is unavailable
    private fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        try {
            // getIdentifier returns 0 when the platform defines no such dimension, which leads to
            // the fallback; at density 3.0 the fallback gives 24 × 3 = 72 px.
            val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) {
                return resources.getDimensionPixelSize(identifier)
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics
        ).toInt()
    }


    fun openProActivity(style: String?, styleId: String = "", ratioId: String = "") {

        val it = Intent(hostActivity, ProActivity::class.java)
        it.putExtra(StringDecoder.decode("", ""), style)
        it.putExtra(StringDecoder.decode("", ""), styleId)
        it.putExtra(StringDecoder.decode("", ""), ratioId)
        // Started through the host activity, so the result goes to the host's onActivityResult,
        // not to this fragment; the fade transition is applied after the start call.
        hostActivity.startActivityForResult(it, 330)
        AppUtils.applyFadeTransition(hostActivity)


    }

    /**
     * Hook called by the AppDataStore collector from onCreateView with each flag value; it does
     * nothing here.
     */
    open fun onVisibilityChanged(show: Boolean?) {

    }

    /**
     * Receives each liveData value while the view exists; it does nothing here, for subclasses to
     * override.
     */
    override fun onChanged(value: VarArgsHolder) {
    }

    @CallSuper
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // viewModel is already set here because this callback follows onViewCreated;
        // savedInstanceState is null on a first creation and is passed on as it is.
        viewModel.restoreState(savedInstanceState)
    }

    open fun logScreenView() {
        FragmentNavigator.popFragment(hostActivity, javaClass)
    }
}
