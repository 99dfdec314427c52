/*
 * Binds the response of a self-centre info request to the income fragment's header and list. The
 * fragment's type picks which part of the model is shown. One branch fills a subsidy summary and
 * switches the adapter's mode. The other branches feed one period's detail list into the adapter
 * and write that period's settlement and estimate into two shared text views. Views are looked up
 * from the fragment's root view on every refresh, so the fragment must have a created view when a
 * response arrives.
 */
package app.income.tab;

import android.widget.TextView;

import app.main.ViewIds;

import com.jr.android.model.ShouYiModel;
import com.jr.android.ui.shouYi.ShouYiFragment;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.RecyclerViewX;

public final class ShouYiDataCallback extends RecyclerViewX.OnBindListener<ShouYiModel> {
    public final ShouYiFragment fragment;

    public ShouYiDataCallback(ShouYiFragment shouYiFragment) {
        this.fragment = shouYiFragment;
    }

    @Override
    public String url() {
        return "/self_center/get_info";
    }

    @Override
    public void onRefresh(ShouYiModel shouYiModel) {
        Intrinsics.checkParameterIsNotNull(shouYiModel, "model");
        TextView textView;
        ShouYiModel.DataBean.TodayBean dataBean;
        // Type 0 shows the subsidy summary; types 1-4 show today, yesterday, this month and last month.
        switch (this.fragment.getType()) {
            case 0:
                // The subsidy branch sets the adapter mode to 1 but passes it no new rows. It also
                // returns early, so it skips the shared estimate step after the switch.
                this.fragment.getAdapter().setType(1);
                TextView textView2 = (TextView) this.fragment.getView().findViewById(ViewIds.orderTitleTv);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "orderTitleTv");
                textView2.setText("补贴收益");
                TextView textView3 = (TextView) this.fragment.getView().findViewById(ViewIds.amountTvValue1);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "amountTvValue1");
                // Value 1 shows the subsidy order count and value 2 shows the subsidy estimate,
                // each turned into text with String.valueOf.
                textView3.setText(String.valueOf(shouYiModel.data.butie.orderCount));
                TextView textView4 = (TextView) this.fragment.getView().findViewById(ViewIds.amountTvValue2);
                Intrinsics.checkExpressionValueIsNotNull(textView4, "amountTvValue2");
                textView4.setText(String.valueOf(shouYiModel.data.butie.estimate));
                textView = (TextView) this.fragment.getView().findViewById(ViewIds.amountTvValue1Hint);
                Intrinsics.checkExpressionValueIsNotNull(textView, "amountTvValue1Hint");
                // The two hint labels are set only in this branch; the period branches never touch
                // them.
                textView.setText("今日预估");
                TextView textView5 = (TextView) this.fragment.getView().findViewById(ViewIds.amountTvValue1Hint2);
                Intrinsics.checkExpressionValueIsNotNull(textView5, "amountTvValue1Hint2");
                textView5.setText("上月预估");
                return;
            case 1:
                // Each period branch replaces the list with that period's detail rows, writes its
                // settlement into value 1, and leaves textView pointing at value 2 for the shared
                // step after the switch.
                this.fragment.getAdapter().setNewData(shouYiModel.data.today.deatil);
                textView = (TextView) this.fragment.getView().findViewById(ViewIds.amountTvValue1);
                Intrinsics.checkExpressionValueIsNotNull(textView, "amountTvValue1");
                textView.setText(String.valueOf(shouYiModel.data.today.settlement));
                textView = (TextView) this.fragment.getView().findViewById(ViewIds.amountTvValue2);
                Intrinsics.checkExpressionValueIsNotNull(textView, "amountTvValue2");
                dataBean = shouYiModel.data.today;
                break;
            case 2:
                this.fragment.getAdapter().setNewData(shouYiModel.data.yesterday.deatil);
                textView = (TextView) this.fragment.getView().findViewById(ViewIds.amountTvValue1);
                Intrinsics.checkExpressionValueIsNotNull(textView, "amountTvValue1");
                textView.setText(String.valueOf(shouYiModel.data.yesterday.settlement));
                textView = (TextView) this.fragment.getView().findViewById(ViewIds.amountTvValue2);
                Intrinsics.checkExpressionValueIsNotNull(textView, "amountTvValue2");
                dataBean = shouYiModel.data.yesterday;
                break;
            case 3:
                this.fragment.getAdapter().setNewData(shouYiModel.data.month.deatil);
                textView = (TextView) this.fragment.getView().findViewById(ViewIds.amountTvValue1);
                Intrinsics.checkExpressionValueIsNotNull(textView, "amountTvValue1");
                textView.setText(String.valueOf(shouYiModel.data.month.settlement));
                textView = (TextView) this.fragment.getView().findViewById(ViewIds.amountTvValue2);
                Intrinsics.checkExpressionValueIsNotNull(textView, "amountTvValue2");
                dataBean = shouYiModel.data.month;
                break;
            case 4:
                this.fragment.getAdapter().setNewData(shouYiModel.data.lastmonth.deatil);
                textView = (TextView) this.fragment.getView().findViewById(ViewIds.amountTvValue1);
                Intrinsics.checkExpressionValueIsNotNull(textView, "amountTvValue1");
                textView.setText(String.valueOf(shouYiModel.data.lastmonth.settlement));
                textView = (TextView) this.fragment.getView().findViewById(ViewIds.amountTvValue2);
                Intrinsics.checkExpressionValueIsNotNull(textView, "amountTvValue2");
                dataBean = shouYiModel.data.lastmonth;
                break;
            // Any other type leaves the views and the list as they are.
            default:
                return;
        }
        // Shared tail of branches 1 to 4, where dataBean holds the chosen period; for example,
        // type 3 sets it to the month data, so value 2 shows the month estimate.
        textView.setText(String.valueOf(dataBean.estimate));
    }
}
