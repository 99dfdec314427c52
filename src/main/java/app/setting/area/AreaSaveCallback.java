/*
 * On success, completes an area choice using the AreaBean given to the constructor. It copies the
 * province, city and area into the app's current user data and stamps the current time. It then
 * sets the "needRanSe" preference to false and sends an "area" event carrying the three values.
 * Finally it shows a toast and closes the selector. If the user had no city before, it first
 * routes to an H5 page.
 */
package app.setting.area;

import android.content.Intent;

import com.jr.android.App;
import com.jr.android.model.AreaModel;
import com.jr.android.model.UserModel;
import com.jr.android.ui.setting.area.SelectorAreaActivity3;
import com.jr.android.utils.RouteUtils;

import kotlin.jvm.internal.Intrinsics;

import app.feedback.AppUserPrefs;
import app.feedback.EventBusManager;
import org.alnotia.core.callback.DetailCallback;
import app.api.endpoints.ApiUrls;
import app.res.core.route.RouteInfo;
import org.alnotia.utils.CalendarUtils;
import org.alnotia.utils.text.StringUtils;

public final class AreaSaveCallback extends DetailCallback<String> {
    public final SelectorAreaActivity3 activity;
    public final AreaModel.AreaBean area;

    public AreaSaveCallback(SelectorAreaActivity3 selectorAreaActivity3, AreaModel.AreaBean areaBean) {
        this.activity = selectorAreaActivity3;
        this.area = areaBean;
    }

    @Override
    public void suc(String str) {
        Intrinsics.checkParameterIsNotNull(str, "value");
        UserModel.DataBean data = App.Companion.getInstance().userInfo().data;
        // This check must run before data.city is overwritten below. Otherwise the city would
        // never be empty here, and the H5 route would never open.
        if (StringUtils.INSTANCE.isEmpty(data.city)) {
            RouteInfo routeInfo = new RouteInfo();
            routeInfo.is_tb_atuh = 1;
            StringBuilder sb = new StringBuilder();
            sb.append(ApiUrls.INSTANCE.getLorreTec());
            sb.append("");
            routeInfo.url = sb.toString();
            routeInfo.path = "H5UserId";
            routeInfo.data = "is_new";
            routeInfo.is_new = 1;
            RouteUtils.INSTANCE.navigation(this.activity, routeInfo);
        }
        // Copying happens after the route call, so the route is opened while the user data still
        // holds the old, empty city.
        AreaModel.AreaBean areaBean = this.area;
        data.province = areaBean.province;
        data.city = areaBean.city;
        data.area = areaBean.area;
        CalendarUtils calendarUtils = CalendarUtils.INSTANCE;
        data.area_start_time = calendarUtils.toStr(calendarUtils.timeInMillis());
        AppUserPrefs.INSTANCE.putValue("needRanSe", Boolean.valueOf(false));
        // The extra keys province, city and area, with the action "area", match what
        // AddressAreaReceiver reads.
        EventBusManager.INSTANCE.send(new Intent().putExtra("province", this.area.province).putExtra("city", this.area.city).putExtra("area", this.area.area), "area");
        this.activity.toast("选择成功");
        this.activity.finish();
    }
}
