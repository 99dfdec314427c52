/*
 * No-op zero-argument Kotlin function. invoke calls the empty execute and returns Unit, so the
 * shared INSTANCE can be passed wherever a Function0 is required.
 */
package app.ads;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderAction3 extends Lambda implements Function0{
    public static final PlaceholderAction3 INSTANCE=new PlaceholderAction3();
    public PlaceholderAction3(){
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
