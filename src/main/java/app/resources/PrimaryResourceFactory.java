/*
 * Builds on demand one of several values chosen by a fixed integer id: Compose resource handles
 * for drawables and localized strings, serializers wrapped in r9.e_2, drawables from another
 * generated resources class, or Unit for no-op and side-effect cases. The id is set once in the
 * constructor, and each invoke call switches on it and builds a new result; nothing is cached
 * here. Ids without their own case reach the default branch.
 */
package app.resources;


import com.dalneren.utils.XLog;
import com.dalneren.utils.dialog.PopDialogKt;
import com.dalneren.utils.utils.generated.resources.Drawable0_commonMainKt;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.Channel;


import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/* Shared lazy initializer; the id picks which value is produced. */
public final class PrimaryResourceFactory implements Function0 {
    /**
     * Fixed at construction and read only by invoke. Ids 2, 3 and 7 have no case of their own, and
     * neither do negative ids or ids above 15, so all of them fall to the default
     * save_current_card_style string.
     */
    public final int id;

    public PrimaryResourceFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new object, so two calls with the same id return equal but distinct
        // instances unless a caller keeps the first one.
        switch (this.id) {
            case 0:
                // Wraps the generated Card serializer in r9.e_2.
                return new r9.e_2<>(Card.Companion.serializer());
            case 1:
                // Returns the drawable that Drawable0_commonMainKt exposes for crop confirm rather
                // than building a DrawableResource here.
                return Drawable0_commonMainKt.cropConfirmDrawable();
            case 4:
                // The only case in this file with side effects: it dismisses the pop dialog first,
                // then turns on stack dumping in XLog. Each call repeats both steps.
                PopDialogKt.dismissPopDialog();
                XLog.Companion.setDumpStackLog(true);
                return Unit.INSTANCE;
            // Ids 5 and 6 do nothing and just return Unit.
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 8:
                Set emptySet = SetsKt.emptySet();
                // Drawables carry one ResourceItem with no qualifiers, so the same XML file is
                // used for every locale. Offset and size are both -1, which makes Compose read the
                // whole file instead of a slice.
                return new org.jetbrains.compose.resources.DrawableResource("drawable:add", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/mindmap.composeapp.generated.resources/drawable/add.xml", -1L, -1L)));
            case 9:
                Set emptySet2 = SetsKt.emptySet();
                return new org.jetbrains.compose.resources.DrawableResource("drawable:qa", SetsKt.setOf(new ResourceItem(emptySet2, "composeResources/mindmap.composeapp.generated.resources/drawable/qa.xml", -1L, -1L)));
            case 10:
                // Each string has two ResourceItems. The zh-CN item is picked when the environment
                // matches that language and region. The unqualified item is the fallback. The two
                // longs are the byte offset and length of the entry in the .cvr file. For id 10,
                // zh-CN reads 55 bytes at 1034 and the default reads 59 bytes at 1042.
                return new StringResource("string:cannot_use_payments", "cannot_use_payments", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1034L, 55L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 1042L, 59L)}));
            case 11:
                // Offsets in the two .cvr files differ because each file is laid out on its own.
                // For favorite, zh-CN is at 4145 and the default is at 4285, and both entries are
                // 28 bytes long.
                return new StringResource("string:favorite", "favorite", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4145L, 28L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 4285L, 28L)}));
            case 12:
                return new StringResource("string:mobile_number_already_exists", "mobile_number_already_exists", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 9104L, 64L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 9560L, 76L)}));
            case 13:
                return new StringResource("string:qa_local_reply_handwrite", "qa_local_reply_handwrite", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 14715L, 208L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 15011L, 152L)}));
            case 14:
                return new StringResource("string:start_experience", "start_experience", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 20687L, 40L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 20395L, 48L)}));
            case 15:
                // Id 15 and the default branch read from the mindmap.mind resource bundle, not
                // mindmap.composeapp. Moving a key between bundles means changing both the path
                // and the offsets.
                return new StringResource("string:failed_to_recognize_image", "failed_to_recognize_image", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1729L, 57L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 1749L, 69L)}));
            default:
                return new StringResource("string:save_current_card_style", "save_current_card_style", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4907L, 55L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 4938L, 47L)}));
        }
    }
}
