/*
 * Runs one task per kind on a single captured target, casting the target to the type that kind
 * expects. The tasks are opening an app update, calls on a density, a four-argument function and a
 * test scheduler, building an HTTP coroutine context, starting a payment, collecting serializer
 * descriptors, and closing a byte source. A target of the wrong type makes the cast throw
 * ClassCastException.
 */
package unnamed

import androidx.compose.material3.SheetState
import androidx.compose.ui.unit.Density
import app.zalbenix.ScopeRegistryB
import bytes.ByteSource
import client.HttpEngine
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.launchMarket
import com.dalneren.utils.openUri
import com.dalneren.utils.stringBlock
import com.dalneren.utils.view.notifyCancel
import handler.SilentExceptionHandler
import app.net.json.PayProResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.test.TestCoroutineScheduler
import resources.StringResource
import serializers.AddLinkAction
import serializers.Serial
import app.version.PlatformAppVersionData

/**
 * No-argument dispatcher; [kind] selects the body and [target] carries the captured value.
 */
class TaskRunner(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
                0 ->
                    {
                        val update = target as PlatformAppVersionData
                        // On desktop the update URL is opened directly. Elsewhere the market flag
                        // chooses between launchMarket and an in-app update. The in-app update
                        // first shows a toast and then starts an update routine with the same
                        // data.
                        if (Utils.isDesktop()) {
                            SystemUtils.openUri(update.url)
                        } else {
                            if (update.market) SystemUtils.launchMarket() else {
                                showToasthadIcon(stringBlock((ScopeRegistryB.updateMessage.value as StringResource)))
                                Utils.runInRoutineSuspend(block = AppScreen.Actions.Update.Task(update, null))
                            }
                        }
                        Unit
                    }
                1 ->
                    {
                        val density = target as Density
                        SheetState.Companion.b(density)
                    }
                2 -> {
                    @Suppress("UNCHECKED_CAST")
                    notifyCancel(target as Function4<Any?, Any?, Any?, Any?, Any?>)
                }
                3 ->
                    {
                        val engine = target as HttpEngine
                        // The SupervisorJob has no parent, so one failed child does not cancel its
                        // siblings. The exception handler, the engine's dispatcher and a coroutine
                        // name are added to it to form the returned context.
                        val local_supervisorJob = SupervisorJob(null)
                        val key = CoroutineExceptionHandler.Key
                        local_supervisorJob
                            .plus(SilentExceptionHandler(key))
                            .plus(engine.dispatcherLazy.value as CoroutineDispatcher)
                            .plus(CoroutineName("ktor-okhttp-context"))
                    }
                4 ->
                    {
                        val record = target as PayProResult
                        val response = record.result
                        // The payment starts only when both the result and its data are present.
                        // Otherwise nothing happens and Unit is returned.
                        if (response != null) {
                            val data = response.data
                            if (data != null) {
                                PayLauncher.pay(data.partnerId, data.prepayId)
                            }
                        }
                        Unit
                    }
                5 -> {TestCoroutineScheduler.O(target as TestCoroutineScheduler)}
                6 ->
                    {
                        // Maps each type-parameter serializer to its descriptor and passes that
                        // list to compact. When there is no serializer, null is passed instead.
                        val delegate = (target as Serial).serializer
                        AddLinkAction.compact(
                            delegate?.typeParametersSerializers()
                                ?.map { ser -> ser.descriptor }
                        )
                    }
                else -> {
                    (target as ByteSource).close()
                    // The fallback is taken for any kind other than 0 to 6. It closes the target
                    // as a ByteSource and then returns Unit.
                    Unit
                }
            }
    }
}
