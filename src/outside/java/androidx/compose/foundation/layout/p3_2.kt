/*
 * Dispatches on the selector a for single-argument callbacks. Cases 0 to 4 hand the argument to a
 * library function. Case 5 installs the call-validation plugin hooks on a PluginBuilder. Case 6
 * and every other selector only cast the argument and return Unit, so a value of the wrong type
 * throws a ClassCastException.
 */
package androidx.compose.foundation.layout

import android.view.View
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager_androidKt
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import http.RequestData
import httpplugins.CallValidation
import httpplugins.CallValidatorConfig
import httpplugins.ReceiveErrorHook
import httpplugins.RequestErrorHook
import kotlin.Unit
import kotlin.jvm.functions.Function1
import pluginapi.PluginBuilder
import pluginapi.SendHook
import pluginapi.SetupRequestHook

class p3_2(@JvmField val a: Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (a) {

            0 -> return WindowInsetsPadding_androidKt.j(p1 as WindowInsetsHolder)

            1 -> return LazyStaggeredGridMeasureKt.b(p1 as Placeable.PlacementScope)

            2 -> return ComposeInputMethodManager_androidKt.a(p1 as View)

            3 -> return SelectionMagnifierKt.d(p1 as AnimationVector2D)

            4 -> return TextFieldValue.b(p1)

            5 -> {
                val settings = p1 as PluginBuilder<*>
                // Both the response validators and the exception handlers are passed in the
                // reverse of the order in which they were added to the config.
                val responseValidators = (settings.pluginConfig as CallValidatorConfig).responseValidators.reversed()
                val config = settings.pluginConfig as CallValidatorConfig
                val exceptionHandlers = config.exceptionHandlers.reversed()
                val expectSuccess = config.expectSuccess
                // Four hooks are registered. The request setup hook gets expectSuccess, the send
                // hook gets the validators, and both error hooks share the same reversed handler
                // list.
                settings.on(SetupRequestHook, CallValidation.SetupRequestHandler(expectSuccess, null))
                settings.on(SendHook, CallValidation.ResponseValidationHandler(responseValidators, null))
                settings.on(RequestErrorHook, CallValidation.RequestErrorHandler(exceptionHandlers, null))
                settings.on(ReceiveErrorHook, CallValidation.ReceiveErrorHandler(exceptionHandlers, null))
                return Unit
            }

            6 -> {
                p1 as Boolean
                return Unit
            }

            else -> {
                p1 as RequestData
                return Unit
            }

        }
    }


}
