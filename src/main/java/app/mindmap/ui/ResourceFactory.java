/*
 * Maps a fixed id to one value: a Compose resource descriptor, a fixed string, or an accessor
 * result from the shared utility module. Ids 0 and 3 also do work before returning. Id 0 writes a
 * copy of the shared card table to its file as JSON. Id 3 opens the coupon URL through the system
 * utilities. Any id without its own case, including 1 and negative values, yields the line_alpha
 * string. Descriptor cases build new objects on every call, so callers that compare results by
 * identity will see different objects each time.
 */
package app.mindmap.ui;

import com.dalneren.utils.SystemUtils;
import com.dalneren.utils.SystemUtilsIntentsKt;
import com.dalneren.utils.Utils;
import com.dalneren.utils.misc.ExtendsKt;
import com.dalneren.utils.news.Coupon;
import com.dalneren.utils.utils.generated.resources.String0_commonMainKt;

import java.util.List;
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

public final class ResourceFactory implements Function0 {

   public final int id;

   public ResourceFactory(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      Object object;
      Set qualifiers;
      // Cases 0 and 3 perform work and return Unit; the remaining cases return resource
      // descriptors.
      switch (this.id) {

         case 2:
            // The confirm entry string is taken from the utility module's generated accessor and
            // is not built locally.
            object = String0_commonMainKt.getConfirmEntry();
            break;

         case 3:
            SystemUtils.Companion systemUtils = SystemUtils.Companion;
            // openUri hands the coupon URL to the platform. The method returns Unit whether or not
            // anything opened it.
            SystemUtilsIntentsKt.openUri(systemUtils, Coupon.INSTANCE.getCouponUrl());
            object = Unit.INSTANCE;
            break;

         case 4:
            // The literal text is returned as is, with no lookup or formatting.
            object = "#######################################1";
            break;

         case 0:
            // Saves a copy of the current card table as JSON
            String path = CardTable.Companion.cardsFilePath();
            // table is shared static state. Reading version and cards first means the snapshot is
            // built from the values as they were at this moment.
            CardTable current = CardTableStore.table;
            int version = current.version;
            List cards = current.cards;
            // safeList gives the snapshot its own list to serialise, so the JSON is encoded from
            // that list rather than from current.cards directly.
            CardTable snapshot = new CardTable(version, ExtendsKt.safeList(cards));
            Utils.Companion utils = Utils.Companion;
            Json jsonFormat = utils.getEncodeJsonFormat();
            SerializationStrategy serializer = (SerializationStrategy) (CardTable.Companion.serializer());
            // The encoded result is saved as text, so this format must produce text
            // output.
            String json = jsonFormat.encodeToString(serializer, snapshot);
            // The previous contents of the cards file are replaced with the new JSON on every call
            // with id 0.
            utils.saveToFile(path, json);
            object = Unit.INSTANCE;
            break;
         case 5:
            qualifiers = SetsKt.emptySet();
            // This drawable has one unqualified item, because a drawable file does not vary by
            // locale here.
            Set items = SetsKt.setOf(new ResourceItem(qualifiers,
                    "composeResources/mindmap.composeapp.generated.resources/drawable/bug_report.xml", -1L, -1L));
            // Returning directly skips the assignment to object. The caller sees the same result
            // as with a break.
            return new DrawableResource("drawable:bug_report", items);

         case 6:
            object = new DrawableResource("drawable:thumb_template_pros_and_cons", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/thumb_template_pros_and_cons.png", -1L, -1L)));
            break;

         case 7:
            // The zh-CN item and the fallback item use different offsets and lengths, because each
            // locale's string sits at its own place in its own file.
            object = new StringResource("string:dark_mode_on", "dark_mode_on", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf((new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")})), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2849L, 28L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 2957L, 32L)}));
            break;

         case 8:
            object = new StringResource("string:follow_system", "follow_system", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf((new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")})), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4780L, 37L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 4948L, 41L)}));
            break;

         case 9:
            object = new StringResource("string:please_enter_right_mobile_number", "please_enter_right_mobile_number", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf((new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")})), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 11728L, 80L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 12340L, 84L)}));
            break;

         case 10:
            object = new StringResource("string:save_to_gallery_failed", "save_to_gallery_failed", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf((new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")})), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 17619L, 58L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 17291L, 62L)}));
            break;

         case 11:
            object = new StringResource("string:update_details", "update_details", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf((new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")})), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 23052L, 290L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 22852L, 234L)}));
            break;

         case 12:
            // This drawable comes from the mindmap.mind bundle, not composeapp.
            object = new DrawableResource("drawable:card_delete", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/drawable/card_delete.xml", -1L, -1L)));
            break;

         // Any unlisted id ends up here, so an id with no case of its own quietly returns
         // line_alpha instead of failing.
         default:
            object = new StringResource("string:line_alpha", "line_alpha", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf((new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")})), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3599L, 38L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 3575L, 34L)}));
            break;

      }
      return object;
   }
}
