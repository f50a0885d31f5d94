/*
 * Renders a primary-styled text label inside a row, picking the string resource by variant and
 * resolving it in the current composition. Both branches call PrimaryText_rzQUf2E with the same
 * arguments except for the text, the third argument and the last number.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.zalbenix.ResourceScope
import app.zalbenix.ScopeRegistryB
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText_rzQUf2E
import com.dalneren.utils.view.defaultUITheme
import resources.StringResource

// Variant 0 is the bookshelf dropdown menu item label, any other variant the personal page button label
class LabelTextLambda(private val variant: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // variant is fixed at construction, so each instance always draws the same label.
        when (variant) {
            0 -> {
                val lazyHolder = ScopeRegistryB.lazyHolder
                val resourceScope = ResourceScope
                // The cast to StringResource throws if the registry entry holds another type.
                val menuItemLabel = ScopeRegistryB.bookshelfMenuItemLabel.value as StringResource
                // This call passes 0L in the third slot and 32766 last, where the button call
                // below passes the theme's button text color and 32762.
                PrimaryText_rzQUf2E(
                    string(menuItemLabel, composer, 0),
                    null,
                    0.toLong(),
                    null,
                    null,
                    0.toLong(),
                    null,
                    0.toLong(),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    0.0f,
                    composer,
                    0,
                    0,
                    32766
                )
            }

            else -> {
                val lazyHolder = ScopeRegistryB.lazyHolder
                val resourceScope = ResourceScope
                // Any variant other than 0, including negative ones, reads
                // personalPageButtonLabel.
                val buttonLabel = ScopeRegistryB.personalPageButtonLabel.value as StringResource
                PrimaryText_rzQUf2E(
                    string(buttonLabel, composer, 0),
                    null,
                    defaultUITheme.baseButtonTextColor,
                    null,
                    null,
                    0.toLong(),
                    null,
                    0.toLong(),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    0.0f,
                    composer,
                    0,
                    0,
                    32762
                )
            }
        }
    }
}
