package app.jump;

import android.content.Context;

import i.b.d.f.e_2;
import i.b.d.h.a_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * No-op callback: it only rejects a null context or route and does nothing else.
 */
public final class EmptyAwakeCallback implements a_2 {
    @Override
    public void aWake(Context context, e_2 routeInfo) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(routeInfo, "model");
    }
}
