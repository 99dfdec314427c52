/*
 * Wraps a Context as a one-argument Kotlin function: given a ChangeLinkModel, it passes both the
 * url and the short_url from the model's data to SNUtils.openSuning, in that order.
 */
package app.jump;

import android.content.Context;

import com.jr.android.model.ChangeLinkModel;
import com.jr.android.utils.SNUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuningOpener extends Lambda implements Function1 {
    public final Context context;
    public SuningOpener(Context context) {
        super(1);
        this.context = context;
    }

    public final void invoke(ChangeLinkModel changeLinkModel) {
        Intrinsics.checkParameterIsNotNull(changeLinkModel, "it");
        SNUtils.INSTANCE.openSuning(this.context, changeLinkModel.getData().getUrl(), changeLinkModel.getData().getShort_url());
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
