/*
 * Returns one action result or one Compose resource descriptor, picked by the constructor's mode,
 * and builds a new object on every call with nothing cached. Modes 0, 4 and 5 run side effects or
 * do nothing and return Unit or the toast call's result; mode 3 returns whatever
 * getTitleRateReviewEntry gives. Modes 6 to 13 and the else branch return descriptors that the
 * Compose resources library resolves later, when the resource is read.
 */
package app.mindmap.ui

import com.dalneren.utils.FileUtils
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.stringBlock
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.toFile
import com.dalneren.utils.utils.generated.resources.getTitleRateReviewEntry

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

import unnamed.PathJoiner

@OptIn(InternalResourceApi::class)
class ResourceSupplier4(val mode: Int) : Function0<Any> {

    /**
     * Modes 1 and 2 have no branch of their own, so they fall through to else just like any
     * unknown value, and all of them yield the import_from_image string.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // The path is the current root joined with "/mind", then "/temp" is appended, so
                // only that temp subfolder and its contents are removed.
                FileUtils.deleteDirectory((PathJoiner.join(File.currentRooPath(), "/mind") + "/temp").toFile())
                Unit
            }
            // Nothing is computed here beyond that call; its return value becomes this invoke's
            // result.
            3 -> getTitleRateReviewEntry()
            // 4: the WebDAV server of the cloud login did not answer, so login_failed shows
            4 -> showToasthadIcon(stringBlock(MindmapStringFactory(6)() as StringResource))
            // A deliberate no-op that returns Unit.
            5 -> Unit
            // A qualifier set of emptySet() means this single item matches every locale and
            // configuration. Offset and size of -1 tell the library to read the whole file rather
            // than a slice.
            6 -> DrawableResource(
                "drawable:item_favor_actived",
                setOf(
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.composeapp.generated.resources/drawable/item_favor_actived.xml",
                        -1L, -1L
                    )
                )
            )
            7 -> DrawableResource(
                "drawable:thumb_template_analysis",
                setOf(
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.composeapp.generated.resources/drawable/thumb_template_analysis.png",
                        -1L, -1L
                    )
                )
            )
            // For string resources the library picks the item whose qualifiers fit the current
            // environment and otherwise falls back to the unqualified item. Under zh-CN this reads
            // 54 bytes from offset 2547 in the values-zh-rCN .cvr file; under any other locale it
            // reads 50 bytes from offset 2659 in the default file.
            8 -> StringResource(
                "string:create_colorful_colors", "create_colorful_colors",
                setOf(
                    ResourceItem(
                        setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                        2547L, 54L
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                        2659L, 50L
                    )
                )
            )
            9 -> StringResource(
                "string:input_new_password", "input_new_password",
                setOf(
                    ResourceItem(
                        setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                        7245L, 50L
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                        7489L, 50L
                    )
                )
            )
            10 -> StringResource(
                "string:original_price", "original_price",
                setOf(
                    ResourceItem(
                        setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                        10392L, 34L
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                        10936L, 46L
                    )
                )
            )
            // The two items are independent slices of separate files, so the zh-CN offset (17393)
            // can be larger than the default one (17041). Each offset only has to be valid within
            // its own file.
            11 -> StringResource(
                "string:restore_colors", "restore_colors",
                setOf(
                    ResourceItem(
                        setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                        17393L, 38L
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                        17041L, 42L
                    )
                )
            )
            12 -> StringResource(
                "string:shortcut_edit", "shortcut_edit",
                setOf(
                    ResourceItem(
                        setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                        18956L, 29L
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                        18668L, 29L
                    )
                )
            )
            // This entry and the else branch point into the mindmap.mind resource package, while
            // modes 6 to 12 use mindmap.composeapp. Moving an asset means updating the path in its
            // own branch.
            13 -> DrawableResource(
                "drawable:scroll_left",
                setOf(
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.mind.generated.resources/drawable/scroll_left.xml",
                        -1L, -1L
                    )
                )
            )
            else -> StringResource(
                "string:import_from_image", "import_from_image",
                setOf(
                    ResourceItem(
                        setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                        3182L, 49L
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr",
                        3194L, 49L
                    )
                )
            )
        }
    }
}
