/*
 * Resolves an index fixed at construction to a Compose Multiplatform resource descriptor: two
 * drawables and six localized strings. Each invoke call rebuilds the descriptor from scratch.
 * Every string entry lists a zh-CN item and an unqualified item, so the resources library can pick
 * the one that matches the current locale. Every branch returns a resource object, so callers cast
 * the result to DrawableResource or StringResource according to the index they passed.
 */
package app.mindmap.ui;


import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;


import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;


public final class MindmapStringFactory implements Function0 {
    /**
     * Not range-checked: 0, 1, 2, negatives and values above 9 all take the default branch and
     * produce net_sync_status_uploading.
     */
    public final int index;

    public MindmapStringFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 3: {
                Set noQualifiers = SetsKt.emptySet();
                // A drawable has one item with no qualifiers and -1 for both offset and size.
                // String entries, by contrast, give a slice of a shared file.
                Set items = SetsKt.setOf(new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/drawable/map_direcotry.xml", -1L, -1L));
                return new DrawableResource("drawable:map_direcotry", items);
            }
            case 4: {
                Set noQualifiers = SetsKt.emptySet();
                Set items = SetsKt.setOf(new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/drawable/wechat_pay.xml", -1L, -1L));
                return new DrawableResource("drawable:wechat_pay", items);
            }
            case 5: {
                // Fixed two-slot array: slot 0 holds the zh-CN variant and slot 1 the unqualified
                // fallback. setOf receives the array as its varargs.
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                // Offset and size of this key inside the zh-CN .cvr file. They are not shared with
                // the unqualified file, whose numbers for the same key differ.
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3295L, 47L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 3427L, 55L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:double_click_stylus", "double_click_stylus", items);
            }
            case 6: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 7917L, 36L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 8169L, 36L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:login_failed", "login_failed", items);
            }
            case 7: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 12757L, 75L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 13485L, 99L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:purchase_vip_membership", "purchase_vip_membership", items);
            }
            case 8: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                // Offsets are per file. Here the zh-CN slice lies after the default one (18240
                // against 17968), so neither pair can be derived from the other.
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 18240L, 24L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 17968L, 28L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:settings", "settings", items);
            }
            case 9: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 23750L, 35L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 23506L, 35L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:user_manual", "user_manual", items);
            }
            // Also the branch for every unlisted index. It reads from the mindmap.mind folder,
            // while cases 5 to 9 read from mindmap.composeapp.
            default: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4082L, 45L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 4058L, 45L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:net_sync_status_uploading", "net_sync_status_uploading", items);
            }
        }
    }
}
