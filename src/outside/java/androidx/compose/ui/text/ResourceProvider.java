/*
 * A no-argument factory whose kind, set at construction, selects one value to build on each
 * invoke. The values are a SpanStyleKt result, a StateHolder, a fixed string, drawable resource
 * descriptors and localized string resource descriptors. Every call builds fresh objects, and
 * nothing is cached between calls. Drawable descriptors list one unqualified file. String
 * descriptors list two entries: one qualified for language zh and region CN, and one unqualified
 * fallback. Each entry carries its own pair of numbers into a shared strings.commonMain.cvr file.
 */
package androidx.compose.ui.text;

import java.util.Set;

import app.search.CardEntry;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import state.StateHolder;

public final class ResourceProvider implements Function0 {
    /**
     * Kinds 0 through 10 have their own branches. Any other value, including a negative one, falls
     * through to the net_sync_status_success string.
     */
    public final int kind;

    public ResourceProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SpanStyleKt.a();
            case 1:
                // A new holder is created on every call, so two invocations never share state.
                return new StateHolder<>(CardEntry.Direction.INSTANCE);
            case 2:
                // Returns a plain String rather than a resource, so callers must not assume every
                // kind yields a resource type.
                return "CombinedAction redo";
            case 3:
                // A drawable has a single item with an empty qualifier set, and it passes -1 for
                // both trailing numbers, unlike the string entries.
                return new DrawableResource("drawable:capture_image", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/capture_image.xml", -1L, -1L)));
            case 4:
                return new DrawableResource("drawable:undo", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/undo.xml", -1L, -1L)));
            case 5:
                // The zh-CN entry and the fallback entry use different number pairs. In this case
                // they are 3233/28 and 3369/28, so each pair belongs to its own file and they
                // cannot be swapped.
                return new StringResource("string:disagree", "disagree", SetsKt.setOf((Object[]) new ResourceItem[]{new ResourceItem(SetsKt.setOf((Object[]) new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3233L, 28L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 3369L, 28L)}));
            case 6:
                return new StringResource("string:login_cloud_hint", "login_cloud_hint", SetsKt.setOf((Object[]) new ResourceItem[]{new ResourceItem(SetsKt.setOf((Object[]) new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 7816L, 100L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 8060L, 108L)}));
            case 7:
                return new StringResource("string:prompt_pay_vip", "prompt_pay_vip", SetsKt.setOf((Object[]) new ResourceItem[]{new ResourceItem(SetsKt.setOf((Object[]) new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 12575L, 82L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 13331L, 70L)}));
            case 8:
                return new StringResource("string:send_verification_code_success", "send_verification_code_success", SetsKt.setOf((Object[]) new ResourceItem[]{new ResourceItem(SetsKt.setOf((Object[]) new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 18073L, 66L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 17781L, 78L)}));
            case 9:
                return new StringResource("string:shortcut_add_up_card", "shortcut_add_up_card", SetsKt.setOf((Object[]) new ResourceItem[]{new ResourceItem(SetsKt.setOf((Object[]) new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 18606L, 56L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 18294L, 48L)}));
            case 10:
                // Kind 10 and the default branch read from the mindmap.mind resource folder. Every
                // earlier resource branch reads from mindmap.composeapp.
                return new DrawableResource("drawable:map_layout_both", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/drawable/map_layout_both.xml", -1L, -1L)));
            default:
                return new StringResource("string:net_sync_status_success", "net_sync_status_success", SetsKt.setOf((Object[]) new ResourceItem[]{new ResourceItem(SetsKt.setOf((Object[]) new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4034L, 47L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 4010L, 47L)}));
        }
    }
}
