/*
 * List binding callback for TestActivity that picks its URL from the activity's counter: even
 * values give the relative self_center/get_userinfo path, odd values a full external URL. Each
 * params call increments the counter, which changes the choice for the next url call. On refresh
 * it appends five fixed "123" items to the adapter; load-more adds nothing.
 */
package app.test;

import com.jr.android.ui.TestActivity;

import org.alnotia.core.model.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest;

import org.alnotia.core.widgets.RecyclerViewX;

public final class TestListCallback extends RecyclerViewX.OnBindListener<ApiResponse> {

    public final TestActivity activity;

    public TestListCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public String url() {
        // Example: number 0 returns the relative path; after one params call number is 1 and the
        // full URL is returned.
        if (this.activity.getNumber() % 2 == 0) {
            return "self_center/get_userinfo";
        }
        return "http://youdao.com/w/eng/%E9%87%8D%E6%96%B0%E5%8A%A0%E8%BD%BD/#keyfrom=dict2.index";
    }

    @Override
    public void params(HttpRequest.RequestBuilder builder, boolean isReLoad) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        TestActivity testActivity = this.activity;
        // The counter is advanced through the activity's setter, so the state lives on the
        // activity and not in this callback.
        testActivity.setNumber(testActivity.getNumber() + 1);
    }

    @Override
    public void onRefresh(ApiResponse model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.activity.getAdapter().addData("123");
        this.activity.getAdapter().addData("123");
        this.activity.getAdapter().addData("123");
        this.activity.getAdapter().addData("123");
        this.activity.getAdapter().addData("123");
    }

    @Override
    public void onLoadMore(ApiResponse model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
    }
}
