/*
 * Serves sixteen different no-argument bodies through one Function0, picked by the constructor's
 * int on each invoke(). Early variants forward to helpers: a drag-cancel default, an app-bar
 * provider, a getter given 8 dp, a web-view callback, a string initializer and an enum serializer
 * for Direction. One variant dismisses the pop dialog and opens the privacy policy. The rest build
 * a fresh DrawableResource or a two-file StringResource on every call, with nothing cached between
 * calls.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material3.AppBarKt;
import androidx.compose.ui.unit.Dp;

import app.ui.agreement.PrivacyPolicyKt;

import app.layout.Direction;

import resources.DrawableResource;
import resources.LanguageQualifier;
import resources.Qualifier;
import resources.RegionQualifier;
import resources.ResourceFile;
import resources.StringResource;

import serial.EnumCache;

import com.dalneren.utils.dialog.PopDialogKt;
import com.dalneren.utils.utils.generated.resources.String0_commonMainKt;
import com.dalneren.utils.view.BaseWebView_androidKt;
import com.dalneren.utils.view.ThemeKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class ResourceProvidingSupplier implements Function0 {
    // Selects which body invoke() runs.
    public final int variant;

    /**
     * No range check is made. Any value outside 0 to 14 lands in the default branch and yields
     * simple_outline_mode.
     */
    public ResourceProvidingSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return DragGestureDetectorKt.dragCancelDefault();
            case 1:
                return AppBarKt.appBarDefaultProvider();
            case 2:
                // Builds a Dp from 8 and passes it to ThemeKt.getPx_0680j_4 on every call, so the
                // value is recomputed each time rather than stored.
                return ThemeKt.getPx_0680j_4(Dp.constructor_impl(8));
            case 3:
                return BaseWebView_androidKt.webViewDefaultCallback();
            case 4:
                return String0_commonMainKt.initCommonString();
            case 5:
                // The serializer is created from the given qualified name string together with
                // Direction's constants. values() returns a new array on each call, so no array is
                // shared between serializers.
                return EnumCache.createSerializer("com.dalneren.mind.mindmap.LayoutDirection", Direction.values());
            case 6:
                // Dismisses the pop dialog before calling showPrivacyPolicy with a new Effects of
                // variant 9. The branch then returns Unit, not a resource.
                PopDialogKt.dismissPopDialog();
                PrivacyPolicyKt.showPrivacyPolicy(new Effects(9));
                return Unit.INSTANCE;
            case 7:
                // Drawable branches attach an empty qualifier set and pass -1 for both numbers,
                // giving a single untagged file per drawable.
                Set emptySet = SetsKt.emptySet();
                Set<ResourceFile> files = SetsKt.setOf(new ResourceFile(emptySet, "composeResources/mindmap.composeapp.generated.resources/drawable/cloud_sync.xml", -1L, -1L));
                return new DrawableResource("drawable:cloud_sync", files);
            case 8:
                Set emptySet2 = SetsKt.emptySet();
                Set<ResourceFile> files2 = SetsKt.setOf(new ResourceFile(emptySet2, "composeResources/mindmap.composeapp.generated.resources/drawable/scroll_right.xml", -1L, -1L));
                return new DrawableResource("drawable:scroll_right", files2);
            case 9:
                // String branches hold exactly two files: index 0 is tagged with language zh and
                // region CN, index 1 has no qualifiers. Both arrays are passed to setOf in that
                // order.
                ResourceFile[] resourceFileArr = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                resourceFileArr[0] = new ResourceFile(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1271L, 38L);
                resourceFileArr[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 1303L, 50L);
                Set<ResourceFile> files3 = SetsKt.setOf(resourceFileArr);
                // The first argument is the string:-prefixed key and the second is the bare key.
                // They are written separately, so both must change together.
                return new StringResource("string:card_style_gallery", "card_style_gallery", files3);
            case 10:
                ResourceFile[] resourceFileArr2 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers2 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                resourceFileArr2[0] = new ResourceFile(qualifiers2, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4214L, 54L);
                resourceFileArr2[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 4358L, 62L);
                Set<ResourceFile> files4 = SetsKt.setOf(resourceFileArr2);
                return new StringResource("string:feature_comparion_list", "feature_comparion_list", files4);
            case 11:
                ResourceFile[] resourceFileArr3 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                resourceFileArr3[0] = new ResourceFile(qualifiers3, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5755L, 51L);
                resourceFileArr3[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 5859L, 55L);
                Set<ResourceFile> files5 = SetsKt.setOf(resourceFileArr3);
                return new StringResource("string:handwrite_color", "handwrite_color", files5);
            case 12:
                ResourceFile[] resourceFileArr4 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers4 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                // The per-file numbers can differ widely between locales: 15548 and 267 for zh-CN
                // against 15512 and 147 for the default file of this key.
                resourceFileArr4[0] = new ResourceFile(qualifiers4, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 15548L, 267L);
                resourceFileArr4[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 15512L, 147L);
                Set<ResourceFile> files6 = SetsKt.setOf(resourceFileArr4);
                return new StringResource("string:qa_local_reply_shortcut", "qa_local_reply_shortcut", files6);
            case 13:
                ResourceFile[] resourceFileArr5 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                // Same two-file pattern; only the key and the numbers change, here 20836/39 for
                // zh-CN and 20560/35 for the default.
                resourceFileArr5[0] = new ResourceFile(qualifiers5, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 20836L, 39L);
                resourceFileArr5[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 20560L, 35L);
                Set<ResourceFile> files7 = SetsKt.setOf(resourceFileArr5);
                return new StringResource("string:stylus_mode", "stylus_mode", files7);
            case 14:
                ResourceFile[] resourceFileArr6 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers6 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                // From variant 14 on, both files come from the mind.generated resource directory
                // rather than composeapp.generated, so these keys are read from a different
                // strings file pair.
                resourceFileArr6[0] = new ResourceFile(qualifiers6, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 144L, 40L);
                resourceFileArr6[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 116L, 52L);
                Set<ResourceFile> files8 = SetsKt.setOf(resourceFileArr6);
                return new StringResource("string:board_background", "board_background", files8);
            // Runs for 15 and for any other unmatched value, including negatives, and builds
            // simple_outline_mode from the mind.generated files.
            default:
                ResourceFile[] resourceFileArr7 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers7 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                resourceFileArr7[0] = new ResourceFile(qualifiers7, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5284L, 43L);
                resourceFileArr7[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 5311L, 43L);
                Set<ResourceFile> files9 = SetsKt.setOf(resourceFileArr7);
                return new StringResource("string:simple_outline_mode", "simple_outline_mode", files9);
        }
    }
}
