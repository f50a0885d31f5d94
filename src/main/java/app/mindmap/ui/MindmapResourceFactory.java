/*
 * Maps an index fixed at construction to one value: a pixel size, Unit, a literal label, a
 * serializer, a drawable descriptor or a localized string descriptor. Each invoke call runs the
 * switch again and builds new objects, because nothing is stored in this class. Callers get an
 * Object back and must cast it to the type that belongs to their index. String entries point into
 * shared strings.commonMain.cvr files, which Compose Multiplatform resources reads when the string
 * is resolved.
 */
package app.mindmap.ui;


import app.layout.Direction;

import com.dalneren.utils.ComposeContext;
import com.dalneren.utils.Utils;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

// Builds the value selected by index; string resources carry a zh-CN file and a default file.
public final class MindmapResourceFactory implements Function0 {
    /**
     * Selects the branch in invoke and is never checked. Indices with no case of their own (1, 2,
     * 3, negatives, and 15 and up) all produce the create_board_pen string instead of failing.
     */
    public final int index;

    public MindmapResourceFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Passes 12 and the current compose context to the dpiTopixel helper. The result
                // comes back as Object, so callers cast it to that helper's return type.
                return Utils.Companion.dpiTopixel(ComposeContext.Companion.getCompose(), 12.0F);
            case 4:
                // Index 4 builds nothing and returns the Kotlin Unit singleton.
                return Unit.INSTANCE;
            case 5:
                // A fixed English literal rather than a resource lookup, so it is the same in
                // every locale.
                return "create map";
            case 6:
                // Returns the serializer from Direction's companion, which callers use to encode
                // or decode that type.
                return Direction.Companion.serializer();
            case 7: {
                // Drawables have no locale variant, so the single item gets an empty qualifier set
                // and -1 for both offset and size. The string entries below instead name a slice
                // of a shared file.
                Set noQualifiers = SetsKt.emptySet();
                Set items = SetsKt.setOf(new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/drawable/menu_more.xml", -1L, -1L));
                return new DrawableResource("drawable:menu_more", items);
            }
            case 8: {
                Set noQualifiers = SetsKt.emptySet();
                // Same shape as index 7; only the XML path and the id differ.
                Set items = SetsKt.setOf(new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/drawable/shape_wave.xml", -1L, -1L));
                return new DrawableResource("drawable:shape_wave", items);
            }
            case 9: {
                // Two items, one per locale variant. The array is passed to setOf as its varargs,
                // which gives a set holding both.
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                // The two longs are this key's offset and size inside the zh-CN file. Each string
                // reads only its own slice, so the numbers must match that file's contents.
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3669L, 48L);
                Set noQualifiers = SetsKt.emptySet();
                // The unqualified file has its own layout, so its offset and size for the same key
                // differ from the zh-CN pair.
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 3821L, 52L);
                Set items = SetsKt.setOf(files);
                // The id repeats the key with a string: prefix, as in every string case in this
                // switch.
                return new StringResource("string:empty_whiteboard", "empty_whiteboard", items);
            }
            case 10: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 8491L, 74L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 8831L, 70L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:long_pressed_for_show_this", "long_pressed_for_show_this", items);
            }
            case 11: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 13301L, 107L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 14081L, 103L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:qa_feature_desc_placeholder", "qa_feature_desc_placeholder", items);
            }
            case 12: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 20271L, 30L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 19959L, 30L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:shortcut_tools", "shortcut_tools", items);
            }
            case 13: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 18663L, 39L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 18343L, 43L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:shortcut_arrow_keys", "shortcut_arrow_keys", items);
            }
            case 14: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                // Unlike indices 9 to 13, this entry and the default read from the mindmap.mind
                // resource folder rather than mindmap.composeapp.
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1233L, 43L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 1233L, 43L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:expand_children", "expand_children", items);
            }
            // Reached for 1, 2, 3 and any index outside 0 to 14.
            default: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 768L, 72L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 796L, 52L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:create_board_pen", "create_board_pen", items);
            }
        }
    }
}
