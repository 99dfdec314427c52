/*
 * Zero-argument Kotlin function object with an empty body. Invoking the shared INSTANCE has no
 * effect and returns Unit, filling any Function0 slot that needs no action.
 */
package app.ads;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderAction extends Lambda implements Function0{
    public static final PlaceholderAction INSTANCE=new PlaceholderAction();
    public PlaceholderAction(){
        super(0);
    }
    @Override
    public Object invoke(){
        execute();
        return Unit.INSTANCE;
    }
    public final void execute(){
    }
}
