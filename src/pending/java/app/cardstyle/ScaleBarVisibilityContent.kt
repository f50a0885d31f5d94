/*
 * Draws a single icon as the content of an AnimatedVisibility block. A tap runs a SaveResultClick
 * built from the Mind and three mutable states. The visibility scope argument is not used.
 */
package app.cardstyle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.zalbenix.LazyComposeServices
import app.mindmap.ui.Mind
import app.screen.SaveResultClick
import com.dalneren.utils.painter
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.defaultUITheme

internal class ScaleBarVisibilityContent(
	private val context: Mind,
	private val scaleBytes: MutableState<Any>,
	private val saveState: MutableState<Any>,
	private val isEditing: MutableState<Any>
) : @Composable (AnimatedVisibilityScope, Composer, Int) -> Unit {
	@Composable
	override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
		val drawableResource = LazyComposeServices.sharedIcon
		val icon = painter(res = drawableResource)
		// This local context shadows the field and holds the click handler, not the Mind. It is
		// keyed only on the Mind, so the three state holders are captured when it is first
		// created.
		val context = remember(context) {
			SaveResultClick(context, scaleBytes, saveState, isEditing)
		}
		// Only the start side gets the theme padding, and the other three sides are zero.
		val imageModifier = Modifier.padding(
			start = defaultUITheme.padding, top = 0.dp, end = 0.dp, bottom = 0.dp
		)
		PureIcon(icon, context, modifier = imageModifier)
	}
}
