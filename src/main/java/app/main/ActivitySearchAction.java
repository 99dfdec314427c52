/*
 * Zero-argument action that calls searchParse on the stored activity and returns Unit, so that
 * activity method can be passed wherever a Kotlin Function0 is expected.
 */
package app.main;

import com.jr.android.BaseActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivitySearchAction extends Lambda implements Function0{
    public final BaseActivity activity;
    public ActivitySearchAction(BaseActivity activity){
        super(0);
        this.activity=activity;
    }
    @Override
    public Object invoke(){
        search();
        return Unit.INSTANCE;
    }
    public final void search(){
        activity.searchParse();
    }
}
