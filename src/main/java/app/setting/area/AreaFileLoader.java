/*
 * Loads the area list for SelectorAreaActivity1 from a JSON file in the app's assets. onASync
 * returns the asset's full text. onAccept parses text of that form with Moshi into an AreaModel
 * and appends its provinces to the activity's list. A parse failure is logged and ends in a
 * data-error toast, while onError shows a read-error toast.
 */
package app.setting.area;

import android.content.Context;
import android.util.Log;

import com.jr.android.model.AreaModel;
import com.jr.android.ui.setting.area.SelectorAreaActivity1;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.JsonUtils;
import org.alnotia.async.callback.AsyncTaskCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.alnotia.core.base.activities.QuickListActivity;

public final class AreaFileLoader implements AsyncTaskCallback<String> {
    public final Context context;
    /**
     * This is the path of the file inside the assets folder, as passed to AssetManager.open.
     */
    public final String assetName;
    public final SelectorAreaActivity1 activity;

    public AreaFileLoader(Context context, String str, SelectorAreaActivity1 selectorAreaActivity1, SelectorAreaActivity1 selectorAreaActivity12) {
        this.context = context;
        this.assetName = str;
        this.activity = selectorAreaActivity1;
    }

    @Override
    public String onASync() throws IOException {
        StringBuffer stringBuffer = new StringBuffer();
        // The try-with-resources block closes the reader and the asset stream even when reading
        // fails. An IOException, such as a missing asset, propagates out of onASync.
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(this.context.getAssets().open(this.assetName), "utf-8"))) {
            while (true) {
                // readLine strips line endings, so the lines are joined with nothing between them.
                // For example, the lines "{" and "}" become "{}".
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuffer.append(readLine);
            }
        }
        String stringBuffer2 = stringBuffer.toString();
        Intrinsics.checkExpressionValueIsNotNull(stringBuffer2, "str.toString()");
        return stringBuffer2;
    }

    @Override
    public void onAccept(String str) {
        Intrinsics.checkParameterIsNotNull(str, "value");
        JsonUtils jsonUtils = JsonUtils.INSTANCE;
        Object parsed;
        try {
            // Any exception from Moshi, such as malformed JSON or a field of the wrong type, is
            // caught. The raw text is logged, and the result is treated as null.
            parsed = jsonUtils.getMoshi().adapter(AreaModel.class).fromJson(str);
        } catch (Exception e) {
            Log.e(JsonUtils.class.getSimpleName(),
                    "json or class error , from  " + AreaModel.class.getSimpleName() + " \nerror json :" + str);
            e.printStackTrace();
            parsed = null;
        }
        AreaModel areaModel = (AreaModel) parsed;
        // A null model leads to the data-error toast and leaves the list untouched.
        if (areaModel != null) {
            QuickListActivity quickListActivity = this.activity;
            List<AreaModel.ProvinceBean> data = areaModel.data;
            // If the parsed model has a null data list, this Kotlin check throws an
            // IllegalStateException instead of showing a toast.
            Intrinsics.checkExpressionValueIsNotNull(data, "model.data");
            // addData appends the province entries after whatever the list already holds, so
            // calling onAccept twice would show each province twice.
            quickListActivity.addData(data);
        } else {
            this.activity.toast("数据异常，请联系管理员");
        }
    }

    @Override
    public void onError(Exception exc) {
        Intrinsics.checkParameterIsNotNull(exc, "O_O");
        this.activity.toast("读取异常，请联系管理员");
    }
}
