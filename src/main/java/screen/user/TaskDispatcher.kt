/*
 * Runs one deferred action chosen by an integer code, casting the untyped payload to the callback
 * shape that code expects; codes other than 0 and 2 do nothing.
 */
package screen.user

import unnamed.BookshelfEvent
import unnamed.AppGlobals.ScreenStack as PageRouter
import app.tasks.postTask

/**
 * 任务调度器
 * 功能：根据任务类型分发执行
 */
class TaskDispatcher(
    private val payload: Any,  // 任务载荷（回调/参数）
    private val type: Int  // 任务类型（0:进入个人信息页并回调, 2:执行回调后投递任务）
) : () -> Unit {
    override fun  invoke() {
        // 根据type分发任务
        when (type) {
            0 -> {
                // Only the function arity is checked at this cast; a one-argument function
                // expecting another parameter type fails only when it is invoked below.
                val onPage = payload as (BookshelfEvent) -> Unit

                // 导航到用户信息页
                PageRouter.push(
                    BookshelfEvent.personInfo
                )

                onPage(BookshelfEvent.pay)  // 执行回调
            }

            2 -> {
                // 执行回调后投递任务
                (payload as () -> Unit)()
                postTask { }
            }

        }
    }

}
