/*
 * Builds the vertical list of items for a person menu, where most click handlers are small
 * callable objects built from a mode number and the dismiss callback, and the first item also gets
 * onSelect. One item appears only while the Baidu file service has a session, and its label shows
 * a language value that starts empty and is filled by LanguageEffect. On desktop, Android and iOS,
 * a language item is built from "label:code" strings split into two parallel lists, and the
 * chooser starts at the system language.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.b7_2
import androidx.compose.foundation.text.j_2
import androidx.compose.foundation.text.contextmenu.internal.a_2
import androidx.compose.foundation.text.selection.a2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.i_2

import app.mindmap.ui.Mind
import app.mindmap.ui.ResourceEntrySupplier

import app.screen.DropdownMenuItemContent2
import app.screen.MultiActionCallback

import app.baidu.BaiduFileService
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.getLanguage

import screen.user.TaskDispatcher

@Composable
fun ColumnScope.PersonMenuContent(
    onSelect:(mode:String)->Unit, onDismiss:()->Unit, model:Mind
) {
    Column(
        Modifier,
        verticalArrangement   = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DropdownMenuItem( MultiActionCallback(  1, onSelect, onDismiss ), content= AppConstants.selectItemLabel)
        DropdownMenuItem(content= AppConstants.infoItemLabel, onClick= j_2(3))
        DropdownMenuItem(content= AppConstants.taskItemLabel, onClick= TaskDispatcher(onDismiss, 2))
        // This is true for any non-null session and false otherwise; the session itself is not
        // used.
        val loggedIn = BaiduFileService.instance.session?.let { true } ?: false
        if(loggedIn){
            val currentLanguage     = remember{ mutableStateOf("") }
            // Inside this branch loggedIn is always true, so the key never changes and the effect
            // runs once each time the item enters composition.
            LaunchedEffect(loggedIn) { LanguageEffect(currentLanguage) }
            DropdownMenuItem(onClick= a2_2(onDismiss, 5), content= { ClipEntry2(currentLanguage) })
        }

        DropdownMenuItem(content= AppConstants.optionsItemLabel, onClick= a_2(onDismiss, 3))
        DropdownMenuItem(content= AppConstants.dismissItemLabel, onClick= b7_2(1, onDismiss))
        DropdownMenuItem(content= AppConstants.thirdSdkItemLabel, onClick= ThirdSdkAction(0, onDismiss))

        // 切换语言
        if(Utils.isDesktop()||Utils.isAndroid()||Utils.isIOS()){
            // Each entry is "label:code"
            val languageText        = listOf(
                "System:${SystemUtils.getLanguage()}",
                "Chinese/中文:zh-rCN",
                "English:en")
            // These lists stay parallel, so the label at index i goes with the code at index i.
            val languages           = mutableListOf<String>()
            val languageCodes       = mutableListOf<String>()

            languageText.forEach { li ->
                val item = li.split(":")
                // An entry with no colon is skipped, and any text after a second colon is ignored,
                // so "English:en" gives label "English" and code "en".
                if (item.size >= 2) {
                    languages.add(item[0])
                    languageCodes.add(item[1])
                }
            }

            // Because of remember, this keeps the system language read on first composition and
            // does not follow later system changes.
            val currentLanguage     = remember{ mutableStateOf(SystemUtils.getLanguage()) }

            XLog.dbg("currentLanguage: ${currentLanguage.value}")

            // Each fixed entry contains a colon, so both lists hold three items here and the
            // language item is always shown.
            if(languages.size>0&&languageCodes.size>0) {
                DropdownMenuItem(
                    onClick=ResourceEntrySupplier(5),
                    content={ DropdownMenuItemContent2(currentLanguage, languages,languageCodes, onDismiss) }
                )
            }
        }

        DropdownMenuItem(content= AppConstants.mindItemLabel, onClick=i_2(1, onDismiss, model))
    }
}
