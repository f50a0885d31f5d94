/*
 * Supplies one value per kind, chosen by the integer in a. A few kinds delegate to other factories
 * or return Unit, and the rest build a Compose resource descriptor on each call. Drawable
 * descriptors wrap a single unqualified file. String descriptors wrap two files for the same key:
 * one qualified for Chinese in China and one with no qualifiers. Nothing is cached, so every
 * invoke allocates fresh qualifier sets, ResourceFile objects and descriptors.
 */
package androidx.compose.runtime.retain;

import androidx.compose.ui.test.AndroidInputDispatcher;

import com.dalneren.utils.utils.generated.resources.String0_commonMainKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import resources.DrawableResource;
import resources.LanguageQualifier;
import resources.Qualifier;
import resources.RegionQualifier;
import resources.ResourceFile;
import resources.StringResource;

public final class g_2 implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 through 12 each have their own case, and every other
     * value, negatives included, falls to the default drawable.
     */
    public final int a;

    public g_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            // Kinds 0 to 2 return whatever the named factory or generated accessor returns,
            // without wrapping it.
            case 0:
                return RetainedValuesStoreRegistryKt.a();
            case 1:
                return AndroidInputDispatcher.i();
            case 2:
                return String0_commonMainKt.getShobbyeCardStyleSelect();
            // Kind 3 produces no value beyond Unit.
            case 3:
                return Unit.INSTANCE;
            case 4: {
                Set qualifiers = SetsKt.emptySet();
                // Drawable entries pass -1L for both numeric arguments, unlike the string entries
                // below, which pass a positive pair for each file.
                Set files = SetsKt.setOf(new ResourceFile(qualifiers, "composeResources/mindmap.composeapp.generated.resources/drawable/board_move_unlock.xml", -1L, -1L));
                return new DrawableResource("drawable:board_move_unlock", files);
            }
            case 5: {
                Set qualifiers = SetsKt.emptySet();
                Set files = SetsKt.setOf(new ResourceFile(qualifiers, "composeResources/mindmap.composeapp.generated.resources/drawable/text_linethrough.xml", -1L, -1L));
                return new DrawableResource("drawable:text_linethrough", files);
            }
            case 6: {
                // The array is filled with the zh-CN file first and the default file second, and
                // SetsKt.setOf keeps that insertion order in the returned set.
                ResourceFile[] values = new ResourceFile[2];
                Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                // Each locale file gets its own numeric pair, for example 2462 and 52 here against
                // 2562 and 60 in the default file, so the two entries are not interchangeable.
                values[0] = new ResourceFile(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2462L, 52L);
                Set defaultQualifiers = SetsKt.emptySet();
                values[1] = new ResourceFile(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 2562L, 60L);
                Set files = SetsKt.setOf(values);
                // The first argument is the type-prefixed key, string: followed by the name passed
                // second; the drawable keys follow the same pattern with drawable:.
                return new StringResource("string:coupon_code_used", "coupon_code_used", files);
            }
            case 7: {
                ResourceFile[] values = new ResourceFile[2];
                Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                values[0] = new ResourceFile(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 7201L, 43L);
                Set defaultQualifiers = SetsKt.emptySet();
                values[1] = new ResourceFile(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 7445L, 43L);
                Set files = SetsKt.setOf(values);
                // Kind 7 stores the descriptor in a local before returning it, which gives the
                // same result as returning it directly.
                StringResource resource = new StringResource("string:import_markdown", "import_markdown", files);
                return resource;
            }
            case 8: {
                ResourceFile[] values = new ResourceFile[2];
                Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                values[0] = new ResourceFile(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 10299L, 32L);
                Set defaultQualifiers = SetsKt.emptySet();
                values[1] = new ResourceFile(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 10843L, 36L);
                Set files = SetsKt.setOf(values);
                return new StringResource("string:old_password", "old_password", files);
            }
            case 9: {
                ResourceFile[] values = new ResourceFile[2];
                Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                values[0] = new ResourceFile(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 17366L, 26L);
                Set defaultQualifiers = SetsKt.emptySet();
                // In kind 9 the default file's first number (17018) is lower than the zh-CN one
                // (17366), so the pairs follow no fixed order between locales.
                values[1] = new ResourceFile(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 17018L, 22L);
                Set files = SetsKt.setOf(values);
                return new StringResource("string:rename", "rename", files);
            }
            case 10: {
                ResourceFile[] values = new ResourceFile[2];
                Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                values[0] = new ResourceFile(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 21789L, 92L);
                Set defaultQualifiers = SetsKt.emptySet();
                values[1] = new ResourceFile(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 21545L, 108L);
                Set files = SetsKt.setOf(values);
                return new StringResource("string:title_sub_colors", "title_sub_colors", files);
            }
            case 11: {
                Set qualifiers = SetsKt.emptySet();
                // Kinds 11 and 12 read from the mindmap.mind resource directory instead of
                // mindmap.composeapp, so moving them means changing the path prefix too.
                Set files = SetsKt.setOf(new ResourceFile(qualifiers, "composeResources/mindmap.mind.generated.resources/drawable/add_card_next_level.xml", -1L, -1L));
                return new DrawableResource("drawable:add_card_next_level", files);
            }
            case 12: {
                ResourceFile[] values = new ResourceFile[2];
                Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                values[0] = new ResourceFile(zhQualifiers, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3100L, 38L);
                Set defaultQualifiers = SetsKt.emptySet();
                values[1] = new ResourceFile(defaultQualifiers, "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 3108L, 34L);
                Set files = SetsKt.setOf(values);
                return new StringResource("string:hide_card_text", "hide_card_text", files);
            }
            // The fallback drawable comes from the userservice resource directory, a third path
            // prefix in this table.
            default: {
                Set qualifiers = SetsKt.emptySet();
                Set files = SetsKt.setOf(new ResourceFile(qualifiers, "composeResources/com.dalneren.userservice.userservice.generated.resources/drawable/hide_password.xml", -1L, -1L));
                return new DrawableResource("drawable:hide_password", files);
            }
        }
    }
}
