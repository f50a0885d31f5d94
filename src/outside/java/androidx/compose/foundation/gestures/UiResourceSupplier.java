/*
 * Serves eighteen different no-argument bodies through one Function0, selected by the
 * constructor's int on each invoke(). Some forward to helpers: a drag-stop default, a CardKind
 * enum serializer, default shared preferences, a string initializer and a getter given 5 dp.
 * Others have side effects or do nothing and return Unit. The rest build a fresh DrawableResource
 * or a two-file StringResource on every call, with no caching.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Dp;

import app.resources.CardKind;

import resources.DrawableResource;
import resources.LanguageQualifier;
import resources.Qualifier;
import resources.RegionQualifier;
import resources.ResourceFile;
import resources.StringResource;

import serial.EnumCache;

import com.dalneren.utils.SystemUtils;
import com.dalneren.utils.SystemUtils_androidKt;
import com.dalneren.utils.dialog.Guide;
import com.dalneren.utils.utils.generated.resources.String0_commonMainKt;
import com.dalneren.utils.view.ThemeKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class UiResourceSupplier implements Function0 {
    // Selects which body invoke() runs.
    public final int variant;

    /**
     * No range check is made. Values outside 0 to 16 fall to the default branch and produce
     * update_latex.
     */
    public UiResourceSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return DragGestureDetectorKt.dragStopDefault();
            case 1:
                // The serializer takes its name from the given qualified string, not from
                // CardKind's own class name, and gets a new constants array from values() on every
                // call.
                return EnumCache.createSerializer("com.dalneren.mind.data.CardOutline", CardKind.values());
            case 2:
                // Returns whatever Guide.getDefaultSharedPreferences gives on each call; nothing
                // is kept here.
                return Guide.getDefaultSharedPreferences();
            case 3:
                return String0_commonMainKt.initUtilsString();
            // Variants 4, 6 and 8 perform no work and return Unit at once, so invoking them has no
            // effect beyond that return value.
            case 4:
                return Unit.INSTANCE;
            case 5:
                // Opens a fixed web address through SystemUtils.Companion and then returns Unit.
                // Whether the open succeeded is not reported back to the caller.
                SystemUtils_androidKt.openUri(SystemUtils.Companion, "https://beian.miit.gov.cn/");
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Builds a Dp from 5 and passes it to ThemeKt.getPx_0680j_4, recomputing it on
                // every call.
                return ThemeKt.getPx_0680j_4(Dp.constructor_impl(5));
            case 8:
                return Unit.INSTANCE;
            case 9:
                // Drawable branches attach an empty qualifier set and pass -1 for both numbers, so
                // each drawable has one untagged file.
                Set emptySet = SetsKt.emptySet();
                Set<ResourceFile> files = SetsKt.setOf(new ResourceFile(emptySet, "composeResources/mindmap.composeapp.generated.resources/drawable/bg_point.xml", -1L, -1L));
                return new DrawableResource("drawable:bg_point", files);
            case 10:
                Set emptySet2 = SetsKt.emptySet();
                Set<ResourceFile> files2 = SetsKt.setOf(new ResourceFile(emptySet2, "composeResources/mindmap.composeapp.generated.resources/drawable/send.xml", -1L, -1L));
                return new DrawableResource("drawable:send", files2);
            case 11:
                // String branches list the zh-CN tagged file first and the untagged default file
                // second, each with its own numbers, here 118/56 and 130/64.
                ResourceFile[] resourceFileArr = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                resourceFileArr[0] = new ResourceFile(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 118L, 56L);
                resourceFileArr[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 130L, 64L);
                Set<ResourceFile> files3 = SetsKt.setOf(resourceFileArr);
                // The prefixed key and the bare key are written separately, so renaming the string
                // means changing both arguments.
                return new StringResource("string:account_can_not_be_empty", "account_can_not_be_empty", files3);
            case 12:
                ResourceFile[] resourceFileArr2 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers2 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                resourceFileArr2[0] = new ResourceFile(qualifiers2, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4421L, 27L);
                resourceFileArr2[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 4573L, 23L);
                Set<ResourceFile> files4 = SetsKt.setOf(resourceFileArr2);
                return new StringResource("string:feature_pen", "feature_pen", files4);
            case 13:
                ResourceFile[] resourceFileArr3 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers3 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                // Same two-file pattern; only the key and the per-file numbers change, here
                // 9500/27 for zh-CN and 10004/35 for the default file.
                resourceFileArr3[0] = new ResourceFile(qualifiers3, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 9500L, 27L);
                resourceFileArr3[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 10004L, 35L);
                Set<ResourceFile> files5 = SetsKt.setOf(resourceFileArr3);
                return new StringResource("string:move_to_top", "move_to_top", files5);
            case 14:
                ResourceFile[] resourceFileArr4 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers4 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                resourceFileArr4[0] = new ResourceFile(qualifiers4, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 16518L, 47L);
                resourceFileArr4[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 16090L, 43L);
                Set<ResourceFile> files6 = SetsKt.setOf(resourceFileArr4);
                return new StringResource("string:qa_submit_bug_title", "qa_submit_bug_title", files6);
            case 15:
                ResourceFile[] resourceFileArr5 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers5 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                resourceFileArr5[0] = new ResourceFile(qualifiers5, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 21021L, 67L);
                resourceFileArr5[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 20757L, 67L);
                Set<ResourceFile> files7 = SetsKt.setOf(resourceFileArr5);
                return new StringResource("string:switch_language", "switch_language", files7);
            case 16:
                ResourceFile[] resourceFileArr6 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers6 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                // From variant 16 on, both files come from the mind.generated resource directory
                // instead of composeapp.generated.
                resourceFileArr6[0] = new ResourceFile(qualifiers6, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2195L, 44L);
                resourceFileArr6[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 2211L, 44L);
                Set<ResourceFile> files8 = SetsKt.setOf(resourceFileArr6);
                return new StringResource("string:feature_insert_image", "feature_insert_image", files8);
            // Runs for 17 and for any other unmatched value, negatives included, and builds
            // update_latex from the mind.generated files.
            default:
                ResourceFile[] resourceFileArr7 = new ResourceFile[2];
                Set<? extends Qualifier> qualifiers7 = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                resourceFileArr7[0] = new ResourceFile(qualifiers7, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5561L, 36L);
                resourceFileArr7[1] = new ResourceFile(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 5596L, 36L);
                Set<ResourceFile> files9 = SetsKt.setOf(resourceFileArr7);
                return new StringResource("string:update_latex", "update_latex", files9);
        }
    }
}
