/*
 * Checks and requests the three runtime permissions named by the string keys in PermissionKt,
 * using the Context and Activity that ComposeContext holds. hasPermission maps each key to a
 * manifest permission and asks PermissionChecker. requestPermission either shows a rationale toast
 * when Android reports that one is due, or mounts a temporary composable through
 * ComposableRegistry. That composable registers an activity-result launcher, starts the system
 * prompt after composition, passes the answer to granted or denied, and then calls destroy on its
 * scope. Camera requests first show a message dialog and mount the launcher only from that
 * dialog's permission callback.
 */
package com.dalneren.utils.system

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as PermissionRequest
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.dialog.showPopMessageDialog
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.stringBlock
import com.dalneren.utils.utils.generated.resources.Res
import com.dalneren.utils.utils.generated.resources.prompt_camera_permission
import com.dalneren.utils.view.localized
import unnamed.ComposableRegistry

object Permission {

    /**
     * Returns false for any key other than the three constants, and whenever
     * ComposeContext.context is not an Android Context.
     */
    fun hasPermission(permission: String): Boolean {
        val context = ComposeContext.context as? Context ?: return false
        return when (permission) {
            PERMISSION_CAMERA ->
                PermissionChecker.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

            PERMISSION_IMAGE ->
                PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED

            PERMISSION_STORAGE ->
                PermissionChecker.checkSelfPermission(context, storagePermission()) == PackageManager.PERMISSION_GRANTED

            else -> false
        }
    }

    /**
     * On Android 13 (TIRAMISU) and later, storage maps to READ_MEDIA_IMAGES, the same permission
     * as PERMISSION_IMAGE; older versions use READ_EXTERNAL_STORAGE.
     */
    private fun storagePermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * The answer arrives asynchronously: granted or denied runs from the launcher callback once
     * the user responds, after this method has returned. When ComposeContext.native is not an
     * Activity, denied runs at once.
     */
    fun requestPermission(
        permission: String,
        message: String,
        granted: () -> Unit,
        denied: () -> Unit,
    ) {
        val activity = ComposeContext.native as? Activity
        if (activity == null) {
            denied()
            return
        }

        when (permission) {
            PERMISSION_CAMERA -> {
                val shouldShowRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // When a rationale is due, only a toast appears and neither granted nor denied is
                // called for this request.
                if (shouldShowRationale) {
                    showToasthadIcon(
                        stringBlock(Res.string.prompt_camera_permission),
                    )
                } else {
                    // The system prompt appears only after the dialog invokes permissionCallback,
                    // while the fileChoice callback reports denied without any prompt.
                    showPopMessageDialog(
                        title = null,
                        msg = message,
                        addTimestamp = true,
                        allowLink = true,
                        permissionCallback = {
                            ComposableRegistry.withCompose("cameraPermission") {
                                val cameraPermissionGranted = remember { mutableStateOf<Boolean?>(null) }
                                val launch = PermissionRequest()
                                // Keyed on granted, denied and the registry scope, so
                                // recompositions reuse one callback unless those change. Both
                                // branches end by calling destroy on the scope.
                                val callback = remember(granted, denied, this) {
                                    { it: Boolean ->
                                        if (it) {
                                            cameraPermissionGranted.value = true
                                            granted()
                                        } else {
                                            cameraPermissionGranted.value = false
                                            denied()
                                        }
                                        destroy()
                                    }
                                }
                                val launcher = rememberLauncherForActivityResult(launch, callback)
                                // SideEffect runs after a successful composition, so the launcher
                                // is already registered when launch is called; it also runs again
                                // after every recomposition.
                                SideEffect { launcher.launch(Manifest.permission.CAMERA) }
                            }
                        },
                        fileChoice = { denied() },
                    )
                }
            }

            // Storage checks the rationale for READ_EXTERNAL_STORAGE but launches the storage
            // permission of this Android version.
            PERMISSION_STORAGE -> {
                val shouldShowRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                if (shouldShowRationale) {
                    showToasthadIcon(localized("storage imagePermission"))
                } else {

                    // Follows the same launcher flow as the camera branch, but mounts it directly
                    // with no dialog first.
                    ComposableRegistry.withCompose("storagePermission") {
                        val storagePermissionGranted =
                            remember { mutableStateOf<Boolean?>(null) }
                        val launch = PermissionRequest()
                        val callback = remember(
                            granted, denied,
                            this,
                        ) {
                            { it: Boolean ->
                                if (it) {
                                    storagePermissionGranted.value = true
                                    granted()
                                } else {
                                    storagePermissionGranted.value = false
                                    denied()
                                }
                                destroy()
                            }
                        }
                        val launcher = rememberLauncherForActivityResult(launch, callback)
                        // storagePermission() is evaluated at launch time, so Android 13 and later
                        // prompt for READ_MEDIA_IMAGES.
                        SideEffect { launcher.launch(storagePermission()) }
                    }
                }
            }

            PERMISSION_IMAGE -> {
                val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
                if (shouldShowRationale) {
                    showToasthadIcon(localized("imagePermission"))
                } else {
                    // Always asks for READ_MEDIA_IMAGES, whatever the Android version.
                    ComposableRegistry.withCompose("imagePermission") {
                        val imagePermissionGranted = remember { mutableStateOf<Boolean?>(null) }
                        val launch = PermissionRequest()
                        val callback = remember(granted, denied, this) {
                            { it: Boolean ->
                                if (it) {
                                    imagePermissionGranted.value = true
                                    granted()
                                } else {
                                    imagePermissionGranted.value = false
                                    denied()
                                }
                                destroy()
                            }
                        }
                        val launcher = rememberLauncherForActivityResult(launch, callback)
                        SideEffect { launcher.launch(Manifest.permission.READ_MEDIA_IMAGES) }
                    }
                }
            }

            else -> denied()
        }
    }

    // A request built ahead of time, run by the menu's thunk (MenuActionThunk)
    /** Runs [request] through [requestPermission]. */
    fun handle(request: permissions.PermissionRequest) =
        requestPermission(request.permission, request.message, request.granted, request.denied)
}
