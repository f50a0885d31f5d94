/*
 * Decides whether a fourteen-day trial has run out, using marker files kept in two places under
 * the current root path. isTrialExpired reports expiry at once if any aof file exists in either
 * place. Otherwise it takes the earliest last-modified time among the existing tf files and checks
 * it against now. Once the trial has expired, it writes the missing aof files, so later calls
 * return true without redoing the date check. Every path is rebuilt from folderName on each call,
 * so changing folderName moves all the markers.
 */
package trial

import com.dalneren.utils.Utils
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath

object TrialSetup {
    var initialized = false
    var folderName = "common"
    var message = ""
    var actionMessage = ""

    object TrialPaths {

        fun trialDirPath(): String {
            return "${File.currentRooPath()}/$folderName/dat"
        }

        fun getAofPaths(): ArrayList<String> {
            return arrayListOf(
                "${File.currentRooPath()}/$folderName/aof",
                "${trialDirPath()}/aof",
            )
        }

        fun getTfPaths(): ArrayList<String> {
            return arrayListOf(
                "${File.currentRooPath()}/$folderName/tf",
                "${trialDirPath()}/tf",
            )
        }

        fun isTrialExpired(): Boolean {
            val now = Utils.currentTime()

            val tfPaths = getTfPaths()
            val aofPaths = getAofPaths()

            // an existing aof file ends the trial at once
            for (af in aofPaths) {
                val f = File(af)
                if (f.exists()) {
                    return true
                }
            }

            // check trial time
            var firstCreationDate =
                Utils.currentTime()
            // firstCreationDate starts at now and only moves earlier. For example, tf files
            // modified at 500 and 300 leave it at 300. With no tf files it stays at now, so the
            // check compares now with itself.
            for (trialFile in tfPaths) {
                val f = File(trialFile)
                if (f.exists()) {
                    val fileLastModified = f.lastModified()
                    if (fileLastModified < firstCreationDate) {
                        // record earliest modification date
                        firstCreationDate = fileLastModified
                    }
                }
            }

            // check trial expiration
            val days = 14L
            var outOfTrialTime = false

            fun outOfTrialTime(): Boolean {
                val fcd = firstCreationDate
                // Utils.afterDay decides expiry from the earliest tf time, the time taken when the
                // method started, and the 14 days.
                if (Utils.afterDay(fcd, now, days)) {
                    return true
                }
                return false
            }
            if (outOfTrialTime())
                outOfTrialTime = true

            // an expired trial is recorded in the aof files
            if (outOfTrialTime) {
                for (aofFile in aofPaths) {
                    val f = File(aofFile)
                    if (!f.exists()) {
                        // A failed write is ignored, and this call still returns true. An aof file
                        // that was written makes later calls return true at the first loop.
                        try {
                            val parentFile = f.parentFile
                            parentFile?.mkdirs()
                            Utils.writeToFile(aofFile, "id: ${Utils.getUUID6()}")
                        } catch (ignored: Exception) { }
                    }
                }
            }
            return outOfTrialTime
        }

        // The names the pay screen calls them by (TrialManager.isExpired, trialFiles)
        fun isExpired(): Boolean = isTrialExpired()

        /**
         * Returns both tf locations, the one in the folder root and the one under dat.
         */
        fun trialFiles(): ArrayList<String> = getTfPaths()
    }
}
