/*
 * Zero-argument Kotlin function singleton whose invoke does nothing and returns Unit.
 * FansFilterPopup uses it as the default dismiss callback for its width/height constructor.
 */
package app.advert.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
