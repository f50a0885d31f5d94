/*
 * Replays DeviceInfo.ZoomControl with the captured scale, packed size value, modifier and click
 * callback whenever Compose invokes it with a Composer and a changed mask.
 */
package app.ui.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZoomControlContent implements Function2 {
    public final int changedBits;
    public final Modifier modifier;
    public final Function0 onClick;
    public final float scale;
    /**
     * A raw long handed to ZoomControl as is; it is never unpacked here.
     */
    public final long sizePacked;

    public ZoomControlContent(float scale, long sizePacked, Modifier modifier, Function0 onClick, int changedBits) {
        this.scale = scale;
        this.sizePacked = sizePacked;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 on the stored mask forces the replayed ZoomControl call to run; the result of
        // updateChangedFlags is what it receives.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        DeviceInfo.ZoomControl(this.scale, this.sizePacked, this.modifier, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
