/*
 * Zero-argument factory that returns one of sixteen values picked by kind, with no state beyond
 * kind itself. Kind 0 defers to PullToRefreshKt.b and kind 2 to
 * String0_commonMainKt.createStringResource. The rest build their values inline: state holders
 * over a shared handler, Unit, a fixed label, and drawable or string resource descriptors naming
 * bundled files under composeResources. The inline-built holders and descriptors are new objects
 * on every call, so two calls never return the same instance for those kinds.
 */
package androidx.compose.material3.pulltorefresh;

import com.dalneren.utils.utils.generated.resources.String0_commonMainKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import screen.user.LoginPage;

import state.DefaultHandler;
import state.StateHolder;

import resources.DrawableResource;
import resources.LanguageQualifier;
import resources.Qualifier;
import resources.RegionQualifier;
import resources.ResourceItem;
import resources.StringResource;

public final class i_2 implements Function0 {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind is fixed at construction, so one instance always takes the same branch, and
        // distinct factories need distinct instances.
        switch (this.kind) {
            case 0:
                // Kind 0 returns PullToRefreshKt.b's result unchanged, without wrapping or caching
                // it.
                return PullToRefreshKt.b();
            case 1:
                {
                    // Kinds 1 and 3 are identical: each call makes a new StateHolder, yet every
                    // holder shares the DefaultHandler singleton, so any state kept in that
                    // handler is common to all of them.
                    DefaultHandler handler = DefaultHandler.INSTANCE;
                    return new StateHolder<>(handler);
                }
            case 2:
                return String0_commonMainKt.createStringResource();
            case 3:
                {
                    DefaultHandler handler = DefaultHandler.INSTANCE;
                    return new StateHolder<>(handler);
                }
            case 4:
                // Kinds 4 and 6 do no work and only return Unit.
                return Unit.INSTANCE;
            case 5:
                {
                    float padding = LoginPage.padding;
                    return "click login";
                }
            case 6:
                return Unit.INSTANCE;
            case 7:
                {
                    // A drawable descriptor holds a single item with an empty qualifier set and -1
                    // in both numeric fields, whereas the string items below carry positive
                    // numbers.
                    Set qualifiers = SetsKt.emptySet();
                    Set items = SetsKt.setOf(new ResourceItem(qualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/drawable/copy.xml", -1L, -1L));
                    // The id is "drawable:" followed by the file's base name, copy.xml giving
                    // "drawable:copy".
                    return new DrawableResource("drawable:copy", items);
                }
            case 8:
                {
                    // Kind 8 has the same shape as kind 7, pointing at settings.xml in the same
                    // composeapp directory.
                    Set qualifiers = SetsKt.emptySet();
                    Set items = SetsKt.setOf(new ResourceItem(qualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/drawable/settings.xml", -1L, -1L));
                    return new DrawableResource("drawable:settings", items);
                }
            case 9:
                {
                    // Each string descriptor holds two items for one key: one is qualified by
                    // language zh and region CN, the other has an empty qualifier set, and each
                    // points at its own strings.commonMain.cvr file.
                    ResourceItem[] items = new ResourceItem[2];
                    Set chineseQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                    // The zh-CN item goes first in the array, and Kotlin's setOf keeps insertion
                    // order, so it is the first item seen when the set is iterated.
                    items[0] = new ResourceItem(chineseQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                            1539L, 37L);
                    Set defaultQualifiers = SetsKt.emptySet();
                    items[1] = new ResourceItem(defaultQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                            1567L, 29L);
                    // The two items differ in both path and qualifiers, so the resulting set
                    // always holds both and neither is dropped as a duplicate.
                    Set itemSet = SetsKt.setOf(items);
                    // The id is the key prefixed with "string:", paralleling the "drawable:" ids,
                    // and the bare key is passed separately as the second argument.
                    return new StringResource("string:clear_content", "clear_content", itemSet);
                }
            case 10:
                {
                    // Kinds 10 to 13 repeat kind 9's two-item layout with other keys, ids and
                    // numeric pairs.
                    ResourceItem[] items = new ResourceItem[2];
                    Set chineseQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                    items[0] = new ResourceItem(chineseQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                            4449L, 28L);
                    Set defaultQualifiers = SetsKt.emptySet();
                    items[1] = new ResourceItem(defaultQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                            4597L, 28L);
                    Set itemSet = SetsKt.setOf(items);
                    return new StringResource("string:feature_redo", "feature_redo", itemSet);
                }
            case 11:
                {
                    ResourceItem[] items = new ResourceItem[2];
                    Set chineseQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                    items[0] = new ResourceItem(chineseQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                            9549L, 42L);
                    Set defaultQualifiers = SetsKt.emptySet();
                    items[1] = new ResourceItem(defaultQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                            10061L, 54L);
                    Set itemSet = SetsKt.setOf(items);
                    return new StringResource("string:multitouch_gesture", "multitouch_gesture", itemSet);
                }
            // In kinds 12 and 13, the qualified item's first number exceeds the default item's,
            // the reverse of kinds 9 to 11.
            case 12:
                {
                    ResourceItem[] items = new ResourceItem[2];
                    Set chineseQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                    items[0] = new ResourceItem(chineseQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                            16566L, 47L);
                    Set defaultQualifiers = SetsKt.emptySet();
                    items[1] = new ResourceItem(defaultQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                            16134L, 51L);
                    Set itemSet = SetsKt.setOf(items);
                    return new StringResource("string:qa_submit_feature_title", "qa_submit_feature_title", itemSet);
                }
            case 13:
                {
                    ResourceItem[] items = new ResourceItem[2];
                    Set chineseQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                    items[0] = new ResourceItem(chineseQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                            21732L, 24L);
                    Set defaultQualifiers = SetsKt.emptySet();
                    items[1] = new ResourceItem(defaultQualifiers,
                            "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                            21480L, 28L);
                    Set itemSet = SetsKt.setOf(items);
                    return new StringResource("string:template", "template", itemSet);
                }
            // From kind 14 on, the paths use the mindmap.mind resource directory instead of
            // mindmap.composeapp, while the descriptor shape stays the same.
            case 14:
                {
                    ResourceItem[] items = new ResourceItem[2];
                    Set chineseQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                    items[0] = new ResourceItem(chineseQualifiers,
                            "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                            598L, 65L);
                    Set defaultQualifiers = SetsKt.emptySet();
                    items[1] = new ResourceItem(defaultQualifiers,
                            "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 610L,
                            89L);
                    Set itemSet = SetsKt.setOf(items);
                    return new StringResource("string:confirm_delete_card_style", "confirm_delete_card_style", itemSet);
                }
            // Any kind other than 0 through 14, negatives included, reaches this branch and yields
            // the upgrade string descriptor.
            default:
                {
                    ResourceItem[] items = new ResourceItem[2];
                    Set chineseQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                    items[0] = new ResourceItem(chineseQualifiers,
                            "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                            5598L, 23L);
                    Set defaultQualifiers = SetsKt.emptySet();
                    items[1] = new ResourceItem(defaultQualifiers,
                            "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 5633L,
                            27L);
                    // As in the earlier string cases, setOf over the two-element array keeps the
                    // zh-CN item first.
                    Set itemSet = SetsKt.setOf(items);
                    return new StringResource("string:upgrade", "upgrade", itemSet);
                }
        }
    }
}
