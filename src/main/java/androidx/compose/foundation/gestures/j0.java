/*
 * Zero-argument callback whose result is chosen by the integer fixed at construction, so one class
 * serves many call sites. Depending on that id it returns a serializer, a generated string entry
 * or Unit, opens a URI as a side effect, or builds Compose resource descriptors for drawables and
 * for strings that carry a zh-CN variant beside a default one. Each call builds a fresh descriptor
 * object, and nothing is cached between calls.
 */
package androidx.compose.foundation.gestures;

import app.mindmap.ui.BoardItem;

import com.dalneren.utils.SystemUtils;
import com.dalneren.utils.SystemUtilsIntentsKt;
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

public final class j0 implements Function0 {
    /**
     * Selects the branch in invoke and never changes after construction.
     */
    public final int a;

    public j0(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids without their own case, such as 0, 1, 3, 7, 8, 10, 11, negatives or anything above
        // 18, all reach the default branch.
        switch (this.a) {
            case 2:
                return BoardItem.Companion.serializer();
            case 4:
                return String0_commonMainKt.getAddCardParentLevelEntry();
            // Ids 5 and 9 have no effect and just return Unit.
            case 5:
                return Unit.INSTANCE;
            // Opens a fixed URI through SystemUtilsIntentsKt.openUri, then returns Unit rather
            // than any result of the open.
            case 6:
                SystemUtilsIntentsKt.openUri(SystemUtils.Companion, "http://shortlink.example/a/profile");
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            // A drawable descriptor has a single unqualified item pointing at its XML file, with
            // -1 for both offset and size, while the string entries below give a real offset and
            // length into a shared .cvr file.
            case 12:
                return new DrawableResource("drawable:erase_area", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/erase_area.xml", -1L, -1L)));
            case 13:
                return new DrawableResource("drawable:shape_cross_axis", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/shape_cross_axis.xml", -1L, -1L)));
            // Each string descriptor lists two items: one qualified by language zh and region CN,
            // and one with no qualifiers that the resource library falls back to in other
            // environments. The two numbers per item are the entry's byte offset and length in
            // that particular file, so they only hold for the exact files they were written
            // against and differ between the two locales even for the same key.
            case 14:
                return new StringResource("string:click_with_two_finger", "click_with_two_finger", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1899L, 45L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 1975L, 49L)}));
            case 15:
                return new StringResource("string:feedback", "feedback", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4712L, 32L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 4884L, 28L)}));
            case 16:
                return new StringResource("string:network_error", "network_error", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 9730L, 69L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 10266L, 41L)}));
            case 17:
                return new StringResource("string:qa_upload_attachment", "qa_upload_attachment", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 16755L, 44L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 16355L, 56L)}));
            case 18:
                return new StringResource("string:template_daily_work", "template_daily_work", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 21255L, 43L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 20991L, 43L)}));
            // The catch-all branch reads a string from a different generated resources directory
            // than ids 14 to 18, so its offsets refer to that directory's files.
            default:
                return new StringResource("string:feature_multi_finger_gestures", "feature_multi_finger_gestures", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2459L, 65L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 2491L, 65L)}));
        }
    }
}
