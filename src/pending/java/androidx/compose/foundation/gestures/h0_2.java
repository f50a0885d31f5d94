/*
 * Zero-argument callback whose result depends on the id fixed at construction: it calls a gesture
 * helper, creates fresh objects, returns a generated string entry, a fixed message or Unit, or
 * builds Compose drawable and string resource descriptors. No branch caches anything, so every
 * invocation that builds an object allocates a new one. Unknown ids, including negatives and
 * anything above 14, fall through to the last string descriptor.
 */
package androidx.compose.foundation.gestures;

import com.dalneren.utils.news.UserNew;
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

import r9.u0_2;

import theme.Dimens;

public final class h0_2 implements Function0 {
    /**
     * Chosen once in the constructor and read only by the switch in invoke.
     */
    public final int a;

    public h0_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return DragGestureDetectorKt.e();
            // Builds a new r9.e_2 around u0_2.a on every call, so callers never share one instance
            // through this callback.
            case 1:
                return new r9.e_2<>(u0_2.a);
            case 2:
                return UserNew.create();
            case 3:
                return String0_commonMainKt.getGuideColorPickerEntry();
            // Ids 4 and 6 have no effect beyond returning Unit.
            case 4:
                return Unit.INSTANCE;
            // Returns a constant message string rather than looking up any resource.
            case 5:
                float f = Dimens.size;
                return "account is empty";
            case 6:
                return Unit.INSTANCE;
            // Drawable descriptors carry one item with no qualifiers and -1 for offset and size,
            // unlike the string descriptors, which point at a byte range inside a shared .cvr
            // file.
            case 7:
                return new DrawableResource("drawable:add_image", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/add_image.xml", -1L, -1L)));
            case 8:
                return new DrawableResource("drawable:shape_axis", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/shape_axis.xml", -1L, -1L)));
            // Ids 9 to 13 share one resource directory; each descriptor pairs an item qualified by
            // language zh and region CN with an unqualified item that the resource library falls
            // back to elsewhere. Offset and length are given separately for each file, so the two
            // pairs differ even for the same key and only hold for those exact files.
            case 9:
                return new StringResource("string:click_here_for_login_wechat", "click_here_for_login_wechat", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1674L, 59L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 1722L, 79L)}));
            case 10:
                return new StringResource("string:feature_undo", "feature_undo", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4512L, 28L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 4664L, 28L)}));
            case 11:
                return new StringResource("string:net_sync_status", "net_sync_status", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 9592L, 39L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 10116L, 43L)}));
            case 12:
                return new StringResource("string:qa_submitting", "qa_submitting", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 16660L, 41L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 16240L, 41L)}));
            case 13:
                return new StringResource("string:shortcut_customize_hint", "shortcut_customize_hint", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 18836L, 87L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 18524L, 111L)}));
            // Id 14 and the default branch read from a second generated resources directory, so
            // their offsets index into that directory's files, not the ones used by ids 9 to 13.
            case 14:
                return new StringResource("string:feature_link_line_labels", "feature_link_line_labels", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2298L, 52L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 2318L, 48L)}));
            default:
                return new StringResource("string:show_card_outline", "show_card_outline", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5009L, 41L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 5028L, 41L)}));
        }
    }
}
