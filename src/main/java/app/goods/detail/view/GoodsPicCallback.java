package app.goods.detail.view;

import org.alnotia.http.callback.HttpCallback;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The picture description of a Taobao goods (the mtop getdesc answer, JSONP): its pcDescContent HTML goes
 * to the view. Nothing is shown when the answer has none.
 */
public final class GoodsPicCallback extends HttpCallback<String> {
    public final GoodsDetailPresenterImpl presenter;

    public GoodsPicCallback(GoodsDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable e, boolean isNetworkError) {
    }

    @Override
    public void onResponse(String body) {
        String html = descContent(body);
        if (html != null && !html.isEmpty()) {
            presenter.getView().requestGoodsPicSuc(html);
        }
    }

    /** data.pcDescContent of the JSON inside the callback's parentheses (or of a plain JSON body). */
    static String descContent(String body) {
        if (body == null) return null;
        int start = body.indexOf('{'), end = body.lastIndexOf('}');
        if (start < 0 || end <= start) return null;
        try {
            JSONObject data = new JSONObject(body.substring(start, end + 1)).optJSONObject("data");
            return data == null ? null : data.optString("pcDescContent", null);
        } catch (JSONException e) {
            return null;
        }
    }
}
