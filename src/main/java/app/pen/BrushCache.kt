/*
 * Loads the brush image once, from a platform resource on Harmony or from the bundled Compose
 * resources elsewhere. It copies the bytes to a file under the storage root, decodes that file
 * into a bitmap and pre-renders 12 rotated copies into the shared brush list.
 */
package app.pen

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.rotate
import com.dalneren.utils.FileUtils
import com.dalneren.utils.harmonyReadResource
import com.dalneren.utils.Utils
import com.dalneren.utils.canvas.BitmapUtils
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.canvas.destory
import com.dalneren.utils.canvas.drawBitmapNative
import com.dalneren.utils.canvas.rect
import com.dalneren.utils.createBitmap
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.toFile
import kotlinx.coroutines.runBlocking
import ua.ResourceFile
import unnamed.PathJoiner

object BrushCache {

    /**
     * Filled in rotation order, so index i holds the brush turned i*30 degrees; it stays empty if
     * decoding fails.
     */
    val brushes = mutableListOf<ImageBitmap>()

    var initialized = false

    fun loadBrushes() {
        if (initialized) return
        // Set before loading starts, so every later call returns at once whatever this load
        // produced.
        initialized = true

        runBlocking {
            val targetFile = PathJoiner.join(PathJoiner.join(File.currentRooPath(), "/mind"), "/pencil.png")

            val byteArray = if (Utils.isHarmony()) harmonyReadResource("files/brush/m.png")
                else ResourceFile.open("composeResources/mindmap.mind.generated.resources/files/brush/m.png").use { it.readBytes() }

            FileUtils.copyFile(byteArray, toFile(targetFile))

            // A failed decode ends the block with no brushes added.
            val bitmap = BitmapUtils.getBitmapFromFile(targetFile) ?: return@runBlocking

            val cx = bitmap.width
            val cy = bitmap.height
            val numBrushes = 12

            // Pre-render the brush rotated around its centre in equal angular steps
            for (i in 0..<numBrushes) {
                val rotatedBitmap = createBitmap(cx, cy)
                val canvas = createCanvas(rotatedBitmap)
                // Integer maths gives exact steps: i=1 gives 1*360/12 = 30 degrees and i=11 gives
                // 330, turning about the bitmap's centre.
                canvas.rotate((i*360/numBrushes).toFloat(), cx/2f, cy/2f)
                val rect = rect(rotatedBitmap)
                canvas.drawBitmapNative(bitmap, rect, rect, Paint())
                canvas.destory()
                rotatedBitmap.prepareToDraw()
                brushes.add(rotatedBitmap)
            }
        }
    }
}
