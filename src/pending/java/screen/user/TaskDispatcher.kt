package screen.user

import unnamed.BookshelfEvent
import app.AppFlags
import app.PageRouter
import app.common.Router
import app.state.StateOwner
import app.state.StateRestorer
import app.tasks.postTask
import com.dalneren.utils.Utils

/**
 * 任务调度器
 * 功能：根据任务类型分发执行
 */
class TaskDispatcher(
    private val payload: Any,  // 任务载荷（回调/参数）
    private val type: Int  // 任务类型（0:进入个人信息页并回调, 1:置标记后新线程执行, 2:执行回调后投递任务, 其他:注册生命周期观察者）
) : () -> Unit {
    override fun  invoke() {
        // 根据type分发任务
        when (type) {
            0 -> {
                // Unchecked cast: the payload must match the type value, otherwise a
                // ClassCastException is thrown at runtime.
                val onPage = payload as (BookshelfEvent) -> Unit

                // 导航到用户信息页
                PageRouter.push(
                    BookshelfEvent.personInfo
                )

                // Runs after the push, so the callback sees the person-info page already routed.
                onPage(BookshelfEvent.pay)  // 执行回调
            }

            1 -> {
                val router = payload as Router
                // Set on the calling thread before the reload thread is started.
                AppFlags.pending.set(true)  // 置标记
                Utils.runInNewThread { router.reload() }  // 新线程执行
            }

            2 -> {
                // 执行回调后投递任务
                (payload as () -> Unit)()
                postTask { }
            }

            else -> {
                // 为持有者注册生命周期观察者
                val owner = payload as StateOwner
                // Any type other than 0, 1 or 2 lands here, so the payload must then be a
                // StateOwner.
                owner.lifecycle.addObserver(StateRestorer(owner))
            }
        }
    }

}
