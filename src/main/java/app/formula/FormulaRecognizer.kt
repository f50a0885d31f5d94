/*
 * Sends formula images to a recognition server and returns the recognised chemistry or LaTeX text.
 * compressImage first asks needCompress whether the file needs shrinking, then downscaleBitmap
 * lowers the resolution and the result is saved as a new PNG at quality 70. Both suspending
 * recognize functions return an empty string when the name check fails. Otherwise they shrink a
 * given bitmap whose area exceeds 480x480 to 480 pixels wide, upload the image with the device id
 * as token, and recycle only the bitmap they created. recognizeLatex also parses a JSON reply into
 * LaTexResult and can download the rendered image.
 */
package app.formula

import androidx.compose.ui.graphics.ImageBitmap

import app.lazy.services.ServiceLocator

import app.mindmap.ui.Mind

import app.user.RECOGNIZER_SERVER_SETTING
import app.user.serverUrl

import app.ui.editor.NameValidator

import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.analysis.EventAnalysis
import com.dalneren.utils.canvas.BitmapUtils
import com.dalneren.utils.canvas.saveToFile
import com.dalneren.utils.net.HttpUtils
import com.dalneren.utils.recycle
import com.dalneren.utils.stringBlock
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.toFile

import kotlin.math.max

object FormulaRecognizer {

    // 压缩图片的最长边
    private const val MAX_DIMENSION = 1440

    // 文件大小阈值 (1MB)
    private const val FILE_SIZE_THRESHOLD = 1024 * 1024

    /**
     * 压缩图片以满足识别要求
     * @param imagePath 图片文件路径
     * @return 压缩后的图片文件路径，如果不需要压缩则返回原路径
     */
    fun compressImage(imagePath: String): String {
        // 检查是否需要压缩
        if (!needCompress(imagePath)) {
            return imagePath // 如果不需要压缩，返回原路径
        }

        // 对于需要压缩的图片，采用两步压缩策略

        // 第一步：缩放到合适分辨率
        val originBitmap =
            BitmapUtils.getBitmapFromFile(imagePath) ?: return imagePath // 如果无法加载图片，返回原路径
        // downscaleBitmap can hand back the same bitmap when its longest side is already within
        // MAX_DIMENSION.
        val bitmap = downscaleBitmap(originBitmap)

        // 第二步：以质量 70 保存
        val targetPath = "${Mind.BoardPaths.random()}.png" // 临时文件路径
        // The output goes to a new random board path, so the source file is left untouched and the
        // caller receives the new path.
        bitmap.saveToFile(targetPath, 70)

        // 清理资源并返回压缩后的图片路径
        originBitmap.recycle()
        bitmap.recycle()
        return targetPath
    }

    /**
     * 缩小最长边超过最大尺寸的图片，像素越多缩小比例越大
     */
    private fun downscaleBitmap(bitmap: ImageBitmap): ImageBitmap {
        if (max(bitmap.width, bitmap.height) <= MAX_DIMENSION) {
            return bitmap
        }
        val width = bitmap.width
        val height = bitmap.height
        val area = width * height
        // An area of 25,000,000 pixels or more keeps targetSize at MAX_DIMENSION; smaller areas
        // shrink the longest side by a fixed factor. For example, 3000x2000 (6,000,000 px) gives
        // 2100, and 6000x5000 (30,000,000 px) gives 1440.
        var targetSize = MAX_DIMENSION
        if (area < 9000000) {
            targetSize = (max(width, height) * 0.7f).toInt()
        } else if (area < 16000000) {
            targetSize = (max(width, height) * 0.6f).toInt()
        } else if (area < 25000000) {
            targetSize = (max(width, height) * 0.5f).toInt()
        }
        // The scale comes from the longer side, and a square image uses its height. For 3000x2000
        // the scale is 2100/3000 = 0.7, which gives 2100x1400.
        val scale = if (width > height) {
            targetSize.toFloat() / width
        } else {
            targetSize.toFloat() / height
        }
        val newWidth = (width * scale).toInt()
        val newHeight = (height * scale).toInt()
        XLog.dbg("scaleBitmap: ${width}x$height -> ${newWidth}x$newHeight")
        return BitmapUtils.scaleBitmap(bitmap, newWidth, newHeight)
    }

