/*
 * Keeps decoded image bitmaps in memory, keyed by file path, and decodes, downsizes or replaces
 * them on demand. getAndReloadBitmapFromCache is the main path: it looks up an entry with
 * findBitmapCache and decides whether the cached bitmap fits the requested minimum size. If it
 * does not, it decodes through getBitmapMin, which can also read and fill a downsized copy on
 * disk, and stores the result with setBitmapToCache. Structural changes to the shared entry list
 * synchronize on the list, while each bitmap is locked on its own instance before it is measured,
 * scaled or recycled. setBitmapToCache trims the pool when the estimated memory exceeds the limit
 * that initBitmapCache picks. Evicted or replaced bitmaps are recycled through Utils' thread
 * helpers.
 */
package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.ImageBitmap
import com.dalneren.utils.FileUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.recycle
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Rect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.XLog
import com.dalneren.utils.isRecycled
import com.dalneren.utils.synchronized2
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore

/**
 * Resolved once on first use. An existing directory is trimmed through Utils.runInNewThread, and a
 * missing one is created. The resulting path ends with a slash.
 */
private val littleBitmapCacheDir by lazy {
    val path = File.currentRooPath() + "/little_bitmap_cache/"
    val dir = File(path)
    if (dir.exists()){
        // keep the cache directory below its size limit
        Utils.runInNewThread{
            // 500 shl 20 is 524,288,000 bytes, that is 500 MiB.
            FileUtils.checkDirSizeAndDelete(dir, 500 shl 20)
        }
    }else{
        dir.mkdirs()
    }
    path
}

/**
 * Decodes the image at this file and divides both sides by one whole-number factor, so that each
 * side stays at least the requested one where the image allows. Large images requested at a small
 * size also read or fill a downsized copy on disk, keyed by the MD5 of the absolute path. Returns
 * null when the file is missing or cannot be decoded.
 */
internal fun File.getBitmapMin(minOutWidth: Int = 1024, minOutHeight: Int = 1024): ImageBitmap? {
    if (!exists()) {
        return null
    }
    val imageOptions = BitmapUtils.getImageOptions(absolutePath)
    var width = imageOptions.width
    var height = imageOptions.height
    // compare the image in the same orientation as the requested size
    if (minOutWidth > minOutHeight && width < height) {
        val tmp = width
        width = height
        height = tmp
    }
    var scale = 1
    var littleCachePath: String? = null
    var useLittleCache = false
    // large images requested at a small size go through the little bitmap cache
    if (width * height > 4.84E6f && minOutWidth * minOutHeight < 1048576) {
        // Example: a 6000 x 4000 image asked for at 1000 x 1000 has 24,000,000 pixels, above
        // 4.84E6, and a request of 1,000,000, below 1,048,576, so it uses the cache. A 1024 x 1024
        // request equals 1,048,576 and does not.
        littleCachePath = "$littleBitmapCacheDir/${Utils.getMD5(absolutePath)}"
        useLittleCache = true
    }
    var cacheFile: File? = null
    var cacheExists = false
    if (littleCachePath != null) {
        cacheFile = File(littleCachePath)
        cacheExists = cacheFile.exists()
    }
    if (useLittleCache && cacheExists && cacheFile != null) {
        // The cache file holds at most the requested pixel count plus 22,500, far below 4.84E6, so
        // this nested call decodes it directly without entering this branch again. If it yields
        // null, the original file is decoded below.
        val cached = cacheFile.getBitmapMin(minOutWidth, minOutHeight)
        if (cached != null) {
            return cached
        }
    }
    val outWidth = minOutWidth.toFloat()
    val xScale = if (width > outWidth) width / outWidth else 1f
    val outHeight = minOutHeight.toFloat()
    val yScale = if (height > outHeight) height / outHeight else 1f
    // When both sides exceed the request, the bitmap is reduced by the whole part of the smaller ratio.
    if (width > outWidth && height > minOutHeight) {
        // For 6000 x 4000 at 1000 x 1000 the ratios are 6 and 4, so scale is 4 and the result is
        // 1500 x 1000. When either side already fits, scale stays 1 and the full size is kept.
        scale = floor(min(xScale, yScale)).toInt()
    }
    // The whole image is decoded first; the reduction is applied afterwards by scaleBitmap.
    val bitmap = BitmapUtils.getBitmapFromFile(absolutePath) ?: return null
    val pixels = (bitmap.height * bitmap.width).toFloat()
    val requested = minOutWidth * minOutHeight
    // already close enough to the requested pixel count
    if (abs(pixels / requested - 1f) < 0.1f) {
        // Example: a 1000 x 1000 image asked for at 1024 x 1024 gives 1,000,000 / 1,048,576, about
        // 0.954, which is off by less than 0.1, so the image is returned unscaled.
        return bitmap
    }
    val scaledWidth = bitmap.width / scale
    val scaledHeight = bitmap.height / scale
    val scaled = BitmapUtils.scaleBitmap(bitmap, scaledWidth, scaledHeight)
    if (useLittleCache && !cacheExists) {
        // A result within 22,500 pixels of the request, or smaller than it, is written to the
        // cache file as it is, on this thread, before returning.
        if (scaledWidth * scaledHeight - requested < 22500) {
            BitmapUtils.saveBitmapToCache(scaled, littleCachePath)
            return scaled
        }
        // Otherwise the file gets a copy at exactly the requested size, which is written and then
        // recycled inside Utils.runInIORoutineSuspend, while the caller still receives the larger
        // scaled bitmap. For 1500 x 1000 against 1000 x 1000 the difference is 500,000 pixels, so
        // this path is taken.
        val littleBitmap = BitmapUtils.scaleBitmap(scaled, minOutWidth, minOutHeight)
        Utils.runInIORoutineSuspend {
            BitmapUtils.saveBitmapToCache(littleBitmap, littleCachePath)
            littleBitmap.recycle()
        }
    }
    return scaled
}

