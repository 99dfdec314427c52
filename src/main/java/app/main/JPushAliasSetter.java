/*
 * Two-argument callback that registers the user ID stored in AppUserPrefs as the push alias
 * whenever it is invoked. It always returns false. Its action and Intent arguments are only
 * checked for null.
 */
package app.main;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.jr.android.App;

import app.feedback.AppUserPrefs;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JPushAliasSetter extends Lambda implements Function2{
    public final App app;
    public JPushAliasSetter(App app){
        super(2);
        this.app=app;
    }
    @Override
    public Object invoke(Object p1,Object p2){
        return invoke((String)p1,(Intent)p2);
    }
    public final boolean invoke(String type,Intent msg){
        Intrinsics.checkParameterIsNotNull(type,"action");
        Intrinsics.checkParameterIsNotNull(msg,"intent");
        // The stored ID is parsed as the integer sequence number and also passed as the alias
        // string. With no ID saved, "0" is used for both.
        JPushInterface.setAlias(this.app,Integer.parseInt(AppUserPrefs.INSTANCE.getValue("appUserID","0")),AppUserPrefs.INSTANCE.getValue("appUserID","0"));
        return false;
    }
}
