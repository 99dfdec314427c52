/*
 * Request-builder hook that signs requests for a logged-in user. It adds the MD5 of publicKey, the
 * current time in seconds and the user ID as "sign", along with "timestamp" and "user_id". When no
 * user ID is stored, the builder is left unchanged.
 */
package app.main;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.feedback.AppUserPrefs;

import org.alnotia.http.HttpRequest.RequestBuilder;

import org.alnotia.utils.CalendarUtils;
import org.alnotia.utils.text.StringUtils;
import org.alnotia.utils.encrypt.Md5Utils;

public final class SignParamsAction extends Lambda implements Function1{
    public static final SignParamsAction INSTANCE=new SignParamsAction();
    public SignParamsAction(){
        super(1);
    }
    @Override
    public Object invoke(Object p1){
        invoke((RequestBuilder)p1);
        return Unit.INSTANCE;
    }
    public final void invoke(RequestBuilder it){
        Intrinsics.checkParameterIsNotNull(it,"it");
        String id=AppUserPrefs.INSTANCE.getValue("appUserID","");
        String key=AppUserPrefs.INSTANCE.getValue("publicKey","test");
        // Integer division turns the millisecond clock into whole seconds, e.g. 12345 ms becomes
        // "12".
        String time=String.valueOf(CalendarUtils.INSTANCE.timeInMillis()/1000);
        if(!StringUtils.INSTANCE.isEmpty(id)){
            // The parts are joined as key, then time, then id, with no separators; e.g. key "k",
            // time "12" and id "7" hash the string "k127".
            String sign=Md5Utils.getMD5String(key+time+id);
            Intrinsics.checkExpressionValueIsNotNull(sign,"Md5Utils.getMD5String(key + time + id)");
            it.addParams("sign",sign);
            it.addParams("timestamp",time);
            it.addParams("user_id",id);
        }
    }
}
