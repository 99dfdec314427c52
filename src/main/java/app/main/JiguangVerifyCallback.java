/*
 * Shared callback for the verification SDK's initialisation request. It logs the returned code and
 * result string and takes no other action.
 */
package app.main;

import cn.jiguang.verifysdk.api.RequestCallback;

import com.orhanobut.logger.Logger;

public final class JiguangVerifyCallback<T> implements RequestCallback<String>{
    public static final JiguangVerifyCallback INSTANCE=new JiguangVerifyCallback();
    public JiguangVerifyCallback(){}
    @Override
    public final void onResult(int i,String s){
        Logger.e("极光认证初始化 code:"+i+" result:"+s);
    }
}
