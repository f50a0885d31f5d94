/*
 * Decides whether the user has VIP status. On iOS it first looks for local flag files, then for a
 * timestamped license file, and last it asks the account. vipCached holds a true answer, and
 * vipChecked marks that an answer has been settled. A license or account that is found invalid
 * leads to deleteTrialFiles.
 */
package trial

import app.user.AccountManager
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.fileExists
import kotlin.math.abs

object VipCheck {
    /**
     * Set once a flag check or the account check has settled the answer, so later calls reuse
     * vipCached instead of probing again.
     */
    var vipChecked = false
    var vipCached = false

    fun deleteTrialFiles() {
        try {
            val paths = arrayOf(
                licensePath(),
                flagPath0(), flagPath1(), flagPath2()
            )
            for (p in paths) {
                val f = File(p)
                if (f.exists()) {
                    f.delete()
                }
            }
        } catch (_: Exception) {
        }
    }

    fun licensePath(): String {
        return "${File.currentRooPath()}/vl"
    }

    fun flagPath0(): String {
        return "${File.currentRooPath()}/data/al0"
    }

    fun flagPath1(): String {
        return "${File.currentRooPath()}/data/al1"
    }

    fun flagPath2(): String {
        return "${File.currentRooPath()}/data/al2"
    }

    fun isVip(): Boolean {
        // A cached true returns before vipChecked is looked at. A cached false is reused only once
        // vipChecked is set.
        if (vipCached)
            return true
        if (vipChecked)
            return vipCached

        if (Utils.isIOS()) {
            var flag0 = false
            var flag1 = false
            var flag2 = false

            if (fileExists(flagPath0())) {
                vipCached = true
                flag0 = true
            }
            if (fileExists(flagPath1())) {
                vipCached = true
                flag1 = true
            }
            if (fileExists(flagPath2())) {
                vipCached = true
                flag2 = true
            }

            // Any one of the three flags grants VIP. The missing ones are then rewritten so that
            // all three exist again. For example, if only al1 is present, al0, al1 and al2 are all
            // written empty.
            if (vipCached && (!flag0 || !flag1 || !flag2)) {
                // All three flags share the data folder, so creating the parent of al0 is enough.
                checkAndCreateParent(flagPath0())
                Utils.writeToFile(flagPath0(), "")
                Utils.writeToFile(flagPath1(), "")
                Utils.writeToFile(flagPath2(), "")
            }
            if (vipCached) {
                // local license
                vipChecked = true
                return true
            }
        }

        // last modified time of license file must be within an hour of the
        // creation time stored in the file
        val licFile = File(licensePath())
        // The license holds a millisecond timestamp. It is accepted only when that timestamp is
        // within an hour of the file's mtime and Utils.afterDay(…, 5) is false. For example,
        // content 1000000 with an mtime of 2000000 differs by 1,000,000 ms, which passes the first
        // test. Missing or non-numeric content throws, is logged, and falls through to the account
        // check.
        if (licFile.exists()) {
            val fileLastModified = licFile.lastModified()
            try {
                val fileCreationTimeMs = Utils.readFromFile(licensePath())!!.replace("\n","")
                    .toLong()
                val now = Utils.currentTime()
                if (abs(fileCreationTimeMs - fileLastModified) < 3600_000L &&
                    !Utils.afterDay(fileCreationTimeMs, now, 5)
                ) {
                    // not expired
                    vipCached = true
                    return true
                } else {
                    // expired: delete all trial files
                    deleteTrialFiles()
                }
            } catch (e: Exception) {
                XLog.error("vip", e)
            }
        }

        // account check
        val p = AccountManager.instance
        var ret = false

        // If AccountManager.instance is null, vipChecked stays false, so the next call probes
        // again. checkPro(true) runs only for a logged-in user.
        if (p != null) {
            if (p.user.loggedIn && p.checkPro(true))
                ret = true
            if (ret)
                vipCached = true
            vipChecked = true
        }
        return ret
    }
}
