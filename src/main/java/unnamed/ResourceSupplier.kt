/*
 * Produces one value per kind, built anew on every call with nothing cached. Kind 0 runs the trial
 * setup and writes marker files, and kind 8 builds an enum cache of shape types. Kinds 10 to 16
 * and every unlisted kind build a drawable or string resource descriptor that points at a
 * generated compose resource file. Kinds 6, 7 and 9 just yield Unit. Callers that need a single
 * instance must keep the result themselves.
 */
package unnamed

import app.dialog.ShapeType
import com.dalneren.utils.XLog
import com.dalneren.utils.Utils
import com.dalneren.utils.storage.File
import enums.EnumCache
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem as ResourceFile
import org.jetbrains.compose.resources.StringResource
import trial.TrialNotifier
import trial.TrialSetup

/**
 * Deferred value supplier; [kind] selects which value is produced.
 */
class ResourceSupplier(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
                0 ->
                    {
                        // The folder name is assigned before getTfPaths is called, so keep this
                        // order if the paths are built from it.
                        TrialSetup.folderName = "mind"
                        val list = TrialSetup.TrialPaths.getTfPaths()
                        if (list.isNotEmpty()) {
                            // Outside tests, nothing is written while the current time is below
                            // the fixed cutoff. In tests, or once the time reaches the cutoff, the
                            // markers are written.
                            if (!Utils.inTest &&
                                Utils.currentTime() < 1737082518000L
                            ) {
                            } else {
                                File(list[0])
                                // Writes a trial marker into every path that does not exist yet
                                for (path in list) {
                                    val tf = File(path)
                                    // Only missing files are written, so an existing marker is
                                    // never overwritten, and a second call writes nothing for
                                    // paths that already exist.
                                    if (!tf.exists()) {
                                        try {
                                            // Parent directories are created first so the write
                                            // can succeed in a fresh folder. The call is skipped
                                            // when the file has no parent.
                                            tf.parentFile?.mkdirs()
                                            // The marker text is tr, a space, and a value from
                                            // getUUID6.
                                            Utils.writeToFile(path, "tr ${Utils.getUUID6()}")
                                            XLog.dbg("write tr")
                                            // The flag is set before the notifier is launched, so
                                            // later writes in this loop do not launch it again. If
                                            // writeToFile throws, the empty catch swallows the
                                            // exception and the flag stays unchanged, so the next
                                            // missing path can still trigger it.
                                            if (!TrialSetup.initialized) {
                                                TrialSetup.initialized = true
                                                if (!Utils.inTest) {
                                                    // In tests the flag is still set, but no notifier
                                                    // routine is started.
                                                    Utils.runInRoutineSuspend(function = TrialNotifier(2, null))
                                                }
                                            }
                                        } catch (_: Exception) {
                                        }
                                    }
                                }
                            }
                        }
                        // Kind 0 returns Unit whether or not anything was written.
                        Unit
                    }
                // Kinds 6, 7 and 9 do nothing and return Unit.
                6 -> {}
                7 -> {}
                8 -> {
                    // Returns what EnumCache.create gives for all ShapeType values under that
                    // fully qualified name, created again on each call.
                    EnumCache.create("com.dalneren.mind.action.ShapeType", ShapeType.values())
                }
                9 -> {}
                10 -> {
                    // The drawable has one file with no qualifiers, so that file serves every
                    // locale. An offset and size of -1 mean the whole file is read rather than a
                    // slice.
                    DrawableResource(
                        "drawable:ballpointpen",
                        setOf(
                            ResourceFile(
                                emptySet(),
                                "composeResources/mindmap.composeapp.generated.resources/drawable/ballpointpen.xml",
                                -1L,
                                -1L,
                            ),
                        ),
                    )
                }
                11 -> {
                    // Each string resource lists a zh-CN item and an unqualified default item in
                    // .cvr files. The two numbers are the byte offset and length of the entry
                    // within that file, so they must match the generated file exactly. For camera,
                    // the zh-CN entry starts at 953 and spans 22 bytes, and the default entry
                    // starts at 957.
                    StringResource(
                        "string:camera",
                        "camera",
                        setOf(
                            ResourceFile(
                                setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                                "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                                953L,
                                22L,
                            ),
                            ResourceFile(
                                emptySet(),
                                "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                                957L,
                                22L,
                            ),
                        ),
                    )
                }
                12 -> {
                    // The variants differ in length here, 64 bytes for zh-CN and 84 for the
                    // default, so each item carries its own size, and a lookup reads only its own
                    // slice.
                    StringResource(
                        "string:mathematical_formula_recognition",
                        "mathematical_formula_recognition",
                        setOf(
                            ResourceFile(
                                setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                                "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                                8849L,
                                64L,
                            ),
                            ResourceFile(
                                emptySet(),
                                "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                                9245L,
                                84L,
                            ),
                        ),
                    )
                }
                13 -> {
                    // The offsets are 13761 for zh-CN and 14545 for the default. Entries sit at
                    // unrelated positions in each file, so the two pairs are never derived from
                    // each other.
                    StringResource(
                        "string:qa_local_reply_bug",
                        "qa_local_reply_bug",
                        setOf(
                            ResourceFile(
                                setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                                "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                                13761L,
                                266L,
                            ),
                            ResourceFile(
                                emptySet(),
                                "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                                14545L,
                                158L,
                            ),
                        ),
                    )
                }
                14 -> {
                    // Here the zh-CN offset 20399 is larger than the default 20095, which shows
                    // that offsets are per file and do not share an order.
                    StringResource(
                        "string:shortcut",
                        "shortcut",
                        setOf(
                            ResourceFile(
                                setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                                "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                                20399L,
                                28L,
                            ),
                            ResourceFile(
                                emptySet(),
                                "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                                20095L,
                                28L,
                            ),
                        ),
                    )
                }
                15 -> {
                    // This uses the same two-item layout as the other strings, and the item with
                    // no qualifiers acts as the default.
                    StringResource(
                        "string:shortcut_brush",
                        "shortcut_brush",
                        setOf(
                            ResourceFile(
                                setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                                "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                                18703L,
                                30L,
                            ),
                            ResourceFile(
                                emptySet(),
                                "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                                18387L,
                                30L,
                            ),
                        ),
                    )
                }
                16 -> {
                    // Kind 16 and the fallback point into the mindmap.mind generated resources
                    // rather than the files used by kinds 10 to 15, so their offsets refer to
                    // those other .cvr files.
                    StringResource(
                        "string:export_as_markdown",
                        "export_as_markdown",
                        setOf(
                            ResourceFile(
                                setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                                "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                                1470L,
                                50L,
                            ),
                            ResourceFile(
                                emptySet(),
                                "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr",
                                1474L,
                                50L,
                            ),
                        ),
                    )
                }
                else -> {
                    // Any kind not matched above lands here and yields this string resource. That
                    // includes 1 to 5, anything above 16 and any negative number.
                    StringResource(
                        "string:replace_latex_image",
                        "replace_latex_image",
                        setOf(
                            ResourceFile(
                                setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                                "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                                4777L,
                                51L,
                            ),
                            ResourceFile(
                                emptySet(),
                                "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr",
                                4808L,
                                51L,
                            ),
                        ),
                    )
                }
            }
}