/**
 * Decodes the image at this file and shrinks it by the smallest whole-number factor that fits both
 * sides within the limits. A limit that is not positive falls back to MAX_RAW_IMG_WIDTH.
 */
internal fun File.getBitmapWithoutCheck(
    maxWidth: Int = BitmapCachePool.MAX_RAW_IMG_WIDTH,
    maxHeight: Int = BitmapCachePool.MAX_RAW_IMG_WIDTH
): ImageBitmap? {
    if (!exists()) {
        return null
    }
    val imageOptions = BitmapUtils.getImageOptions(absolutePath)
    val limitWidth = if (maxWidth > 0) maxWidth else BitmapCachePool.MAX_RAW_IMG_WIDTH
    val limitHeight = if (maxHeight > 0) maxHeight else BitmapCachePool.MAX_RAW_IMG_WIDTH
    val width = imageOptions.width
    val height = imageOptions.height
    val limitW = limitWidth.toFloat()
    val limitH = limitHeight.toFloat()
    // Rounding the larger ratio up keeps both sides within the limits. For example, 5000 x 3000
    // with 2048 limits gives ratios 2.44 and 1.46, a factor of 3 and a 1666 x 1000 result.
    val scale = ceil(max(if (width > limitW) width / limitW else 1f, if (height > limitH) height / limitH else 1f)).toInt()
    val bitmap = BitmapUtils.getBitmapFromFile(absolutePath) ?: return null
    // Only an exact match of the requested maximums skips scaling. Any other size, even with a
    // factor of 1, goes through scaleBitmap and yields a new bitmap.
    if (bitmap.width == maxWidth && bitmap.height == maxHeight) {
        return bitmap
    }
    return BitmapUtils.scaleBitmap(bitmap, bitmap.width / scale, bitmap.height / scale)
}

/**
 * All state and behaviour live in the companion object, so one pool is shared by every caller in
 * the process.
 */
