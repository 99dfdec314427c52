/*
 * Singleton Kotlin Function0 that does nothing. invoke delegates to an empty execute and returns
 * Unit, making it a default for callbacks that need no behaviour.
 */
package app.ads;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderAction4 extends Lambda implements Function0{
    public static final PlaceholderAction4 INSTANCE=new PlaceholderAction4();
    public PlaceholderAction4(){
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
