/*
 * Wraps five single-argument calls as one Function1, choosing between them by a kind number fixed
 * at construction. Each branch casts the argument to the type its call needs.
 */
package androidx.compose.foundation;

import android.content.Context;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material3.DrawerState;
import androidx.compose.ui.text.SaversKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;

public final class g_2 implements Function1 {

    public final int a;

    public g_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return AndroidExternalSurface_androidKt.c((Context) obj);
            case 1:
                return BackdropScaffoldKt.j((BackdropValue) obj);
            case 2:
                return DrawerState.a((Float) obj);
            case 3:
                // This branch passes the argument on uncast, so any type reaches SaversKt.S.
                return SaversKt.S(obj);
            default:
                return ((CoroutineDispatcher.Key) null).a((CoroutineContext.Element) obj);
        }
    }
}
