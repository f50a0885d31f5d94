/*
 * Runs the screen-capture permission flow for an activity. onCreate draws the window edge to edge
 * with transparent bars and records the navigation bar height, then registers two result
 * launchers. The overlay launcher creates a floating capture once drawing over other apps is
 * allowed. When the user approves projection, the projection launcher packs the grant, capture
 * rectangle, full size, type and the shared showing flag into an Intent for CaptureScreenService.
 * The companion showing flag is set in onResume and cleared in onStop and onDestroy.
 */
package capture

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.foundation.t1_2
import androidx.compose.material3.u5
import androidx.core.view.q1_2
import androidx.core.view.t0_2
import activity.BaseActivity
import androidx.activity.result.ActivityResultLauncher
import com.dalneren.mind.service.CaptureScreenService
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.XLog
import com.dalneren.utils.setAndroidNavigationBarHeight
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import overlay.OverlayPermissions

open class CaptureActivity : BaseActivity() {
    internal var miniCapture: View? = null
    internal var viewCapture: View? = null

    /**
     * Bounds of the region to capture, sent as the "rect" extra when projection is approved, so
     * they must be filled in before that result arrives.
     */
    val mCaptureRect = Rect()

    var mScreenWidth = 1920

    var mScreenHeight = 1080

    var captureType = 0
        private set

    var mediaProjectionManager: MediaProjectionManager? = null

    companion object {
        const val MAIN_ACTIVITY_ACTION = "mindmap.MAIN"
        private val REQUEST_MEDIA_PROJECTION = 1011
        const val REQUEST_OVERLAY_PERMISSION = 1010

        /**
         * Companion fields are shared by every instance; showing stays true from onResume until
         * the next onStop or onDestroy of any instance.
         */
        var showing = false
        var mCaptureFullWidth = 0
        var mCaptureFullHeight = 0
    }

    /**
     * getIdentifier returns 0 when the platform defines no such dimen, so the height then falls
     * back to 0.
     */
    fun getNavigationBarHeight(context: Context): Int {
        val resources: Resources = context.resources
        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")

        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId)
        }
        return 0
    }

    fun getNavigationBarHeightIfPresent(context: Context): Int {
        // 判断是否存在虚拟按键
        if (hasNavigationBar(context)) {
            // 存在虚拟按键，获取其高度
            return getNavigationBarHeight(context)
        } else {
            // 不存在虚拟按键，返回0
            return 0
        }
    }

    /**
     * Prefers the framework's config_showNavigationBar flag; if that resource is absent, a device
     * without a permanent menu key is taken to have an on-screen bar.
     */
    fun hasNavigationBar(context: Context): Boolean {
        val resources: Resources = context.resources
        val id: Int = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        if (id > 0) {
            return resources.getBoolean(id)
        } else {
            return !ViewConfiguration.get(context).hasPermanentMenuKey()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        t0_2.a(window, false)
        val window = window

        // 1. common
        val controller = q1_2(window, window.decorView)
        ComposeContext.context = this
        ComposeContext.native = this

        // 2. 通知栏中的状态栏
        window.statusBarColor = Color.TRANSPARENT

        // 3. 通知栏中的导航栏
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.Q) t1_2.c(window)

        controller.a.b(false)
        // 3.3 导航栏的颜色
        if (sdkInt >= Build.VERSION_CODES.O) window.navigationBarColor =
            Color.TRANSPARENT else window.navigationBarColor = Color.BLACK

        // Stores 0 when no bar is reported, for example on a device with a permanent menu key and
        // no config flag.
        setAndroidNavigationBarHeight(getNavigationBarHeightIfPresent(this@CaptureActivity))
        controller.a.a(false)

        // Window setup runs before super.onCreate; the launchers are registered after it but still
        // inside onCreate, because registerForActivityResult must be called before the activity
        // reaches STARTED.
        super.onCreate(savedInstanceState)

        // 悬浮窗的权限
        manageOverlayPermissionResult =
            registerForActivityResult(StartActivityForResult()) { result ->

                if (Settings.canDrawOverlays(this)) {
                    // The result code is not checked here: canDrawOverlays alone decides whether
                    // the floating capture is created, so returning from settings with the
                    // permission already granted still creates it.
                    OverlayPermissions.createFloatingCapture(this) { bitmap, point ->
                        XLog.dbg("BaseActivity createFloatingCapture: $bitmap, $point")
                    }
                }

            }


        // 截屏的权限
        mediaProjectionManagerResult =
            registerForActivityResult(StartActivityForResult()) { result ->
                val code: Int = result.resultCode
                val data: Intent? = result.data
                // Only RESULT_OK starts capture, and result codes other than OK and CANCELED are
                // ignored; below SDK level O the approved branch only moves the task back.
                if (code == RESULT_OK) {
                    // 主窗口切入后台，巧妙的隐藏了起来
                    if (!showing) moveTaskToBack(true)
                    val sdkVersion = Build.VERSION.SDK_INT
                    XLog.dbg("capture rect: $mCaptureRect, $sdkVersion")
                    if (sdkVersion >= Build.VERSION_CODES.O) {
                        // The extras carry the projection grant (code and data) with the capture
                        // geometry; width and height are read from the companion fields at this
                        // moment, and running records whether an instance was resumed.
                        val intent = Intent(this@CaptureActivity, CaptureScreenService::class.java)
                        intent.putExtra("code", code)
                        intent.putExtra("data", data)
                        intent.putExtra("running", showing)
                        intent.putExtra("rect", mCaptureRect)
                        intent.putExtra("width", CaptureActivity.mCaptureFullWidth)
                        intent.putExtra("height", CaptureActivity.mCaptureFullHeight)
                        intent.putExtra("type", captureType)
                        u5.d(this@CaptureActivity, intent)
                        XLog.dbg("start capture startForegroundService")
                    }
                }
                else if (code == RESULT_CANCELED) {
                    // A declined projection prompt is handed to OverlayPermissions together with
                    // this activity.
                    OverlayPermissions.onCaptureCanceled(this@CaptureActivity)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        showing = false
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        showing = true
    }

    override fun onStop() {
        super.onStop()
        // Cleared on stop as well as on destroy, so a backgrounded activity counts as not showing;
        // an approved projection then moves the task back.
        showing = false
    }

    var moveToBack: Boolean = false

    internal var manageOverlayPermissionResult: ActivityResultLauncher<Intent>? = null
    internal var mediaProjectionManagerResult: ActivityResultLauncher<Intent>? = null

}
