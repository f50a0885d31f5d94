/*
 * Holds the block layout constants, a process-wide minimum reserve size, a manual write/read
 * round-trip check and a switchable debug logger. The check runs its body through
 * Utils.runInNewThread and deletes the .block file under ComposeContext.rootPath. It then repeats
 * one pattern: open a WriteBlockStore, write bytes, close it, reopen the file with a
 * ReadBlockStore, read back through the returned Block, compare with the expected text and close.
 * Each write's returned Block is kept in save and passed as the block argument of the next write,
 * so every step works on what the step before produced. Results are only logged through XLog.dbg,
 * and no step asserts or throws on a mismatch.
 */
package com.dalneren.utils.storage

import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.bytes
import com.dalneren.utils.string
import kotlinx.serialization.builtins.nullable
import java.io.File

const val CONTENT_OFFSET = 10
const val CONTENT_COUNT_OFFSET = 2
const val NEXT_OFFSET_END = 14
const val CONTENT_OFFSET_END = 14
/**
 * BLOCK_START_1 and BLOCK_END_0 are the same byte, so neither byte alone tells a start marker from
 * an end marker; only the pair does.
 */
const val BLOCK_START_0 = (-0x55).toByte()
const val BLOCK_START_1 = (-0x2).toByte()
const val BLOCK_END_0 = (-0x2).toByte()
const val BLOCK_END_1 = (-0x3).toByte()
const val RESERVE_SIZE = 256
/**
 * Internal var rather than const so setMinReserveSize and testBlockStore can change it at runtime;
 * it is a plain top-level var, so every later reader sees the new value.
 */
internal var MIN_RESERVE_SIZE = 512
const val FLAG_BYTE_SIZE = 24
private const val INVALID_NEXT = -1L

/**
 * Stores the value as given, with no range check, so zero or negative sizes are accepted.
 */
fun setMinReserveSize(minReserveSize: Int) {
    MIN_RESERVE_SIZE = minReserveSize
}

/**
 * Manual diagnostic rather than a unit test: each outcome is only logged as "result: true" or
 * "result: false", so a failure shows up only in the log.
 */
