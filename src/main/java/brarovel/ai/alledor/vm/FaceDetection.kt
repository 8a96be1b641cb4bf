/*
 * Face detection for the face-swap screens: the picked image is decoded (at most 1080 px on its
 * long side) and its faces are found with the platform's android.media.FaceDetector (the app's
 * native libfacelandmarks is not part of this build). The result goes to faceResult as
 * (FaceInfo, bitmap); detecting is true while it runs.
 */
package brarovel.ai.alledor.vm

import a.bd.jniutils.FaceInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.FaceDetector
import app.model.MediaItem
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/** Most faces reported for one image. */
const val MAX_FACES = 10

/**
 * Detects the faces of [media] for [vm]. With [terminable] a job cancelled meanwhile posts nothing.
 * An image that can't be read posts an empty FaceInfo and a null bitmap.
 */
suspend fun detectFaces(media: MediaItem, vm: FaceDetViewModel, terminable: Boolean) {
    vm.detecting.postValue(true)
    val bitmap = try {
        decodeImage(media, vm)
    } catch (t: Throwable) {
        t.printStackTrace()
        null
    }
    val info = if (bitmap == null) FaceInfo(IntArray(0), FloatArray(0), IntArray(0)) else findFaces(bitmap)
    if (terminable && !currentCoroutineContext().isActive) return
    vm.faceResult.postValue(Pair(info, bitmap))
    vm.detecting.postValue(false)
}

/** The image of [media], from its file when readable, else through its Uri; scaled down by powers of two. */
fun decodeImage(media: MediaItem, vm: BaseViewModel): Bitmap? {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    read(media, vm, options)
    var sample = 1
    while (maxOf(options.outWidth, options.outHeight) / sample > 1080) sample *= 2
    options.inJustDecodeBounds = false
    options.inSampleSize = sample
    return read(media, vm, options)
}

private fun read(media: MediaItem, vm: BaseViewModel, options: BitmapFactory.Options): Bitmap? =
    if (media.isLocalImage || media.uri == null) {
        BitmapFactory.decodeFile(media.path, options)
    } else {
        vm.appContext.contentResolver.openInputStream(media.uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

/**
 * Per face: the box (left, top, right, bottom) reaches one eye distance left, right and above the
 * eyes' midpoint and 1.5 below it, clipped to the image; the score is the detector's confidence;
 * the landmarks are the two eye centres (x, y, x, y).
 */
fun findFaces(bitmap: Bitmap): FaceInfo {
    // FaceDetector takes RGB_565 bitmaps of even width.
    val width = bitmap.width - bitmap.width % 2
    val source = if (width == bitmap.width) bitmap else Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.height)
    val image = source.copy(Bitmap.Config.RGB_565, false)
    val faces = arrayOfNulls<FaceDetector.Face>(MAX_FACES)
    val count = try {
        FaceDetector(image.width, image.height, MAX_FACES).findFaces(image, faces)
    } catch (t: Throwable) {
        t.printStackTrace()
        0
    }
    val box = IntArray(count * 4)
    val score = FloatArray(count)
    val landmarks = IntArray(count * 4)
    val mid = android.graphics.PointF()
    for (i in 0 until count) {
        val face = faces[i]!!
        face.getMidPoint(mid)
        val d = face.eyesDistance()
        box[i * 4] = (mid.x - d).toInt().coerceAtLeast(0)
        box[i * 4 + 1] = (mid.y - d).toInt().coerceAtLeast(0)
        box[i * 4 + 2] = (mid.x + d).toInt().coerceAtMost(image.width)
        box[i * 4 + 3] = (mid.y + d * 1.5f).toInt().coerceAtMost(image.height)
        score[i] = face.confidence()
        landmarks[i * 4] = (mid.x - d / 2).toInt()
        landmarks[i * 4 + 1] = mid.y.toInt()
        landmarks[i * 4 + 2] = (mid.x + d / 2).toInt()
        landmarks[i * 4 + 3] = mid.y.toInt()
    }
    if (image !== bitmap) image.recycle()
    return FaceInfo(box, score, landmarks)
}