class BitmapCachePool {

    companion object {

        /**
         * Gates dbg; while it is false, the message lambdas are never evaluated.
         */
        private val VERBOSE: Boolean = false

        /**
         * Set at the end of initBitmapCache, so later calls return at once.
         */
        private var _initBitmapCache: Boolean = false

        /**
         * Set once under the sFreeBitmapSem lock, so that only one free-queue worker is started.
         */
        private var sRunFreeBitmap: Boolean = false

        val MAX_RAW_IMG_WIDTH: Int = 8192

        val MAX_RAW_IMG_HEIGHT: Int = 8192

        private var mMaxBitmap: Int = 30

        /**
         * Size tolerance. Squared, it allows 400 pixels in pixel-count checks; as is, it allows 20
         * pixels per side and, in one check, 20 pixels of count.
         */
        val sizeOffset = 20

        private var mDefaultBitmap: Int = 38

        /**
         * Cache entries in insertion order, with new entries appended at the end. Every add,
         * remove and clear synchronizes on this list, and findBitmapCache searches a snapshot
         * copy.
         */
        private var mBitmaps: ArrayList<BitmapCache> = ArrayList<BitmapCache>()

        val DEFAULT_MIN_WIDTH: Int = 2048

        val DEFAULT_MIN_HEIGHT: Int = 2048

        /**
         * Bitmaps detached by freeBitmapFromCache, oldest first, waiting for the worker to recycle
         * them.
         */
        private val sFreeBitmaps: ArrayList<ImageBitmap> = ArrayList()

        /**
         * There are 100 permits and all 100 start acquired, so none is free at first. Each release
         * marks one queued bitmap, and the worker's acquire waits until one exists.
         */
        private val sFreeBitmapSem: Semaphore = Semaphore(100, 100)

        /**
         * Upper bound in bytes for the estimated cache memory. It is 200 MiB unless
         * initBitmapCache picks 250 MiB or 160 MiB.
         */
        private var maxMemorySize: Long = 200 * 1024 * 1024

        /**
         * The memory trim spares entries used at or after this time. With the initial
         * Long.MAX_VALUE every real timestamp is earlier, so no entry is spared on that ground.
         */
        var lastBitmapCacheRoundTime = Long.MAX_VALUE

        val maxBitmapCount: Int
            get() = mMaxBitmap

        /**
         * Uses DEFAULT_MIN_WIDTH x DEFAULT_MIN_HEIGHT, 2048 x 2048, as the minimum.
         */
        fun getAndReloadBitmapFromCache(path: String?): ImageBitmap? {
            return getAndReloadBitmapFromCache(path, true, true, DEFAULT_MIN_WIDTH, DEFAULT_MIN_HEIGHT)
        }

        /**
         * Returns the cached bitmap when its size fits, otherwise decodes the file and caches the result.
         */
        fun getAndReloadBitmapFromCache(
            path: String?,
            loadFromFile: Boolean,
            saveToCache: Boolean,
            minWidth: Int,
            minHeight: Int
        ): ImageBitmap? {
            dbg { "** get" }
            dbg {
                "getAndReloadBitmapFromCache: $path, $mMaxBitmap, ${mBitmaps.size}, ${getCacheMemorySize() / 1024f / 1024f}MB"
            }
            val start = Utils.currentTime()

            initBitmapCache()

            if (path == null) {
                return null
            }
            // The lookup also counts as a use: it increments count and refreshes lastTime.
            val bitmapCache = findBitmapCache(path)
            // These start as the request and may be replaced by the image's own size before the
            // decode at the end.
            var width = minWidth
            var height = minHeight
            if (bitmapCache != null) {
                val bitmap = bitmapCache.bitmap
                if (bitmap != null) {
                    dbg {
                        "found bm from cache: ${bitmap.isRecycled()}"
                    }
                    // The check runs under the bitmap's own lock, the lock that freeBitmap and the
                    // queued recyclers also take. A null result means the cached bitmap is not
                    // used and the file is decoded below.
                    val mBitmap2: ImageBitmap? = synchronized2(bitmap) {
                        if (bitmap.isRecycled()) {
                            return@synchronized2 null
                        }
                        var checkWidth = minWidth
                        var checkHeight = minHeight
                        // First branch: the cached bitmap has more than 400 pixels beyond the
                        // request. It is reused as it is, unless it exceeds 1920 x 1080 pixels,
                        // the request is under 1024 x 1024 pixels and each side is more than twice
                        // the requested one.
                        if (bitmap.width * bitmap.height - checkWidth * checkHeight > sizeOffset * sizeOffset) {
                            if (bitmap.width * bitmap.height > 1920 * 1080) {
                                // A negative product means the bitmap and the request differ in
                                // orientation, so the requested sides are swapped for the
                                // halving test and the scaling.
                                if ((bitmap.width - bitmap.height) * (minWidth - minHeight) < 0) {
                                    val t = checkWidth
                                    checkWidth = checkHeight
                                    checkHeight = t
                                }
                                // Example: a cached 4000 x 3000 bitmap asked for at 800 x 600
                                // (480,000 pixels) has 4000 > 1600 and 3000 > 1200, so it becomes
                                // an 800 x 600 copy. Asked for at 1024 x 1024, it fails the pixel
                                // test and is returned as it is.
                                if (checkWidth * checkHeight < 1024 * 1024 && bitmap.width > checkWidth * 2 && bitmap.height > checkHeight * 2) {
                                    val scaled = BitmapUtils.scaleBitmap(bitmap, checkWidth, checkHeight)
                                    // The entry now owns the smaller copy. The old bitmap is
                                    // handed to Utils.runInOneThread, which recycles it once it
                                    // can take that bitmap's lock.
                                    bitmapCache?.bitmap = scaled
                                    Utils.runInOneThread {
                                        synchronized(bitmap) {
                                            bitmap.recycle()
                                        }
                                    }
                                    return@synchronized2 scaled
                                }
                            }
                        } else {
                            // Second branch: the cached bitmap has at most 400 pixels more than
                            // the request, or fewer. It is compared with the image's full size
                            // from getImageOptions.
                            dbg { "start get image size" }
                            val imageOptions: Rect = BitmapUtils.getImageOptions(path)
                            val pixelDiff = bitmap.width * bitmap.height - minWidth * minHeight
                            dbg { " check: ${imageOptions.width}, ${imageOptions.height} @ $checkWidth, $checkHeight, $pixelDiff" }
                            // Example: a cached 2048 x 2048 bitmap with a 2048 x 2048 request
                            // gives a difference of 0 and is returned.
                            if (!bitmap.isRecycled() && pixelDiff >= 0 && pixelDiff < sizeOffset * sizeOffset) {
                                dbg { "found bm from cache pixel: $pixelDiff, bm=${bitmap.width}, ${bitmap.height}, $minWidth, $minHeight" }
                                return@synchronized2 bitmap
                            }
                            dbg {
                                "found bm from cache, but size not match: options:(${imageOptions.width}, ${imageOptions.height}), , min:($minWidth, $minHeight), bm:(${bitmap.width}, ${bitmap.height})"
                            }
                            val optionPixels = imageOptions.width * imageOptions.height
                            // When the request exceeds the image itself and the cached pixel count
                            // is within 20 of the image's, the bitmap is already full size and is
                            // reused.
                            if (checkWidth * checkHeight > optionPixels && bitmap.width * bitmap.height - optionPixels < sizeOffset) {
                                return@synchronized2 bitmap
                            }
                            // A cached bitmap at least as large as the image on both sides yields
                            // null, so the file is decoded again at the requested size.
                            if (!(bitmap.width < imageOptions.width) && !(bitmap.height < imageOptions.height)) {
                                return@synchronized2 null
                            }
                            // Example: a cached 1024 x 768 copy of a 4000 x 3000 image, asked for
                            // at 2048 x 2048, differs by far more than 20 on each side, so the
                            // decode uses 4000 x 3000 as the minimum. When both sides are within
                            // 20 pixels, the code falls through and returns the cached bitmap.
                            if (!(abs(bitmap.width - imageOptions.width) < sizeOffset) ||
                                !(abs(bitmap.height - imageOptions.height) < sizeOffset)
                            ) {
                                // decode again at the image's own size
                                width = imageOptions.width.toInt()
                                height = imageOptions.height.toInt()
                                return@synchronized2 null
                            }
                        }
                        bitmap
                    }
                    if (mBitmap2 != null) {
                        return mBitmap2
                    }
                }
            }

            var mBitmap = File(path).getBitmapMin(width, height)
            if (mBitmap != null) {
                dbg {
                    "create bm from file: ${mBitmap!!.width}, ${mBitmap!!.height}, min: $minWidth, $minHeight, @ ${Utils.currentTime() - start}"
                }
                // With foreSet true, an existing entry takes this bitmap and recycles its old one,
                // skipping the memory trim; otherwise a new entry is appended.
                setBitmapToCache(mBitmap, path, true)
            }
            return mBitmap
        }

        /**
         * Returns the earliest-added entry, without looking at count or lastTime.
         */
        private fun findLessUsedBitmapFromCache(): BitmapCache? {
            if (0 == mBitmaps.size) {
                return null
            }
            return mBitmaps[0]
        }

        /**
         * Estimates 4 bytes per pixel over live bitmaps, skipping null and recycled ones, so a
         * 2048 x 2048 bitmap counts as 16 MiB. The lock on mBitmaps is reentrant, so the trim can
         * call this inside its own synchronized block.
         */
        private fun getCacheMemorySize(): Long {
            var size: Long = 0
            synchronized(mBitmaps) {
                for (bitmapCache: BitmapCache in mBitmaps) {
                    if (bitmapCache.bitmap == null || bitmapCache.bitmap!!.isRecycled()) {
                        continue
                    }
                    size += (bitmapCache.bitmap!!.width * bitmapCache.bitmap!!.height * 4).toLong()
                }
            }
            return size
        }

        private fun saveBitmapToCache(bitmap: ImageBitmap, path: String) {
        }

        fun saveBitmapToCacheFile(bitmap: ImageBitmap, path: String): Boolean {
            return true
        }

        /**
         * Scans a copy taken under the list lock, so the scan itself runs unlocked. The first
         * entry with an equal path wins, and a null path gives null.
         */
        internal fun findBitmapCache(path: String?): BitmapCache? {
            if (path != null && mBitmaps != null) {
                var list: MutableList<BitmapCache> = ArrayList<BitmapCache>()
                synchronized(mBitmaps) {
                    list = ArrayList(mBitmaps)
                }

                for (bitmapCache: BitmapCache in list) {
                    if (path == bitmapCache.path) {
                        // Every successful lookup counts as a use, including those made by the
                        // free and set methods.
                        bitmapCache.count++
                        if (bitmapCache.bitmap != null && !bitmapCache.bitmap!!.isRecycled()) {
                        }
                        bitmapCache.lastTime = Utils.currentTime()
                        return bitmapCache
                    }
                }
            }
            return null
        }

        /**
         * Any exception thrown while decoding becomes a null result.
         */
        fun resotreBitmapFromCache(path: String): ImageBitmap? {
            try {
                return restoreBitmapFromCacheFile(path)
            } catch (e: Exception) {
                return null
            }
        }

        fun tmpDir(): String {
            return ""
        }

        /**
         * Decodes to at most 2048 x 2048 through getBitmapWithoutCheck and does not add the result
         * to the pool.
         */
        fun restoreBitmapFromCacheFile(path: String?): ImageBitmap? {
            if (path == null) {
                return null
            }
            val file = File(path)
            if (!file.exists()) {
                return null
            }
            return file.getBitmapWithoutCheck(DEFAULT_MIN_WIDTH, DEFAULT_MIN_HEIGHT)
        }

        /**
         * Counts entries, including ones whose bitmap is null or recycled.
         */
        val cacheCount: Int
            get() = mBitmaps.size

        /**
         * Recycles every live bitmap at once on the calling thread and empties the list. Bitmaps
         * that callers received earlier are recycled as well.
         */
        fun freeBitmapCaches() {
            synchronized(mBitmaps) {
                for (bitmapCache: BitmapCache in mBitmaps) {
                    if (bitmapCache.bitmap != null && !bitmapCache.bitmap!!.isRecycled()) {
                        bitmapCache.bitmap!!.recycle()
                        Utils.dumpLine("recycle")
                    }
                }
                mBitmaps.clear()
            }
        }

        /**
         * Recycles the entry's bitmap under its lock but keeps the entry. getCacheMemorySize then
         * stops counting it, and getAndReloadBitmapFromCache decodes the file again.
         */
        fun freeBitmap(path: String?) {
            val bitmapCache: BitmapCache? = findBitmapCache(path)
            if (bitmapCache != null) {
                val bitmap = bitmapCache.bitmap
                if (bitmap != null) {
                    synchronized(bitmap) {
                        bitmap.recycle()
                        Utils.dumpLine("recycle")
                    }
                }
            }
        }

        /**
         * The bitmap recycled is the one stored in the entry found by path.
         */
        fun freeBitmap(bitmap: ImageBitmap?, path: String?) {
            val bitmapCache: BitmapCache? = findBitmapCache(path)
            if (bitmapCache != null) {
                val cachedBitmap = bitmapCache.bitmap
                if (cachedBitmap != null) {
                    synchronized(cachedBitmap) {
                        cachedBitmap.recycle()
                        Utils.dumpLine("recycle")
                    }
                }
            }
        }

        /**
         * Removes the entry from the pool and queues its bitmap for a single background worker to
         * recycle. Returns false only for a null path, including when nothing is cached.
         */
        fun freeBitmapFromCache(path: String?): Boolean {
            var mBitmap: ImageBitmap? = null

            initBitmapCache()

            if (path == null) {
                return false
            }
            val bitmapCache = findBitmapCache(path)
            if (bitmapCache != null) {
                // The bitmap is detached and the entry removed under the list lock, so later
                // lookups no longer find it.
                synchronized(mBitmaps) {
                    if (bitmapCache.bitmap != null && !bitmapCache.bitmap!!.isRecycled()) {
                        mBitmap = bitmapCache.bitmap
                        bitmapCache.bitmap = null
                    }
                    mBitmaps.remove(bitmapCache)
                }
                if (mBitmap != null && !mBitmap!!.isRecycled()) {
                    sFreeBitmaps.add(mBitmap!!)
                    // Each queued bitmap adds one permit, which the worker consumes before taking
                    // from the queue.
                    sFreeBitmapSem.release()
                    synchronized(sFreeBitmapSem) {
                        if (!sRunFreeBitmap) {
                            sRunFreeBitmap = true
                            // one background worker takes queued bitmaps and recycles them later
                            Utils.runInNewThread {
                                // For each permit, the worker first calls Utils.sleep(3000) when
                                // at most one bitmap is queued. It then takes the oldest bitmap
                                // and hands it to Utils.runInNewThread(3000) to be recycled under
                                // its own lock. If the queue is empty after a permit, the loop
                                // ends.
                                while (true) {
                                    runBlocking {
                                        sFreeBitmapSem.acquire()
                                    }
                                    if (sFreeBitmaps.size <= 1) {
                                        Utils.sleep(3000)
                                    }
                                    var freeBitmap: ImageBitmap? = null
                                    if (!synchronized2(sFreeBitmaps) {
                                            if (sFreeBitmaps.isEmpty()) {
                                                return@synchronized2 false
                                            }
                                            freeBitmap = sFreeBitmaps[0]
                                            sFreeBitmaps.removeAt(0)
                                            true
                                        }) break

                                    if (freeBitmap != null && !freeBitmap!!.isRecycled()) {
                                        Utils.runInNewThread(3000) {
                                            synchronized(freeBitmap!!) {
                                                freeBitmap!!.recycle()
                                                Utils.dumpLine("recycle")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return true
        }

        /**
         * Builds the message only when VERBOSE is on.
         */
        fun dbg(msg: () -> String) {
            if (VERBOSE) {
                XLog.dbg(msg())
            }
        }

        fun getMD5(path: String): String {
            return getMD5(File(path))
        }

        fun getMD5(file: File): String {
            return Utils.getFileMD5(file)
        }

        /**
         * Returns whatever bitmap the entry holds, which can be null or recycled. Nothing is
         * decoded, and the lookup counts as a use.
         */
        fun getBitmapFromCache(path: String?): ImageBitmap? {
            initBitmapCache()
            if (path == null) {
                return null
            }
            val bitmapCache = findBitmapCache(path)
            if (bitmapCache != null) {
                return bitmapCache.bitmap
            }
            return null
        }

        fun dumpBitmapCache() {
        }

        /**
         * Decodes the whole file without a size limit and without caching. Returns null for a null
         * path or a missing file.
         */
        fun getBitmapFromFile(path: String?): ImageBitmap? {
            if (path == null) {
                return null
            }
            if (!File(path).exists()) {
                return null
            }
            return BitmapUtils.getBitmapFromFile(path)
        }

        /**
         * Without force, an entry that already holds a live bitmap is kept, and the given bitmap
         * is not stored.
         */
        fun setBitmapToCache(bitmap: ImageBitmap, path: String) {
            setBitmapToCache(bitmap, path, false)
        }

        /**
         * With foreSet, an existing entry takes the new bitmap, and its old live bitmap is passed
         * to Utils.runInNewThread(3000) for recycling. Without foreSet, an entry with a live
         * bitmap is left alone. In every other case a new entry is appended, after the pool is
         * trimmed if its estimate exceeds maxMemorySize.
         */
        fun setBitmapToCache(bitmap: ImageBitmap, path: String, foreSet: Boolean) {
            val bitmapCache: BitmapCache

            initBitmapCache()

            val justUpdate = findBitmapCache(path)
            if (justUpdate != null && foreSet) {
                if (justUpdate.bitmap != null && !justUpdate.bitmap!!.isRecycled()) {
                    val tmp = justUpdate.bitmap
                    Utils.runInNewThread(3000) {
                        if (!tmp!!.isRecycled()) {
                            synchronized(tmp) {
                                tmp.recycle()
                                Utils.dumpLine("recycle")
                            }
                        }
                    }
                }
                justUpdate.lastTime = Utils.currentTime()
                justUpdate.bitmap = bitmap
                return
            }
            if (justUpdate != null && justUpdate.bitmap != null && !justUpdate.bitmap!!.isRecycled()) {
                return
            }

            mBitmaps.size
            val start = Utils.currentTime()
            val memorySize = getCacheMemorySize()
            Utils.currentTime()

            // The limit is checked before the new bitmap is added, so the total can exceed it by
            // that bitmap's size.
            if (memorySize > maxMemorySize) {
                val toRecycle: ArrayList<ImageBitmap?> = ArrayList()
                synchronized(mBitmaps) {
                    val clearCacheIds: ArrayList<BitmapCache> = ArrayList()
                    val cacheTTL = Utils.timeToMillis(0, 5, 0)
                    // First pass: entries whose lastTime is more than cacheTTL before start are
                    // removed, and their live bitmaps are collected for recycling. Entries without
                    // a bitmap are never touched.
                    for (
                    cache in ArrayList(mBitmaps)
                    ) {
                        if (cache.bitmap == null ||
                            !cache.bitmap!!.isRecycled() &&
                            cache.lastTime >= lastBitmapCacheRoundTime
                        ) {
                            continue
                        }
                        if (start - cache.lastTime > cacheTTL) {
                            clearCacheIds.add(cache)
                            if (!cache.bitmap!!.isRecycled()) {
                                toRecycle.add(cache.bitmap)
                            }
                        }
                    }
                    mBitmaps.removeAll(clearCacheIds)

                    // Second pass, in insertion order: while the estimate is still over the limit,
                    // each remaining entry with a bitmap is removed. Example: with 16 MiB entries
                    // and 240 MiB in total, the first three go (240, 224 and 208 MiB are over 200)
                    // and the fourth stays at 192 MiB.
                    for (cache in ArrayList(mBitmaps)) {
                        if (cache.bitmap == null ||
                            !(cache.bitmap!!.isRecycled() || cache.lastTime < lastBitmapCacheRoundTime)
                        ) {
                            continue
                        }
                        if (getCacheMemorySize() > maxMemorySize) {
                            clearCacheIds.add(cache)
                            mBitmaps.remove(cache)
                            if (!cache.bitmap!!.isRecycled()) {
                                toRecycle.add(cache.bitmap)
                            }
                        }
                    }
                    getCacheMemorySize()
                }
                // Recycling is requested after the list lock is released, and each bitmap is
                // recycled under its own lock.
                if (toRecycle.size > 0) {
                    Utils.runInNewThread(3000) {
                        for (recycleBitmap in toRecycle) {
                            if (recycleBitmap != null && !recycleBitmap.isRecycled()) {
                                synchronized(recycleBitmap) { recycleBitmap.recycle() }
                            }
                        }
                    }
                }
            }

            bitmapCache = BitmapCache(path, bitmap)
            // prepareToDraw runs on the caller's thread before the entry becomes visible to
            // lookups.
            bitmap.prepareToDraw()
            bitmapCache.lastTime = Utils.currentTime()
            synchronized(mBitmaps) {
                mBitmaps.add(bitmapCache)
            }
            saveBitmapToCache(bitmap, path)
        }

        /**
         * Divides the SystemUtils value by 1024 x 1024.
         */
        fun getTotalUseMemory(context: ComposeContext): Float {
            return SystemUtils.getTotalUseMemory(context) / (1024f * 1024f)
        }

        /**
         * Runs its body once. It sets the memory limit from the device's total memory and starts a
         * thread that deletes the files in tmpDir() when that directory exists and is readable and
         * writable.
         */
        fun initBitmapCache() {
            if (_initBitmapCache) return

            val totoalMemory = (8 * 1024 * 1024 * 1024f - 130) / 10
            // The formula gives roughly 859 million, so the clamp below leaves 35.
            mDefaultBitmap = totoalMemory.toInt()
            if (mDefaultBitmap < 8) {
                mDefaultBitmap = 8
            }
            if (mDefaultBitmap > 35) {
                mDefaultBitmap = 35
            }

            // 总内存
            val totoalMemorySize = SystemUtils.getTotoalMemorySize()
            if (totoalMemorySize > 0) {
                // Totals above 8192 x 1024 x 1024 give 250 MiB and totals below 6 GiB give 160
                // MiB. Totals in between, or not positive, keep 200 MiB.
                if (totoalMemorySize > 8192 * 1024 * 1024L) {
                    maxMemorySize = 250 * 1024 * 1024L
                } else if (totoalMemorySize < (6 * 1024 * 1024 * 1024L)) {
                    maxMemorySize = 160 * 1024 * 1024L
                }
            }

            XLog.dbg("max image: $mDefaultBitmap")

            Utils.runInNewThread {
                val tmpDir: File = File(tmpDir())
                if (tmpDir.canRead() && tmpDir.canWrite() && tmpDir.exists()) {
                    for (file in tmpDir.listFiles()) {
                        file.delete()
                    }
                }
            }
            _initBitmapCache = true
        }
    }
}
