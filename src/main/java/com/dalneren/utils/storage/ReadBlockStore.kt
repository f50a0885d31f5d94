package com.dalneren.utils.storage

import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.formats

class ReadBlockStore(val stream: InputStreamBase) {

    fun close() {
        stream.close()
    }

    /**
     * Returns the number of content bytes of the block starting at [start].
     * [end] is the end position of the block; when null it is read from the block header.
     * [withNext] specifies whether the chained next blocks should be included in the count.
     * @return the number of content bytes, or -1 if the block is invalid
     */
    fun getBlockContentCount(start: Int, end: Int? = null, withNext: Boolean = true): Int {
        stream.seek(start)
        val startBuf = ByteArray(2)

        // check that buf[..<2] = BLOCK_START
        if (stream.read(startBuf) != 2) {
            return -1
        }
        if (startBuf[0] != BLOCK_START_0 || startBuf[1] != BLOCK_START_1) {
            return -1
        }

        val blockEnd = end ?: run {
            // buf[6..<10] holds the block size
            stream.seek(start + 6)
            // The size field counts content bytes, so a size of 40 at start 100 gives blockEnd 140
            // + FLAG_BYTE_SIZE and a content count of 40.
            stream.readInt32() + start + FLAG_BYTE_SIZE
        }

        val blockContentCount = blockEnd - start - FLAG_BYTE_SIZE

        // Checked after the subtraction, so any negative content count is rejected here.
        if (blockEnd - start < FLAG_BYTE_SIZE) {
            return -1
        }

        if (!withNext) {
            return blockContentCount
        }

        // check that buf[..<2] = BLOCK_END
        stream.seek(blockEnd - 2)
        if (stream.read(startBuf) != 2) {
            return -1
        }
        if (startBuf[0] != BLOCK_END_0 || startBuf[1] != BLOCK_END_1) {
            return -1
        }

        // the end of the block might point to a next block
        stream.seek(blockEnd - NEXT_OFFSET_END)
        val next = stream.readInt32()
        if (next == -1) {
            return blockContentCount
        }

        val nextCount = getBlockContentCount(next, stream.readInt32(), withNext)
        // An invalid or empty next block does not fail the count; only this block's bytes are
        // returned.
        if (nextCount <= 0) {
            return blockContentCount
        }

        return blockContentCount + nextCount
    }

    /**
     * Returns the number of content bytes of the block from [start] to [end].
     * [cend] is the end position of the block content; when null it is read from the block header.
     * [withNext] specifies whether the chained next blocks should be included in the count.
     * @return the number of content bytes, or a negative error code:
     *          -1 read failure, -2 bad start flag, -3 invalid content end, -4 end flag read failure, -5 bad end flag
     */
    fun getContentCount(
        start: Int,
        end: Int,
        cend: Int? = null,
        withNext: Boolean = true
    ): Int {
        stream.seek(start)
        val startBuf = ByteArray(2)

        // check that buf[..<2] = BLOCK_START
        if (stream.read(startBuf) != 2) {
            return -1
        }
        if (startBuf[0] != BLOCK_START_0 || startBuf[1] != BLOCK_START_1) {
            return -2
        }

        val contentEnd = cend ?: run {
            stream.seek(start + CONTENT_COUNT_OFFSET)
            stream.readInt32()
        }

        // contentEnd is an absolute position. For example, start 100 and contentEnd 100 +
        // CONTENT_OFFSET + 30 give 30 content bytes.
        val contentCount = contentEnd - CONTENT_OFFSET - start

        // A zero-length block returns 0 before the end flag and next pointer are read, so blocks
        // chained after it are never counted, even with withNext.
        if (contentCount == 0) return 0

        verbose {
            "getContentCount contentCount: $contentCount, contentEnd=$contentEnd, start=$start, cend=$cend, withNext=$withNext"
        }

        // Reached only with a negative contentCount, i.e. a content end before the content offset.
        if (contentEnd - start < CONTENT_OFFSET) {
            XLog.error("ReadBlockStore getContentCount failed with contentEnd ${contentEnd - start}")
            return -3
        }

        if (!withNext) {
            return contentCount
        }

        // check that buf[..<2] = BLOCK_END
        stream.seek(end - 2)
        if (stream.read(startBuf) != 2) {
            return -4
        }
        if (startBuf[0] != BLOCK_END_0 || startBuf[1] != BLOCK_END_1) {
            XLog.dbg(String.formats("bad end flag: %x, %x @ $end", startBuf[0], startBuf[1]))
            return -5
        }

        // the end of the block might point to a next block
        stream.seek(end - NEXT_OFFSET_END)
        val next = stream.readInt32()
        if (next == -1) {
            return contentCount
        }

        // The next block's end is the int32 right after the next pointer. Its content end is
        // always read from its own header.
        val nextCount = getContentCount(next, stream.readInt32(), null, withNext)
        verbose { "getContentCount result: $nextCount" }
        // A failed or empty chained block is ignored; the result is still this block's own count.
        if (nextCount <= 0) {
            return contentCount
        }

        return contentCount + nextCount
    }

