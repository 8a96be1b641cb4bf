/*
 * A style picker fragment over a three-column grid of Record items. The list comes from the
 * arguments and is refilled from MivoViaRepository when its load reaches state 3. Taps go through
 * selectStyle. For an active style it calls openProActivity and waits for onActivityResult
 * (request 330) to retry pendingPosition. For any other style it updates the adapter and the
 * shared per-type selection in MainStyleAdapter, then closes. onDetach posts the outcome on the
 * EventBus, unregisters from the repository and clears the host's reference to this fragment.
 * scrollOffset and the touch handler decide when layoutTop reappears.
 */
package app.explore2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import analytics.AnalyticsEvent
import strings.StringDecoder
import app.explore.MainStyleAdapter
import app.explore.MoreStyleAdapter
import app.model.AppDataStore
import app.model.Record
import app.navigation.FragmentNavigator
import app.ui.misc.AnimationHelper
import app.ui.misc.EventBus
import cloud.talbetia.task.MivoViaRepository
import integrity.environment.EnvironmentVerifier as EnvironmentGuard
import integrity.check.SignatureVerifier
import brarovel.ai.alledor.R
import brarovel.ai.alledor.activity.ImageToImageActivity
import brarovel.ai.alledor.activity.TextGenerateActivity
import brarovel.ai.alledor.databinding.DialogMoreStyleBinding
import brarovel.ai.alledor.vm.MoreStyleViewModel

