package app.home.first;

import android.util.Log;

import app.feedback.QuickToast;
import com.orhanobut.logger.Logger;
import org.alnotia.http.JsonUtils;
import org.alnotia.http.callback.HttpCallback;
import com.jr.android.model.HomeModel;

/**
 * Handles the home/index response. A loading dialog shows from onStart to onEnd, and the view is
 * only told of success when the code is 1.
 */
public final class HomeDataCallback extends HttpCallback<String> {
    public final HomePresenterImpl presenter;

    public HomeDataCallback(HomePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.getView().showDialog("加载中");
    }

    @Override
    public void onResponse(String result) {
        Logger.e(result);
        HomeModel model;
        // A parse error is logged with the raw JSON. It is then treated as a null model, which
        // shows the generic failure toast.
        try {
            model = JsonUtils.INSTANCE.getMoshi().adapter(HomeModel.class).fromJson(result);
        } catch (Exception e) {
            Log.e(JsonUtils.class.getSimpleName(),
                    "json or class error , from  " + HomeModel.class.getSimpleName() + " \nerror json :" + result);
            e.printStackTrace();
            model = null;
        }
        if (model != null) {
            // Code 1 means success. Any other code shows the server's msg instead.
            if (model.getCode() == 1) {
                presenter.getView().requestHomeSuc(model);
            } else {
                QuickToast.Companion.show(model.getMsg());
            }
        } else {
            QuickToast.Companion.show("加载失败");
        }

    }

    @Override
    public void onFailure(Throwable e, boolean end) {
        QuickToast.Companion.show("加载失败");
    }

    /**
     * Hides the dialog opened in onStart.
     */
    @Override
    public void onEnd() {
        presenter.getView().hideDialog();
    }
}