    /**
     * Reads the bytes of the block content.
     * @param block the block to read
     * @param checkFlag true if the block flags should be checked
     * @return the block content, or null if reading failed
     */
    fun readBytes(block: Block, checkFlag: Boolean, buffer: ByteArray? = null, offset: Int? = null): ByteArray? {

        val end = block.e
        val start = block.s
        // A stored content end is used only when it lies strictly between s and e; otherwise the
        // content is taken to run up to CONTENT_OFFSET_END before the block end.
        val cend = if (block.ce > block.s && block.ce < block.e) {
            block.ce
        } else {
            block.e - CONTENT_OFFSET_END
        }
        val contentCount = cend - start - CONTENT_OFFSET
        val reserveCount = end - start

        if (reserveCount < FLAG_BYTE_SIZE) {
            XLog.error("ReadBlockStore readBytes failed with reserveCount: $reserveCount < $FLAG_BYTE_SIZE")
            Utils.dumpStack("", 5)
            return null
        }

        if (checkFlag) {
            stream.seek(start)

            val startBuf = ByteArray(2)
            if (stream.read(startBuf) != 2) {
                XLog.error("ReadBlockStore readBytes failed with start flag")
                return null
            }

            if (startBuf[0] != BLOCK_START_0 || startBuf[1] != BLOCK_START_1) {
                XLog.error("ReadBlockStore readBytes failed with start flag 2: ${startBuf[0]}, ${startBuf[1]} @ ${block.s} -> ${block.e}")
                return null
            }

            stream.seek(end - 2)
            if (stream.read(startBuf) != 2) {
                XLog.error("ReadBlockStore readBytes failed with end flag[$end]")
                return null
            }
            if (startBuf[0] != BLOCK_END_0 || startBuf[1] != BLOCK_END_1) {
                XLog.error("ReadBlockStore readBytes failed with end flag 2[$end]: "
                        + String.formats("%x, %x", startBuf[0], startBuf[1]))
                return null
            }
        }

        // total content size including chained blocks
        val count = (if (buffer != null) {
            contentCount
        } else {
            getContentCount(start, end, null, true).also {
                verbose { "   getContentCount=$it"}
            }.let {
                if (it > 0) {
                    it
                } else {
                    contentCount
                }
            }
        })

        // content
        stream.seek(start + CONTENT_OFFSET)
        val content = buffer ?: ByteArray(count)
        var off = offset ?: 0
        verbose { "read content offset: $off, ($start -> $end), contentCount=$contentCount, content.size=${content.size}, allContentCount=$count, contentEnd=$cend"}
        val contentBytesRead = stream.read(content, off, contentCount)
        if (contentBytesRead != contentCount) {
            XLog.error("ReadBlockStore readBytes failed with content count: $contentBytesRead != $contentCount")
            return null
        }

        // read continuation if present
        val blockConcentCount = block.e - block.s - FLAG_BYTE_SIZE
        verbose { "       blockConcentCount: $blockConcentCount, $count" }
        if (blockConcentCount <= count) {

            stream.seek(end - NEXT_OFFSET_END)
            val next = stream.readInt32()
            if (next == -1) {
                return content
            }
            val nextEnd = stream.readInt32()

            stream.seek(next + CONTENT_COUNT_OFFSET)
            val nextContentEnd = stream.readInt32()

            // The next block's content goes right after this block's content in the same buffer.
            off += contentCount
            // The content end of the next block comes from its own header, so a chained block
            // carries its own fill level.
            val nextBlock = Block().apply {
                s = next
                e = nextEnd
                ce = nextContentEnd
            }

            // a next block that holds nothing (an emptied one) may fail to read once all is read
            if (readBytes(nextBlock, false, content, off) == null && off < content.size) return null

            return content

        } else {
            return content
        }

    }

