package androidx.compose.foundation.text.input.internal

import app.ui.AnalyticsReporter
import androidx.compose.foundation.text.modifiers.SelectionController
import androidx.compose.foundation.text.selection.SelectionManager
import com.dalneren.mind.MApplication
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.analysis.EventAnalysis
import com.dalneren.utils.shareImage
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.system.FilePicker
import com.dalneren.utils.toValidFileName
import com.umeng.commonsdk.UMConfigure
import filechooser.FileChoice
import app.dialog.BoardImageExporter
import mindmap.Mind
import unnamed.AppGlobals
import unnamed.BookshelfEvent

class ShareClickFunction0(val target: Any, val opcode: Int) :
        Function0<Any?> {

    override fun invoke(): Any? {
        when (opcode) {
            0 -> return CoreTextFieldSemanticsModifierNode.j(target as CoreTextFieldSemanticsModifierNode)
            1 -> return TextFieldDecoratorModifierNode.j(target as TextFieldDecoratorModifierNode)
            2 -> return SelectionController.a(target as SelectionController)
            3 -> return SelectionManager.l(target as SelectionManager)
            4 -> return FilePicker.pickDocument(target as FileChoice)
            5 -> {
                (target as Function0<*>).invoke()
                return Unit
            }
            6 -> {
                val function = target as Function1<BookshelfEvent, *>
                // The pay page is recorded before login is triggered, so it is already pending
                // when the login flow starts.
                AppGlobals.setPendingPage(BookshelfEvent.pay)
                XLog.dbg("Click login in pay vip screen")
                function.invoke(BookshelfEvent.userLogin)
                return Unit
            }
            7 -> {
                val mind = target as Mind
                try {
                    mind.setLoading(true)
                    val content = mind.content
                    // Desktop overrides the share directory with the desktop directory; the
                    // title-based file name stays the same.
                    var path = Mind.Paths.shareDir() + "/" + content.board.rootNode().title.toValidFileName() + ".png"
                    if (Utils.isDesktop()) {
                        path = Mind.Paths.desktopDir() + "/" + content.board.rootNode().title.toValidFileName() + ".png"
                    }
                    checkAndCreateParent(path)
                    val companion = XLog.Companion
                    companion.dbg("save to image: " + path)
                    File(path).delete()
                    // The analytics event is sent only if a reporter has been installed, which the
                    // final branch does.
                    val instance = EventAnalysis.instance
                    if (instance != null) {
                        instance.sendEvent("export_image")
                    }
                    // Sharing is attempted only after a successful export; a failed export only
                    // logs.
                    if (BoardImageExporter.exportImage(mind, content.board, path, null, 24)) {
                        SystemUtils.shareImage(ComposeContext.compose, path)
                        companion.dbg("save to image success: " + path)
                    } else {
                        companion.dbg("save to image failed: " + path)
                    }
                } catch (e: Exception) {
                    XLog.errorCurrent(e)
                } finally {
                    mind.setLoading(false)
                }
                return Unit
            }
            else -> {
                // Analytics is initialised first and the reporter installed after, so events
                // before this point are dropped by the null check in opcode 7.
                val activity = target as MainActivity
                UMConfigure.init(activity, "YOUR_UMENG_APP_KEY", MApplication.channel, 1, "")
                EventAnalysis.instance = AnalyticsReporter(activity)
                return Unit
            }
		}
    }
}
