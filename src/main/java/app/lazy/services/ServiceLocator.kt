package app.lazy.services

import app.resources.Res
import app.resources.import_from_image
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/** The app's shared resource handles, as the bookshelf menu's actions read them. */
object ServiceLocator {
    val importImageMessage: StringResource get() = Res.string.import_from_image

    // FormulaRecognizer.recognizeChemistry's name check: the registry's secondaryScope (DispatchingSupplier(15))
    val secondaryScope: StringResource = StringResource("string:feature_chemistry_recognition", "feature_chemistry_recognition", setOf<ResourceItem>(ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1850, 61), ResourceItem(emptySet<Qualifier>(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 1878, 61)))

    // FormulaRecognizer.recognizeLatex's name check: the registry's selectionScope (y_2(14), declared
    // nowhere) read as the formula recognition's label (ResourceSupplier kind 12)
    val selectionScope: StringResource = StringResource("string:mathematical_formula_recognition", "mathematical_formula_recognition", setOf<ResourceItem>(ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 8849, 64), ResourceItem(emptySet<Qualifier>(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 9245, 84)))
}
