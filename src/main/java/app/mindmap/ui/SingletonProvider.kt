/*
 * Builds a value chosen by an integer index each time it is invoked. Most branches describe
 * Compose resources: two drawable files and several strings, each string pointing into a zh-CN
 * file and an unqualified fallback file. One index runs work through Utils.runInRoutine. Nothing
 * is cached here, so every call constructs a fresh descriptor.
 */
package app.mindmap.ui

import com.dalneren.utils.Utils
import app.resources.CardLink
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Needed because the ResourceItem, DrawableResource and StringResource constructors used below are
 * marked InternalResourceApi.
 */
@OptIn(InternalResourceApi::class)
class SingletonProvider(
  val index: Int,
) : () -> Any? {
  /**
   * Only 0 and 6 through 14 have their own branches. Any other index, including 1 to 5 and
   * negatives, falls to else and yields the unlimited string.
   */
  override fun invoke(): Any? = when (index) {
    0 -> r9.e_2(CardLink.serializer())
    // Returns Unit instead of anything the scheduled work produces, so callers of index 6 get no
    // value back.
    6 -> {
      Utils.runInRoutine { androidx.compose.foundation.content.internal.a_2(9).invoke() }
      Unit
    }
    // Offset and size of -1 make the whole XML file the resource. The empty qualifier set makes
    // this single item apply in every configuration.
    7 -> DrawableResource(
      "drawable:color_index_flag",
      setOf(
        ResourceItem(
          emptySet(),
          "composeResources/mindmap.composeapp.generated.resources/drawable/color_index_flag.xml",
          -1L, -1L,
        ),
      ),
    )
    8 -> DrawableResource(
      "drawable:clean_recyclebin",
      setOf(
        ResourceItem(
          emptySet(),
          "composeResources/mindmap.composeapp.generated.resources/drawable/clean_recyclebin.xml",
          -1L, -1L,
        ),
      ),
    )
    // The library picks the item whose language and region qualifiers match the current locale and
    // otherwise uses the one with the empty qualifier set. The numbers are a byte offset and
    // length inside the .cvr file. For example, the default text here is read from byte 1433 for
    // 55 bytes.
    9 -> StringResource(
      "string:check_coupon_active", "check_coupon_active",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
          "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
          1389L, 83L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
          1433L, 55L,
        ),
      ),
    )
    10 -> StringResource(
      "string:feature_last", "feature_last",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
          "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
          4359L, 36L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
          4511L, 32L,
        ),
      ),
    )
    11 -> StringResource(
      "string:move", "move",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
          "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
          9528L, 20L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
          10040L, 20L,
        ),
      ),
    )
    // Offsets count within each file separately, so the zh-CN entry can sit later in its file than
    // the default one does in its own (16472 versus 16048).
    12 -> StringResource(
      "string:qa_prepare_submit", "qa_prepare_submit",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
          "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
          16472L, 45L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
          16048L, 41L,
        ),
      ),
    )
    13 -> StringResource(
      "string:stylus_settings", "stylus_settings",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
          "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
          20954L, 43L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
          20702L, 31L,
        ),
      ),
    )
    // This branch and the else branch read from the mindmap.mind resource directory, not
    // mindmap.composeapp. Their offsets therefore index a different pair of files.
    14 -> StringResource(
      "string:feature_hyperlink", "feature_hyperlink",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
          "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr",
          2104L, 37L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr",
          2128L, 37L,
        ),
      ),
    )
    else -> StringResource(
      "string:unlimited", "unlimited",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
          "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr",
          5500L, 29L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr",
          5535L, 29L,
        ),
      ),
    )
  }
}
