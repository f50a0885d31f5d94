/*
 * Maps an integer index to a value built on demand: a fixed message string, a toast shown as a
 * side effect, a thrown error, or a Compose Multiplatform DrawableResource or StringResource
 * descriptor. Each call creates a new object, so nothing is cached between invocations. The index
 * fixed at construction decides what every call returns, and an instance can be passed wherever a
 * () -> Any? is expected.
 */
package app.mindmap.ui

import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.stringBlock
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem as ResourceFile
import org.jetbrains.compose.resources.StringResource
import strings.AppStrings

/** Lazily created values, selected by index. */
class ResourceSupplier3(val index: Int) : () -> Any? {
    /**
     * Indices outside 4 to 15 fall through to a new empty ArrayList, so an unmatched index
     * produces no error.
     */
    override fun invoke(): Any? = when (index) {
        4 -> "downloadFilesInfosByBundle: unzip files incomplete"
        5 -> {
            // Shows the toast with text from AppStrings and then yields Unit, so the call's result
            // carries nothing beyond the side effect.
            showToasthadIcon(stringBlock(AppStrings.toastText()))
            Unit
        }
        // Index 6 never returns a value: error throws an IllegalStateException with this message
        // on every call.
        6 -> error("CompositionLocal LocalLifecycleOwner not present")
        // Drawable descriptors carry a single file with no qualifiers, so the same file is chosen
        // whatever the locale.
        7 -> DrawableResource(
            "drawable:linkline_line",
            setOf(
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.composeapp.generated.resources/drawable/linkline_line.xml",
                    -1,
                    -1
                )
            )
        )
        8 -> DrawableResource(
            "drawable:thumb_template_timeline",
            setOf(
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.composeapp.generated.resources/drawable/thumb_template_timeline.png",
                    -1,
                    -1
                )
            )
        )
        // Each string descriptor lists a zh-CN item and an unqualified item; Compose resource
        // lookup picks the one matching the current language and region, falling back to the
        // unqualified one otherwise.
        9 -> StringResource(
            "string:delete_account_success", "delete_account_success", setOf(
                ResourceFile(
                    setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    2966, 54
                ), ResourceFile(
                    setOf(),
                    "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                    3078, 62
                )
            )
        )
        10 -> StringResource(
            "string:link_mobile", "link_mobile", setOf(
                ResourceFile(
                    setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    7665, 35
                ), ResourceFile(
                    setOf(),
                    "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                    7917, 35
                )
            )
        )
        11 -> StringResource(
            "string:pressure_erase_threshold", "pressure_erase_threshold", setOf(
                ResourceFile(
                    setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    11983, 112
                ), ResourceFile(
                    setOf(),
                    "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                    12619, 64
                )
            )
        )
        12 -> StringResource(
            "string:select", "select", setOf(
                ResourceFile(
                    setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    17937, 34
                ), ResourceFile(
                    setOf(),
                    "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                    17645, 22
                )
            )
        )
        13 -> StringResource(
            "string:upgrade_to_vip", "upgrade_to_vip", setOf(
                ResourceFile(
                    setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    23448, 42
                ), ResourceFile(
                    setOf(),
                    "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                    23208, 42
                )
            )
        )
        // Indices 14 and 15 point at the mindmap.mind generated resources path rather than
        // mindmap.composeapp, so they resolve from a different resource set than the entries
        // above.
        14 -> DrawableResource(
            "drawable:font_background",
            setOf(
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.mind.generated.resources/drawable/font_background.xml",
                    -1, -1
                )
            )
        )
        15 -> StringResource(
            "string:net_sync_status", "net_sync_status", setOf(
                ResourceFile(
                    setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    4176, 39
                ), ResourceFile(
                    setOf(),
                    "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr",
                    4152, 43
                )
            )
        )
        else -> ArrayList<Any>()
    }
}
