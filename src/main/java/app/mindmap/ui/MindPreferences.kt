package app.mindmap.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.view.ColorBox
import com.dalneren.utils.view.defaultUITheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import unnamed.PathJoiner

/**
 * MindPreferences handles the saving and loading of user preferences related to
 * the mind map interface. This includes pen types, colors, and stroke widths.
 */
@Serializable
@SerialName("com.dalneren.mind.core.MindPreferences")
class MindPreferences(
    // 默认主题颜色
    var primaryColor: Int = 0xFF59A1FA.toInt(),
    // 默认画笔颜色
    var penColor: Int = Color.White.toArgb(),
    var penType: String = "FountainPen",
    var eraseWhole: Boolean = false,
    var pressureEraseThreshold: Float = 0.32f,
    // 当前选中画笔颜色索引
    var currentPenColorIndex: Int = 0,
    // 当前画笔粗细索引
    var currentPenStrokeIndex: Int = 0,
    var penStrokeWidth: Float = 3f,
    var penColors: MutableList<Int> =
        mutableListOf(Color.Black.toArgb(), Color.White.toArgb(), defaultUITheme.primaryColor.toArgb()),
    val penStrokeWidths: MutableList<Float> = mutableListOf(3f, 6f, 11f),
    val penStrokeWidthsList: MutableMap<String, MutableList<Float>> = mutableMapOf(),
    val markPenInfo: UserPenInfo = UserPenInfo(),
    val eraserSizes: MutableList<Float> = mutableListOf(30f, 45f, 60f),
    var eraserSizeIndex: Int = 0,
    var cardColors: List<List<Int>> = listOf(),
    var showSidebar: Boolean = true,
    var colos: List<Int> = listOf(),
    var newColors: Int = 0,
    var stylusButtonFeature1: BoardItem = BoardItem.Selection,
    var stylusButtonFeature2: BoardItem = BoardItem.EraseWhole,
    var stylusLongPresseButtonFeature: BoardItem = BoardItem.Selection,
    var shapeDetect: Boolean = false,
    var simpleOutline: Boolean = false
) {

    /**
     * Transient with an initializer, so it is never written to or read from the JSON and is always
     * 20f.
     */
    @Transient val sidebarWidth: Float = 20f

    /** Whether only the stylus draws (a finger then moves the board), whether the pen draws, and whether a finger's tap works in a pen tool. */
    var stylusOnly: Boolean = false
    var penEnabled: Boolean = true
    var fingerEnabled: Boolean = true

    /** What a tap with two, three or four fingers does on the board. */
    var twoFingerAction: BoardItem = BoardItem.Undo
    var threeFingerAction: BoardItem = BoardItem.Redo
    var fourFingerAction: BoardItem = BoardItem.None

    /** The eraser removes the parts its stroke passes over, unless it is set to erase whole items. */
    val pixelErase: Boolean get() = !eraseWhole
    val pixelEraser: Boolean get() = pixelErase

    /**
     * An out-of-range color index falls back to opaque black rather than throwing.
     */
    fun getPenColor(type: String): Int {
        when (type) {
            "MarkPen" -> return markPenInfo.colors.getOrElse(markPenInfo.currentColorIndex) { Color.Black.toArgb() }
            else -> return penColors.getOrElse(currentPenColorIndex) { Color.Black.toArgb() }
        }
    }

    /**
     * An out-of-range stroke index falls back to 2f, which differs from every stored default
     * width.
     */
    fun getPenStrokeWidth(type: String): Float {
        when (type) {
            "MarkPen" -> return markPenInfo.strokeWidths.getOrElse(markPenInfo.currentStrokeIndex) { 2f }
            else -> return getPenStrokeWidths(type).getOrElse(currentPenStrokeIndex) { 2f }
        }
    }

    fun getPenColors(type: String): MutableList<Int> {
        when (type) {
            "MarkPen" -> return markPenInfo.colors
            else -> return penColors
        }
    }

    /**
     * For any type except "MarkPen", the first call creates and stores a fresh [3, 6, 11] list
     * under that type, so each pen type keeps its own widths.
     */
    fun getPenStrokeWidths(type: String): MutableList<Float> {
        when (type) {
            "MarkPen" -> return markPenInfo.strokeWidths
            else -> return penStrokeWidthsList.getOrPut(type) { mutableListOf(3f, 6f, 11f) }
        }
    }

    fun setPenColors(type: String, colors: MutableList<Int>) {
        when (type) {
            "MarkPen" -> markPenInfo.colors =  colors  // 修改结构体内部的 penColors
            else -> penColors = colors
        }
    }

    companion object {

        val instance: MindPreferences
            get() = current

        /** The preferences in force, as the tools read them (Settings.current()). */
        fun current(): MindPreferences = instance
        private val fileLock = b9.OnceFlag.create()

        private val saveWorker = Worker(2000L, false, CardUpdateTask())

        fun getPreferencesPath(): String {
            return PathJoiner.join(PathJoiner.join(File.currentRooPath(), "/mind"), "/preferences.json")
        }

        fun restartWorker() {
            // 重启工作器
            saveWorker.stop()
            saveWorker.start()
        }

        /**
         * Runs its body at most once: fileLock.compareAndSet(false, true) lets only the first caller through,
         * and every later call returns whatever current already holds.
         */
        fun load(): MindPreferences {
                // 只在第一次调用时加载
                if (!fileLock.compareAndSet(false, true)) return current
                ColorBox.setListener(ColorBoxUpdatePen())
                // 检查文件是否存在
                if (!File.fileExists(getPreferencesPath())) {
                    return current  // 返回默认的单例实例
                }

                val mindPreferencesString = Utils.readFromFile(getPreferencesPath())
                var newInstance: MindPreferences? = MindPreferences()

                try {
                    newInstance =
                        Utils.decodeJsonFormat.decodeFromString(serializer(), mindPreferencesString)
                } catch (e: Exception) {
                    XLog.error("${newInstance}, ${e.message}")
                    newInstance = null
                }

                // A decode failure leaves newInstance null, so the previous current stays in place
                // and the file is not rewritten here.
                newInstance?.let { loaded ->
                    loaded.shapeDetect = false
                    current = loaded
                    // newColors acts as a one-time flag: the first load with it at 0 appends
                    // ColorBox.default2Colors to colos, sets it to 1 and restarts the save worker,
                    // so later loads do not append the defaults again.
                    if (current.newColors == 0) {
                        current.colos = loaded.colos + ColorBox.default2Colors
                        current.newColors = 1
                        restartWorker()
                    }
                    ColorBox.setColors(current.colos)
                }
                return current
        }

        /**
         * Starts as a default object; instance and load() return this one, replaced by
         * the decoded file when decoding succeeds.
         */
        private var current: MindPreferences = MindPreferences()

        // The Java-style form of [instance] (MindPreferences.getInstance()), as the eraser popup calls it
        @JvmName("instanceOf") // the property's getter already stands as getInstance()
        fun getInstance(): MindPreferences = instance
    }

    // What the stylus barrel button does on the board
    var penButtonType: PenButtonType = PenButtonType.None

    // The fountain pen's nib: the part of the width its outline leaves out (0.55 leaves 0.45 widths)
    var nibBias: Float = 0.55f
    // The user's own card palette, which the style editor's palette popup edits
    var customPalette: List<Int> = listOf()
    // The eraser popup's size slider: the eraser's size as a fraction (0.25 shows as 25)
    var eraserSize: Float = 0.25f
    // The page last picked in the "More" drawer's settings list ("" none), read by SettingsMenu
    @Transient var selected: String = ""
    // A tap on the toolbar's drag handle mirrors the toolbar, kept here (app.screen.DragGestureHandler)
    var flipped: Boolean = false

    /** Saves the preferences shortly after (the save worker). */
    fun save() = restartWorker()
}

/** The save worker's task: writes the loaded preferences to their file. */
class CardUpdateTask : () -> Unit {
    override fun invoke() {
        Utils.writeToFile(
            MindPreferences.getPreferencesPath(),
            Utils.encodeJsonFormat.encodeToString(MindPreferences.serializer(), MindPreferences.load())
        )
    }
}

/** ColorBox's listener: the palette's colours become the preferences' colours, saved shortly after. */
class ColorBoxUpdatePen : (List<Int>) -> Unit {
    override fun invoke(colors: List<Int>) {
        MindPreferences.load().colos = colors
        MindPreferences.restartWorker()
    }
}
