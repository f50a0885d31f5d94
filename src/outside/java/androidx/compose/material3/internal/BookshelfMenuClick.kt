/*
 * Supplies a no-argument function object whose result is chosen by the integer kind fixed at
 * construction. Kinds 0 through 14 each have their own branch. Every other value, negatives
 * included, falls to the final branch, which builds the feature_multi_direction_layout string
 * resource. The only state is kind, so each invoke evaluates its branch again. The resource
 * branches describe files by key and path: the drawables have one unqualified item, and the
 * strings have a zh-CN item beside a default one.
 */
package androidx.compose.material3.internal

import androidx.compose.ui.graphics.ImageBitmap
import com.dalneren.utils.storage.runBlockStoreTest
import com.dalneren.utils.utils.generated.resources.getImageCorrectionEntry
import com.dalneren.utils.view.defaultButtonAction
import resources.DrawableResource
import resources.LanguageQualifier
import resources.Qualifier
import resources.RegionQualifier
import resources.ResourceItem
import resources.StringResource
import state.DefaultHandler
import state.StateHolder

/**
 * Lambda bodies selected by [kind].
 */
class BookshelfMenuClick(val kind: Int) : Function0<Any?> {
    /**
     * Dispatch runs on every call, so one class can stand for many callbacks that differ only in
     * kind. The return type is Any? because the branches yield unrelated types.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> a()
        1 -> StateHolder(DefaultHandler)
        2 -> runBlockStoreTest()
        3 -> defaultButtonAction()
        4 -> getImageCorrectionEntry()
        // Kinds 5 and 6 do nothing and yield Unit.
        5 -> Unit
        6 -> Unit
        // Kind 7 builds a one-by-one pixel bitmap on each call.
        7 -> ImageBitmap(1, 1)
        // The qualifier set is empty, so this single item applies to every locale. Kind 9 has the
        // same shape.
        8 -> DrawableResource(
            "drawable:edit_link",
            setOf(ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/edit_link.xml", -1L, -1L)),
        )
        9 -> DrawableResource(
            "drawable:shape_both_arrow_line",
            setOf(ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/shape_both_arrow_line.xml", -1L, -1L)),
        )
        // Each string resource lists two items: one qualified by language zh and region CN that
        // points into the values-zh-rCN file, and an unqualified default that points into the
        // values file.
        10 -> StringResource("string:click_with_four_finger", "click_with_four_finger", setOf(
            ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1804L, 46L),
            ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 1872L, 50L),
        ))
        11 -> StringResource("string:appearance", "appearance", setOf(
            ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 499L, 26L),
            ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 451L, 34L),
        ))
        12 -> StringResource("string:handwriting_acceleration", "handwriting_acceleration", setOf(
            ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5807L, 48L),
            ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 5915L, 64L),
        ))
        13 -> StringResource("string:qa_subtitle", "qa_subtitle", setOf(
            ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 16702L, 19L),
            ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 16282L, 35L),
        ))
        // Kind 14 is the last numbered case. The else branch after it reads from the mindmap.mind
        // resource directory, not from mindmap.composeapp.
        14 -> StringResource("string:template_cet46", "template_cet46", setOf(
            ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 21169L, 42L),
            ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 20905L, 34L),
        ))
        else -> StringResource("string:feature_multi_direction_layout", "feature_multi_direction_layout", setOf(
            ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2396L, 62L),
            ResourceItem(emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 2420L, 70L),
        ))
    }
}