class MoreStyleDialog : BaseFragment<DialogMoreStyleBinding, MoreStyleViewModel>(),
                        MivoViaRepository.LoadStateListener {
	var styleAdapter: MoreStyleAdapter? = null
	var styles = ArrayList<Record>()
	var generateType = ""

	/**
	 * initialSelection is the position passed in and lastSelected is the one picked here, with -1
	 * meaning none. onDetach compares the two.
	 */
	var initialSelection = -1;
	var lastSelected = -1;

	@JvmField
	var scrollOffset: Int = 0;
	@JvmField
	var startX: Float = 0f;
	@JvmField
	var startY: Float = 0f;
	@JvmField
	var initialLoad = true

	/**
	 * Holds the position of an active style while the openProActivity screen is open, so
	 * onActivityResult can select it afterwards.
	 */
	var pendingPosition = -1;

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data);
		// On RESULT_OK, both branches re-run selectStyle(pendingPosition) when the returned extra
		// matches the value expected for the generate type. Any other result keeps the selection.
		if (requestCode == 330) {
			val category = data?.getStringExtra(StringDecoder.d("", ""));
			if (resultCode == Activity.RESULT_OK) {
				if (generateType == MainStyleAdapter.TYPE_TEXT) {
					if (category == StringDecoder.d("", "")){
						selectStyle(pendingPosition)
					}
				} else {
					if (category == StringDecoder.d("", "")) {
						selectStyle(pendingPosition)
					}
				}
			}
		}
	}

	override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
		// Only leaving the screen gets a custom animation. Returning null on enter keeps the
		// default.
		if (!enter) {
			return AnimationHelper.loadAnimation2(hostActivity, R.anim.artisan_anim_bot2top)
		}
		return null
	}

	public override fun onDetach() {
		super.onDetach()
		// lastSelected is posted only when it differs from the initial position. An unchanged pick
		// or no pick posts -1, so each close posts exactly one value.
		if (lastSelected != -1) {
			if (initialSelection != lastSelected) {
				EventBus.Holder.INSTANCE.get(StringDecoder.d("", "")).post(lastSelected)
			}else{
				EventBus.Holder.INSTANCE.get(StringDecoder.d("", "")).post(-1)
			}
		}else{
			EventBus.Holder.INSTANCE.get(StringDecoder.d("", "")).post(-1)
		}
		// Removing the listener stops onLoadStateChanged from refreshing a detached fragment's
		// adapter.
		MivoViaRepository.getInstance().listeners.remove(this);
		if(hostActivity is TextGenerateActivity) {
			(hostActivity as TextGenerateActivity).textFragment?.childFragment = null
		}else if(hostActivity is ImageToImageActivity){
			(hostActivity as ImageToImageActivity).imageFragment?.pageFragment = null
		}
	}

	override fun onViewCreated(
		view: View, savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		val ctx = hostActivity
		EnvironmentGuard.check(ctx)
		SignatureVerifier.verifySignature(ctx)
		MivoViaRepository.getInstance().addListener(this);
		(binding as DialogMoreStyleBinding).rvStyle.layoutManager =
			GridLayoutManager(ctx, 3)
		// A missing argument becomes the text "null" through toString, not a Kotlin null.
		generateType = arguments?.getString(StringDecoder.d("", "")).toString()


		arguments?.let {
			it.getSerializable(StringDecoder.d("", ""))?.let {
				// The passed list replaces the default. The adapter is built over this same list
				// object, so the clear and addAll in onLoadStateChanged show up in it.
				styles = it as ArrayList<Record>
			}
		}


		styleAdapter = MoreStyleAdapter(ctx, styles, generateType);
		binding.rvStyle.adapter = styleAdapter
		styleAdapter?.itemListener=this;
		val windowManager = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager

		val displayMetrics = DisplayMetrics()
		windowManager.defaultDisplay.getMetrics(displayMetrics)

		// The container height is the screen height minus 105dp. On a 2400px screen at density 3
		// that is 2400 − 315 = 2085px.
		val px =
			TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				105F,
				ctx.resources.displayMetrics
			).toInt()

		val layoutParams = binding.container.layoutParams

		layoutParams.height = displayMetrics.heightPixels - px

		binding.layoutTop.setOnScrollChangeListener { _, _, _, _, _ ->
			initialLoad = false;
		}

		binding.rvStyle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				initialLoad = false
				// scrollOffset adds up dy, so it is the net vertical scroll since creation.
				// Scrolling down and back up brings it near 0 again.
				scrollOffset += dy;
			}
		});

		binding.rvStyle.setOnTouchListener { v, event ->
			when (event.action) {
				MotionEvent.ACTION_DOWN -> {
					startX = event.x
					startY = event.y
				}

				MotionEvent.ACTION_UP -> {
					val endY = event.y

					val deltaY = endY - startY


					// Within 10px of the top, any lift shows layoutTop. Further down it needs a
					// downward drag of more than 5px: startY 100 to endY 110 shows it, but 100 to
					// 104 does not.
					if (scrollOffset < 10) {
						binding.layoutTop.visibility = View.VISIBLE
					} else {
						if (deltaY > 0) {
							if (Math.abs(deltaY) > 5) {
								binding.layoutTop.visibility = View.VISIBLE
							}
						}
					}
				}
			}

			// The event is still passed to the RecyclerView so scrolling keeps working. Returning
			// true marks it as consumed.
			v.onTouchEvent(event)
			true
		}

		binding.touchOutside.setOnClickListener {
			FragmentNavigator.popFragment(hostActivity, MoreStyleDialog::class.java)
		}
		// A missing selection argument gives -1 and leaves the adapter's selection unchanged.
		initialSelection = arguments?.getInt(
			StringDecoder.d("", ""), -1
		)?:-1

		if(initialSelection != -1) {
			styleAdapter?.selectedPosition = initialSelection
			styleAdapter?.notifyDataSetChanged()
		}


	}

	override fun onLoadStateChanged(state: Int, isAfter: Boolean) {
		// Only state 3 with isAfter reloads. The list is refilled in place from the repository
		// list that matches generateType.
		if (state == 3 && isAfter) {
			styles.clear()
			if (generateType == MainStyleAdapter.TYPE_TEXT) {
				styles.addAll(
					MivoViaRepository.getInstance().textStyles as List<Record>
				)
			} else {
				styles.addAll(
					MivoViaRepository.getInstance().imageStyles as List<Record>
				)
			}
			styleAdapter?.notifyDataSetChanged()
		}
	}

	override fun getLogTag(): String {
		return StringDecoder.d(
			"", ""
		)
	}

	fun selectStyle(position: Int) {
		// Positions outside the list, including a pendingPosition of -1, return before any
		// analytics are logged.
		if (position !in styles.indices) return
		Analytics.logEvent(
			requireContext(), AnalyticsEvent.Style_Click,
			styles[position].label
		)
		if (generateType == MainStyleAdapter.TYPE_TEXT) {
			Analytics.logEvent(
				requireContext(), AnalyticsEvent.Text2image_Style_Click,
				styles[position].label
			)
		} else {
			Analytics.logEvent(
				requireContext(), AnalyticsEvent.Image2image_Style_Click,
				styles[position].label
			)
		}
		// An active style is not selected here. Its position is stored and the pro screen opened,
		// and onActivityResult calls back into this method.
		if(styles[position].isActive) {
			pendingPosition = position;
			if (generateType == MainStyleAdapter.TYPE_TEXT) {
				openProActivity(
					StringDecoder.d("", ""),
					styles[position].label
				)
			} else {
				openProActivity(
					StringDecoder.d("", ""),
					styles[position].label
				)
			}
			return;
		}
		val adapter = styleAdapter
		adapter?.selectedPosition = position
		if (adapter != null) {
			// remember the chosen position per generate type
			val selectedMap = MainStyleAdapter.selectionsByType
			val type = adapter.styleType
			val list = selectedMap[type]
			// Picking the stored position again removes it, which toggles it off. Any other
			// position replaces the list for this type, so at most one position is kept per type.
			if (list != null && list.contains(position)) {
				selectedMap[type]?.remove(position)
			} else {
				if (selectedMap[type] == null) {
					selectedMap[type] = ArrayList()
				}
				selectedMap[type]?.clear()
				selectedMap[type]?.add(position)
			}
			adapter.notifyDataSetChanged()
		}

		// The dialog closes after every non-active pick, a toggle-off included, and onDetach then
		// posts lastSelected.
		lastSelected = position;
		FragmentNavigator.popFragment(hostActivity, MoreStyleDialog::class.java)
	}

	/** The collect icon of a style was tapped: a collected style is removed, any other one added. */
	fun clickItem(style: Record, adapter: MoreStyleAdapter, position: Int) {
		val label = style.label
		val isImageStyle = adapter.styleType == MainStyleAdapter.TYPE_IMAGE
		// A label already in unlockedNames is removed from the store and the adapter. An empty
		// label is never added, but the row is still refreshed.
		if (adapter.unlockedNames.contains(label)) {
			AppDataStore.removeStyle(label, isImageStyle)
			adapter.unlockedNames.remove(label)
		} else if (!TextUtils.isEmpty(label)) {
			if (adapter.styleType == MainStyleAdapter.TYPE_TEXT) {
				Analytics.logEvent(hostActivity, AnalyticsEvent.Text2image_Style_Collect, label)
			} else if (isImageStyle) {
				Analytics.logEvent(hostActivity, AnalyticsEvent.Image2image_Style_Collect, label)
			}
			AppDataStore.addStyle(label, isImageStyle)
			adapter.unlockedNames.add(label)
		}
		adapter.notifyItemChanged(position)
	}

	/** A style row was picked. */
	fun selectItem(position: Int) {
		selectStyle(position)
	}

	/** The picked style row was let go: it leaves the shared selection of this generate type. */
	fun deselectItem(position: Int) {
		MainStyleAdapter.selectionsByType[generateType]?.remove(position)
		// Resetting lastSelected makes onDetach post -1 instead of this position.
		if (lastSelected == position) {
			lastSelected = -1
		}
	}
}
