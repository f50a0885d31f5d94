/*
 * Runs an overridable run() body through Utils.runInNewThread while tracking running and alive
 * flags, and records which thread id counts as the main one for later checks.
 */
package com.dalneren.utils

open class Thread {
    var running: Boolean = false
        private set

    /**
     * Starts true and is cleared once run() returns; nothing in this class sets it back to true.
     */
    var alive: Boolean = true
        private set

    open fun run() {

    }

    fun start() {
        running = true
        Utils.runInNewThread {
            run()
            running = false
            alive = false
        }
    }

    companion object {
        fun currentId(): Long {
            return currentThreadId
        }

        /**
         * Must be called on the main thread before isMainThread is relied on; until then
         * mainThreadId stays 0.
         */
        fun init() {
            mainThreadId = currentId()
            XLog.dbg("mainThreadId: $mainThreadId")
        }

        var mainThreadId: Long = 0

        /**
         * @return true when you are in ui thread.
         */
        fun isMainThread(): Boolean {
            return currentThreadId == mainThreadId
        }
    }
}
