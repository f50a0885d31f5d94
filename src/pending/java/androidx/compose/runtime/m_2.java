/*
 * Zero-argument factory that returns one of fourteen values picked by kind. Kinds 0 to 3 defer to
 * ComputedProvidableCompositionLocal.a, SettingsKt.settingsInitializer,
 * String0_commonMainKt.createStringResourceEntry and the coroutines debug probes. Kinds 4 onward
 * build drawable and string resource descriptors inline, each a new object per call, drawn from
 * the composeapp, mind and userservice resource directories.
 */
package androidx.compose.runtime;

import com.dalneren.utils.utils.generated.resources.String0_commonMainKt;
import com.dalneren.utils.view.SettingsKt;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

import resources.DrawableResource;
import resources.LanguageQualifier;
import resources.Qualifier;
import resources.RegionQualifier;
import resources.ResourceItem;
import resources.StringResource;

public final class m_2 implements Function0 {
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind is final and set in the constructor, so an instance always follows one branch, and
        // kinds 0 to 3 hand back their target's result untouched.
        switch (kind) {
            case 0:
                return ComputedProvidableCompositionLocal.a();
            case 1:
                return SettingsKt.settingsInitializer();
            case 2:
                return String0_commonMainKt.createStringResourceEntry();
            case 3:
                // Kind 3 calls into the kotlinx coroutines debug probe implementation and returns
                // its result as is.
                return DebugProbesImpl.a();
            case 4:
                {
                    // A drawable descriptor holds one item with an empty qualifier set and -1 in
                    // both numeric fields, and its id is "drawable:" plus the file's base name, as
                    // with item_back.xml here.
                    Set qualifiers = SetsKt.emptySet();
                    Set items = SetsKt.setOf(new ResourceItem(qualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/drawable/item_back.xml", -1L, -1L));
                    return new DrawableResource("drawable:item_back", items);
                }
            case 5:
                {
                    Set qualifiers = SetsKt.emptySet();
                    Set items = SetsKt.setOf(new ResourceItem(qualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/drawable/text_underline.xml", -1L,
                            -1L));
                    // The text_underline descriptor differs from kind 4 only in its file name and
                    // id.
                    return new DrawableResource("drawable:text_underline", items);
                }
            case 6:
                {
                    // A string descriptor pairs a zh-CN item with an item under an empty qualifier
                    // set, each naming its own strings.commonMain.cvr file and numeric pair, and
                    // its id is "string:" plus the key.
                    ResourceItem[] items = new ResourceItem[2];
                    Set chineseQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                    // Kotlin's setOf keeps insertion order, so the zh-CN item is the first one
                    // seen when the set is iterated.
                    items[0] = new ResourceItem(chineseQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                            2715L, 22L);
                    Set defaultQualifiers = SetsKt.emptySet();
                    items[1] = new ResourceItem(defaultQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                            2823L, 22L);
                    // The two items differ in both path and qualifiers, so neither is lost as a
                    // duplicate in the set.
                    Set itemSet = SetsKt.setOf(items);
                    return new StringResource("string:create", "create", itemSet);
                }
            case 7:
                {
                    // Kinds 7 through 10 repeat this layout for other keys, changing only the key,
                    // id and numbers.
                    ResourceItem[] items = new ResourceItem[2];
                    Set chineseQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                    items[0] = new ResourceItem(chineseQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                            7052L, 69L);
                    Set defaultQualifiers = SetsKt.emptySet();
                    items[1] = new ResourceItem(defaultQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                            7312L, 69L);
                    Set itemSet = SetsKt.setOf(items);
                    return new StringResource("string:import_markdown_clipboard", "import_markdown_clipboard", itemSet);
                }
            case 8:
                {
                    ResourceItem[] items = new ResourceItem[2];
                    Set chineseQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                    items[0] = new ResourceItem(chineseQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                            10427L, 14L);
                    Set defaultQualifiers = SetsKt.emptySet();
                    items[1] = new ResourceItem(defaultQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                            10983L, 14L);
                    Set itemSet = SetsKt.setOf(items);
                    // Even a key as short as "or" gets its id from the same prefix rule, giving
                    // "string:or".
                    return new StringResource("string:or", "or", itemSet);
                }
            case 9:
                {
                    ResourceItem[] items = new ResourceItem[2];
                    Set chineseQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                    items[0] = new ResourceItem(chineseQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                            10760L, 54L);
                    Set defaultQualifiers = SetsKt.emptySet();
                    items[1] = new ResourceItem(defaultQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                            11332L, 62L);
                    Set itemSet = SetsKt.setOf(items);
                    return new StringResource("string:password_reset_success", "password_reset_success", itemSet);
                }
            case 10:
                {
                    // In kinds 9 and 10, the two items' second numbers differ, 100 against 140
                    // here, while kinds 6 to 8 use equal values for both items.
                    ResourceItem[] items = new ResourceItem[2];
                    Set chineseQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                    items[0] = new ResourceItem(chineseQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                            21882L, 100L);
                    Set defaultQualifiers = SetsKt.emptySet();
                    items[1] = new ResourceItem(defaultQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                            21654L, 140L);
                    Set itemSet = SetsKt.setOf(items);
                    return new StringResource("string:too_much_wrong_password_hint", "too_much_wrong_password_hint",
                            itemSet);
                }
            // Kinds 11 and 12 switch to the mindmap.mind directory: 11 builds a drawable
            // descriptor and 12 a two-item string descriptor.
            case 11:
                {
                    Set qualifiers = SetsKt.emptySet();
                    Set items = SetsKt.setOf(new ResourceItem(qualifiers,
                            "composeResources/mindmap.mind.generated.resources/drawable/outline_round.xml", -1L, -1L));
                    return new DrawableResource("drawable:outline_round", items);
                }
            case 12:
                {
                    ResourceItem[] items = new ResourceItem[2];
                    Set chineseQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                    items[0] = new ResourceItem(chineseQualifiers,
                            "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                            698L, 34L);
                    Set defaultQualifiers = SetsKt.emptySet();
                    items[1] = new ResourceItem(defaultQualifiers,
                            "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 734L,
                            26L);
                    Set itemSet = SetsKt.setOf(items);
                    return new StringResource("string:copy_latex", "copy_latex", itemSet);
                }
            // Every kind other than 0 through 12, negatives included, lands here and builds a
            // drawable from the userservice resource directory.
            default:
                {
                    Set qualifiers = SetsKt.emptySet();
                    // The path uses a third resource directory; the descriptor shape is the same
                    // across directories, and only the path prefix tells them apart.
                    Set items = SetsKt.setOf(new ResourceItem(qualifiers,
                            "composeResources/com.dalneren.userservice.userservice.generated.resources/drawable/login_with_wechat.xml",
                            -1L, -1L));
                    return new DrawableResource("drawable:login_with_wechat", items);
                }
        }
    }
}
