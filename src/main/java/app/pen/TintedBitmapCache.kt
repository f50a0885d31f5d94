/*
 * Builds colour-tinted copies of the brush bitmaps that BrushCache holds, and caches them so that
 * a slot and colour pair resolves to one tinted image. The first request for a colour tints every
 * brush at once and stores the array under that colour. Later requests for the same colour index
 * into the stored array. At most 16 colours stay cached, and the colour inserted earliest is
 * dropped first.
 */
package app.pen

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import com.dalneren.utils.canvas.color
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.canvas.destory
import com.dalneren.utils.canvas.drawBitmapNative
import com.dalneren.utils.canvas.rect
import com.dalneren.utils.createBitmap

object TintedBitmapCache {
  @JvmField
  val cache: LinkedHashMap<Int, Array<ImageBitmap>> = object : LinkedHashMap<Int, Array<ImageBitmap>>() {
    // the oldest colour's bitmaps go once more than 16 colours are kept
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, Array<ImageBitmap>>?): Boolean = size > 16
  }

  @JvmStatic
  fun getTintedBitmap(slot: Int, tintedColor: Int): ImageBitmap? {
    BrushCache.loadBrushes()
    // Brushes are loaded before the bounds check, so a slot at or past the brush count returns
    // null instead of throwing.
    if (slot < 0 || slot >= BrushCache.brushes.size) {
      return null
    }
    val key = tintedColor
    if (!cache.containsKey(key)) {
      // Generate all tinted images for current tintedColor
      val nList: MutableList<ImageBitmap> = ArrayList()
      for (bmpSrc in BrushCache.brushes) {
        val editable = createBitmap(bmpSrc.width, bmpSrc.height)
        val c = createCanvas(editable)
        val destRect = editable.rect()
        val p = Paint()
        p.colorFilter = ColorFilter.tint(tintedColor.color)
        c.drawBitmapNative(bmpSrc, destRect, destRect, p)

        c.destory()
        editable.prepareToDraw()
        nList.add(editable)
      }
      // Each array keeps the brush order, so a slot picks the same brush in every colour's array.
      cache[key] = nList.toTypedArray()
      return nList[slot]
    }
    val arr = cache[key]
    return arr?.get(slot)
  }
}
