/*
 * Supplies one value chosen by selector each time it is invoked. Selector 0 performs a navigation
 * side effect, and every other selector builds a new Compose resource descriptor rather than
 * returning a cached one. For selector 0, the current screen is pushed onto the history before the
 * login handler is asked to show the net-disk login screen. Because of that order, a later pop of
 * the history returns the user to the screen they left.
 */
package unnamed

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Holds only the selector, so one instance always yields the same kind of value on every call.
 */
class DispatchingSupplier(
    val selector: Int,
) : () -> Any? {
    /**
     * Selectors 1 through 7, negatives and anything above 15 all fall to the else branch and
     * produce the shrink_left_children string resource.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> {
            // The push must come first so the history records the screen shown before login; the
            // back task pops it to return here.
            AppGlobals.ScreenStack.push(AppGlobals.currentScreen)
            // When no handler is registered nothing is invoked, yet the push above has still
            // happened.
            ColorHelper.netDiskLoginHandler?.invoke(BookshelfEvent.netDiskLogin)
            kotlin.Unit
        }
        // Drawable descriptors carry a single unqualified item that points straight at the XML
        // file.
        8 -> DrawableResource("drawable:cloud_download", setOf<ResourceItem>(ResourceItem(emptySet<Qualifier>(), "composeResources/mindmap.composeapp.generated.resources/drawable/cloud_download.xml", -1, -1)))
        9 -> DrawableResource("drawable:scroll_down", setOf<ResourceItem>(ResourceItem(emptySet<Qualifier>(), "composeResources/mindmap.composeapp.generated.resources/drawable/scroll_down.xml", -1, -1)))
        // String descriptors list a zh-CN item and an unqualified default item, and the resource
        // library picks the item matching the current locale, falling back to the default.
        10 -> StringResource("string:card_level_margin", "card_level_margin", setOf<ResourceItem>(ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1176, 49), ResourceItem(emptySet<Qualifier>(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 1204, 49)))
        11 -> StringResource("string:feature_capture", "feature_capture", setOf<ResourceItem>(ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4174, 39), ResourceItem(emptySet<Qualifier>(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 4314, 43)))
        12 -> StringResource("string:modify_failed", "modify_failed", setOf<ResourceItem>(ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 9251, 37), ResourceItem(emptySet<Qualifier>(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 9739, 41)))
        13 -> StringResource("string:qa_local_reply_layout", "qa_local_reply_layout", setOf<ResourceItem>(ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 15318, 229), ResourceItem(emptySet<Qualifier>(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 15378, 133)))
        14 -> StringResource("string:shortcut_completed", "shortcut_completed", setOf<ResourceItem>(ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 18793, 42), ResourceItem(emptySet<Qualifier>(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 18477, 46)))
        // Unlike selectors 10 to 14, this branch and the else branch read from the mindmap.mind
        // resource set rather than mindmap.composeapp.
        15 -> StringResource("string:feature_chemistry_recognition", "feature_chemistry_recognition", setOf<ResourceItem>(ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1850, 61), ResourceItem(emptySet<Qualifier>(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 1878, 61)))
        else -> StringResource("string:shrink_left_children", "shrink_left_children", setOf<ResourceItem>(ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5177, 52), ResourceItem(emptySet<Qualifier>(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 5200, 52)))
    }
}
