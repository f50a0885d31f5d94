/*
 * Supplies values on demand by the id fixed at construction, and for id 0 performs a side effect
 * instead of returning data. That case serializes the current MindPreferences instance to JSON and
 * writes it to the preferences path, then returns Unit. Other ids return a clipboard string entry,
 * a fixed message, Unit, the Direction serializer, or Compose drawable and string resources. Ids
 * with no case, such as 1, 4, 7 and anything above 16, all return the lock_content string
 * resource.
 */
package app.mindmap.ui;


import com.dalneren.utils.Utils;
import com.dalneren.utils.utils.generated.resources.String0_commonMainKt;

import app.layout.Direction;
import app.mind.download.TelsaLiaHelper;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.SerializationStrategy;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class ConfigAndAssetSupplier implements Function0 {
    // Selects which value or action invoke() produces.
    public final int id;

    public ConfigAndAssetSupplier(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Holds the text written to disk in case 0; it is set on both branches before saveToFile.
        String str;
        switch (this.id) {
            case 0:
                MindPreferences.Companion.getClass();
                // getInstance() may return null; the check below decides what gets written in that
                // case.
                MindPreferences mindPreferences = MindPreferences.Companion.getInstance();
                Utils.Companion companion = Utils.Companion;
                // The path is read before the null check, so it is fetched even when there is
                // nothing to serialize.
                String preferencesPath = MindPreferences.Companion.getPreferencesPath();
                if (mindPreferences != null) {
                    Json encodeJsonFormat = companion.getEncodeJsonFormat();
                    encodeJsonFormat.getClass();
                    // Uses the shared encode format from Utils with the MindPreferences
                    // serializer, so the file content follows that Json configuration.
                    str = encodeJsonFormat.encodeToString((SerializationStrategy) MindPreferences.Companion.serializer(), mindPreferences);
                } else {
                    // With no instance, an empty string still goes to saveToFile rather than
                    // skipping the write.
                    str = "";
                }
                // Runs on both branches, so every invoke() of id 0 writes to the preferences path.
                companion.saveToFile(preferencesPath, str);
                return Unit.INSTANCE;
            case 2:
                return String0_commonMainKt.getCopiedToClipboardEntry();
            case 3:
                TelsaLiaHelper telsaLiaHelper = TelsaLiaHelper.INSTANCE;
                return "downloadFilesInfosByBundle: head parse failed";
            case 5:
                // Ids 5 and 6 both do nothing and return Unit.
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 8:
                // Returns the serializer object itself, not an encoded or decoded Direction.
                return Direction.Companion.serializer();
            case 9:
                // Drawables use one item with no qualifiers, so the same file is used for every
                // locale.
                return new DrawableResource("drawable:link_brokenline", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/link_brokenline.xml", -1L, -1L)));
            case 10:
                return new DrawableResource("drawable:thumb_template_solution", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/thumb_template_solution.png", -1L, -1L)));
            case 11:
                LanguageQualifier languageQualifier = new LanguageQualifier("zh");
                // For delete_account the zh-CN text is 38 bytes at 3021 and the default text 42
                // bytes at 3141; the library takes the item whose qualifiers match the current
                // locale and falls back to the unqualified one.
                return new StringResource("string:delete_account", "delete_account", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier, new RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3021L, 38L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 3141L, 42L)));
            case 12:
                LanguageQualifier languageQualifier2 = new LanguageQualifier("zh");
                return new StringResource("string:language", "language", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier2, new RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 7566L, 24L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 7806L, 40L)));
            case 13:
                LanguageQualifier languageQualifier3 = new LanguageQualifier("zh");
                return new StringResource("string:please_scan_qr", "please_scan_qr", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier3, new RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 11809L, 54L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 12425L, 50L)));
            case 14:
                LanguageQualifier languageQualifier4 = new LanguageQualifier("zh");
                return new StringResource("string:password_rule_1", "password_rule_1", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier4, new RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 10854L, 59L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 11438L, 55L)));
            case 15:
                LanguageQualifier languageQualifier5 = new LanguageQualifier("zh");
                // The iOS update text is long: 294 bytes in zh-CN and 238 in the default file.
                return new StringResource("string:update_details_ios", "update_details_ios", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier5, new RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 22757L, 294L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 22613L, 238L)));
            case 16:
                // The path points into the mindmap.mind bundle, as does the default case below.
                return new DrawableResource("drawable:card_move_to_down_level", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/drawable/card_move_to_down_level.xml", -1L, -1L)));
            default:
                LanguageQualifier languageQualifier6 = new LanguageQualifier("zh");
                return new StringResource("string:lock_content", "lock_content", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier6, new RegionQualifier("CN")), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3638L, 28L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 3610L, 28L)));
        }
    }
}
