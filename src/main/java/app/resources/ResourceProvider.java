/*
 * Acts as a zero-argument callback whose result depends on an integer fixed at construction:
 * invoke switches on that selector and returns a Compose resource descriptor, a file manager, a
 * string entry from another module, or Unit. Each descriptor pairs a generated key with
 * ResourceItem entries, and each entry names a file plus a byte offset and length, so the Compose
 * resources runtime reads only that slice. Selectors without their own branch share the default
 * one.
 */
package app.resources;


import com.dalneren.utils.storage.File;
import com.dalneren.utils.storage.FileKtKt;
import com.dalneren.utils.utils.generated.resources.String0_commonMainKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import menu.MindFileManager;


import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;


import unnamed.PathJoiner;

public final class ResourceProvider implements Function0 {
    /**
     * Set once by the caller and never changed; it decides which branch invoke takes on every
     * call.
     */
    public final int selector;

    public ResourceProvider(int i) {
        this.selector = i;
    }

    @Override 
    public final Object invoke() {
        // Most branches construct a new object on each call, so two invocations with the same
        // selector do not share an instance; case 3 returns whatever its getter gives, and the
        // Unit cases return the shared Unit value.
        switch (this.selector) {
            case 3:
                return String0_commonMainKt.getChineseEntry();
            case 4:
                // Builds a MindFileManager on the path formed by joining the currentRooPath result
                // with "/mind", and a new manager is made every time this branch runs.
                return new MindFileManager(PathJoiner.INSTANCE.join(FileKtKt.currentRooPath(File.Companion), "/mind"));
            case 5:
                // Selectors 5, 7 and 8 do nothing but return Unit, the value a Kotlin lambda with
                // no result yields.
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 10:
                // Drawable items have no qualifiers and -1 for offset and size, so the whole XML
                // file is read whatever the locale.
                return new DrawableResource("drawable:delete", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/delete.xml", -1L, -1L)));
            case 11:
                return new DrawableResource("drawable:shape_bezier", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/shape_bezier.xml", -1L, -1L)));
            case 12:
                // The zh-CN item is picked when the locale matches both qualifiers, and the item
                // with an empty qualifier set is the fallback. Each slice here is 69 bytes,
                // starting at 1734 in the zh-CN file and at 1802 in the default file.
                Set set = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                return new StringResource("string:click_here_for_wechat_pay", "click_here_for_wechat_pay", SetsKt.setOf(new ResourceItem(set, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1734L, 69L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 1802L, 69L)));
            case 13:
                return new StringResource("string:feature_whiteboard", "feature_whiteboard", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4541L, 62L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 4693L, 42L)));
            case 14:
                return new StringResource("string:netdisk_file_name", "netdisk_file_name", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 9632L, 49L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 10160L, 49L)));
            case 15:
                return new StringResource("string:pen_speed", "pen_speed", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 11222L, 25L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 11822L, 25L)));
            case 16:
                // Offsets and lengths are per file and need not line up: the zh-CN text starts at
                // 21131 and runs 37 bytes, while the default text starts earlier, at 20863, and
                // runs 41 bytes.
                return new StringResource("string:template_base", "template_base", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 21131L, 37L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 20863L, 41L)));
            case 17:
                // This entry and the default one read from the mindmap.mind resource folder
                // instead of mindmap.composeapp, so their offsets point into a different pair of
                // .cvr files.
                return new StringResource("string:feature_markdown", "feature_markdown", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2351L, 44L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 2367L, 52L)));
            // Reached by any selector without its own case, such as 0, 1, 2, 6, 9 or anything
            // outside 3..17, so a mistyped selector yields this string instead of failing.
            default:
                return new StringResource("string:show_card_text", "show_card_text", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5051L, 38L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 5070L, 34L)));
        }
    }
}