    /**
     * 判断图片是否需要压缩
     */
    private fun needCompress(imagePath: String): Boolean {
        // 获取图片尺寸信息
        val imageInfo = BitmapUtils.getImageOptions(imagePath)

        // 文件小于阈值且最长边不超过最大尺寸时，不需要压缩
        val file = imagePath.toFile()
        val maxSize = max(imageInfo.width, imageInfo.height)
        // A file under 1MB whose longest side is within MAX_DIMENSION is left as is; a larger file
        // or a longer side moves on to the next check.
        if (file.length() < FILE_SIZE_THRESHOLD && maxSize <= MAX_DIMENSION) {
            return false
        }

        // 检查是否为极端宽高比
        val aspectRatio = imageInfo.width / imageInfo.height
        // An image with a side over 5000 pixels, or with a ratio outside the tested range, also
        // skips compression, so compressImage returns the original path for it.
        if (imageInfo.width > 5000 || imageInfo.height > 5000 ||
            aspectRatio > 2 || aspectRatio < 0.5) {
            return false
        }

        // 如果满足上述所有条件，需要压缩
        return true
    }

    suspend fun recognizeChemistry(
        imagePath: String,
        bitmap: ImageBitmap?
    ): String {

        // When the check on the scope's string block fails, the function returns an empty string
        // and uploads nothing.
        if (!NameValidator.checkName(ServiceLocator.secondaryScope.stringBlock())) return ""

        var newBitmap: ImageBitmap? = null
        var targetImagePath = imagePath

        // if img area > 480x480 px, scale down to a width of 480
        bitmap?.let { origin ->
            if ( origin.width * origin.height > 480 * 480 ) {
                val newImage = BitmapUtils.scaleWithWidth(origin, 480)
                // If scaling yields null, the original imagePath is uploaded unchanged.
                newImage?.let {
                    newBitmap = it
                    targetImagePath = "${Mind.BoardPaths.random()}.png"
                    it.saveToFile(targetImagePath)
                }
            }
        }

        val token = Utils.getDeviceId()
        val response = HttpUtils.uploadImage(
            targetImagePath,
            serverUrl(RECOGNIZER_SERVER_SETTING, "http://recognizer.example:13889/chemistry"),
            token
        )
        // Literal backslash-n sequences in the reply become real newlines, and one pair of
        // enclosing double quotes is removed.
        val result = response.replace("\\n", "\n").removeSurrounding("\"")
        XLog.dbg("chemistry result: $result")
        if (result.isNotEmpty()){
            EventAnalysis.instance?.sendEvent("analyseChemistry")
        }
        // Only the scaled copy is recycled; the bitmap passed in stays with the caller.
        newBitmap?.let { it.recycle() }

        return result
    }

    suspend fun recognizeLatex(
        imagePath: String,
        bitmap: ImageBitmap?,
        saveToFile: Boolean,
        saveFilePath: String
    ): String {

        if (!NameValidator.checkName(ServiceLocator.selectionScope.stringBlock())) return ""
        var newBitmap: ImageBitmap? = null
        var targetImagePath = imagePath

        // if img area > 480x480 px, scale down to a width of 480
        bitmap?.let { origin ->
            if ( origin.width * origin.height > 480 * 480 ) {
                // This uses the same area test and 480-width scaling as recognizeChemistry, saving
                // the scaled copy to a fresh random path.
                val newImage = BitmapUtils.scaleWithWidth(origin, 480)
                newImage?.let {
                    newBitmap = it
                    targetImagePath = "${Mind.BoardPaths.random()}.png"
                    it.saveToFile(targetImagePath)
                }
            }
        }

        val token = Utils.getDeviceId()
        val response = HttpUtils.uploadImage(
            targetImagePath,
            serverUrl(RECOGNIZER_SERVER_SETTING, "http://recognizer.example:13889/latex"),
            token
        )

        XLog.dbg("Latex result: $response")

        // Any decoding exception sets latexResult to null, so a malformed reply yields an empty
        // string; the error log still prints the default instance.
        var latexResult: LaTexResult? = LaTexResult()
        try {
            val json = Utils.decodeJsonFormat
            latexResult = json.decodeFromString<LaTexResult>(response)
        } catch (e: Exception) {
            XLog.error("$latexResult, ${e.message}")
            latexResult = null
        }
        return if (latexResult != null && latexResult.formula.isNotEmpty()) {
            // The rendered image is downloaded from imageUrl only when saving is requested and a
            // path is given. The download result is only logged, so the formula is returned even
            // if the download fails.
            if (saveToFile && (saveFilePath.isNotEmpty())) {
                saveFilePath.checkAndCreateParent()
                saveFilePath.toFile().getParent()?.let {
                    val downlathResult =
                        HttpUtils.downloadFileWithResumeAndProgress(
                            latexResult.imageUrl,
                            saveFilePath
                        )
                    XLog.dbg("download latex: $downlathResult @ $saveToFile")
                }
            }
            // Both branches recycle the scaled copy before returning.
            newBitmap?.let { it.recycle() }
            EventAnalysis.instance?.sendEvent("analyseLatex")
            latexResult.formula
        } else {
            newBitmap?.let { it.recycle() }
            ""
        }
    }
}
