/*
 * Helpers for decoding, measuring, scaling, rotating, greying and saving ImageBitmap images.
 * Decoding goes through getBitmapFromImageFile, and getImageOptions remembers image sizes per path
 * for the life of the process. scaleBitmap, scaleWithWidth and rotateBitmap draw the source
 * through a canvas into a freshly created bitmap and leave the source for the caller to recycle.
 * Saving chooses PNG or JPEG and creates the parent directory first, except when saveToFile is
 * given a quality.
 */
package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Matrix
import com.dalneren.utils.FileUtils
import com.dalneren.utils.Rect
import com.dalneren.utils.TimeLog
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.createBitmap
import com.dalneren.utils.drawBitmap
import com.dalneren.utils.isRecycled
import com.dalneren.utils.recycle
import com.dalneren.utils.storage.File
import com.dalneren.utils.toRect

fun ImageBitmap.copy(): ImageBitmap{
    return cloneBitmap(this)
}

/**
 * Without a quality, it saves PNG through saveBitmapToPngFile, which creates the parent
 * directories. With a quality, it calls saveBitmapToPng directly and skips that step.
 */
fun ImageBitmap.saveToFile(path: String, quality: Int? = null) {
    if (quality == null){
        BitmapUtils.saveBitmapToPngFile(this, path)
    } else {
        saveBitmapToPng(this, path, quality)
    }
}

typealias Bitmap = ImageBitmap


class BitmapUtils {