    companion object {

        /**
         * Returns the BlockStore at the given [path], or null if it cannot be opened.
         * The [close] method must be called to release resources.
         */
        fun createBlockStore(path: String): ReadBlockStore? {
            try {
                path.checkAndCreateParent()
                // Any exception while opening is logged and turns into null.
                return ReadBlockStore(ByteInputStream(path))
            } catch (e: Exception) {
                XLog.errorCurrent(e)
            }
            return null
        }

        /**
         * Scans the file at the given [path] for blocks, creating the file if it does not exist.
         * @param path the path to the block store
         * @return the blocks found
         */
        fun findBlocks(path: String): List<Block> {
            val returnBlocks: MutableList<Block> = mutableListOf()
            var store: ReadBlockStore? = null
            try {
                path.checkAndCreateParent()
                if (!path.fileExists()) {
                    path.toFile().createNewFile()
                    if (!path.fileExists()) {
                        XLog.error("createNewFile: $path failed")
                        return returnBlocks
                    }
                }
                val new = createBlockStore(path) ?: return returnBlocks
                store = new
                val size = new.stream.length().toInt()
                // The whole file is held in memory; its length is cut to Int.
                val buf = ByteArray(size)
                new.stream.read(buf)
                XLog.dbg("size: $size")
                var start = -1
                var end: Int
                // The end marker is checked before the start marker, so a block needs a start seen
                // at an earlier index.
                for (i in 0 until size) {
                    if (start >= 0
                        && buf[i] == BLOCK_END_0
                        && buf[i + 1] == BLOCK_END_1
                    ) {
                        // end is one past the last end-flag byte, matching the exclusive e used by
                        // readBytes.
                        end = i + 2
                        val block = Block().apply {
                            s = start
                            e = end
                        }
                        val blockSizeSlice = buf.slice(start + CONTENT_COUNT_OFFSET until start + 6)
                        // The header field is an absolute content end; subtracting start and
                        // CONTENT_OFFSET gives the content length.
                        val blockSize = Utils.byteArrayToInt(blockSizeSlice.toByteArray()) - start - CONTENT_OFFSET
                        val blockSizeEnd = buf.slice(start + 6 until start + 10).toByteArray()
                        val endSize = Utils.byteArrayToInt(blockSizeEnd)
                        // This restores the absolute content end, so ce equals the stored header
                        // value.
                        val contentEnd = start + CONTENT_OFFSET + blockSize
                        block.ce = contentEnd
                        if (endSize < blockSize) {
                            // reads the size stored in the block tail; the value is not used
                            val endSizeSlice = buf.slice(i - 13 until i - 9).toByteArray()
                            Utils.byteArrayToInt(endSizeSlice)
                        }
                        XLog.dbg("found block: $start -> ${end - 1}, contentSize: $blockSize, " +
                                "endSize: $endSize, END=$i/${i + 1}")
                        returnBlocks.add(block)
                    }
                    if (i < size - 2
                        && buf[i] == BLOCK_START_0
                        && buf[i + 1] == BLOCK_START_1
                    ) {
                        start = i
                    }
                }
            } catch (e: Exception) {
                if (path.contains("block") && path.endsWith("/cards")) {
                    XLog.error("openBlockStore: $path not found")
                } else {
                    XLog.error("Read openBlockStore: $path", e)
                }
            } finally {
                // Closed whether the scan succeeds, fails or returns early.
                store?.close()
            }
            return returnBlocks
        }

        /**
         * Calls the [func] callback with a BlockStore opened on the file at the given [path],
         * creating the file if it does not exist.
         * The BlockStore is closed after the callback returns.
         * @param path the path to the block store
         * @param func the callback to be called with the block store
         */
        inline fun openBlockStore(path: String, func: (ReadBlockStore?) -> Unit) {
            var store: ReadBlockStore? = null
            try {
                path.checkAndCreateParent()
                if (!path.fileExists()) {
                    path.toFile().createNewFile()
                    if (!path.fileExists()) {
                        XLog.error("createNewFile: $path failed")
                        // func is not called when the file cannot be created.
                        return
                    }
                }
                store = createBlockStore(path)
                // func may receive null when opening fails, and must handle it.
                func(store)
            } catch (e: Exception) {
                if (path.contains("block") && path.endsWith("/cards")) {
                    XLog.error("openBlockStore: $path not found")
                } else {
                    XLog.error("Read openBlockStore: $path", e)
                }
            } finally {
                // The store is closed even when func throws or returns non-locally, since this
                // function is inline.
                store?.close()
            }
        }

        /**
         * Enable debug output of verbose messages.
         * @param debug true to enable debug output
         */
        fun setDebug(debug: Boolean) {
            VERBOSE = debug
        }

        /**
         * Run the tests for the BlockStore
         */
        fun test() {
            testBlockStore()
        }
    }

}
