/*
 * Maps an id fixed at construction to a value built only when invoke runs: a SharedPreferences
 * named net_sync_status, literal message strings, an r9.e_2 built from a serializer, or Compose
 * drawable and string resource descriptors. Through raw Function0, invoke returns Object, so each
 * caller must cast to the type its id yields. Each call builds a new object and nothing is cached
 * in the instance.
 */
package app.mindmap.ui;

import com.dalneren.utils.storage.SharedPreferences;

import app.search.SearchCardResult;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class ConfirmPopupAction implements Function0 {
    /**
     * Fixed at construction, so one instance always returns the same kind of value.
     */
    public final int id;

    public ConfirmPopupAction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Ids 1 and 3 to 13 have their own branch. Any other id, negative ones included, falls to
        // the default and yields the card_style_gallery string, so an out-of-range id never throws.
        switch (this.id) {
            case 1:
                return new SharedPreferences("net_sync_status");
            case 3:
                // Ids 3 and 5 return literal strings, not string resources, so their text is the
                // same in every locale.
                return "password not Match";
            case 4:
                return new r9.e_2<>(SearchCardResult.Companion.serializer());
            case 5:
                return "CombinedAction undo";
            case 6:
                // Drawables carry one ResourceItem with no qualifiers, so every locale gets the
                // same file; offset and size of -1 make the library read the whole file rather
                // than a slice.
                return new DrawableResource("drawable:map_add_mindmap", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/map_add_mindmap.xml", -1L, -1L)));
            case 7:
                return new DrawableResource("drawable:tree_card_edit_move", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/tree_card_edit_move.xml", -1L, -1L)));
            case 8:
                // The zh plus CN item is picked for a Chinese, China locale and the unqualified
                // item is the fallback. Offset and size locate the entry in a shared .cvr file:
                // here the zh-CN text is the 32 bytes starting at 3176.
                return new StringResource("string:deselect_all", "deselect_all", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3176L, 32L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 3304L, 36L)}));
            case 9:
                return new StringResource("string:login", "login", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 8355L, 21L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 8691L, 21L)}));
            case 10:
                return new StringResource("string:password", "password", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 11090L, 24L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 11666L, 28L)}));
            case 11:
                // Each .cvr file is laid out on its own, so the two offsets differ and can even
                // run opposite ways: zh-CN starts at 18140, the default at 17860.
                return new StringResource("string:send_verification_code", "send_verification_code", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 18140L, 50L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 17860L, 62L)}));
            case 12:
                return new StringResource("string:use_this_template", "use_this_template", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 23600L, 45L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 23352L, 37L)}));
            case 13:
                // This drawable and the default string resolve under the mindmap.mind generated
                // resources, not composeapp, so moving an entry means changing its path too.
                return new DrawableResource("drawable:map_add_same_level_card", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/drawable/map_add_same_level_card.xml", -1L, -1L)));
            default:
                // Its offsets, 319 and 295, index the mind module's .cvr files, not the composeapp
                // ones used by ids 8 to 12.
                return new StringResource("string:card_style_gallery", "card_style_gallery", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 319L, 38L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 295L, 50L)}));
        }
    }
}
