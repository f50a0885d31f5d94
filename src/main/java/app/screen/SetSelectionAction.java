/*
 * A callback that records a choice by storing a key string in one state and the matching
 * PayProResult in another.
 */
package app.screen;

import androidx.compose.runtime.MutableState;

import app.net.json.PayProResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetSelectionAction implements Function0<Unit> {
    public final String $menuTarget;
    public final PayProResult $menuTargetList;
    public final MutableState<String> $selectedKey$delegate;
    public final MutableState<PayProResult> $selectedProduct$delegate;

    public SetSelectionAction(String str, PayProResult payProResult, MutableState<String> mutableState, MutableState<PayProResult> mutableState2) {
        this.$menuTarget = str;
        this.$menuTargetList = payProResult;
        this.$selectedKey$delegate = mutableState;
        this.$selectedProduct$delegate = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Both states are written in one call, key first and product second, so after invoke they
        // hold a matching pair. Neither value is checked for null.
        this.$selectedKey$delegate.setValue(this.$menuTarget);
        this.$selectedProduct$delegate.setValue(this.$menuTargetList);
        return Unit.INSTANCE;
    }
}
