/*
 * Acts as a numbered factory of deferred values: each instance is built with a selector and, when
 * invoked, returns the object or runs the action tied to that selector. Most branches construct
 * resource descriptors for drawables and strings, or a serializer, anew on each call, so nothing
 * is cached between invocations. Branches 6 and 9 have side effects: one opens a URI, the other
 * zips and shares diagnostic files. Both return Unit, so every branch still yields an Any? value,
 * and callers must cast the result to whatever their selector produces.
 */
package androidx.compose.foundation.content.internal

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.openUri
import com.dalneren.utils.shareFile
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.currentRootDirectory
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.storage.toFile
import com.dalneren.utils.storage.zipFolder
import com.dalneren.utils.utils.generated.resources.getInsertCardEntry
import menu.MindFileManager
import app.mindmap.ui.BoardItem
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem as ResourceFile
import org.jetbrains.compose.resources.StringResource
import unnamed.PathJoiner

/**
 * The selector a is fixed at construction, so one instance always takes the same branch; any value
 * not listed, such as 0, 1, 3, 7 or 8, falls to the else branch.
 */
class a_2(val a: Int) : () -> Any? {
    /**
     * Each call re-evaluates the chosen branch, so side-effecting branches repeat their work;
     * invoking a_2(9) twice builds and shares the archive twice.
     */
    override fun invoke(): Any? = when (a) {
        2 -> BoardItem.serializer()
        4 -> getInsertCardEntry()
        5 -> Unit
        6 -> {
            // Whatever openUri reports is discarded, and the branch returns Unit.
            SystemUtils.openUri("http://link.example/share")
            Unit
        }
        9 -> {
            // Zip the log, crash and extra log files, then share the archive
            XLog.dbg("share logs: " + XLog.logFilePath)
            // Read once into a local so the null check smart-casts it; when no log path is set,
            // the branch skips all zipping and sharing and just returns Unit.
            val logFilePath = XLog.logFilePath
            if (logFilePath != null) {
                // The crash folder is resolved from currentRootDirectory's absolute path, while
                // the archive goes under a temp folder below the mind folder of currentRooPath;
                // the two roots come from different helpers.
                val crashDirectory = PathJoiner.join(File.currentRootDirectory().absolutePath, "/crash")
                val zipFilePath = PathJoiner.join(PathJoiner.join(File.currentRooPath(), "/mind"), "/temp") + "/log.zip"
                // Makes sure the archive's parent folder exists before zipFolder writes into it.
                checkAndCreateParent(zipFilePath)
                val filesToZip = ArrayList<File>()
                // The crash folder is optional and added only if present, while the main log file
                // below is added without an existence check.
                if (crashDirectory.fileExists()) {
                    filesToZip.add(crashDirectory.toFile())
                }
                filesToZip.add(logFilePath.toFile())
                // Extra log paths from the file manager singleton are checked one by one, so
                // entries that do not exist are left out of the archive.
                MindFileManager.getInstance().logFilePaths().forEach {
                    if (it.fileExists()) {
                        filesToZip.add(it.toFile())
                    }
                }
                // Extra platform folder, included only when Utils.isHarmony() returns true.
                if (Utils.isHarmony()) {
                    filesToZip.add("/data/storage/el2/log/hiappevent/".toFile())
                }
                // The zip result is used only in the debug line that follows.
                val result = zipFolder(ComposeContext.compose, zipFilePath, filesToZip)
                // Records the archive's length and existence after zipping, so the debug log shows
                // what is about to be shared.
                XLog.dbg("log file size: ${zipFilePath.toFile().length()}, ${zipFilePath.fileExists()}, result=$result")
                SystemUtils.shareFile(ComposeContext.compose, zipFilePath)
            }
            Unit
        }
        10 -> {
            // A 1 by 1 dp vector with a 1 by 1 viewport and no paths, usable as a blank
            // placeholder image.
            ImageVector.Builder("emptyImageVector", Dp(1f), Dp(1f), 1f, 1f).build()
        }
        // Drawable descriptors list one unqualified item pointing at the generated XML file, so
        // that file serves every locale and configuration.
        11 -> DrawableResource(
            "drawable:edit_text_done",
            setOf(
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.composeapp.generated.resources/drawable/edit_text_done.xml",
                    -1L,
                    -1L,
                ),
            ),
        )
        12 -> DrawableResource(
            "drawable:shape_circle",
            setOf(
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.composeapp.generated.resources/drawable/shape_circle.xml",
                    -1L,
                    -1L,
                ),
            ),
        )
        // String descriptors pair a zh-CN qualified item with an unqualified fallback in the
        // default values file; the resources library picks the item whose qualifiers best match
        // the current locale, and each item's two numbers locate the entry inside its .cvr file.
        13 -> StringResource(
            "string:click_with_three_finger",
            "click_with_three_finger",
            setOf(
                ResourceFile(
                    setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    1851L,
                    47L,
                ),
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                    1923L,
                    51L,
                ),
            ),
        )
        // Same two-item layout as the other strings; only the key and the entry positions differ.
        14 -> StringResource(
            "string:cancel",
            "cancel",
            setOf(
                ResourceFile(
                    setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    1011L,
                    22L,
                ),
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                    1019L,
                    22L,
                ),
            ),
        )
        15 -> StringResource(
            "string:netdisk_is_full",
            "netdisk_is_full",
            setOf(
                ResourceFile(
                    setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    9682L,
                    47L,
                ),
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                    10210L,
                    55L,
                ),
            ),
        )
        16 -> StringResource(
            "string:qa_title",
            "qa_title",
            setOf(
                ResourceFile(
                    setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    16722L,
                    32L,
                ),
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                    16318L,
                    36L,
                ),
            ),
        )
        // The positions differ between the zh-CN file and the default file, so each item needs its
        // own pair of numbers.
        17 -> StringResource(
            "string:template_class_chedule",
            "template_class_chedule",
            setOf(
                ResourceFile(
                    setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    21212L,
                    42L,
                ),
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                    20940L,
                    50L,
                ),
            ),
        )
        else -> StringResource(
            "string:can_not_find_card",
            "can_not_find_card",
            setOf(
                ResourceFile(
                    setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    185L,
                    57L,
                ),
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr",
                    169L,
                    53L,
                ),
            ),
        )
    }
}
