/*
 * Supplies a menu row's label content, choosing between two strings by variant.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.defaultUITheme

import strings.MainStrings
import strings.UserStrings

class MenuTextLambda(val variant: Int) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        // Only 0 shows the menu item text; every other value, negatives included, shows the
        // UserStrings login text in the theme's button text color.
        when (variant) {
            0 -> {
                PrimaryText(string(MainStrings.menuItemText.value))
            }

            else -> {
                PrimaryText(
                    string(UserStrings.wechatLoginText.value),
                    color = defaultUITheme.baseButtonTextColor,
                )
            }
        }
    }
}
