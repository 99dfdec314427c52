/*
 * Loads the user record as raw JSON and parses it into a UserModel. When the code is 1, the record
 * is saved in the app before it is handed to the view. A loading dialog is shown when the request
 * starts and hidden when it ends.
 */
package app.ui.user;

import android.util.Log;

import com.jr.android.App;
import com.jr.android.model.UserModel;

import com.orhanobut.logger.Logger;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.http.JsonUtils;
import org.alnotia.http.callback.HttpCallback;

public final class UserInfoCallback extends HttpCallback<String> {
    public final UserCenterPresenterImpl presenter;

    public UserInfoCallback(UserCenterPresenterImpl userCenterPresenterImpl) {
        this.presenter = userCenterPresenterImpl;
    }

    @Override
    public void onResponse(String json) {
        JsonUtils jsonUtils = JsonUtils.INSTANCE;
        Object parsed;
        // Parse the response with Moshi; a parse error yields null
        try {
            parsed = jsonUtils.getMoshi().adapter(UserModel.class).fromJson(json);
        } catch (Exception e) {
            Log.e(JsonUtils.class.getSimpleName(),
                    "json or class error , from  " + UserModel.class.getSimpleName() + " \nerror json :" + json);
            e.printStackTrace();
            parsed = null;
        }
        UserModel userModel = (UserModel) parsed;
        // JSON that cannot be parsed, and any code other than 1, are only logged; the view gets no
        // requestDataSuc call.
        if (userModel == null || userModel.code != 1) {
            Logger.e("userInfo", "获取用户信息失败");
            return;
        }
        // Saving comes before the view callback, so the app's stored record is already updated
        // when requestDataSuc runs.
        App.Companion.getInstance().saveUserInfo(userModel);
        this.presenter.getView().requestDataSuc(userModel);
    }

    @Override
    public void onFailure(Throwable e, boolean isNetworkError) {
        // A network failure does nothing here beyond the null check.
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onStart() {
        this.presenter.getView().showDialog("加载中");
    }

    @Override
    public void onEnd() {
        this.presenter.getView().hideDialog();
    }
}
