/*
 * Supplies a composable placeholder showing one localized string in secondary style, built from an
 * inline string resource with a zh-CN and a default variant.
 */
package app.ui.editor

import androidx.compose.runtime.Composable
import com.dalneren.utils.string
import com.dalneren.utils.view.SecondaryText
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/** The LaTeX result's formula field (LatexResultContent): its placeholder asks for the formula. */
object TextFieldContentHolder {
    /**
     * Lookup prefers the zh-CN entry when the locale matches both qualifiers and falls back to the
     * unqualified entry otherwise.
     */
    private val pleaseEnterLatex = StringResource(
        "string:please_enter_latex", "please_enter_latex",
        setOf(
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 11510, 119),
            ResourceItem(setOf(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 12118, 115),
        )
    )

    /**
     * Held as a lambda value, ready to pass as a text field's placeholder.
     */
    val placeholder: @Composable () -> Unit = { SecondaryText(string(pleaseEnterLatex)) }
}
