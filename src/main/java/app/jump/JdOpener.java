/*
 * Wraps a Context as a one-argument Kotlin function: given a ChangeLinkModel, it passes the url
 * from the model's data to JDUtils.awakeJD together with the stored context.
 */
package app.jump;

import android.content.Context;

import com.jr.android.model.ChangeLinkModel;
import com.jr.android.utils.JDUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JdOpener extends Lambda implements Function1 {
    public final Context context;
    public JdOpener(Context context) {
        super(1);
        this.context = context;
    }

    public final void invoke(ChangeLinkModel changeLinkModel) {
        Intrinsics.checkParameterIsNotNull(changeLinkModel, "it");
        JDUtils.INSTANCE.awakeJD(this.context, changeLinkModel.getData().getUrl());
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
