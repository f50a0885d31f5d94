/*
 * Serves thirteen different no-argument bodies through a single Function0, chosen by the int
 * passed to the constructor and checked again on each invoke(). A few variants forward to a
 * helper. One closes the pop dialog and opens the user agreement. The rest build a new resource
 * descriptor on every call: either a DrawableResource backed by one unqualified file or a
 * StringResource backed by a zh-CN file and a default file. Nothing is cached, so two calls on one
 * instance return equal-looking but distinct objects.
 */
package androidx.compose.foundation.gestures;

import app.ui.agreement.AppAgreementKt;

import app.resources.CardLinkLineStyle;

import resources.DrawableResource;
import resources.LanguageQualifier;
import resources.Qualifier;
import resources.RegionQualifier;
import resources.ResourceFile;
import resources.StringResource;

import com.dalneren.utils.dialog.PopDialogKt;
import com.dalneren.utils.utils.generated.resources.String0_commonMainKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class MindmapResourceSupplier implements Function0 {
    // Selects which body invoke() runs.
    public final int variant;

    /**
     * Any int is accepted here. Values outside 0 to 11 are not rejected and simply select the
     * default branch, which builds standard_outline_mode.
     */
    public MindmapResourceSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The switch runs on every call, so a resource variant allocates its sets, files and
        // descriptor each time instead of reusing an earlier result.
        switch (this.variant) {
            case 0:
                return DragGestureDetectorKt.dragEndDefault();
            case 1:
                return CardLinkLineStyle.Companion.serializer();
            case 2:
                return String0_commonMainKt.initSharedString();
            case 3:
                // Dismisses the pop dialog first, then calls showUserAgreement with a new
                // SwitchLambda of variant 5. The branch returns Unit, so callers get no value from
                // it.
                PopDialogKt.dismissPopDialog();
                AppAgreementKt.showUserAgreement(new androidx.compose.material3.internal.SwitchLambda(5));
                return Unit.INSTANCE;
            case 4:
                // Drawable branches attach an empty qualifier set, so their single file carries no
                // language or region tag, and they pass -1 for both numeric arguments of
                // ResourceFile.
                Set emptySet = SetsKt.emptySet();
                Set<ResourceFile> files = SetsKt.setOf(new ResourceFile(emptySet, "composeResources/mindmap.composeapp.generated.resources/drawable/cloud_sync_circle.xml", -1L, -1L));
                return new DrawableResource("drawable:cloud_sync_circle", files);
            case 5:
                Set emptySet2 = SetsKt.emptySet();
                Set<ResourceFile> files2 = SetsKt.setOf(new ResourceFile(emptySet2, "composeResources/mindmap.composeapp.generated.resources/drawable/scroll_up.xml", -1L, -1L));
                return new DrawableResource("drawable:scroll_up", files2);
            case 6:
                // String branches list two files for one key: the first tagged with language zh
                // and region CN, the second with no qualifiers. Each file gets its own pair of
                // numeric arguments, and the pairs differ between the two.
                ResourceFile[] resourceFileArr = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                resourceFileArr[0] = new ResourceFile(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1310L, 36L);
                resourceFileArr[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 1354L, 36L);
                Set<ResourceFile> files3 = SetsKt.setOf(resourceFileArr);
                // The first argument is the key with a string: prefix and the second is the bare
                // key. Both are spelled out separately, so changing the key means editing both.
                return new StringResource("string:change_email", "change_email", files3);
            case 7:
                ResourceFile[] resourceFileArr2 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers2 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                // Here the zh-CN file gets 839 and 113 while the default file gets 819 and 137, so
                // the two files never share one pair of numbers.
                resourceFileArr2[0] = new ResourceFile(qualifiers2, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 839L, 113L);
                resourceFileArr2[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 819L, 137L);
                Set<ResourceFile> files4 = SetsKt.setOf(resourceFileArr2);
                return new StringResource("string:camera_permission_message", "camera_permission_message", files4);
            case 8:
                ResourceFile[] resourceFileArr3 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                // Same two-file pattern as the branches above; only the key and the per-file
                // numbers change, here 9289/54 for zh-CN and 9781/62 for the default.
                resourceFileArr3[0] = new ResourceFile(qualifiers3, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 9289L, 54L);
                resourceFileArr3[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 9781L, 62L);
                Set<ResourceFile> files5 = SetsKt.setOf(resourceFileArr3);
                return new StringResource("string:modify_password_failed", "modify_password_failed", files5);
            case 9:
                ResourceFile[] resourceFileArr4 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers4 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                resourceFileArr4[0] = new ResourceFile(qualifiers4, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 15816L, 141L);
                resourceFileArr4[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 15660L, 109L);
                Set<ResourceFile> files6 = SetsKt.setOf(resourceFileArr4);
                return new StringResource("string:qa_local_reply_thanks", "qa_local_reply_thanks", files6);
            case 10:
                ResourceFile[] resourceFileArr5 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                // Keeps the zh-CN file first and the default file second, matching every other
                // string branch in this switch.
                resourceFileArr5[0] = new ResourceFile(qualifiers5, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 20876L, 37L);
                resourceFileArr5[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 20596L, 49L);
                Set<ResourceFile> files7 = SetsKt.setOf(resourceFileArr5);
                return new StringResource("string:stylus_primacy_button", "stylus_primacy_button", files7);
            case 11:
                ResourceFile[] resourceFileArr6 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers6 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                // From variant 11 on, both paths point into the mind.generated resource directory
                // instead of composeapp.generated, so these keys are read from a different pair of
                // strings files.
                resourceFileArr6[0] = new ResourceFile(qualifiers6, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1960L, 37L);
                resourceFileArr6[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 1984L, 49L);
                Set<ResourceFile> files8 = SetsKt.setOf(resourceFileArr6);
                return new StringResource("string:feature_drawing_board", "feature_drawing_board", files8);
            // Reached for 12 and for every value not matched above, negatives included. It builds
            // standard_outline_mode from the mind.generated files.
            default:
                ResourceFile[] resourceFileArr7 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers7 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                resourceFileArr7[0] = new ResourceFile(qualifiers7, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5328L, 45L);
                resourceFileArr7[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 5355L, 49L);
                Set<ResourceFile> files9 = SetsKt.setOf(resourceFileArr7);
                return new StringResource("string:standard_outline_mode", "standard_outline_mode", files9);
        }
    }
}
