/*
 * Returns one value chosen by a fixed id. The value can be a Compose drawable or string resource
 * descriptor, a fixed text, or Unit. For id 0 it first writes the shortcut settings to disk. Cases
 * that build descriptors create new objects on every call. Each string descriptor carries two
 * ResourceItems: one qualified for zh-CN and one with no qualifiers, which acts as the fallback
 * for other locales. Each drawable descriptor carries one unqualified item. Any id without its own
 * case, such as 1 or a negative value, falls through to the paste_style string.
 */
package app.mindmap.ui;

import com.dalneren.utils.Utils;
import com.dalneren.utils.utils.generated.resources.Drawable0_commonMainKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

public final class ExtraResourceFactory implements Function0 {

   public final int id;

   public ExtraResourceFactory(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      Set qualifiers;
      Object result;
      Object resource;
      // id is final and set only by the constructor, so a given instance always returns the same
      // kind of value.
      switch (this.id) {

         case 2:
            // This drawable comes from the shared utility module's generated accessor rather than
            // being built here.
            result = Drawable0_commonMainKt.prefNextDrawable();
            break;

         case 5:
            qualifiers = SetsKt.emptySet();
            // A drawable item points at its own file, so offset and size are -1. String items pass
            // real offsets and sizes into the shared .cvr file.
            resource = new DrawableResource("drawable:move_to_end", SetsKt.setOf((new ResourceItem[]{new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/drawable/move_to_end.xml", -1L, -1L)})));
            result = resource;
            break;

         case 6:
            qualifiers = SetsKt.emptySet();
            result = new DrawableResource("drawable:template_class_chedule", SetsKt.setOf((new ResourceItem[]{new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/drawable/template_class_chedule.png", -1L, -1L)})));
            break;

         case 3:
            // The plain text is returned as is. It is not a resource and is not localised.
            result = "import fenbevo done";
            break;

         case 4:
            // Id 4 does no work and just returns Unit.
            result = Unit.INSTANCE;
            break;

         case 0:
            // Saves the shortcut settings as JSON, or an empty file when there are none
            Utils.Companion utils = Utils.Companion;
            // The path is fetched before the settings are read, so it is resolved even when there
            // is nothing to encode.
            String path = ShortcutManager.INSTANCE.shortcutFilePath();
            String json = "";
            ShortcutConfig config = ShortcutManager.INSTANCE.getSettings();
            // When getSettings returns null, json stays the empty string, and the file is still
            // written, which replaces any earlier contents with nothing.
            if (config != null) {
               Json jsonFormat = utils.getEncodeJsonFormat();
               // The generated serializer is cast to SerializationStrategy so that encodeToString
               // can take it along with the config.
               SerializationStrategy serializer = (SerializationStrategy) (ShortcutConfig.Companion.serializer());
               json = jsonFormat.encodeToString(serializer, config);
            }

            // The write runs on every call for id 0. It happens on the calling thread, and the
            // method only returns Unit after saveToFile finishes.
            utils.saveToFile(path, json);
            result = Unit.INSTANCE;
            break;

         case 7:
            // A zh-CN item is listed next to an unqualified one, so Chinese locales get their own
            // entry and every other locale gets the default strings file.
            resource = new StringResource("string:alpha", "alpha", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf((new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")})), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 428L, 25L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 400L, 21L)}));
            result = resource;
            break;

         case 8:
            resource = new StringResource("string:manager_permissions", "manager_permissions", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf((new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")})), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 8770L, 43L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 9162L, 55L)}));
            result = resource;
            break;

         case 9:
            resource = new StringResource("string:qa_input_placeholder", "qa_input_placeholder", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf((new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")})), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 13652L, 56L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 14448L, 56L)}));
            result = resource;
            break;

         case 10:
            resource = new StringResource("string:shortcut_change_focus_card", "shortcut_change_focus_card", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf((new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")})), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 18734L, 58L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 18418L, 58L)}));
            result = resource;
            break;
         case 11:
            result = new StringResource("string:wechat_pay", "wechat_pay", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf((new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")})), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 24200L, 34L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 23960L, 34L)}));
            break;

         case 12:
            // This entry and the default one read from the mindmap.mind resource bundle, not
            // composeapp, so their offsets refer to that module's .cvr files.
            result = new StringResource("string:expand_to_layer_prefix", "expand_to_layer_prefix", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf((new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")})), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1384L, 46L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 1388L, 54L)}));
            break;

         default:
            result = new StringResource("string:paste_style", "paste_style", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf((new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")})), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4729L, 47L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 4721L, 35L)}));
            break;
      }

      return result;
   }
}
