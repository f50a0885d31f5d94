/*
 * Serves as one no-argument supplier for many unrelated values chosen by caseId: the result of
 * IndicationKt.a, list codecs, collected generated resources, an initializer run, and descriptors
 * for drawable and string resources. Every call builds new objects, so a caller that needs one
 * shared instance must keep the first result. Drawable descriptors hold one item with no
 * qualifiers, while string descriptors hold a zh-CN item plus an unqualified fallback item, each
 * naming a generated-resources file and two long values.
 */
package androidx.compose.foundation;

import codec.ListCodec;
import codec.TextCodec;

import com.dalneren.utils.utils.generated.resources.ActualResourceCollectorsKt;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import model.Entry;

import resources.DrawableResource;
import resources.LanguageQualifier;
import resources.Qualifier;
import resources.RegionQualifier;
import resources.ResourceItem;
import resources.StringResource;

import unnamed.Initializer;

public final class ResourceSupplier implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int caseId;

    public ResourceSupplier(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return IndicationKt.a();
            case 1:
                // Wraps the text codec as the element codec of a new list codec.
                return new ListCodec<>(TextCodec.INSTANCE);
            case 2:
                return ActualResourceCollectorsKt.collectResources();
            case 3:
                // Runs the shared initializer for its side effect every time this case is invoked,
                // then returns Unit because Function0 must return a value.
                Initializer.instance.run();
                return Unit.INSTANCE;
            case 4:
                // Same list-codec shape as case 1, with entry elements instead of text.
                return new ListCodec<>(Entry.Codec.INSTANCE);
            case 5:
                // Both drawable cases give their resource a single item with an empty qualifier
                // set and -1 for both long values.
                return new DrawableResource("drawable:map_item_close", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/mindmap.composeapp.generated.resources/drawable/map_item_close.xml", -1L, -1L)));
            case 6:
                return new DrawableResource("drawable:whiteboard", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/mindmap.composeapp.generated.resources/drawable/whiteboard.xml", -1L, -1L)));
            case 7:
                // String ids are "string:" plus the key, and the key repeats as the second
                // argument; the language-and-region item is listed first and the unqualified
                // fallback second.
                return new StringResource("string:edit_latex", "edit_latex", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}),
                                "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                                3396L, 34L),
                        new ResourceItem(SetsKt.emptySet(),
                                "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                                3540L, 34L)));
            case 8:
                // Each item keeps its own pair of long values; here they differ between the
                // localized entry and the fallback entry.
                return new StringResource("string:login_to_pay", "login_to_pay", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}),
                                "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                                8038L, 172L),
                        new ResourceItem(SetsKt.emptySet(),
                                "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                                8298L, 220L)));
            case 9:
                return new StringResource("string:qa_bug_desc_placeholder", "qa_bug_desc_placeholder", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}),
                                "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                                12931L, 111L),
                        new ResourceItem(SetsKt.emptySet(),
                                "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                                13679L, 131L)));
            case 10:
                return new StringResource("string:share", "share", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}),
                                "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                                18300L, 21L),
                        new ResourceItem(SetsKt.emptySet(),
                                "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                                18028L, 21L)));
            case 11:
                return new StringResource("string:user_vip_agreement", "user_vip_agreement", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}),
                                "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                                23828L, 58L),
                        new ResourceItem(SetsKt.emptySet(),
                                "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23584L, 58L)));
            case 12:
                // Case 12 and the default read from a different generated-resources folder than
                // cases 7 to 11, so their long values refer to other files.
                return new StringResource("string:alpha", "alpha", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}),
                                "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                                83L, 25L),
                        new ResourceItem(SetsKt.emptySet(),
                                "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr",
                                59L, 21L)));
            default:
                // Any caseId above 12, or a negative one, falls through to this string resource.
                return new StringResource("string:new_folder", "new_folder", SetsKt.setOf(
                        new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}),
                                "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                                4241L, 34L),
                        new ResourceItem(SetsKt.emptySet(),
                                "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr",
                                4225L, 34L)));
        }
    }
}
