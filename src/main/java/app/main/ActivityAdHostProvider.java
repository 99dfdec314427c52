/*
 * Zero-argument factory that builds an ADNativeService for the stored activity's Activity using
 * ADNativeService.EXPRESS_CODE_ID. Each invoke creates a new service instance.
 */
package app.main;

import com.jr.android.BaseActivity;

import app.ads.ADNativeService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityAdHostProvider extends Lambda<ADNativeService> implements Function0<ADNativeService>{
    public final BaseActivity activity;
    public ActivityAdHostProvider(BaseActivity activity){
        super(0);
        this.activity=activity;
    }
    @Override
    public final ADNativeService invoke(){
        return new ADNativeService(activity.getActivity(),ADNativeService.EXPRESS_CODE_ID);
    }
}
