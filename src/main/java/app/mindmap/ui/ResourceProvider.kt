/*
 * Maps a fixed integer selector to one value each time it is invoked. Most branches build a new
 * Compose resource descriptor on every call. A descriptor pairs a key such as "string:dark_mode"
 * with ResourceItem entries: qualifiers, a path under composeResources, then an offset and a
 * length. String entries point into packed .cvr files, and drawable entries use -1 for both
 * numbers, which reads the whole file. The other branches return a dialog state, the utils
 * library's cancel string, a RateAndReview view, a fixed message, or Unit after an optional focus
 * change.
 */
package app.mindmap.ui

import app.mind.download.TelsaLiaHelper
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.dialog.createDialogState
import com.dalneren.utils.stringBlock
import com.dalneren.utils.utils.generated.resources.Res
import com.dalneren.utils.utils.generated.resources.cancel_entry
import com.dalneren.utils.view.RateAndReview
import kotlin.jvm.functions.Function0
import app.resources.rate_and_review
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import app.resources.Res as AppRes

/**
 * Returns a different value for each selector. Any selector outside 1 to 14 falls to the else
 * branch and yields the "interval" string.
 */
@OptIn(InternalResourceApi::class)
class ResourceProvider(private val selector: Int) : Function0<Any> {
    /**
     * The selector is fixed at construction, so one instance always yields the same branch;
     * callers get Any and must cast it to the type of that branch.
     */
    override fun invoke(): Any {
        return when (selector) {
            1 -> createDialogState()
            // Res here is the utils library's generated resources, not the app's own Res, which is
            // imported as AppRes.
            2 -> Res.string.cancel_entry
            // The TelsaLiaHelper reference is evaluated for its side effect only; the branch result
            // is the message string.
            3 -> {
                TelsaLiaHelper
                "uploadFilesInfosBundle: upload zip failed"
            }
            // Uses the global ComposeContext.compose and the text that stringBlock resolves from
            // the app's rate_and_review string.
            4 -> RateAndReview(
                ComposeContext.compose,
                stringBlock(AppRes.string.rate_and_review)
            )
            // Clears focus on the open Mind if one exists. The Unit result is kept so the lambda
            // type stays Any.
            5 -> {
                Mind.BoardActions.current?.setFocused(false)
                Unit
            }
            // Selector 6 has no effect and only returns Unit.
            6 -> Unit
            // The drawable has a single unqualified item, so every locale loads the same
            // level_line_elbow.xml file.
            7 -> DrawableResource(
                "drawable:level_line_elbow",
                setOf(
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.composeapp.generated.resources/drawable/level_line_elbow.xml",
                        -1L, -1L
                    )
                )
            )
            // Built the same way as selector 7 but points to a PNG, so the drawable is a raster
            // image rather than an XML vector.
            8 -> DrawableResource(
                "drawable:thumb_template_pdca",
                setOf(
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.composeapp.generated.resources/drawable/thumb_template_pdca.png",
                        -1L, -1L
                    )
                )
            )
            // The zh-CN item is chosen when the locale matches both qualifiers, and the
            // unqualified item is the fallback. For example, zh-CN text is read at offset 2878 for
            // 33 bytes, and the default text at offset 2990 for 29 bytes.
            9 -> StringResource(
                "string:dark_mode", "dark_mode",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                        2878L, 33L
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                        2990L, 29L
                    )
                )
            )
            // Each .cvr file is packed on its own, so the offsets of the two locales differ: 7401
            // here against 7649 in the default file.
            10 -> StringResource(
                "string:invalid_coupon_code", "invalid_coupon_code",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                        7401L, 51L
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                        7649L, 55L
                    )
                )
            )
            // The lengths are per locale as well: 54 bytes for zh-CN against 50 bytes for the
            // default text.
            11 -> StringResource(
                "string:please_enter_latex", "please_enter_latex",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                        11510L, 54L
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                        12118L, 50L
                    )
                )
            )
            // A zh-CN offset can also be smaller than the default one, as with 17569 against
            // 17241, since the offsets are counted in separate files.
            12 -> StringResource(
                "string:save_photo_to_gallery", "save_photo_to_gallery",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                        17569L, 49L
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                        17241L, 49L
                    )
                )
            )
            // The default entry is 117 bytes long, more than the 97 bytes of the zh-CN entry, so
            // neither file is a fixed-size copy of the other.
            13 -> StringResource(
                "string:unsupport_file_format", "unsupport_file_format",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                        22360L, 97L
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                        22252L, 117L
                    )
                )
            )
            // Selector 14 and the else branch read from the mindmap.mind generated resources,
            // while selectors 7 to 13 read from mindmap.composeapp.
            14 -> DrawableResource(
                "drawable:add_card_parent_level",
                setOf(
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.mind.generated.resources/drawable/add_card_parent_level.xml",
                        -1L, -1L
                    )
                )
            )
            else -> StringResource(
                "string:interval", "interval",
                setOf(
                    ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                        3459L, 24L
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr",
                        3459L, 28L
                    )
                )
            )
        }
    }
}
