/*
 * Keeps the user's app preferences in one serializable object, stored as JSON at the storage root
 * under mind/userConfig.json. load() reads and decodes that file. If the file is missing or cannot
 * be decoded, it falls back to defaults with init set to true. apply() publishes an object as the
 * shared instance and restarts a delayed worker. That worker encodes the current instance, or
 * fresh defaults while it is null, then logs and writes it. load() never assigns instance, so a
 * loaded config is only shared and saved after apply() runs.
 */
package app.resources

import app.mindmap.ui.BoardItem as CursorHolder
import app.resources.BookshelfMenuClick as ShapeConfig
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.abs

@Serializable
@SerialName("com.dalneren.mind.data.UserConfig")
class UserConfig(
    var init: Boolean = false,//第一次启动
    var useStylus: Boolean = false,// 标记用户设置
    // 标记是否是用户手动设置是否使用触控笔。
    var setStylusByManual: Boolean = false,
    var useMousePaint: Boolean = true,
    var pressureEraseWhole: Boolean = false,
    var finishEditingByFinger: Boolean = true,

    var takePhotoAndSave: Boolean = false,//用户是否可以拍照存储到相册

    // 工具栏布局
    var toolbarDirection: Int = 0,

    var darkMode: Int = 2,

    var penToolbarOffsetX: Float = defaultUITheme.padding.px * 2,
    var penToolbarOffsetY: Float = defaultUITheme.topToolbarHeight.px * 2.7f,

    // 双指点击，三指点击等的应用
    var twoFingerClickFeature: CursorHolder = CursorHolder.None,
    var threeFingerClickFeature: CursorHolder = CursorHolder.None,
    var fourFingerClickFeature: CursorHolder = CursorHolder.None,

    // 防误触，过滤掉面积太大的触摸事件
    var palmRejection: Float = 0.75f,
    var clickMenu: Boolean = true,
    // 是否自动选择形状
    var autoDetectShape: Boolean = true,
    // 是否默认使用水平卡片菜单
    var horizontalCardMenu: Boolean = true,

    var speedCurve: Float = 0.7f,
    var pressureCurve: Float = 0.65f,

    var penPrediction: Float = 1f,

    var shapeConfig: ShapeConfig = ShapeConfig(),

    var scaleBarInStart: Boolean = true, //是否在左侧加入比例尺布
    var showOutlineInRight: Boolean = true, //是否在右则使用大纲布局
    var globalCardAutoWidth: Boolean = true, //全局卡片是否自动宽度
    var whiteboard: Boolean = true//是否使用白板
) {


    fun apply() {
        // Assigned before the worker restarts, so the next save encodes this object and not the
        // one applied before it.
        instance = this
        // 重新开始延时保存
        saveWorker.stop()
        saveWorker.start()
    }

    companion object {

        /**
         * Stays null until apply() is called or Mind.userConfig loads it; the saver writes defaults while it is null.
         */
        var instance: UserConfig? = null

        private val saveWorker: Worker =
            Worker(
                2000
            ) {
                // The log and the file each encode instance separately, so an apply() between the
                // two calls can make them differ.
                XLog.dbg(
                    "user config: ${
                        Utils.encodeJsonFormat.encodeToString(
                            UserConfig.serializer(),
                            instance ?: UserConfig()
                        )
                    }"
                )
                val filePath: String = getConfigPath()
                val file = File(filePath)
                val output =
                    Utils.encodeJsonFormat.encodeToString(
                        UserConfig.serializer(),
                        instance ?: UserConfig()
                    )
                Utils.writeToFile(file.absolutePath, output)
            }

        private fun getConfigPath(): String {
            val root = File.currentRooPath()
            // With a root of /data, this yields /data/mind/userConfig.json.
            return "$root/mind" + "/userConfig.json"
        }


        /**
         * Reads the file on every call and returns a new object each time.
         */
        fun load(): UserConfig {
            //load or default
            if (fileExists(getConfigPath())) {
                val filePath: String = getConfigPath()

                val userConfigJson = Utils.readFromFile(filePath)

                var resultConfig: UserConfig? = null

                val defaultConfig = UserConfig()
                // Any exception thrown while decoding becomes null here, so a corrupt or
                // incompatible file is treated like a missing one instead of failing the caller.
                resultConfig = try {
                    Utils.decodeJsonFormat.decodeFromString(serializer(), userConfigJson)
                } catch (e: Exception) {
                    XLog.error("$defaultConfig, ${e.message}")
                    null
                }

                // A decoded config keeps its stored init value; only the fallback paths force init
                // to true.
                return with(resultConfig) {
                    if (this == null) {
                        val config = UserConfig()
                        config.init = true
                        config
                    } else {

                        //对于iOS用户，旧的1.05防误触参数改回0.75
                        if (Utils.isIOS() && abs(palmRejection - 1.05f) < 0.01f) {
                            palmRejection = 0.75f
                        }
                        // On iOS, a stored palmRejection strictly between 1.04 and 1.06 comes back
                        // as 0.75, while other values such as 1.2 are kept. The change reaches the
                        // file only after apply().
                        this
                    }

                }


            } else {
                // The same defaults as a failed decode, so callers cannot tell the two cases apart
                // by init.
                val result = UserConfig()
                result.init = true
                return result
            }
        }
    }

}
