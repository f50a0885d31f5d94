/*
 * Uploads text with the device id and turns the reply into mind map cards. The reply's escaped
 * newlines are restored, and it is parsed only if the AI-map name check passes. Each parsed
 * top-level node becomes a styled card with its children, placed below the area built so far. The
 * last card is then centered and focused. When nothing is parsed, a toast explains why.
 */
package app.screen

import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.net.HttpUtils
import com.dalneren.utils.stringBlock

import app.mind.markdown.MarkdownImporter.addCardTree as addChildNode
import app.mind.markdown.MarkdownMindMapParser.parse as parseNodes
import app.mindmap.ui.Mind as MindMap
import app.resources.Card as Topic
import app.resources.ColorPalettes.palettes as stylePresets
import app.ui.editor.NameValidator.checkName
import app.user.API_SERVER_SETTING
import app.user.serverUrl
import strings.MainStrings
import texts.TextResources

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope

class UploadMindMapJob(
    val mind: MindMap,
    val content: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val deviceId = Utils.deviceId
        // The reply is a string; a literal backslash-n in it is turned into a real newline before
        // it is parsed.
        val result = HttpUtils.uploadImage(
            content,
            serverUrl(API_SERVER_SETTING, "http://api.example:13789/upload"),
            deviceId
        )
        // 上传解析
        val replace = result.replace("\\n", "\n")

        XLog.dbg("result: $replace")

        val mind = mind
        // If the gate fails, majors is null and the code goes to the toast branches.
        val majors = if (checkName(stringBlock(TextResources.aiMapGate()))) parseNodes(replace) else null
        // A root is fetched only when at least one node was parsed.
        val rootTopic = if (majors?.firstOrNull() != null) mind.map() else null
        if (majors != null && rootTopic != null) {

            XLog.dbg("start json to map")
            try {
                mind.setLoading(true)
                // 1 按返回 list 从上到下建立主题
                // 2 在每个主题下创建分支

                var lastMajorTopic: Topic? = null
                val showRect = Rect()
                // showRect starts as the root's bounds and grows to cover each placed card, so
                // each new card lands below everything placed so far.
                showRect.set(rootTopic.bounds)
                val halfWidth = mind.width() / 2
                // Converts the view's horizontal midpoint into map units, for example offsetX 100,
                // width 800 and scaleX 2 give 250.
                var baseX = mind.transformation().let { (it.offsetX + halfWidth) / it.scaleX }
                val scaledHeight = mind.height() * 0.7f
                var baseY = mind.transformation().let { (it.offsetX + scaledHeight) / it.scaleX }

                for (major in majors) {
                    val rawTitle =
                        major.text.removeSurrounding("**", "**")

                    val curTopic: Topic? =
                        mind.addCard(baseX, baseY, rawTitle)

                    // A node whose card could not be created is skipped along with its children.
                    if (curTopic != null) {
                        for (child in major.children) {
                            mind.setLoading(true)
                            addChildNode(mind, child, curTopic)
                        }


                        // 判断一级主题下是否有5个topic，有就找到中间的那个
                        val halfcount = curTopic.children.size / 2
                        // With five or more children the middle one is recorded: five children
                        // give index 2, six give index 3.
                        if (curTopic.children.size >= 5) {
                            val midTopic = curTopic.children.getOrNull(halfcount)
                            if (midTopic != null) {
                                curTopic.leftId = midTopic.cardId
                                curTopic.cached = true
                            }
                        }

                        // 给主topic加随机风格样式
                        val styles = stylePresets
                        var styleCount = styles.size
                        if (styleCount >= 1) {
                            // The upper bound of nextInt is exclusive, so after this decrement the
                            // last palette is never picked. With four palettes, indices 0 to 2 can
                            // be chosen.
                            styleCount--
                            val randomSyle = styles.getOrNull(Random.nextInt(0, styleCount))
                            randomSyle.let {
                                if (it != null) {
                                    mind.cardOps.applyPalette(curTopic, it)
                                }
                            }
                        }
                        rootTopic.modified = true
                        // The card goes 50 units below the lowest point placed so far, plus its
                        // own extent.
                        curTopic.y = curTopic.maxWidthExtent() + showRect.bottom + 50f
                        curTopic.x = baseX
                        // Layout runs before bounds() is read, so the box includes the children
                        // just added.
                        rootTopic.layout()
                        curTopic.bounds().let { box ->
                            rootTopic.extendRect(curTopic, box)
                            showRect.union(box)
                            // The next card starts 100 units right of this card's right edge.
                            baseX = curTopic.view.bounds.right + 100f
                        }

                        lastMajorTopic = curTopic
                    }
                }

                // The view centers on the last card and the map is laid out again before that card
                // gets focus.
                lastMajorTopic?.centerOn(animated = false)

                mind.map().layout()
                lastMajorTopic?.let {
                    mind.focusCard(
                        it,
                        true,
                        null,
                        null
                    )
                }
            } catch (e: Exception) {
                // Any failure while building is logged, and finally always clears the loading
                // flag.
                XLog.errorCurrent(e)
            } finally {
                mind.setLoading(false)
            }
        } else if (replace.contains("Input data may contain inappropriate content", true)) {
            showToasthadIcon(stringBlock(MainStrings.inappropriateText.value))
        } else {
            showToasthadIcon(stringBlock(TextResources.failedText.value))
        }
        // Loading is cleared on every path, including the toast branches.
        mind.setLoading(false)
    }
}
