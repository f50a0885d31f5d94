/*
 * Formats log lines per platform, sends each to the native log and appends it to a log file. Every
 * level method builds a line and hands it to printLog, which opens the file through initLogFile
 * and queues the line to a background handler. The handler adds lines to the stringLog buffer and
 * writes them to the file stream in batches, while writeToDisk forces out whatever is pending. All
 * state lives in the companion object and is shared by every caller.
 */
package com.dalneren.utils

import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.OutputStream
import com.dalneren.utils.storage.currentRootDirectory
import handler.UiHandler
import kotlinx.coroutines.sync.Mutex

open class XLog {
    companion object {
        val DEBUT_TIME = false
        /**
         * Set once by initLogFile, and while it is non-null later initLogFile calls return at
         * once. noWrite clears it, so the next printLog opens the file again.
         */
        private var logFile: File? = null
        private var logFileOutputStream: OutputStream? = null
        /**
         * 20,971,520 bytes; an existing log longer than this is moved to a .bak file when the log
         * is opened.
         */
        private const val maxLogFileSize = 1024 * 1024 * 20L

        val logFilePath: String?
            get() = logFile?.absolutePath

        fun logFilePath(): String?{
            return logFile?.absolutePath
        }

        fun initLogFile(logPath: String? = null) {
            if (logFile != null) {
                return
            }
            val thePath =
                logPath ?: "${File.currentRootDirectory().absolutePath}/log/mind.log"
            try {
                logFile = File(thePath)
                // logFile is assigned before any logging here, so the dbg and error calls below,
                // which reach printLog and thus initLogFile, return at the null check instead of
                // recursing.
                FileUtils.checkAndCreateParent(logFile!!)
                // verbose logging is on when the marker file exists
                VERBOSE = File(File.currentRootDirectory().absolutePath + "/log/verbose").exists()
                try {
                    if (!logFile!!.exists()) {
                        logFile?.createNewFile()
                    } else {
                        val fileSize = logFile!!.length()
                        dbg("logFile size: $fileSize > $maxLogFileSize, ${fileSize > maxLogFileSize}")
                        if (fileSize > maxLogFileSize) {
                            // move the oversized log to a .bak file and start a fresh one
                            Utils.runInIOThread(delay = 1) {
                                try {
                                    var s = Utils.currentTime()
                                    val bakPath = "${logFile!!.absolutePath}.bak"
                                    val bakFile = File(bakPath)
                                    if (bakFile.exists()) {
                                        bakFile.delete()
                                    }
                                    FileUtils.copyFile(logFile!!, bakFile)
                                    logFile?.delete()
                                    logFile = File(thePath)
                                    logFileOutputStream = OutputStream(thePath, true)
                                } catch (_: Exception) {
                                }
                            }
                            // In this case the stream is opened only by the delayed task above,
                            // after the old content has been copied to the .bak file and the log
                            // deleted.
                            return
                        }
                    }
                    logFileOutputStream = OutputStream(thePath, true)

                } catch (e: Exception) {
                    errorCurrent(e)
                }
            } catch (e: Exception) {
                errorCurrent(e)
                error("logPath: $thePath")
            }
        }

        fun noWrite() {
            logFile = null
        }

        /**
         * Counts lines added to stringLog since the last write to the stream; both the batch write
         * and writeToDisk reset it.
         */
        private var contentCount = 0
        private val message = object : UiHandler(main = false) {
            override fun onMessage(msg: Message) {
                msg.text?.let { _writeLog(it) }
                super.onMessage(msg)
            }
        }

        private var lastWriteTime = 0L
        private fun _writeLog(msg: String) {
            try {
                stringLog += msg + "\n"
            } catch (e: Exception){
                errorCurrent(e)
            }
            contentCount++
            val curTime = Utils.currentTime()
            // flush the buffered lines once more than 40 are pending and 3 s have passed
            if (contentCount > 40 && curTime - lastWriteTime > 3000) {
                try {
                    lastWriteTime = curTime
                    val logString = stringLog
                    stringLog = ""
                    val data = logString.bytes()
                    // The limit counts characters: a buffer of 1,048,576 characters or more is cut
                    // to its first 1000 characters, and the rest is dropped.
                    if (logString.length < 1024 * 1024) {
                        logFileOutputStream?.write(data)
                    } else {
                        logFileOutputStream?.write(logString.substring(0, 1000).bytes())
                    }
                    logFileOutputStream?.flush()
                    contentCount = 0
                } catch (_: Exception) {
                }
            }
        }

        fun writeLog(msg: String) {
            // Lines are queued instead of written directly; the handler receives them after a
            // delay of 100.
            message.sendMessage(msg, delay = 100)
        }

        private var stringLog = ""
        private val writeLock = Mutex()

        /**
         * Writes the whole buffer regardless of the line and time limits, then flushes and syncs.
         * It does nothing when no stream is open, and with inBackground false the caller waits.
         */
        fun writeToDisk(inBackground: Boolean = true) {
            fun write() {
                val data = stringLog.bytes()
                stringLog = ""
                logFileOutputStream?.write(data)
                logFileOutputStream?.flush()
                logFileOutputStream?.sync()
                val isExist = logFile?.exists()
                val absPath = logFile?.absolutePath
                dbg("writeToDisk done @ $isExist, $absPath")
                contentCount = 0
            }

            dbg("writeToDisk: $logFileOutputStream")
            if (logFileOutputStream == null) {
                return
            }
            if (inBackground) {
                Utils.runInNewThread {
                    write()
                }
            } else {
                write()
            }
        }

        fun errorCurrent(e: Exception) {
            error("", e)
        }

        /**
         * While this is false, debugDumpStack does nothing and debugInfo never evaluates its
         * lambda.
         */
        var dumpStackLog = false
        fun debugDumpStack() {
            if (dumpStackLog) {
                Utils.dumpStack()
            }
        }

        fun debugInfo(msg: () -> String) {
            if (dumpStackLog) {
                info(msg())
            }
        }

        /**
         * The lambda runs only when VERBOSE is set, which initLogFile takes from the log/verbose
         * marker file.
         */
        fun verbose(content: () -> String) {
            if (VERBOSE) {
                printLog("${Utils.dateToStringFormatterMs()}[Info][${Thread.currentId()}]: ${content()}")
            }
        }

        fun info(s: String) {
            // On Android the line goes bare, because printLog adds the timestamp there; elsewhere
            // the timestamp, level and thread id are added here.
            if (Utils.isAndroid()) {
                printLog(s)
            } else {
                printLog("${Utils.dateToStringFormatterMs()}[Info][${Thread.currentId()}]: $s")
            }
        }

        fun dbg(tag: String, s: String) {
            if (Utils.isAndroid()) {
                printLog("$tag: $s")
            } else {
                printLog("${Utils.dateToStringFormatterMs()}[Debug][${Thread.currentId()}]: $tag: $s")
            }
        }

        /** Debug line made of the parts, as dbg. */
        fun d(vararg parts: Any?) = dbg(parts.joinToString(""))

        /** Debug line made of the parts, as dbg. */
        fun log(vararg parts: Any?) = dbg(parts.joinToString(""))

        /** Warning line, as info. */
        fun w(s: String) = info(s)

        /** Error line, as error. */
        fun loge(s: String) = error(s)

        fun dbg(s: String) {
            if (Utils.isAndroid()) {
                printLog(s)
            } else {
                printLog("${Utils.dateToStringFormatterMs()}[Debug][${Thread.currentId()}]: $s")
            }
        }

        /**
         * On Android the trace follows " @: " when e is given. Elsewhere the line gets the [Error]
         * prefix and ": " plus the trace, and iOS also prints the trace.
         */
        fun error(s: String, e: Exception? = null) {
            if (Utils.isAndroid()) {
                printLog("${s}${e?.let { " @: ${e.stackTraceToString()}" } ?: ""}")
            } else {
                val content =
                    "${Utils.dateToStringFormatterMs()}[Error][${Thread.currentId()}]: $s"
                printLog(content + ": ${e?.stackTraceToString() ?: ""}")
                if (Utils.isIOS()) {
                    println("${{ e?.stackTraceToString() }.invoke()}")
                }
            }
        }

        var VERBOSE = false

        /**
         * Every level method ends here: the line goes to the native log at once and reaches the
         * file through the queued handler.
         */
        fun printLog(msg: String) {
            nativeLog(msg = msg)
            initLogFile()

            if (Utils.isAndroid()) {
                writeLog("${Utils.dateToStringFormatterMs()}[DEBUG][${Thread.currentId()}]: $msg")
            } else {
                writeLog("$msg")
            }
        }

        var TAG: String = "commonLog"
    }
}
