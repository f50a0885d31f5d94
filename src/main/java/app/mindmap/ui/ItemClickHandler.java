/*
 * Returns one fixed value per index as a Kotlin Function0. The value can be a serializer, a
 * generated resource accessor, Unit, or a Compose drawable or string descriptor built inline.
 * invoke keeps no state beyond the index, and the inline cases build a new descriptor object on
 * each call. Indexes 0, 3 and 5, anything from 14 up, and negative indexes all reach the default
 * cloud_frequence_hint string. The result's type depends on the index, so a caller must treat it
 * as the kind of value its own index yields.
 */
package app.mindmap.ui;

import app.resources.CurveStyle;
import com.dalneren.utils.utils.generated.resources.Drawable0_commonMainKt;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/**
 * Each instance serves one fixed lazy value chosen by index, so one class can back many Function0
 * initializers. Indexes 1, 2, 4 and 6 to 13 are explicit and any other index falls to the
 * default branch, so adding a case means renumbering nothing but must keep existing callers'
 * indexes stable.
 */
public final class ItemClickHandler implements Function0 {
    /**
     * Set once in the constructor, so the branch taken is the same on every call.
     */
    public final int index;

    public ItemClickHandler(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 4 and 6 return Unit because they are run for their effect only; the other cases
        // return a value the caller stores.
        switch (this.index) {
            case 1:
                // Returns the CurveStyle serializer, so this caller gets a serializer rather than
                // a resource.
                return CurveStyle.Companion.serializer();
            case 2:
                // Reuses an accessor already generated in the utils resources module instead of
                // building a descriptor here.
                return Drawable0_commonMainKt.getWindow_control_button_windows_minimize();
            case 4:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Uses one unqualified item with offset and length of -1, so the whole xml file
                // serves all locales.
                return new DrawableResource("drawable:check_circle", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/check_circle.xml", -1L, -1L)));
            case 8:
                // The zh-CN item and the default item point into separate .cvr files, each with
                // its own offset and length. For example, the default entry starts at 980 with
                // length 38, while the zh-CN one starts at 976 with length 34.
                return new StringResource("string:cancel_pay", "cancel_pay", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 976L, 34L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 980L, 38L)}));
            case 9:
                return new StringResource("string:export_as_map", "export_as_map", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3997L, 57L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 4145L, 41L)}));
            case 10:
                return new StringResource("string:mobile", "mobile", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 9224L, 26L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 9716L, 22L)}));
            case 11:
                return new StringResource("string:password_not_match", "password_not_match", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 10639L, 66L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 11207L, 66L)}));
            case 12:
                return new StringResource("string:sort_name", "sort_name", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 20599L, 25L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 20299L, 25L)}));
            case 13:
                // Index 13 and the default read from mindmap.mind resource files rather than
                // mindmap.composeapp.
                return new StringResource("string:export_outline_as_pdf", "export_outline_as_pdf", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1619L, 45L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 1627L, 49L)}));
            default:
                // Covers 0, 3, 5, 14 and above, and negative indexes.
                return new StringResource("string:cloud_frequence_hint", "cloud_frequence_hint", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 412L, 104L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 400L, 128L)}));
        }
    }
}
