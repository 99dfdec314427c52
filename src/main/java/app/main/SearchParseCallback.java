/*
 * Handles the commission lookup for a searched message. A usable result opens showDialog with the
 * data, and any other outcome, including request failure, shows showDialog2 with the same message.
 */
package app.main;

import com.jr.android.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import lib.common.res.model.CommissionResult;

import org.alnotia.http.callback.HttpCallback;

public final class SearchParseCallback extends HttpCallback<CommissionResult> {
    public final BaseActivity activity;
    public final String message;
    public SearchParseCallback(BaseActivity activity,String message){
        super();
        this.activity=activity;
        this.message=message;
    }
    @Override
    public void onFailure(Throwable t,boolean success){
        Intrinsics.checkParameterIsNotNull(t,"e");
        this.activity.showDialog2(this.message);
    }
    @Override
    public void onResponse(CommissionResult data){
        // A null body, a code other than 1, missing data, or a commission of exactly 0.0 all count
        // as no result.
        if(data!=null&&data.code==1&&data.data!=null&&data.data.Commission!=0.0){
            activity.showDialog(data,message);
        }else{
            activity.showDialog2(message);
        }
    }
}
