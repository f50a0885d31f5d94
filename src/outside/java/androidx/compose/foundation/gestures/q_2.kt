/*
 * Routes one argument and a captured value to one of seven bodies by caseIndex. Five branches
 * forward to library functions. One fills a serial descriptor builder for a sealed serializer, and
 * the last copies an API client's timeout onto timeout settings. The descriptor body adds two
 * elements in a fixed order, then copies the serializer's annotations onto the builder.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.material.DismissState
import androidx.compose.material.SwipeToDismissKt
import androidx.compose.material.s4_2
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import api.ApiClient
import builtins.BuiltinSerializers
import descriptors.Descriptor
import descriptors.DescriptorBuilder
import descriptors.DescriptorFactory
import descriptors.DescriptorKind
import http.TimeoutSettings
import internals.TextSerializer
import serial.SealedSerializer

/**
 * Capturing lambda bodies selected by [caseIndex]; [captured] holds the captured value.
 */
class q_2(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> AnchoredDraggableState.Companion.g(
                captured as Function1<*, *>,
                p1
            )
            1 -> TextFieldDecoratorModifierNode.w(captured as TextFieldDecoratorModifierNode, p1 as List<*>)
            2 -> SwipeToDismissKt.c(captured as DismissState, p1 as Density)
            3 -> TextFieldImplKt.b(captured as Placeable, p1 as Placeable.PlacementScope)
            4 -> SnapshotStateSet.a(captured as Collection<*>, p1 as Set<*>)
            5 -> run {
                val serializer = captured as SealedSerializer
                val builder = p1 as DescriptorBuilder
                BuiltinSerializers.serializer(String.Companion)
                // Elements are added in order: first a "type" string element, then the "value"
                // element below.
                DescriptorBuilder.addElement(builder, "type", TextSerializer.descriptor)
                DescriptorBuilder.addElement(
                    builder,
                    "value",
                    DescriptorFactory.buildDescriptor(
                        "kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">",
                        DescriptorKind.Special.instance,
                        arrayOf<Descriptor>(),
                        s4_2(serializer, 4)
                    )
                )
                // Annotations are copied last, after both elements exist.
                builder.annotations = serializer.annotations
                Unit
            }

            else -> run {
                val apiClient = captured as ApiClient
                val timeouts = p1 as TimeoutSettings
                // The timeout is read once into a local, so the request and connect setters
                // receive the same value.
                val timeout = apiClient.timeout
                timeouts.setRequestTimeout(timeout)
                timeouts.setConnectTimeout(timeout)
                // The socket timeout is read back from requestTimeout, so this step must follow
                // setRequestTimeout.
                timeouts.setSocketTimeout(timeouts.requestTimeout)
                Unit
            }
        }
    }
}
