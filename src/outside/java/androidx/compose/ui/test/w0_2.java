/*
 * Forwards the Composer and int from invoke to
 * DeviceConfigurationOverride_androidKt$ForcedSize$1.a, with the captured content as the last
 * argument.
 */
package androidx.compose.ui.test;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class w0_2 implements Function2 {

    public w0_2(Function2 content) {
        this.a = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return DeviceConfigurationOverride_androidKt$ForcedSize$1.a((Composer) arg0, ((Integer) arg1).intValue(), a);
    }

    public final Function2 a;
}
