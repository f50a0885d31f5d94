/*
 * Returns a zero-argument function chosen by opcode: 0 and 1 forward to helpers, and 2 returns the
 * classifier of the first KType in a list. Opcode 3 reports whether a State's number is above
 * zero. Any other opcode logs an AccountManager's VIP info and, when the account is a VIP, records
 * the current time in a file.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.g
import androidx.compose.runtime.State
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import model.VipInfo
import unnamed.LogFormat
import app.user.AccountManager
import kotlin.reflect.KType

class VipDateSaveFunction0(val target: Any, val opcode: Int) :
        Function0<Any?> {

    override fun invoke(): Any? {
        when (opcode) {
            0 -> return TextFieldDecoratorModifierNode.k(target as TextFieldDecoratorModifierNode)
            1 -> return g(target as SelectionManager)
            2 -> return ((target as List<*>)[0] as KType).classifier
            3 -> return ((target as State<*>).value as Number).toInt() > 0
            else -> {
                val manager = target as AccountManager
                val vipInfo = manager.session.vipInfo()
                val companion = XLog.Companion
                // The JSON is built only for logging; with no VIP info, the log line carries null.
                val json: String?
                if (vipInfo != null) {
                    val encodeJsonFormat = Utils.encodeJsonFormat
                    json = encodeJsonFormat.c(VipInfo.serializer(), vipInfo)
                } else {
                    json = null
                }
                LogFormat.debug("vipDate: ", json, companion)
                if (vipInfo != null) {
                    val time = vipInfo.time
                    if (time != null) {
                        // A time that does not parse as a Long is skipped, and no formatted date
                        // is logged.
                        val number = time.toLongOrNull()
                        if (number != null) {
                            val longValue = number
                            companion.dbg("time: " + longValue + ", " + Utils.dateFormatter(longValue))
                        }
                    }
                }
                // The vl file under the storage root receives the current time as text; a failure
                // while writing is caught and ignored, so invoke still returns Unit.
                if (manager.checkVip(false)) {
                    try {
                        val utils = Utils.Companion
                        utils.writeToFile(File.currentRooPath() + "/vl", "" + utils.currentTime())
                    } catch (e: Exception) {
                    }
                }
                return Unit
            }
		}
    }
}