    companion object {

        /**
         * Sizes are kept per path string in imageSizeBuffer and never removed, so a file replaced
         * at the same path keeps reporting its first size.
         */
        fun getImageOptions(path: String): Rect {
            return imageSizeBuffer.getOrPut(path) {
                getImageSizeFromFile(path)
            }.also {
                imageSizeBuffer.put(path, it)
            }
        }

        fun getBitmapFromFile(path: String): Bitmap? {
            val log = TimeLog(false)
            if (log.enable){
                log.startTime = Utils.currentTime()
                XLog.dbg("")
            }
            val bitmap = getBitmapFromImageFile(path)
            if (log.enable){
                XLog.dbg("getBitmapFromFile: ${Utils.currentTime() - log.startTime}ms")
            }
            return bitmap
        }

        fun restoreBitmapFromCache(path: String): Bitmap?{
            return getBitmapFromImageFile(path)
        }

        private var imageSizeBuffer = mutableMapOf<String, Rect>()

        /**
         * Fits the decoded image inside maxWidth x maxHeight, keeping its aspect ratio. When
         * scaling happens, the full-size decode is recycled; an image that already fits is
         * returned unchanged.
         */
        fun getBitmapFromFile(path: String, maxWidth: Int, maxHeight: Int, outScale: Float?): Bitmap?{
            val rs = getBitmapFromFile(path) ?: return null
            if (rs.width > maxWidth || rs.height > maxHeight){
                val xScale = maxWidth.toFloat() / rs.width
                val yScale = maxHeight.toFloat() / rs.height
                // The smaller ratio wins so the result fits the box: one side equals the maximum
                // and the other stays within it, e.g. 4000 x 2000 into 1000 x 1000 gives 1000 x 500.
                return if (xScale < yScale){
                    val h = rs.height * xScale
                    scaleBitmap(rs, maxWidth, h.toInt()).also {
                        rs.recycle()
                    }
                } else {
                    val w = rs.width * yScale
                    scaleBitmap(rs, w.toInt(), maxHeight).also {
                        rs.recycle()
                    }
                }
            }
            return rs
        }

        /**
         * Draws the whole source into a new bitmap of exactly width x height, so a different
         * aspect ratio is stretched: 1500 x 1000 into 1000 x 1000 is squeezed horizontally. A
         * source without area, or a failure while creating or drawing, returns a copy at the
         * source's size.
         */
        fun scaleBitmap(bm: Bitmap, width: Int, height: Int): Bitmap{
            val w = bm.width
            val h = bm.height
            if (h <= 0 || w <= 0){
                return bm.copy()
            }
            val k = maxOf(width.toFloat() / w, height.toFloat() / h)
            val matrix = Matrix().also{
                it.postScale(k, k)
            }
            if (w <= 0 ||  h <= 0) return bm.copy()
            val config: ImageBitmapConfig = bm.config
            var result: Bitmap? = null
            try {
                result = createBitmap(width, height)
                createCanvas(result).drawBitmap(bm, Rect(0f, 0f, w.toFloat(), h.toFloat()), Rect(0f, 0f, width.toFloat(), height.toFloat()), null)
            } catch (e: Exception){
            }
            return result ?: bm.copy()
        }

        /**
         * Keeps the aspect ratio by deriving a truncated height: 1000 x 750 at width 400 gives 400
         * x 300.
         */
        fun scaleWithWidth(bm: Bitmap, width: Int): Bitmap{
            val w = bm.width
            val h = bm.height
            val newHeight = width.toFloat() / w * h
            return createBitmap(width, newHeight.toInt()).also {
                val cvs =  createCanvas(it)
                cvs.drawBitmap(bm, Rect(0f, 0f, w.toFloat(), h.toFloat()), Rect(0f, 0f, width.toFloat(), newHeight), null)
                cvs.destory()
            }
        }

        /**
         * Matching is case-sensitive, so an upper-case JPG extension returns false. A path without
         * a dot gives an empty extension and also returns false.
         */
        fun canLoadToBitmap(path: String): Boolean {
            // The check compares the part after the last dot with the extensions png, jpg and jpeg.
            return path.substringAfterLast('.', "") in arrayOf("png", "jpg", "jpeg")
        }

        /**
         * Rotates about the centre into a bitmap sized to the rotated bounds. For 200 x 100 at 90
         * degrees the result is 100 x 200, and translating by (-50, 50) moves the rotated content,
         * which spans x 50..150 and y -50..150, to the origin.
         */
        fun rotateBitmap(srcBitmap: Bitmap, angle: Int): Bitmap {
            val matrix = Matrix()
            val srcRect: Rect = srcBitmap.rect()
            var dstRect: Rect = srcRect.copy()
            matrix.postRotate(angle.toFloat(), srcRect.centerX, srcRect.centerY)
            dstRect.set(matrix.map(dstRect.toGRect()).toRect())
            val resultBitmap: Bitmap = createBitmap(dstRect.width.toInt(), dstRect.height.toInt())
            val canvas = createCanvas(resultBitmap)
            canvas.translate((dstRect.width - srcRect.width) / 2, (dstRect.height - srcRect.height) / 2)
            canvas.concat(matrix)
            canvas.drawBitmap(srcBitmap)
            canvas.destory()
            return resultBitmap
        }

        /**
         * Writes JPEG and returns false only for a null or recycled bitmap. A null path writes
         * nothing and still returns true.
         */
        fun saveBitmapToCache(bitmap: Bitmap?, path: String?): Boolean {
            if (bitmap == null || bitmap.isRecycled()){
                return false
            }
            if (path != null){
                saveBitmapToJpegFile(bitmap, path)
            }
            return true
        }

        /**
         * Only the type "jpeg" selects JPEG; any other value, including "jpg", writes PNG.
         */
        fun saveBitmapToFile(bitmap: Bitmap, path: String,  type: String = "png") {
            FileUtils.checkAndCreateParent(File(path))
            if (type == "jpeg"){
                saveBitmapToJpg(bitmap, path)
            } else {
                saveBitmapToPng(bitmap, path)
            }
        }

        fun saveBitmapToPngFile(bitmap: Bitmap, path: String) {
            FileUtils.checkAndCreateParent(File(path))
            saveBitmapToPng(bitmap, path)
        }

        fun saveBitmapToJpegFile(bm: Bitmap, path: String): Boolean {
            FileUtils.checkAndCreateParent(File(path))
            return saveBitmapToJpg(bm, path)
        }

        fun toGreyAndInverse(rgb: Int): Int {
            // The weights 38, 75 and 15 add up to 128, so shifting right by 7 keeps the result in
            // 0..255. Pure red gives 9690 >> 7 = 75, which inverts to 180, and white becomes 0.
            val gray: Int = (ColorUtils.red(rgb) * 38 + ColorUtils.green(rgb) * 75 + ColorUtils.blue(rgb) * 15) shr 7
            val g = 255 - gray
            return ColorUtils.rgb(g, g, g)
        }

    }
}
