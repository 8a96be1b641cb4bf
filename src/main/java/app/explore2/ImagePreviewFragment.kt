/*
 * Shows one image full screen and closes itself when no image URL is passed. onViewCreated first
 * runs the signature checks. It then reads the URL and the origin point from the arguments and
 * hands the origin to a global layout listener. The image comes either from the bitmap
 * SavedActivity already holds or from a Glide load into PreviewImageTarget, which shows the
 * progress bar only while the load runs. onDetach lets SavedActivity know the preview has closed.
 */
package app.explore2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import strings.StringDecoder
import app.navigation.FragmentNavigator
import app.ui.misc.BitmapUtils
import app.ui.misc.ExpandOnLayoutListener as PreviewLayoutListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView
import integrity.check.SignatureVerifier as ApkSignatureValidator
import integrity.check.SignatureVerifier
import java.util.Arrays
import brarovel.ai.alledor.activity.FaceSwapHelpClickListener
import brarovel.ai.alledor.activity.SavedActivity
import brarovel.ai.alledor.databinding.FragmentImagePreviewBinding
import brarovel.ai.alledor.vm.NoViewModel

class ImagePreviewFragment : BaseFragment<FragmentImagePreviewBinding, NoViewModel>() {
	var imageUrl: String? = null
	/**
	 * originX and originY are read from the arguments (default 0) and passed only to the layout
	 * listener.
	 */
	@JvmField
	var originX = 0
	@JvmField
	var originY = 0

	public override fun onDetach() {
		super.onDetach()
		// Only a SavedActivity host gets the close callback. Other hosts are ignored on detach.
		if (activity is SavedActivity) {
			(activity as SavedActivity).onPreviewClosed()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val hostActivity = this@ImagePreviewFragment.hostActivity
		SignatureVerifier.verifySignature(hostActivity)
		try {
			// A fixed slice of the signature string is compared as UTF-8 bytes. If the string is
			// shorter than the slice end, substring throws, and the catch calls fail().
			val signature = ApkSignatureValidator.getSignature(hostActivity).substring(2433, 2464)
			val charset = Charsets.UTF_8
			val actual = signature.toByteArray(charset)
			val expected = "".toByteArray(charset)
			// Whether the current millisecond count is even decides the check: an even count
			// compares a random-length prefix, an odd count compares the whole arrays.
			if (System.currentTimeMillis() % 2 == 0L) {
				// compare only a prefix of random length
				val lastIndex = ApkSignatureValidator.random.nextInt(0, actual.size / 2)
				var matched = true
				// lastIndex is drawn below half the slice length and the loop includes it. For a
				// 31-byte slice, lastIndex is 0 to 14, so 1 to 15 leading bytes are compared.
				for (i in 0..lastIndex) {
					if (actual[i] != expected[i]) {
						matched = false
						break
					}
				}
				if (!matched) ApkSignatureValidator.fail()
			} else if (!Arrays.equals(expected, actual)) {
				ApkSignatureValidator.fail()
			}
		} catch (e1: Exception) {
			e1.printStackTrace()
			ApkSignatureValidator.fail()
		}
		val bundle = arguments
		imageUrl = bundle?.getString(StringDecoder.d("", ""))
		// The arguments bundle must be set, or the !! throws here.
		originX = bundle?.getInt(StringDecoder.d("", ""), 0)!!
		originY = bundle?.getInt(StringDecoder.d("", ""), 0)!!

		// A null or empty URL skips all view setup and pops the fragment after a 300ms delay.
		if (TextUtils.isEmpty(imageUrl)) {
			viewModel.handler.postDelayed({
				                     FragmentNavigator.popFragment(hostActivity, ImagePreviewFragment::class.java)
			                     }, 300.toLong())
			return
		}

		val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
		view.visibility = View.VISIBLE
		view.viewTreeObserver.addOnGlobalLayoutListener(PreviewLayoutListener(view, originX, originY))
		(binding as FragmentImagePreviewBinding).ivClose.setOnClickListener(FaceSwapHelpClickListener(this, 1))

		// A valid bitmap already held by SavedActivity is shown with no load, so the progress bar
		// is hidden by hand. Otherwise Glide loads the URL with a cross-fade.
		if (activity is SavedActivity && BitmapUtils.isBitmapValid((activity as SavedActivity).previewBitmap)) {
			(binding as FragmentImagePreviewBinding).ivPhoto.setImageBitmap((activity as SavedActivity).previewBitmap)
			val progressBar = (binding as FragmentImagePreviewBinding).progressBar
			if (progressBar != null && progressBar.visibility != View.GONE) {
				progressBar.visibility = View.GONE
			}
		} else {
			Glide.with((binding as FragmentImagePreviewBinding).ivPhoto).load(imageUrl).transition(
				DrawableTransitionOptions().transition(
						  DrawableCrossFadeFactory.Builder().build()
					  )
			).into(
				PreviewImageTarget(
					(binding as FragmentImagePreviewBinding).ivPhoto,
					(binding as FragmentImagePreviewBinding).progressBar
				)
			)
		}
	}

	public override fun getLogTag(): String {
		return StringDecoder.d("", "")
	}

	/**
	 * Glide target that puts the drawable into the PhotoView. It shows the optional progress bar
	 * on load start and hides it on success or failure.
	 */
	class PreviewImageTarget(view: PhotoView, progressBar: ProgressBar?) : DrawableImageViewTarget(view), View.OnClickListener {

		val progressBar: View?

		override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
			super.onResourceReady(resource, transition)
			progressBar?.visibility = View.GONE
		}

		override fun onLoadFailed(errorDrawable: Drawable?) {
			super.onLoadFailed(errorDrawable)
			progressBar?.visibility = View.GONE
		}

		override fun onLoadStarted(placeholderDrawable: Drawable?) {
			super.onLoadStarted(placeholderDrawable)
			progressBar?.visibility = View.VISIBLE
		}

		/**
		 * A click starts the request again only when one exists and is not running, for example
		 * after onLoadFailed.
		 */
		override fun onClick(v: View) {
			if (request != null) {
				if (!request!!.isRunning) {
					request!!.begin()
				}
			}
		}

		init {
			this.progressBar = progressBar
		}
	}

}
