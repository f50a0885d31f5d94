package app.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.mindmap.ui.ComposeResourceSupplierA
import app.mindmap.ui.ResourceSupplier3
import app.resources.SecondaryResourceFactory
import com.dalneren.utils.string
import com.dalneren.utils.view.PrefButton
import com.dalneren.utils.view.PrefSwitchButton
import menu.BookItem
import menu.MindFileManager
import menu.mindMenuModifier
import org.jetbrains.compose.resources.StringResource

/**
 * Each label is looked up on its first read and then kept.
 */
private val favoriteMapLabel = lazy(SecondaryResourceFactory(9))
private val unfavoriteMapLabel = lazy(ComposeResourceSupplierA(13))
private val netSyncLabel = lazy(ResourceSupplier3(15))

/**
 * The body of a shelf map's menu (see MenuItemContent): favorite or unfavorite the map, and
 * whether it syncs with the cloud (off: the map is local only).
 */
class MenuItemPopupContent(private val menuModel: BookItem) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(mindMenuModifier(Modifier)) {
            val favorite = MindFileManager.getInstance().collectFavoriteAsState(menuModel)
            // The label names what the tap will do: unfavorite while the map is a favorite.
            val label = if (favorite.value) unfavoriteMapLabel.value else favoriteMapLabel.value
            // The click object is remembered per map, so it survives recomposition.
            PrefButton(string(label as StringResource), showArrow = false, onClick = remember(menuModel) { ItemMarkClick(menuModel) })

            // fLocalOnly is a plain field: the switch keeps its own copy, read again after each flip
            val localOnly = remember(menuModel) { mutableStateOf(menuModel.fLocalOnly) }
            // Remembered per map, like the local copy of the flag above.
            val toggle = remember(menuModel) { ToggleEntryFlagAction(menuModel) }
            // The switch shows syncing, so it is on when fLocalOnly is off.
            PrefSwitchButton(string(netSyncLabel.value as StringResource), !localOnly.value) {
                toggle.invoke()
                // The flag is read back rather than flipped here, so the switch always shows what
                // the toggle left in fLocalOnly.
                localOnly.value = menuModel.fLocalOnly
            }
        }
    }
}
