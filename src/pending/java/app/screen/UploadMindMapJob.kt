package app.screen

import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.net.HttpUtils
import com.dalneren.utils.stringBlock

import aimap.addChildNode
import aimap.parseNodes
import common.checkName
import mindmap.MindMap
import mindmap.TopicTree
import mindmap.focusTopic
import strings.MainStrings
import texts.TextResources
import topic.Topic
import topic.stylePresets

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope

class UploadMindMapJob(
    val mind: MindMap,
    val content: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val deviceId = Utils.deviceId
        val result = HttpUtils.uploadImage(
            content,
            "http://api.example:13789/upload",
            deviceId
        )
        // 上传解析
        val replace = result.replace("\\n", "\n")

        XLog.dbg("result: $replace")

        val mind = mind
        val majors = if (checkName(stringBlock(TextResources.aiMapGate()))) parseNodes(replace) else null
        val rootTopic = if (majors?.firstOrNull() != null) mind.topicTree() else null
        if (majors != null && rootTopic != null) {

            XLog.dbg("start json to map")
            try {
                mind.setLoading(true)
                // 1 按返回 list 从上到下建立主题
                // 2 在每个主题下创建分支

                var lastMajorTopic: Topic? = null
                val showRect = Rect()
                showRect.set(rootTopic.bounds())
                val halfWidth = mind.width() / 2
                var baseX = mind.transformation().let { (it.offsetX + halfWidth) / it.scaleX }
                val scaledHeight = mind.height() * 0.7f
                var baseY = mind.transformation().let { (it.offsetX + scaledHeight) / it.scaleX }

                for (major in majors) {
                    val rawTitle =
                        major.title.removeSurrounding("**", "**")

                    val curTopic: Topic? =
                        mind.addTopic(baseX, baseY, rawTitle)

                    if (curTopic != null) {
                        for (child in major.children) {
                            mind.setLoading(true)
                            addChildNode(mind, child, curTopic)
                        }


                        // 判断一级主题下是否有5个topic，有就找到中间的那个
                        val halfcount = curTopic.children.size / 2
                        if (curTopic.children.size >= 5) {
                            val midTopic = curTopic.children.getOrNull(halfcount)
                            if (midTopic != null) {
                                curTopic.setSplitAt(midTopic.id)
                                curTopic.isSplit = true
                            }
                        }

                        // 给主topic加随机风格样式
                        val styles = stylePresets
                        var styleCount = styles.size
                        if (styleCount >= 1) {
                            styleCount--
                            val randomSyle = styles.getOrNull(Random.nextInt(0, styleCount))
                            randomSyle.let {
                                if (it != null) {
                                    mind.styler.applyStyle(curTopic, it)
                                }
                            }
                        }
                        rootTopic.changed = true
                        curTopic.y = curTopic.topPadding() + showRect.bottom + 50f
                        curTopic.x = baseX
                        rootTopic.layout()
                        curTopic.bounds().let { box ->
                            TopicTree.applyBounds(curTopic, box)
                            showRect.union(box)
                            baseX = curTopic.view.bounds.right + 100f
                        }

                        lastMajorTopic = curTopic
                    }
                }

                lastMajorTopic?.let { MindMap.focusTopic(it) }

                mind.topicTree()?.layout()
                lastMajorTopic?.let {
                    mind.selectTopic(
                        it,
                        true,
                        null,
                        null
                    )
                }
            } catch (e: Exception) {
                XLog.errorCurrent(e)
            } finally {
                mind.setLoading(false)
            }
        } else if (replace.n("Input data may contain inappropriate content", true)) {
            showToasthadIcon(stringBlock(MainStrings.inappropriateText.value))
        } else {
            showToasthadIcon(stringBlock(TextResources.failedText.value))
        }
        mind.setLoading(false)
    }
}
