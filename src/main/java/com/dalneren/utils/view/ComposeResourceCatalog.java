/*
 * Turns an index fixed at construction into one zero-argument result, so a single class serves as
 * many small callbacks and resource getters. Indices 0–2 delegate to top-level helpers, 3–5 return
 * Unit and do nothing else, and 6 returns a constant string. Indices 7, 8 and 14 build drawable
 * resources, while 9–13 and 15 build string resources with a zh-CN variant and a default variant.
 * Any other index, negative or too large, falls to the default branch and yields the back
 * drawable. The resource branches build a new object on every call; nothing is cached.
 */
package com.dalneren.utils.view;

import com.dalneren.utils.utils.generated.resources.String0_commonMainKt;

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

// Each index selects one action, a constant or one lazily built drawable/string resource.
public final class ComposeResourceCatalog implements Function0 {
   /**
    * Chooses the branch in invoke. It is final and set only in the constructor, so an instance
    * always returns the same kind of value.
    */
   public final int index;

   /**
    * Accepts any int without checking. Indices without a case are not rejected but go to the
    * default branch.
    */
   public ComposeResourceCatalog(int index) {
      this.index = index;
   }

   /**
    * Returns Object because the result type differs by index: Unit, String, DrawableResource,
    * StringResource, or whatever a helper returns. Callers must cast to the type their index
    * produces.
    */
   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return ColorCircleKt.emptyColorCircleAction();
      case 1:
         return SettingsKt.defaultSettingsAction();
      case 2:
         return String0_commonMainKt.getRestoreEntry();
      case 3:
         // Indices 3, 4 and 5 share this outcome: the call has no effect and just yields Unit.
         return Unit.INSTANCE;
      case 4:
         return Unit.INSTANCE;
      case 5:
         return Unit.INSTANCE;
      case 6:
         return "";
      case 7: {
         Set qualifiers = SetsKt.emptySet();
         // A drawable has one file with no qualifiers, so it matches every locale. It uses -1 for
         // offset and size, where the string entries below give the bounds of a slice.
         Set items = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/drawable/hint.xml", -1L, -1L));
         return new DrawableResource("drawable:hint", items);
      }
      case 8: {
         Set qualifiers = SetsKt.emptySet();
         Set items = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/drawable/sidebar.xml", -1L, -1L));
         return new DrawableResource("drawable:sidebar", items);
      }
      case 9: {
         ResourceItem[] files = new ResourceItem[2];
         // Each string has two variants. The first carries language zh plus region CN and matches
         // a zh-CN environment; the second has no qualifiers and is the fallback for every other
         // locale.
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         // The two numbers are the offset and size of this entry inside the shared .cvr file. Here
         // zh-CN reads 31 bytes starting at 2515, while the default file below gives 35 bytes from
         // 2623.
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2515L, 31L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 2623L, 35L);
         // Both items survive setOf because their qualifier sets differ, so neither is dropped as
         // a duplicate.
         Set items = SetsKt.setOf(files);
         // The id is the type prefix plus the key, and the key alone is the second argument.
         return new StringResource("string:coupon_code", "coupon_code", items);
      }
      case 10: {
         ResourceItem[] files = new ResourceItem[2];
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4745L, 34L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 4913L, 34L);
         Set items = SetsKt.setOf(files);
         return new StringResource("string:fill_color", "fill_color", items);
      }
      case 11: {
         ResourceItem[] files = new ResourceItem[2];
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 10264L, 34L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 10800L, 42L);
         Set items = SetsKt.setOf(files);
         return new StringResource("string:old_mobile", "old_mobile", items);
      }
      case 12: {
         ResourceItem[] files = new ResourceItem[2];
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 17319L, 46L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 16967L, 50L);
         Set items = SetsKt.setOf(files);
         return new StringResource("string:remove_card_colors", "remove_card_colors", items);
      }
      case 13: {
         ResourceItem[] files = new ResourceItem[2];
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 21757L, 31L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 21509L, 35L);
         Set items = SetsKt.setOf(files);
         return new StringResource("string:theme_color", "theme_color", items);
      }
      case 14: {
         Set qualifiers = SetsKt.emptySet();
         // Unlike the other drawables, this path lies under the mindmap.mind resource package
         // rather than mindmap.composeapp.
         Set items = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/mindmap.mind.generated.resources/drawable/outline_line.xml", -1L, -1L));
         return new DrawableResource("drawable:outline_line", items);
      }
      case 15: {
         ResourceItem[] files = new ResourceItem[2];
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         // These offsets index into the mindmap.mind string files, not the composeapp ones.
         // Numbers close to those in earlier cases therefore point at unrelated entries.
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3054L, 45L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 3066L, 41L);
         Set items = SetsKt.setOf(files);
         return new StringResource("string:hide_all_text", "hide_all_text", items);
      }
      default: {
         Set qualifiers = SetsKt.emptySet();
         // Reached for every index outside 0–15, including negatives. The path points into the
         // userservice package's resources.
         Set items = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/com.dalneren.userservice.userservice.generated.resources/drawable/back.xml", -1L, -1L));
         return new DrawableResource("drawable:back", items);
      }
      }
   }
}
