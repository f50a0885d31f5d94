/*
 * Supplies one value per kind as a no-argument function: a reset of the most recent Mind, a
 * serializer, drawable and string resource handles, or Unit for kinds with no effect. The choice
 * rests only on the final kind field, and each invoke builds its result anew, so resource objects
 * are not shared between calls. String resources pair a zh-CN item with an unqualified fallback,
 * drawn from either the composeapp or the mind module's generated files.
 */
package app.mindmap.ui;

import com.dalneren.utils.utils.generated.resources.Drawable0_commonMainKt;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

public final class ResourceEntrySupplier implements Function0 {
    // selects which of the bundled suppliers this instance runs
    public final int kind;

    public ResourceEntrySupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // There is no case for 2, so kind 2 lands in the default and yields the
        // only_single_card_can_bound string, as does any value above 15 or below 0.
        switch (this.kind) {
            case 0:
                // The static field is read once into a local, so the null check and both calls act
                // on the same Mind even if the field is reassigned in between.
                Mind mind = MindKeyHandler.lastMind;
                // With no Mind recorded, nothing happens and Unit is still returned.
                if (mind != null) {
                    // The state is set to idle before the refresh is requested, so the refresh
                    // starts with idle already in place.
                    mind.setState("idle");
                    mind.refresh(true, null, null);
                }
                return Unit.INSTANCE;
            case 1:
                // Returns the serializer from the companion, not any serialized data.
                return ShortcutAction.Companion.serializer();
            // Kind 2, the loop that recycles freed bitmaps, stands inline in
            // BitmapCachePool.freeBitmapFromCache; no caller selects it here.
            case 3:
                return Drawable0_commonMainKt.mapItemCloseDrawable();
            case 4:
                return new j6.s_2();
            case 5:
                // Kinds 5, 6 and 7 have no effect and return Unit.
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                // Drawable items carry no qualifiers and use -1 for offset and size because each
                // is a whole file, not a slice of a .cvr table.
                return new DrawableResource("drawable:move", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/move.xml", -1L, -1L)));
            case 9:
                return new DrawableResource("drawable:template_cet46", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/template_cet46.png", -1L, -1L)));
            case 10:
                // The two longs of each item are its byte offset and length in the shared .cvr
                // file. For this string both entries are 66 bytes, at 3757 for zh-CN and 3909 for
                // the default.
                return new StringResource("string:erase_whole_conent", "erase_whole_conent", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3757L, 66L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 3909L, 66L)}));
            case 11:
                // Lengths differ by locale: 134 bytes for zh-CN against 162 for the default.
                return new StringResource("string:make_sure_restore_mind", "make_sure_restore_mind", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 8635L, 134L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 8999L, 162L)}));
            case 12:
                return new StringResource("string:qa_feedback_feature_success", "qa_feedback_feature_success", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 13548L, 103L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 14332L, 115L)}));
            case 13:
                return new StringResource("string:show_coupon", "show_coupon", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 20428L, 47L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 20124L, 39L)}));
            case 14:
                return new StringResource("string:webdav_url", "webdav_url", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 24153L, 46L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 23925L, 34L)}));
            case 15:
                // Kind 15 and the default use the mind module's files. Here both items start at
                // 1330 but span 53 and 57 bytes.
                return new StringResource("string:expand_right_children", "expand_right_children", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1330L, 53L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 1330L, 57L)}));
            default:
                return new StringResource("string:only_single_card_can_bound", "only_single_card_can_bound", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4598L, 74L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 4590L, 70L)}));
        }
    }
}
