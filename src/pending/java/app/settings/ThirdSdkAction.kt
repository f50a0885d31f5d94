/*
 * Handles a menu click: mode 0 runs the given action and then opens a popup with a web page and a
 * title, using the Chinese page only when the system language is Chinese; any other mode only runs
 * the action.
 */
package app.settings

import app.zalbenix.ScopeRegistryA
import app.mindmap.ui.DialogNoOp
import app.thirdSdkTitle
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.dialog.showPopDialog
import com.dalneren.utils.stringBlock

class ThirdSdkAction(val mode: Int, val action:()->Unit):()->Unit {
    override fun invoke() {
        when (mode) {
            0 ->{
                action()
                val dialog = DialogNoOp(2)
                val title                 = ScopeRegistryA.thirdSdkTitle.stringBlock()
                val url = if(SystemUtils.isChinese())"http://m.vendor.example/app/third_sdk.html"  else "http://en.app.vendor.example/third_sdk.html"
                showPopDialog { WebviewInfoContent(url, dialog, title)}
            }

            else -> {
                action()
            }
        }
    }
}
