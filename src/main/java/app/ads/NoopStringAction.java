/*
 * Kotlin function object that takes one String and does nothing except reject null. The shared
 * INSTANCE fits wherever a String callback is required but no action is wanted.
 */
package app.ads;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoopStringAction extends Lambda implements Function1 {
    public static final NoopStringAction INSTANCE=new NoopStringAction();
    public NoopStringAction(){
        super(1);
    }
    @Override
    public Object invoke(Object p1){
        // A non-String argument makes this cast throw ClassCastException.
        invoke((String)p1);
        return Unit.INSTANCE;
    }
    public final void invoke(String it){
        Intrinsics.checkParameterIsNotNull(it,"it");
    }
}
