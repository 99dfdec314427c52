/*
 * Kotlin Function0 whose execute body is empty. The shared INSTANCE returns Unit on every invoke
 * and changes no state, so it serves as a no-op.
 */
package app.ads;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderAction2 extends Lambda implements Function0{
    public static final PlaceholderAction2 INSTANCE=new PlaceholderAction2();
    public PlaceholderAction2(){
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
