/*
 * Zero-argument factory that creates a new LoadingDialog for the stored activity each time it is
 * invoked. The caller must hold onto one instance to reuse it.
 */
package app.main;

import com.jr.android.BaseActivity;

import lib.core.app.dialog.LoadingDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityOrderProvider extends Lambda<LoadingDialog> implements Function0<LoadingDialog>{
    public final BaseActivity activity;
    public ActivityOrderProvider(BaseActivity activity){
        super(0);
        this.activity=activity;
    }
    @Override
    public final LoadingDialog invoke(){
        return new LoadingDialog(activity);
    }
}
