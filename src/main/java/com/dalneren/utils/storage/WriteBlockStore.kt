/*
 * Writes content into one output stream as a chain of blocks, each with a start tag, a header
 * holding the absolute content end and the capacity, the content, zero-filled reserve, a trailer
 * for the next block's start and end, and an end tag. createBlockStore reserves the path in
 * WriterLocker before opening the stream, and close releases it. writeContent runs every write
 * under one lock and returns the first Block. Passing a Block from an earlier call rewrites it in
 * place. When the content doesn't fit, it fills that block and continues into the linked next
 * block, or appends a new block at the stream end.
 */
package com.dalneren.utils.storage

import com.dalneren.utils.Utils.Companion.encodeJson
import com.dalneren.utils.Utils.Companion.writeToStream
import com.dalneren.utils.XLog
import com.dalneren.utils.concurrent.Mutex

class WriteBlockStore(val stream: OutputStreamBase) {

    // current path
    var path = ""
        private set

    /**
     * Guards close, flush and writeContent so writes never interleave and no write reaches the
     * stream after close.
     */
    private val writeLock = Mutex()

    // has close flag
    private var isClosed = false

    companion object {

        /**
         * create block store for writing to [path]
         * return null if the path is already opened for writing or the stream can't be created
         */
        fun createBlockStore(path: String): WriteBlockStore? {
            // Reserving first makes a second store for the same path get null instead of becoming
            // a second writer on the file.
            if (!WriterLocker.open(path)) {
                verbose { "WriteBlockStore createBlockStore failed, path already opened: $path" }
                return null
            }
            try {
                val stream = OutputStream(path, true, true)
                val store = WriteBlockStore(stream)
                store.path = path
                return store
            } catch (e: Exception) {
                // Releases the reservation so a later attempt on this path can succeed.
                WriterLocker.close(path)
                XLog.errorCurrent(e)
            }
            return null
        }

        /**
         * func receives null when the store can't be created; exceptions from func are logged, not
         * rethrown, and the store is closed in every case.
         */
        inline fun openBlockStore(path: String, func: (WriteBlockStore?) -> Unit) {
            var store: WriteBlockStore? = null
            try {
                store = createBlockStore(path)
                func(store)
            } catch (e: Exception) {
                XLog.error("Write openBlockStore: $path", e)
            } finally {
                store?.close()
            }
        }
    }

    /**
     * extra space reserved behind the content of a block:
     * RESERVE_SIZE for large content, a third of the content otherwise,
     * enlarged so that content and reserve reach at least [minBlockSize]
     */
    private fun reserveCount(contentCount: Int, minBlockSize: Int): Int {
        var reserve = if (contentCount > RESERVE_SIZE * 10) RESERVE_SIZE else contentCount.div(3)
        // Example: contentCount 30 (not above RESERVE_SIZE * 10) gives reserve 10; with
        // minBlockSize 64 it grows to 34, so 30 + 34 = 64.
        if (reserve + contentCount < minBlockSize) {
            reserve = minBlockSize - contentCount
        }
        return reserve
    }

