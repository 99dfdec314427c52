/*
 * Two-argument callback taking a version name and a version code. It adds the name as the
 * "version" parameter through HttpRequest.INSTANCE.addParams.
 */
package app.main;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.alnotia.http.HttpRequest;

public final class VersionParamAction extends Lambda implements Function2{
    public static final VersionParamAction INSTANCE=new VersionParamAction();
    public VersionParamAction(){
        super(2);
    }
    @Override
    public Object invoke(Object p1,Object p2){
        // The second argument arrives as a boxed Number and is unboxed with intValue, so a
        // non-Number argument throws ClassCastException.
        invoke((String)p1,((Number)p2).intValue());
        return Unit.INSTANCE;
    }
    public final void invoke(String versionName,int versionCode){
        // A null versionName throws here, before any parameter is added.
        Intrinsics.checkParameterIsNotNull(versionName,"versionName");
        HttpRequest.INSTANCE.addParams("version",versionName);
    }
}
