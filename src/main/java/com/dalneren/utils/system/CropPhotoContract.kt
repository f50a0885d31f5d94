/*
 * Launches a system crop activity on an image Uri and returns where the cropped image was written.
 * createIntent picks the output location, stores it in `output` and builds the crop intent aimed
 * at it. parseResult hands back that stored value only on RESULT_OK, so it relies on createIntent
 * having run first on the same contract instance. On API 29 and up the location is a new
 * MediaStore row under DCIM; below that it is a file in the app's external cache. The companion's
 * hasCropIntent checks once whether any activity answers the crop action and caches the answer.
 */
package com.dalneren.utils.system

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.gestures.g_2
import androidx.core.content.contentValuesOf

import com.dalneren.utils.ComposeContext
import com.dalneren.utils.XLog

import java.io.File

/**
 * Contract between ActivityResultLauncher and the crop feature in Android
 */
class CropPhotoContract : ActivityResultContract<Uri, CropPhotoContract.CropOutput?>() {

    /**
     * The crop result Intent is never read, so this field is the only link between createIntent
     * and parseResult.
     */
    private var output: CropOutput? = null

    override fun createIntent(context: Context, input: Uri): Intent {
        val contentResolver: ContentResolver = context.contentResolver
        val mimeType: String? = contentResolver.getType(input)
        // Name is "IMG_" plus current milliseconds plus the extension mapped from the mime type,
        // e.g. image/png at 1700 gives IMG_1700.png.
        val fileName =
            "IMG_" + System.currentTimeMillis() + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(
                mimeType
            )
        val outputUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // Check api >= 29
            val values: ContentValues = contentValuesOf(
                "_display_name" to fileName,
                "mime_type" to mimeType,
                MediaStore.MediaColumns.RELATIVE_PATH to Environment.DIRECTORY_DCIM
            )
            // insert returns null if the provider refuses the row, and the !! then throws out of
            // createIntent.
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        } else {
            // Throws if externalCacheDir is null, for example when external storage is
            // unavailable.
            Uri.fromFile(File(context.externalCacheDir!!.absolutePath, fileName))
        }
        output = CropOutput(outputUri, fileName)

        // The read grant lets the crop app open the input Uri, and return-data false means the
        // image is written to EXTRA_OUTPUT rather than sent back in the result.
        val intent = Intent(actionIntent)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(input, "image/*")
            .putExtra("scale", true)
            .putExtra("crop", true)
            .putExtra("return-data", false)
            .putExtra("noFaceDetection", true)
            .putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            .putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString())

        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CropOutput? {
        XLog.dbg("Crop photo, resultCode: $resultCode output: $output")

        // Only the result code decides; any other code, including cancel, yields null.
        return if (resultCode == Activity.RESULT_OK) {
            output
        } else {
            null
        }
    }


    data class CropOutput(val uri: Uri, val fileName: String) {
        override fun toString(): String = "{ uri: $uri, fileName: $fileName }"
    }

    companion object {
        val actionIntent: String = "com.android.camera.action.CROP"

        /**
         * null means not yet checked; once set, the value is reused and never recomputed.
         */
        var hasCrop: Boolean? = null

        fun hasCropIntent(): Boolean {
            var hasCrop_ = hasCrop
            if (hasCrop_ != null)
                return hasCrop_
            // Without a Context this returns false and leaves the cache null, so a later call
            // tries again.
            val context: Context = ComposeContext.context as? Context ?: return false
            val outputUri: Uri =
                Uri.fromFile(File(context.externalCacheDir!!.absolutePath, ""))
            val intent = Intent(actionIntent)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setDataAndType(outputUri, "image/*")
                .putExtra("scale", true)
                .putExtra("crop", true)
                .putExtra("return-data", false)
                .putExtra("noFaceDetection", true)
                .putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                .putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString())

            val act: PackageManager = context.packageManager
            val list = act.queryIntentActivities(intent, 0)
            g_2.e("CropPhotoContract: ", list.size, XLog)
            // True when at least one activity matched the probe intent.
            hasCrop_ = list.isNotEmpty()
            hasCrop = hasCrop_
            return hasCrop_ ?: false
        }
    }
}
