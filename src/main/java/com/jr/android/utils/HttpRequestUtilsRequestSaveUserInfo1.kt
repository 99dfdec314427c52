/*
 * Parses a user-info response string into UserModel with Moshi and stores it through
 * App.saveUserInfo only when its code is 1. Transport failures do nothing.
 */
package com.jr.android.utils

import android.util.Log
import com.orhanobut.logger.Logger
import org.alnotia.http.JsonUtils
import org.alnotia.http.callback.Callback
import com.jr.android.App
import com.jr.android.model.UserModel

class HttpRequestUtilsRequestSaveUserInfo1 : Callback<String>(){
    override fun onResponse(data: String?) {
        // Parse errors are logged together with the raw JSON and become null, so they fall into
        // the same rejection path as a wrong code.
        val userModel: UserModel? = try {
            JsonUtils.moshi.adapter(UserModel::class.java).fromJson(data)
        } catch (e: Exception) {
            Log.e(JsonUtils::class.java.simpleName, "json or class error , from  " + UserModel::class.java.simpleName + " \nerror json :" + data)
            e.printStackTrace()
            null
        }
        if (userModel == null || userModel.code != 1) {
            Logger.e("userInfo", "获取用户信息失败")
            return
        }
        //保存
        App.getInstance().saveUserInfo(userModel)
    }

    override fun onFailure(throwable: Throwable, isNetWorkError: Boolean) {
    }
}
