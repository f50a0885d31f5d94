/*
 * Maps an index fixed at construction to one zero-argument result, letting one class serve as
 * several callbacks and resource getters. Index 0 returns the default button action, 1 returns the
 * close entry, and 2 dismisses the pop dialog and then returns Unit. Indices 3, 4 and 10 build
 * drawables, and 5–9 build strings with zh-CN and default variants. Every other index builds the
 * fill_color string from the mindmap.mind package. Index 2 is the branch whose shown work is a
 * side effect, and that effect repeats on every call.
 */
package com.dalneren.utils.view;

import com.dalneren.utils.dialog.PopDialogKt;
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

// Each index selects one action or one lazily built drawable/string resource.
public final class MindMapResourceCatalog implements Function0 {
   /**
    * Final and assigned once, so a given instance always takes the same branch.
    */
   public final int index;

   public MindMapResourceCatalog(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // There is no range check. An index outside 0–10 is not an error; it selects the default
      // string.
      switch(this.index) {
      case 0:
         return ButtonsKt.defaultButtonAction();
      case 1:
         return String0_commonMainKt.getCloseEntry();
      case 2:
         // Runs before Unit is returned, so invoking this instance twice dismisses twice. The
         // return value carries no information.
         PopDialogKt.dismissPopDialog();
         return Unit.INSTANCE;
      case 3: {
         Set qualifiers = SetsKt.emptySet();
         Set items = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/drawable/add_mindmap.xml", -1L, -1L));
         return new DrawableResource("drawable:add_mindmap", items);
      }
      case 4: {
         Set qualifiers = SetsKt.emptySet();
         // This entry is a PNG rather than an XML vector, yet the ResourceItem has the same shape:
         // no qualifiers and -1 for offset and size, unlike the sliced string entries.
         Set items = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/drawable/template_solution.png", -1L, -1L));
         return new DrawableResource("drawable:template_solution", items);
      }
      case 5: {
         ResourceItem[] files = new ResourceItem[2];
         // An environment with language zh and region CN matches this set. Any other environment
         // falls back to the item with the empty qualifier set.
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         // For example, a zh-CN environment gets the 60 bytes at offset 2185, while any other
         // locale gets the 48 bytes at 2309 of the default file.
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2185L, 60L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 2309L, 48L);
         Set items = SetsKt.setOf(files);
         return new StringResource("string:cooperation_list", "cooperation_list", items);
      }
      case 6: {
         ResourceItem[] files = new ResourceItem[2];
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 6813L, 23L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 7081L, 27L);
         Set items = SetsKt.setOf(files);
         // Follows the same pattern as every string case, where the id equals "string:" plus the
         // key.
         return new StringResource("string:history", "history", items);
      }
      case 7: {
         ResourceItem[] files = new ResourceItem[2];
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 10091L, 41L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 10623L, 33L);
         Set items = SetsKt.setOf(files);
         return new StringResource("string:normal_membership", "normal_membership", items);
      }
      case 8: {
         ResourceItem[] files = new ResourceItem[2];
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 11248L, 50L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 11848L, 62L);
         Set items = SetsKt.setOf(files);
         return new StringResource("string:pen_stroke_sensitivity", "pen_stroke_sensitivity", items);
      }
      case 9: {
         ResourceItem[] files = new ResourceItem[2];
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 21523L, 42L);
         Set defaultQualifiers = SetsKt.emptySet();
         // The default offset can be smaller than the zh-CN one (21271 vs 21523). Each file is
         // laid out on its own, so offsets are not comparable across files.
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 21271L, 38L);
         Set items = SetsKt.setOf(files);
         return new StringResource("string:template_task_plan", "template_task_plan", items);
      }
      case 10: {
         Set qualifiers = SetsKt.emptySet();
         // Taken from the mindmap.mind package's resources, unlike the composeapp drawables above.
         Set items = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/mindmap.mind.generated.resources/drawable/map_layout_tree.xml", -1L, -1L));
         return new DrawableResource("drawable:map_layout_tree", items);
      }
      default: {
         ResourceItem[] files = new ResourceItem[2];
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         // Uses the same key, fill_color, as ComposeResourceCatalog's index 10, but these items
         // point into the mindmap.mind files. Two StringResource objects with that key can
         // therefore read different text depending on which class built them.
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2825L, 30L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 2821L, 34L);
         Set items = SetsKt.setOf(files);
         return new StringResource("string:fill_color", "fill_color", items);
      }
      }
   }
}