internal fun testBlockStore() {
    Utils.runInNewThread {
        // Keeps the current minimum so the last line can put it back after the run forces it down
        // to 5.
        val MINI = MIN_RESERVE_SIZE
        MIN_RESERVE_SIZE = 5
        XLog.dbg("MINI_RESERVE_SIZE: " + MIN_RESERVE_SIZE)

        val jsonFile = ComposeContext.rootPath + "/a.json"
        XLog.dbg("start save: $jsonFile")
        Utils.currentTime()
        var start = Utils.currentTime()
        var use = Utils.currentTime() - start
        XLog.dbg("save comsune: $use")

        // File.length() returns 0 for a missing file, and /1024 is integer division, so a
        // 1500-byte file logs 1 and anything under 1024 bytes logs 0.
        XLog.dbg("file size: " + File(jsonFile).length() / 1024)
        XLog.dbg("#########################")
        val blockUrl = ComposeContext.rootPath + "/a.block"
        XLog.dbg("write block: $blockUrl")
        // Deleting any earlier a.block means data left from a previous run cannot affect the steps
        // below.
        File(blockUrl).delete()

        // createBlockStore may return null; each step checks this, and on null it skips the write
        // and leaves save unchanged.
        var writeStore = WriteBlockStore.createBlockStore(blockUrl)
        var save: Block? = null
        if (writeStore != null) {
            start = Utils.currentTime()
            val block = Block()
            block.s = 0
            block.e = 14 * 2
            // The first write passes no block argument, and the Block it returns is the one every
            // later rewrite builds on.
            val result = writeStore.writeContent("ABCDEFG".bytes())
            // The writer is closed before a reader opens the same file, and every step opens a new
            // store instead of reusing one.
            writeStore.close()
            use = Utils.currentTime() - start
            XLog.dbg(
                "save block: use: " + use + " @ " +
                        if (result != null) Utils.encodeJsonFormat.encodeToString(
                            Block.serializer().nullable,
                            result
                        ) else ""
            )
            // A null result is stored too, which turns off the read-back that follows and makes
            // the next write pass block = null.
            save = result
        }
        XLog.dbg("*************** test read base: ABCDEFG")

        if (save != null) {
            val savesIn = save

            val readStore = ReadBlockStore.createBlockStore(blockUrl)
            if (readStore != null) {
                start = Utils.currentTime()
                XLog.dbg("    readBytes: " + savesIn.s + ", " + savesIn.e)
                val read = readStore.readBytes(savesIn, true)
                use = Utils.currentTime() - start
                XLog.dbg("read block: user: " + use + " @ " + savesIn)
                // read.string() is called only for a non-null read; a null read logs "content:
                // null" and then "result: false", because null never equals the expected text.
                XLog.dbg("content: " + (if (read != null) read.string() else null))
                XLog.dbg("result: " + ((if (read != null) read.string() else null) == "ABCDEFG"))
                readStore.close()
            }
        }

        // Rewrites through the returned Block with "1234567", which has the same length as
        // "ABCDEFG".
        XLog.dbg("*************** test write: 同一块内容修改, 大小一样")
        writeStore = WriteBlockStore.createBlockStore(blockUrl)
        if (writeStore != null) {
            start = Utils.currentTime()
            val result =
                writeStore.writeContent("1234567".bytes(), block = save)
            writeStore.close()
            use = Utils.currentTime() - start
            XLog.dbg(
                "save block2: " + use + " @ " +
                        if (result != null) Utils.encodeJsonFormat.encodeToString(
                            Block.serializer().nullable,
                            result
                        ) else ""
            )
            XLog.dbg("#: " + result?.ce.toString())
            save = result
        }

        if (save != null) {
            val savesIn = save
            val readStore = ReadBlockStore.createBlockStore(blockUrl)
            if (readStore != null) {
                start = Utils.currentTime()
                XLog.dbg("    readBytes: " + savesIn.s + ", " + savesIn.e)
                val read = readStore.readBytes(savesIn, true)
                use = Utils.currentTime() - start
                XLog.dbg("read block: user: " + use + " @ " + savesIn)
                XLog.dbg("result: " + ((if (read != null) read.string() else null) == "1234567"))
                readStore.close()
            }
        }

        // Rewrites through the same Block with text longer than the seven bytes stored before; the
        // log label says it goes past the previous block.
        XLog.dbg("*************** test write: 超过之前的block")
        writeStore = WriteBlockStore.createBlockStore(blockUrl)
        if (writeStore != null) {
            start = Utils.currentTime()
            val result =
                writeStore.writeContent(
                    "KOOOOONMABCDENMCKDSlACDZZZZZZZZZZZZZZZ".bytes(),
                    block = save
                )
            writeStore.close()
            use = Utils.currentTime() - start
            XLog.dbg(
                "save block2: " + use + " @ " +
                        if (result != null) Utils.encodeJsonFormat.encodeToString(
                            Block.serializer().nullable,
                            result
                        ) else ""
            )
            XLog.dbg("#: " + result?.ce.toString())
            save = result
        }

        if (save != null) {
            val savesIn = save
            val readStore = ReadBlockStore.createBlockStore(blockUrl)
            if (readStore != null) {
                start = Utils.currentTime()
                XLog.dbg("    readBytes: " + savesIn.s + ", " + savesIn.e)
                val read = readStore.readBytes(savesIn, true)
                use = Utils.currentTime() - start
                XLog.dbg("read block: user: " + use + " @ " + savesIn)
                XLog.dbg(
                    "result: " + ((if (read != null) read.string() else null) == "KOOOOONMABCDENMCKDSlACDZZZZZZZZZZZZZZZ")
                )
                readStore.close()
            }
        }
        // Writes text longer than both earlier writes; the "c size: 99" line below is a fixed
        // label, not a measured length.
        XLog.dbg("*************** test: 写入超之前2个block的大小")
        writeStore = WriteBlockStore.createBlockStore(blockUrl)
        if (writeStore != null) {
            start = Utils.currentTime()
            XLog.dbg("c size: 99")
            val result =
                writeStore.writeContent(
                    "AAAAAAAAAAAAAAAAAAAAAAAAABBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBDDDDDDDDDDDDDDDDDDDDEEEEEEEEEEEEEEEEEEERRRR".bytes(), block = save
                )
            writeStore.close()
            use = Utils.currentTime() - start
            XLog.dbg(
                "save block3: " + use + " @ " +
                        if (result != null) Utils.encodeJsonFormat.encodeToString(
                            Block.serializer().nullable,
                            result
                        ) else ""
            )
            XLog.dbg("#: " + result?.ce.toString())
            save = result
        }

        if (save != null) {
            val savesIn = save
            val readStore = ReadBlockStore.createBlockStore(blockUrl)
            if (readStore != null) {
                start = Utils.currentTime()
                XLog.dbg("    readBytes: " + savesIn.s + ", " + savesIn.e)
                val read = readStore.readBytes(savesIn, true)
                use = Utils.currentTime() - start
                XLog.dbg("read block: $use @ $savesIn")
                XLog.dbg(
                    "result: " + ((if (read != null) read.string() else null) ==
                            "AAAAAAAAAAAAAAAAAAAAAAAAABBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBDDDDDDDDDDDDDDDDDDDDEEEEEEEEEEEEEEEEEEERRRR")
                )
                readStore.close()
            }
        }

        // Rewrites the current Block with Utils.getUUID(7) text. The log header says the aim is to
        // check that reading the first of three consecutive blocks does not also return the blocks
        // after it.
        XLog.dbg("*************** test: 写入连续3个block的第1个block, 内容大小和之前一样, 测试读取时是否会把后面的也读了")
        val s = Utils.getUUID(7).toString()
        writeStore = WriteBlockStore.createBlockStore(blockUrl)
        if (writeStore != null) {
            start = Utils.currentTime()
            XLog.dbg("c size: " + s.length)
            val result = writeStore.writeContent(
                s.bytes(),
                block = save
            )
            writeStore.close()
            use = Utils.currentTime() - start
            XLog.dbg(
                "save block3: " + use + " @ " +
                        if (result != null) Utils.encodeJsonFormat.encodeToString(
                            Block.serializer().nullable,
                            result
                        ) else ""
            )
            save = result
        }

        if (save != null) {
            val savesIn = save
            val readStore = ReadBlockStore.createBlockStore(blockUrl)
            if (readStore != null) {
                start = Utils.currentTime()
                XLog.dbg("    readBytes: " + savesIn.s + ", " + savesIn.e)
                val read = readStore.readBytes(savesIn, true)
                use = Utils.currentTime() - start
                XLog.dbg("read block: $use @ $savesIn")
                XLog.dbg("content: " + (if (read != null) read.string() else null) + "   @@  " + s)
                XLog.dbg("result=> " + ((if (read != null) read.string() else null) == s))
                readStore.close()
            }
        }

        // Called without a block argument, like the first write; save is then replaced by this
        // result, so the next step rewrites this new entry.
        XLog.dbg("*************** test: 在后面添加一个block")
        writeStore = WriteBlockStore.createBlockStore(blockUrl)
        if (writeStore != null) {
            start = Utils.currentTime()
            val result =
                writeStore.writeContent("后面添加一个block".bytes())
            writeStore.close()
            use = Utils.currentTime() - start
            XLog.dbg(
                "save block2: " + use + " @ " +
                        if (result != null) Utils.encodeJsonFormat.encodeToString(
                            Block.serializer().nullable,
                            result
                        ) else ""
            )
            XLog.dbg("#: " + result?.ce.toString())
            save = result
        }

        if (save != null) {
            val savesIn = save
            val readStore = ReadBlockStore.createBlockStore(blockUrl)
            if (readStore != null) {
                start = Utils.currentTime()
                XLog.dbg("    readBytes: " + savesIn.s + ", " + savesIn.e)
                val read = readStore.readBytes(savesIn, true)
                use = Utils.currentTime() - start
                XLog.dbg("read block: user: " + use + " @ " + savesIn)
                XLog.dbg("result: " + ((if (read != null) read.string() else null) == "后面添加一个block"))
                readStore.close()
            }
        }

        // Same Block again, with content one character longer ("A" appended), to check a rewrite
        // of this second entry.
        XLog.dbg("*************** test write: 同一块内容修改,  第2个block")
        writeStore = WriteBlockStore.createBlockStore(blockUrl)
        if (writeStore != null) {
            start = Utils.currentTime()
            val result =
                writeStore.writeContent(
                    "后面添加一个blockA".bytes(),
                    block = save
                )
            writeStore.close()
            use = Utils.currentTime() - start
            XLog.dbg(
                "save block2: " + use + " @ " +
                        if (result != null) Utils.encodeJsonFormat.encodeToString(
                            Block.serializer().nullable,
                            result
                        ) else ""
            )
            XLog.dbg("#: " + result?.ce.toString())
            save = result
        }

        if (save != null) {
            val savesIn = save
            val readStore = ReadBlockStore.createBlockStore(blockUrl)
            if (readStore != null) {
                start = Utils.currentTime()
                XLog.dbg("    readBytes: " + savesIn.s + ", " + savesIn.e)
                val read = readStore.readBytes(savesIn, true)
                use = Utils.currentTime() - start
                XLog.dbg("read block: user: " + use + " @ " + savesIn)
                XLog.dbg(
                    "result: " + ((if (read != null) read.string() else null) == "后面添加一个blockA")
                )
                readStore.close()
            }
        }

        XLog.dbg("*************** test write: 图片内容")
        ComposeContext.rootPath
        ComposeContext.rootPath

        // Restores the minimum saved at the start, which also overwrites any setMinReserveSize
        // call made while the run was going.
        MIN_RESERVE_SIZE = MINI
    }
}

/**
 * Takes a lambda so the message string is built only when VERBOSE is true; when false, msg is
 * never invoked and only the flag check runs.
 */
internal fun verbose(msg: () -> String) {
    if (VERBOSE) {
        XLog.dbg(msg())
    }
}

/**
 * Off by default; as a single internal var, setting it turns logging on or off for every verbose()
 * call at once.
 */
internal var VERBOSE = false