    private fun writeContentInternal(
        content: ByteArray,
        offset: Int = 0,
        count: Int = content.size,
        block: Block? = null,
        start: Int? = block?.s, // block's start
        minBLockSize: Int = MIN_RESERVE_SIZE,
    ): Block? {
        try {
            val streamCount = stream.length.toInt()
            // The old-block path runs only when start is given and differs from the current stream
            // length; a start equal to the length is handled as appending a new block.
            if (start != null && start != streamCount) {

                verbose {
                    "writeContent old block: ${content.size},  streamCount=$streamCount, start=$start"
                }
                // Rejects a start lying more than one byte past the current stream end.
                if (stream.length < start - 1) {
                    XLog.error("WriteBlockStore writeContent failed with start: ${stream.length} < $start")
                    XLog.error("size: ${stream.size()}, pos: ${stream.getPosition()}")
                    return null
                }
                // old block
                block ?: return null
                // Content capacity; for a block built by the new-block branch e - s = allCount +
                // FLAG_BYTE_SIZE, so this equals the capacity written in its header.
                val blockSize = block.e - block.s - FLAG_BYTE_SIZE
                if (count <= blockSize) {
                    verbose { "write same block: ${block.s} -> ${block.e}" }
                    // ce is absolute: the content start plus count.
                    block.ce = block.s + count + CONTENT_OFFSET

                    // write content count
                    stream.seek((block.s + CONTENT_COUNT_OFFSET).toLong())
                    block.ce.writeToStream(stream)
                    blockSize.writeToStream(stream)

                    // write content bytes
                    stream.seek((block.s + CONTENT_OFFSET).toLong())
                    stream.write(content, offset, count)

                    // write next block's count
                    val next = block.n
                    // Only the immediately following block is marked empty, by setting its content
                    // end to its content start; it stays linked through n.
                    if (next != null) {
                        next.ce = next.s + CONTENT_OFFSET
                        stream.seek((next.s + CONTENT_COUNT_OFFSET).toLong())
                        next.ce.writeToStream(stream)
                    }
                    return block
                } else {
                    // write as much as content can
                    stream.seek((block.s + CONTENT_COUNT_OFFSET).toLong())
                    // Absolute end of content when the block is filled to capacity.
                    val allCount = block.s + blockSize + CONTENT_OFFSET
                    allCount.writeToStream(stream)
                    block.ce = allCount
                    stream.seek((block.s + CONTENT_OFFSET).toLong())

                    val oneCount = blockSize // write count by block size
                    // Example: blockSize 100 and count 250 put 100 bytes here and pass remain 150,
                    // starting at offset + 100, on to the next block.
                    val remain = count - oneCount
                    verbose { "need extend block: offset=$offset, ${content.size}, $blockSize, $count, block: ${block.s}, ${block.e}, oneCount=$oneCount, remain=$remain" }
                    stream.write(content, offset, oneCount)

                    if (block.n == null) {
                        // create a new block
                        val nBlock = Block()
                        // The continuation block is appended at the current stream end.
                        nBlock.s = stream.length.toInt()
                        nBlock.e = nBlock.s + remain + reserveCount(remain, minBLockSize) + FLAG_BYTE_SIZE
                        nBlock.ce = nBlock.s + remain + CONTENT_OFFSET
                        nBlock.n = null

                        // write next offset
                        stream.seek((block.e - NEXT_OFFSET_END).toLong())
                        nBlock.s.writeToStream(stream)
                        nBlock.e.writeToStream(stream)

                        verbose { " no next: ${nBlock.encodeJson()}, remain=$remain" }
                        // With start null the call takes the new-block branch, which writes and
                        // returns its own Block at the stream end; that Block is linked as
                        // block.n.
                        val next = writeContentInternal(content, offset + oneCount, remain, nBlock, null)
                        if (next == null) {
                            XLog.error("WriteBlockStore writeContent failed with new next block")
                            return null
                        }
                        block.n = next
                    } else {
                        verbose { " has next: " + block.n.encodeJson() }

                        val next = block.n

                        val nextBlock = block.n!!
                        // An existing next block is rewritten through the old-block path, so
                        // overflow keeps moving down the chain.
                        if (writeContentInternal(content, offset + oneCount, remain, next, nextBlock.s) == null) {
                            XLog.error("WriteBlockStore writeContent failed with next block")
                            return null
                        }
                    }
                    // The first block is returned; continuation blocks are reached through n.
                    return block
                }
            } else {
                verbose {
                    var msg = "writeContent new block: ${content.size},  "
                    msg += "$streamCount, ${stream.getPosition()}"
                    msg += ", count=$count"
                    msg
                }
                // new block
                val allCount = count + reserveCount(count, minBLockSize)
                // 说明 文档末尾, 需要开辟一个新的数据块
                val nBlock = Block()
                // Here start is null or equals streamCount, so s is always the stream end.
                nBlock.s = start ?: streamCount
                nBlock.e = streamCount + allCount + FLAG_BYTE_SIZE
                nBlock.ce = streamCount + count + CONTENT_OFFSET
                nBlock.n = null
                // write block start tag
                stream.seek(streamCount.toLong())
                stream.write(byteArrayOf(BLOCK_START_0, BLOCK_START_1))
                // write current content count
                nBlock.ce.writeToStream(stream)
                // write content maximum bytes length
                allCount.writeToStream(stream)

                verbose { "write content offset: $offset, allCount=$allCount @ $streamCount" }

                // write content bytes
                stream.seek((nBlock.s + CONTENT_OFFSET).toLong())
                stream.write(content, offset, count)

                // write zero blank as reserve
                stream.write(ByteArray(allCount - count))

                // write next block start & end offset
                stream.write(byteArrayOf(255.toByte(), 255.toByte(), 255.toByte(), 255.toByte(), 255.toByte(), 255.toByte(), 255.toByte(), 255.toByte(), 255.toByte(), 255.toByte(), 255.toByte(), 255.toByte(), BLOCK_END_0, BLOCK_END_1))

                verbose { "wrteContent new block end: ${stream.length}, ${nBlock.s} => ${nBlock.e}" }
                return nBlock
            }
        } catch (e: Exception) {
            // Any exception yields null; writes already made to the stream, including earlier
            // blocks of a chain, stay in place.
            XLog.errorCurrent(e)
            return null
        }
    }

    fun close() {
        // Repeated calls do nothing; the path is released in finally even if closing the stream
        // throws.
        writeLock.synchronized {
            if (!isClosed) {
                try {
                    stream.close()
                } finally {
                    isClosed = true
                    if (path.isNotEmpty()) {
                        WriterLocker.close(path)
                    }
                }
            }
        }
    }

    fun flush() {
        writeLock.synchronized {
            // Flushing after close is skipped silently.
            if (!isClosed)
                stream.flush()
        }
    }

    fun writeContent(
        content: ByteArray,
        offset: Int = 0,
        count: Int = content.size,
        block: Block? = null,
        start: Int? = block?.s, // block's start
        minBLockSize: Int = MIN_RESERVE_SIZE,
    ): Block? {
        return writeLock.synchronized {
            // A closed store logs and returns null instead of writing.
            if (isClosed) {
                XLog.error("WriteBlockStore writeContent failed, store already closed: $path")
                return null
            }
            writeContentInternal(content, offset, count, block, start, minBLockSize)
        }
    }
}
