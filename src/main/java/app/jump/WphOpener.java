/*
 * Wraps a Context as a one-argument Kotlin function: given a ChangeLinkModel, it passes the
 * deeplink url first and the plain url second to VPHUtils.openWph.
 */
package app.jump;

import android.content.Context;

import com.jr.android.model.ChangeLinkModel;
import com.jr.android.utils.VPHUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WphOpener extends Lambda implements Function1 {
    public final Context context;
    public WphOpener(Context context) {
        super(1);
        this.context = context;
    }

    public final void invoke(ChangeLinkModel changeLinkModel) {
        Intrinsics.checkParameterIsNotNull(changeLinkModel, "it");
        VPHUtils.INSTANCE.openWph(this.context, changeLinkModel.getData().getDeeplinkUrl(), changeLinkModel.getData().getUrl());
    }

    /**
     * Generic Function1 entry point: it casts the argument, so anything other than a
     * ChangeLinkModel throws ClassCastException, and it returns Unit as Kotlin callers expect.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((ChangeLinkModel) obj);
        return Unit.INSTANCE;
    }
}
