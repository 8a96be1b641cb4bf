/*
 * Saves a face bitmap as a PNG on the IO dispatcher and reports success through the view model's
 * saveFaceResult. The target path comes from the app data dir; its parent folder holds earlier
 * saved faces. A pixel-identical earlier copy is deleted first, and after a good save the oldest
 * file is trimmed so the folder keeps about five. Each deleted file is also removed from
 * FaceSwapGenerateVM.pendingUploads.
 */
package app.alledor.coroutines

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.util.Logger2
import app.util.UriUtils.isContentUri
import app.util.UriUtils.isFileUri
import app.util.UriUtils.toUri
import app.model.AppConfig2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import brarovel.ai.alledor.vm.FaceDetViewModel
import brarovel.ai.alledor.vm.FaceSwapGenerateVM
import app.ui.misc.BitmapUtils
import app.ui.misc.SaveFileUtils.ensureDirPath

/**
 * Returns the bitmap from apply, or null when faceImage is null, in which case nothing is posted.
 */
suspend fun saveFaceCoroutine(faceImage: Bitmap?, vm: FaceDetViewModel) =
    withContext(Dispatchers.IO) {
        faceImage?.apply {
            val dirPath = ensureDirPath(
                AppConfig2.getDataDirPath(vm.getApplication()), true
            )
            val folder = File(dirPath).parentFile
            var deleteItem: File? = null
            try {
                // Drop an already saved copy of the same face before saving it again
                folder?.listFiles()?.let { fileList ->
                    for (file in fileList) {
                        // decodeFile yields null for files that are not images, and the null check
                        // skips them; sameAs compares size, config and pixels.
                        val imgBitmap = BitmapFactory.decodeFile(file.absolutePath)
                        if (BitmapUtils.isBitmapValid(imgBitmap) && BitmapUtils.isBitmapValid(this) && imgBitmap != null && imgBitmap.sameAs(
                                this
                            )
                        ) {
                            // Only the first match is taken.
                            deleteItem = file
                            break
                        }
                    }
                    FaceSwapGenerateVM.pendingUploads.remove(deleteItem?.absolutePath ?: "")
                    // When nothing matched, deleteItem stays null and no file is deleted.
                    deleteItem?.delete()
                }
            } catch (e: OutOfMemoryError) {
                vm.saveFaceResult.postValue(false)
                Logger2.logError("GenerateVM SaveFace", "OutOfMemoryError")
            }


            // Plain paths go through toUri; strings already in content or file form are parsed
            // directly.
            val uri = if (!isContentUri(dirPath) && !isFileUri(dirPath)) {
                toUri(dirPath)
            } else Uri.parse(dirPath)

            var saveResult = false
            try {
                val outputStream: OutputStream? = vm.getApplication<android.app.Application>().contentResolver.openOutputStream(uri)
                outputStream?.let {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    saveResult = compress(Bitmap.CompressFormat.PNG, 100, it)
                    it.close()

                } ?: run {
                    saveResult = false
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                saveResult = false
            } catch (e: IOException) {
                e.printStackTrace()
                saveResult = false
            }

            //最新的5个保留,然后超过5个需要按移除倒叙移除
            if (saveResult) {
                // Sorted newest first, so the last entry is the oldest file.
                val files: List<File> = folder?.listFiles()?.let { arrayList ->
                    mutableListOf(*arrayList).sortedWith(compareBy { it.lastModified() }).reversed()
                } ?: listOf()

                // At most one file is removed per save: a folder with 6 files after saving drops
                // to 5, but one with 7 only drops to 6.
                if (files.size > 5) FaceSwapGenerateVM.pendingUploads.remove(
                    files.lastOrNull()?.absolutePath ?: ""
                ).also { files.lastOrNull()?.delete() }
            }

            // postValue is used because this runs on an IO thread, not the main thread.
            vm.saveFaceResult.postValue(saveResult)


        }
    }
