/*
 * Wraps the switch between the login and register pages in an AnimatedContent keyed on
 * pageState.value, so setting that state from anywhere animates from the old page to the new one.
 * Reading the state inside composition subscribes to it, which is what triggers the recomposition.
 * Both pages receive the same account manager, shared transition scope, visibility flag and onPage
 * callback that the class was built with.
 */
package screen.user

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.user.AccountManager

/**
 * 共享过渡内容
 * 按当前页面状态切换登录页与注册页
 */
class SharedTransitionContent(
    private val sharedTransitionScope: SharedTransitionScope,
    private val pageState: MutableState<Any>,  // 当前页面状态
    private val onPage: (PageItem) -> Unit,
    private val userManager: AccountManager,
    private val isVisible: Boolean,  // 可见状态
) {
    // Composable函数（Compose UI渲染）
    @Composable
    operator fun  invoke(scope: SharedTransitionScope) {
        // The content animates whenever pageState.value changes. The when below handles only
        // the login and register pages, so any other state renders an empty page.
        AnimatedContent(
            targetState = pageState.value,  // 动画目标状态（页面状态）
        ) { targetState ->
            // 根据状态渲染不同页面
            when (targetState) {
                // Matching uses equals against the Any-typed state value. The AnimatedContent
                // scope is passed as the AnimatedVisibilityScope so the page can tie its own enter
                // and exit animations to this transition.
                PageItem.login -> {
                    // 登录页
                    LoginWithWechatPage(
                        userManager = userManager,
                        sharedTransitionScope = sharedTransitionScope,
                        animatedVisibilityScope = this@AnimatedContent,
                        isCurrentModeVisible = isVisible,
                        onPage = onPage,
                    )
                }

                // The register page takes the same visibility flag under the name showInnerPage,
                // where the login page calls it isCurrentModeVisible.
                PageItem.register -> {
                    // 注册页
                    RegisterPage(
                        userManager = userManager,
                        sharedTransitionScope = sharedTransitionScope,
                        animatedVisibilityScope = this@AnimatedContent,
                        showInnerPage = isVisible,
                        onPage = onPage,
                    )
                }
            }
        }
    }
}
