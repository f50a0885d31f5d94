/*
 * Maps an index fixed at construction to one zero-argument result, so one class covers several
 * callbacks and resource getters. Index 0 returns the default secondary button action, 1 returns
 * the paste-card entry, and 2–4 return Unit without doing anything. Indices 5, 6 and 12 build
 * drawables, and 7–11 build string resources with zh-CN and default variants. Any other index,
 * including negatives, builds the general_latex string from the mindmap.mind package. The resource
 * branches create a new object on each call.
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

// Each index selects one action or one lazily built drawable/string resource.
public final class MindMapResourceCatalogExtra implements Function0 {
   /**
    * Read only by invoke. Being final, it ties each instance to one branch for its lifetime.
    */
   public final int index;

   /**
    * No validation is done, so negatives and values above 12 reach the default branch.
    */
   public MindMapResourceCatalogExtra(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return ButtonsKt.defaultSecondaryButtonAction();
      case 1:
         return String0_commonMainKt.getPasteCardEntry();
      case 2:
         // Indices 2, 3 and 4 are no-ops that yield Unit.
         return Unit.INSTANCE;
      case 3:
         return Unit.INSTANCE;
      case 4:
         return Unit.INSTANCE;
      case 5: {
         Set qualifiers = SetsKt.emptySet();
         Set items = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/drawable/features.xml", -1L, -1L));
         return new DrawableResource("drawable:features", items);
      }
      case 6: {
         Set qualifiers = SetsKt.emptySet();
         // Shares the template_task_plan name with a string resource in MindMapResourceCatalog.
         // The drawable: and string: prefixes keep the two ids distinct.
         Set items = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/drawable/template_task_plan.png", -1L, -1L));
         return new DrawableResource("drawable:template_task_plan", items);
      }
      case 7: {
         ResourceItem[] files = new ResourceItem[2];
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         // Both variants are 20 bytes long, at offset 2441 in the zh-CN file and 2541 in the
         // default file.
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2441L, 20L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 2541L, 20L);
         Set items = SetsKt.setOf(files);
         return new StringResource("string:copy", "copy", items);
      }
      case 8: {
         ResourceItem[] files = new ResourceItem[2];
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 6837L, 72L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 7109L, 72L);
         Set items = SetsKt.setOf(files);
         return new StringResource("string:icp_info", "icp_info", items);
      }
      case 9: {
         ResourceItem[] files = new ResourceItem[2];
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         // These are the longest slices in this class: 147 bytes for zh-CN and 187 for the default
         // text, taken from the same files as the other cases.
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5856L, 147L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 5980L, 187L);
         Set items = SetsKt.setOf(files);
         return new StringResource("string:hint_auto_shape", "hint_auto_shape", items);
      }
      case 10: {
         ResourceItem[] files = new ResourceItem[2];
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 17133L, 30L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 16753L, 34L);
         Set items = SetsKt.setOf(files);
         return new StringResource("string:recyle_bin", "recyle_bin", items);
      }
      case 11: {
         ResourceItem[] files = new ResourceItem[2];
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 21566L, 37L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 21310L, 37L);
         Set items = SetsKt.setOf(files);
         return new StringResource("string:template_timeline", "template_timeline", items);
      }
      case 12: {
         Set qualifiers = SetsKt.emptySet();
         Set items = SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/mindmap.mind.generated.resources/drawable/map_layout_tree_up.xml", -1L, -1L));
         // Taken from the mindmap.mind package, like map_layout_tree in MindMapResourceCatalog.
         return new DrawableResource("drawable:map_layout_tree_up", items);
      }
      default: {
         ResourceItem[] files = new ResourceItem[2];
         Set zhQualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
         // Both items start at offset 2856 but in different files, so the shared number causes no
         // clash. The zh-CN slice is 37 bytes and the default slice is 41.
         files[0] = new ResourceItem(zhQualifiers, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2856L, 37L);
         Set defaultQualifiers = SetsKt.emptySet();
         files[1] = new ResourceItem(defaultQualifiers, "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 2856L, 41L);
         Set items = SetsKt.setOf(files);
         // Returned for every index outside 0–12.
         return new StringResource("string:general_latex", "general_latex", items);
      }
      }
   }
}
