/*
 * Maps an id fixed at construction to a value built when invoke runs: a literal hint string, a
 * getter from the utils module's generated resources, Unit, or Compose drawable and string
 * resource descriptors. Because raw Function0 makes invoke return Object, each caller must cast to
 * the type its id yields. Resource branches build new descriptors on every call.
 */
package app.mindmap.ui;

import com.dalneren.utils.utils.generated.resources.String0_commonMainKt;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

public final class GestureCallback implements Function0 {
    /**
     * Never reassigned, so repeated calls on one instance take the same branch.
     */
    public final int id;

    public GestureCallback(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Ids 0, 3 to 5 and 8 to 15 have explicit branches; any other id returns the card_hide_text
        // string from the mind module.
        switch (this.id) {
            case 0:
                Mind.Companion.getClass();
                // A literal English string, not a StringResource, so it is not localized.
                return "down key to move";
            case 3:
                // The value comes from the utils module's generated accessor, not from this
                // module's resource files.
                return String0_commonMainKt.getReplaceEntry();
            case 4:
                // Ids 4 and 5 only return Unit; invoking them has no other effect.
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 8:
                return new DrawableResource("drawable:font_color", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/font_color.xml", -1L, -1L)));
            case 9:
                // A PNG rather than an XML vector, yet still described with offset and size -1, so
                // the whole image file is read.
                return new DrawableResource("drawable:template_todo", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/template_todo.png", -1L, -1L)));
            case 10:
                // The zh plus CN item serves a Chinese, China locale and the unqualified one is
                // the fallback; for id 10 the zh-CN text is the 81 bytes at offset 2281 and the
                // default text the 77 bytes at 2385.
                return new StringResource("string:copy_to_clipboard", "copy_to_clipboard", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2281L, 81L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 2385L, 77L)}));
            case 11:
                return new StringResource("string:guide_drag_card", "guide_drag_card", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5206L, 135L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 5298L, 139L)}));
            case 12:
                return new StringResource("string:not_linked", "not_linked", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 10169L, 30L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 10693L, 34L)}));
            case 13:
                // Offsets in the two .cvr files are independent: here zh-CN sits at 17164, past
                // the default's 16788, so neither can be derived from the other.
                return new StringResource("string:register_failed", "register_failed", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 17164L, 39L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 16788L, 43L)}));
            case 14:
                return new StringResource("string:template_travel_plan", "template_travel_plan", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 21642L, 44L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 21390L, 44L)}));
            case 15:
                // This drawable and the default string come from the mindmap.mind generated
                // resources, not composeapp.
                return new DrawableResource("drawable:map_layout_up", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/drawable/map_layout_up.xml", -1L, -1L)));
            default:
                // Ids 1, 2, 6 and 7 land here, with offsets 243 and 223 indexing the mind module's
                // .cvr files.
                return new StringResource("string:card_hide_text", "card_hide_text", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 243L, 38L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 223L, 34L)}));
        }
    }
}
