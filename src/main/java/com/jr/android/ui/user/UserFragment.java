/*
 * Drives a user centre screen with a profile header, income figures, growth progress, two advert
 * strips and three menu grids. onInit builds a presenter for this view and registers an event
 * listener, onInitLayout attaches the advert groups and grid adapters, and onBindListener wires
 * clicks, pull-to-refresh and menu item taps. Results arrive through the UserCenterView callbacks:
 * requestDataSuc fills the profile and income views, requestAdSuc fills the adverts and menus and
 * stores the center list, and requestQuDaiSuc stores qdModel. showDialog and hideDialog only
 * toggle the refresh spinner, and callBoassDialog picks one of two dialogs based on the cached
 * user's invite code.
 */
package com.jr.android.ui.user;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.core.ui.user.CallBossDialogInitializer;
import app.ui.user.TutorDialogBinder;
import app.ui.user.UserActionHandler;
import app.ui.user.UserCenterPresenter;
import app.ui.user.UserCenterPresenterImpl;
import app.ui.user.UserCenterView;
import app.ui.user.UserFragmentClickListener;
import app.ui.user.UserFragmentToggleListener;
import app.ui.user.UserMenuNavigator;
import app.ui.user.UserMenuNavigatorAlt;
import app.ui.user.UserMenuNavigatorSecond;
import app.ui.user.UserRefreshListener;
import app.main.ViewIds;

import com.gyf.immersionbar.ImmersionBar;
import com.jr.android.App;
import com.jr.android.model.ADModel;
import com.jr.android.model.HomeModel;
import com.jr.android.model.QuYuDaiLiModel;
import com.jr.android.model.UserModel;
import com.jr.android.widget.AdvertViewGroup;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

import app.feedback.EventBusManager;
import org.alnotia.core.image.ImageLoader2;
import app.res.core.route.RouteInfo;
import lib.core.dialog.builder.SearchDialogBuilder;
import org.alnotia.utils.text.StringUtils;
import org.alnotia.utils.DensityUtils;

import java.util.List;

import org.alnotia.core.base.BaseAdapter;
import org.alnotia.core.base.BaseFragment;
import org.alnotia.core.widgets.CompatSwipeRefreshLayout;
import org.alnotia.core.widgets.ImageViewCircle;
import org.alnotia.core.widgets.MarqueeTextView;
import org.alnotia.core.widgets.ProgressBarHorizontal;

/**
 * The fragment is both the screen and the view side of the presenter; the presenter field is
 * assigned only through setPresenter, so any path that reads it throws until that call has
 * happened.
 */
public final class UserFragment extends BaseFragment implements UserCenterView {
    /**
     * Read by start() and requestDataSuc through null checks that throw an uninitialized-property
     * exception rather than returning quietly.
     */
    public UserCenterPresenter presenter;
    /**
     * Filled from the ad response in requestAdSuc and may stay null if the response has no center
     * list; nothing in this class reads it besides the getter.
     */
    public List<? extends HomeModel.DataBean.MenuBean> center;
    /**
     * Last profile response; requestDataSuc overwrites it on every refresh.
     */
    public UserModel model;
    /**
     * Set only by requestQuDaiSuc, which the presenter is asked for only when is_city_area_manager
     * is "1".
     */
    public QuYuDaiLiModel.DataBean qdModel;
    /**
     * Created in onInit and attached in onInitLayout, so onInit must run before the layout pass or
     * onInitLayout throws.
     */
    public AdvertViewGroup advertViewGroup;
    public AdvertViewGroup advertViewGroup2;
    /**
     * Backs the two-column menuRv grid; adapter1 and adapter2 back the four-column toolRv and
     * serviceRv grids respectively.
     */
    public Adapter adapter = new Adapter();
    public AdapterHor adapter1 = new AdapterHor();
    public AdapterHor adapter2 = new AdapterHor();

    /**
     * Static accessor for helper classes that hold a fragment reference; it throws instead of
     * returning null when setPresenter has not been called yet.
     */
    public static final UserCenterPresenter access$getPresenter$p(UserFragment fragment) {
        UserCenterPresenter presenter = fragment.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    /**
     * Counterpart setter; unlike setPresenter it does no null check on the argument.
     */
    public static final void access$setPresenter$p(UserFragment fragment, UserCenterPresenter presenter) {
        fragment.presenter = presenter;
    }

    /**
     * Widens the stored wildcard list to a concrete element type by an unchecked cast; the list
     * itself is returned, not a copy, and may be null.
     */
    public final List<HomeModel.DataBean.MenuBean> getCenter() {
        List<? extends HomeModel.DataBean.MenuBean> list = this.center;
        return (List<HomeModel.DataBean.MenuBean>) list;
    }

    public final void setCenter(List<? extends HomeModel.DataBean.MenuBean> list) {
        this.center = list;
    }

    public final UserModel getModel() {
        return this.model;
    }

    public final void setModel(UserModel userModel) {
        this.model = userModel;
    }

    public final QuYuDaiLiModel.DataBean getQdModel() {
        return this.qdModel;
    }

    public final void setQdModel(QuYuDaiLiModel.DataBean dataBean) {
        this.qdModel = dataBean;
    }

    @Override
    public int onResultLayoutResId() {
        return R.layout.fragment_user;
    }

    /**
     * Requires an attached activity and context: if either is null, throwNpe raises a
     * NullPointerException and the advert groups stay unset.
     */
    @Override
    public void onInit() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            // The presenter object is not stored here, so the presenter field depends on
            // setPresenter being called with it.
            new UserCenterPresenterImpl(activity, this);
            EventBusManager instance = EventBusManager.INSTANCE;
            UserActionHandler userActionHandler = new UserActionHandler(this);
            // The builder yields "UserFragmentmsg" (simple name plus "msg"), passed alongside the
            // literal "UserFragment:msg", the bare simple name and "CallBoss".
            StringBuilder sb = new StringBuilder();
            Class cls = UserFragment.class;
            sb.append(cls.getSimpleName());
            sb.append("msg");
            Class cls2 = UserFragment.class;
            String simpleName = cls2.getSimpleName();
            Intrinsics.checkExpressionValueIsNotNull(simpleName, "UserFragment::class.java.simpleName");
            instance.addListener("UserFragment:msg", userActionHandler, sb.toString(), simpleName, "CallBoss");
            Context context = getContext();
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                // Both advert groups are built with a null attribute set and live as long as the
                // fragment instance, so later layout passes reuse them.
                this.advertViewGroup = new AdvertViewGroup(context, null);
                Context context2 = getContext();
                if (context2 != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
                    this.advertViewGroup2 = new AdvertViewGroup(context2, null);
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onInitLayout() {
        // Ties the immersive status bar to the statusView placeholder so the header starts below
        // the system bar.
        ImmersionBar.with(this).statusBarView((View) getView().findViewById(ViewIds.statusView)).init();
        LinearLayout linearLayout = (LinearLayout) getView().findViewById(ViewIds.adContainer);
        // Clearing the container first keeps a repeated layout pass from adding the same advert
        // group while it still has a parent, which the framework rejects.
        linearLayout.removeAllViews();
        LinearLayout linearLayout2 = (LinearLayout) getView().findViewById(ViewIds.adContainer);
        AdvertViewGroup viewGroup = this.advertViewGroup;
        if (viewGroup != null) {
            linearLayout2.addView(viewGroup);
            LinearLayout linearLayout3 = (LinearLayout) getView().findViewById(ViewIds.adContainer2);
            linearLayout3.removeAllViews();
            LinearLayout linearLayout4 = (LinearLayout) getView().findViewById(ViewIds.adContainer2);
            AdvertViewGroup viewGroup2 = this.advertViewGroup2;
            if (viewGroup2 != null) {
                linearLayout4.addView(viewGroup2);
                // Each grid gets its own layout manager and its fixed adapter instance; the
                // adapters start empty and only receive data in requestAdSuc.
                RecyclerView recyclerView = (RecyclerView) getView().findViewById(ViewIds.menuRv);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "menuRv");
                // Two columns here; toolRv and serviceRv below use four.
                recyclerView.setLayoutManager(new GridLayoutManager((Context) getActivity(), 2));
                RecyclerView recyclerView2 = (RecyclerView) getView().findViewById(ViewIds.menuRv);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "menuRv");
                recyclerView2.setAdapter(this.adapter);
                RecyclerView recyclerView3 = (RecyclerView) getView().findViewById(ViewIds.toolRv);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "toolRv");
                recyclerView3.setLayoutManager(new GridLayoutManager((Context) getActivity(), 4));
                RecyclerView recyclerView4 = (RecyclerView) getView().findViewById(ViewIds.toolRv);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView4, "toolRv");
                recyclerView4.setAdapter(this.adapter1);
                RecyclerView recyclerView5 = (RecyclerView) getView().findViewById(ViewIds.serviceRv);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView5, "serviceRv");
                recyclerView5.setLayoutManager(new GridLayoutManager((Context) getActivity(), 4));
                RecyclerView recyclerView6 = (RecyclerView) getView().findViewById(ViewIds.serviceRv);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView6, "serviceRv");
                recyclerView6.setAdapter(this.adapter2);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("advertViewGroup2");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("advertViewGroup");
        throw null;
    }

    @Override
    public void onBindListener() {
        // One click listener is shared by every listed id, so the listener tells taps apart by
        // view id; a new clickable view has to be added both here and there.
        onClick(new UserFragmentClickListener(this), R.id.card00, R.id.withdrawTv, R.id.inviteCodeCopyIv, R.id.noticeTv, R.id.msgTv, R.id.settingIv, R.id.userContainer, R.id.shouyiTv0, R.id.shouyiTv0Hint, R.id.shouyiTv1, R.id.shouyiTv1Hint, R.id.shouyiTv2, R.id.shouyiTv2Hint, R.id.shouyiTv3, R.id.shouyiTv3Hint, R.id.valueTv, R.id.moneyValueTv, R.id.withdrawDayTv, R.id.footerTv, R.id.footerHintTv, R.id.integralTv, R.id.integralHintTv, R.id.goldTv, R.id.goldHintTv);
        ((CompatSwipeRefreshLayout) getView().findViewById(ViewIds.refreshLayout)).setOnRefreshListener(new UserRefreshListener(this));
        // Each grid has a separate navigator so taps on the same menu type can route differently
        // per section.
        this.adapter.onItemClick(new UserMenuNavigator(this));
        this.adapter1.onItemClick(new UserMenuNavigatorAlt(this));
        this.adapter2.onItemClick(new UserMenuNavigatorSecond(this));
    }

    /**
     * Fills the header and income views from a fresh profile; data, data.income and the today,
     * month, lastmonth and lastmonth_js sub-objects are dereferenced without checks, so they must
     * be present.
     */
    @Override
    public void requestDataSuc(UserModel userModel) {
        UserModel.DataBean.StaticountBean staticountBean;
        UserModel userModel2 = userModel;
        Intrinsics.checkParameterIsNotNull(userModel2, "model");
        this.model = userModel2;
        // With no notice the marquee is hidden rather than left showing the previous title.
        if (userModel2.data.notice != null) {
            MarqueeTextView marqueeTextView = (MarqueeTextView) getView().findViewById(ViewIds.noticeTv);
            Intrinsics.checkExpressionValueIsNotNull(marqueeTextView, "noticeTv");
            marqueeTextView.setVisibility(View.VISIBLE);
            MarqueeTextView marqueeTextView2 = (MarqueeTextView) getView().findViewById(ViewIds.noticeTv);
            Intrinsics.checkExpressionValueIsNotNull(marqueeTextView2, "noticeTv");
            marqueeTextView2.setText(userModel2.data.notice.title);
        } else {
            MarqueeTextView marqueeTextView3 = (MarqueeTextView) getView().findViewById(ViewIds.noticeTv);
            Intrinsics.checkExpressionValueIsNotNull(marqueeTextView3, "noticeTv");
            marqueeTextView3.setVisibility(View.GONE);
        }
        // Only the exact string "1" counts; the region card then stays as is while the extra
        // request is made, otherwise card00 is hidden and qdModel is not refreshed.
        if (Intrinsics.areEqual((Object) userModel2.data.is_city_area_manager, (Object) "1")) {
            UserCenterPresenter userCenterPresenter = this.presenter;
            if (userCenterPresenter != null) {
                userCenterPresenter.requestQuDai();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        } else {
            CardView cardView = (CardView) getView().findViewById(ViewIds.card00);
            Intrinsics.checkExpressionValueIsNotNull(cardView, "card00");
            cardView.setVisibility(View.GONE);
        }
        TextView textView = (TextView) getView().findViewById(ViewIds.nameTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "nameTv");
        textView.setText(userModel2.data.nickname);
        ImageLoader2 instance = ImageLoader2.INSTANCE;
        FragmentActivity activity = getActivity();
        // A detached fragment throws a NullPointerException here after the name is already set but
        // before any other view is updated.
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            String str = userModel2.data.avatar;
            ImageViewCircle imageViewCircle = (ImageViewCircle) getView().findViewById(ViewIds.coverIv);
            Intrinsics.checkExpressionValueIsNotNull(imageViewCircle, "coverIv");
            instance.loadImage(activity, str, imageViewCircle);
            StringUtils instance2 = StringUtils.INSTANCE;
            String str2 = userModel2.data.invite_code;
            // An empty invite code swaps in a prompt and hides the copy icon, since there is
            // nothing to copy; otherwise the code is shown with a label and the icon is shown.
            if (instance2.isEmpty(str2)) {
                TextView textView2 = (TextView) getView().findViewById(ViewIds.inviteCodeHintIv);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "inviteCodeHintIv");
                textView2.setText("去填写邀请人");
                TextView textView3 = (TextView) getView().findViewById(ViewIds.inviteCodeCopyIv);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "inviteCodeCopyIv");
                textView3.setVisibility(View.GONE);
            } else {
                TextView textView4 = (TextView) getView().findViewById(ViewIds.inviteCodeHintIv);
                Intrinsics.checkExpressionValueIsNotNull(textView4, "inviteCodeHintIv");
                StringBuilder sb = new StringBuilder();
                sb.append("邀请码：");
                sb.append(userModel2.data.invite_code);
                textView4.setText(sb.toString());
                TextView textView5 = (TextView) getView().findViewById(ViewIds.inviteCodeCopyIv);
                Intrinsics.checkExpressionValueIsNotNull(textView5, "inviteCodeCopyIv");
                textView5.setVisibility(View.VISIBLE);
            }
            staticountBean = userModel2.data.staticount;
            // A null staticount leaves the gold, integral and footprint counters showing whatever
            // they held before.
            if (staticountBean != null) {
                TextView textView6 = (TextView) getView().findViewById(ViewIds.goldTv);
                Intrinsics.checkExpressionValueIsNotNull(textView6, "goldTv");
                textView6.setText(String.valueOf(staticountBean.all_gold_money));
                TextView textView7 = (TextView) getView().findViewById(ViewIds.integralTv);
                Intrinsics.checkExpressionValueIsNotNull(textView7, "integralTv");
                textView7.setText(String.valueOf(staticountBean.all_integral));
                TextView textView8 = (TextView) getView().findViewById(ViewIds.footerTv);
                Intrinsics.checkExpressionValueIsNotNull(textView8, "footerTv");
                textView8.setText(String.valueOf(staticountBean.footprints_count));
            }
            TextView textView9 = (TextView) getView().findViewById(ViewIds.amountTv);
            Intrinsics.checkExpressionValueIsNotNull(textView9, "amountTv");
            textView9.setText(userModel2.data.income.amount);
            TextView textView10 = (TextView) getView().findViewById(ViewIds.shouyiTv0);
            Intrinsics.checkExpressionValueIsNotNull(textView10, "shouyiTv0");
            DensityUtils instance3 = DensityUtils.INSTANCE;
            textView10.setText(instance3.numberSplit(userModel2.data.income.today.estimate));
            TextView textView11 = (TextView) getView().findViewById(ViewIds.shouyiTv1);
            Intrinsics.checkExpressionValueIsNotNull(textView11, "shouyiTv1");
            DensityUtils instance4 = DensityUtils.INSTANCE;
            textView11.setText(instance4.numberSplit(userModel2.data.income.month.estimate));
            TextView textView12 = (TextView) getView().findViewById(ViewIds.shouyiTv2);
            Intrinsics.checkExpressionValueIsNotNull(textView12, "shouyiTv2");
            DensityUtils instance5 = DensityUtils.INSTANCE;
            textView12.setText(instance5.numberSplit(userModel2.data.income.lastmonth.estimate));
            TextView textView13 = (TextView) getView().findViewById(ViewIds.shouyiTv3);
            Intrinsics.checkExpressionValueIsNotNull(textView13, "shouyiTv3");
            DensityUtils instance6 = DensityUtils.INSTANCE;
            textView13.setText(instance6.numberSplit(userModel2.data.income.lastmonth_js.estimate));
            // growth progress as a percentage of the total growth value
            String str3 = userModel2.data.growthValue;
            Intrinsics.checkExpressionValueIsNotNull(str3, "model.data.growthValue");
            // Both values arrive as strings; non-numeric text throws NumberFormatException.
            // Example: growthValue "30" and all_growth "120" give 30 / 120 * 100 = 25.0 out of
            // 100. An all_growth of "0" yields Infinity, or NaN when growthValue is also 0,
            // because float division does not throw.
            float parseFloat = Float.parseFloat(str3);
            String str4 = userModel2.data.all_growth;
            Intrinsics.checkExpressionValueIsNotNull(str4, "model.data.all_growth");
            float f = parseFloat / Float.parseFloat(str4) * 100;
            ((ProgressBarHorizontal) getView().findViewById(ViewIds.progress)).setProgress(f, 100.0f);
            TextView textView14 = (TextView) getView().findViewById(ViewIds.valueTv);
            Intrinsics.checkExpressionValueIsNotNull(textView14, "valueTv");
            StringBuilder sb2 = new StringBuilder();
            sb2.append("我的成长值：");
            sb2.append(userModel2.data.growthValue);
            textView14.setText(sb2.toString());
            TextView textView15 = (TextView) getView().findViewById(ViewIds.lastMonthTv);
            Intrinsics.checkExpressionValueIsNotNull(textView15, "lastMonthTv");
            StringBuilder sb3 = new StringBuilder();
            // Both settlement amounts are shown as raw strings behind a yuan sign, with no number
            // formatting.
            sb3.append("¥");
            sb3.append(userModel2.data.lastMonthSettlement);
            textView15.setText(sb3.toString());
            TextView textView16 = (TextView) getView().findViewById(ViewIds.currentMonthTv);
            Intrinsics.checkExpressionValueIsNotNull(textView16, "currentMonthTv");
            StringBuilder sb4 = new StringBuilder();
            sb4.append("¥");
            sb4.append(userModel2.data.currentMonthSettlement);
            textView16.setText(sb4.toString());
            TextView textView17 = (TextView) getView().findViewById(ViewIds.moneyHIntTv);
            Intrinsics.checkExpressionValueIsNotNull(textView17, "moneyHIntTv");
            StringUtils instance7 = StringUtils.INSTANCE;
            String withdraw_date = userModel2.data.withdraw_date;
            // An empty withdraw_date falls back to a fixed hint text instead of a blank line.
            textView17.setText(String.valueOf(instance7.isEmpty(withdraw_date) ? "【每月5号结算上月佣金】创建团队管理收益" : userModel2.data.withdraw_date));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void hideDialog() {
        // The lookup may yield null when the view hierarchy lacks the refresh layout, hence the
        // guard; hiding the "dialog" just stops the pull-to-refresh spinner.
        SwipeRefreshLayout swipeRefreshLayout = (CompatSwipeRefreshLayout) getView().findViewById(ViewIds.refreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showDialog(String content) {
        // The content text is checked for null but not shown; showing the "dialog" only starts the
        // refresh spinner.
        Intrinsics.checkParameterIsNotNull(content, "content");
        SwipeRefreshLayout swipeRefreshLayout = (CompatSwipeRefreshLayout) getView().findViewById(ViewIds.refreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void requestQuDaiSuc(QuYuDaiLiModel.DataBean dataBean) {
        Intrinsics.checkParameterIsNotNull(dataBean, "model");
        // Only stored; no view is updated from it in this class.
        this.qdModel = dataBean;
    }

    @Override
    public void setPresenter(UserCenterPresenter userCenterPresenter) {
        Intrinsics.checkParameterIsNotNull(userCenterPresenter, "presenter");
        this.presenter = userCenterPresenter;
    }

    @Override
    public void start() {
        // Throws if setPresenter was never called, so the presenter must be wired before the
        // screen starts.
        UserCenterPresenter userCenterPresenter = this.presenter;
        if (userCenterPresenter != null) {
            userCenterPresenter.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void requestAdSuc(ADModel.DataBean dataBean) {
        Intrinsics.checkParameterIsNotNull(dataBean, "model");
        List<HomeModel.DataBean.AdBean> list = dataBean.ad1;
        if (list == null || !(list.size() > 0)) {
            LinearLayout linearLayout = (LinearLayout) getView().findViewById(ViewIds.adContainer);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "adContainer");
            linearLayout.setVisibility(View.GONE);
        } else {
            LinearLayout linearLayout2 = (LinearLayout) getView().findViewById(ViewIds.adContainer);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "adContainer");
            linearLayout2.setVisibility(View.VISIBLE);
            AdvertViewGroup viewGroup = this.advertViewGroup;
            if (viewGroup != null) {
                List<HomeModel.DataBean.AdBean> list2 = dataBean.ad1;
                Intrinsics.checkExpressionValueIsNotNull(list2, "model.ad1");
                // The advert group takes the list only when non-empty; an empty list never reaches
                // init.
                viewGroup.init(list2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("advertViewGroup");
                throw null;
            }
        }
        List<HomeModel.DataBean.AdBean> list3 = dataBean.ad2;
        if (list3 == null || !(list3.size() > 0)) {
            LinearLayout linearLayout3 = (LinearLayout) getView().findViewById(ViewIds.adContainer2);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "adContainer2");
            linearLayout3.setVisibility(View.GONE);
        } else {
            LinearLayout linearLayout4 = (LinearLayout) getView().findViewById(ViewIds.adContainer2);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout4, "adContainer2");
            linearLayout4.setVisibility(View.VISIBLE);
            AdvertViewGroup viewGroup2 = this.advertViewGroup2;
            if (viewGroup2 != null) {
                List<HomeModel.DataBean.AdBean> list4 = dataBean.ad2;
                Intrinsics.checkExpressionValueIsNotNull(list4, "model.ad2");
                viewGroup2.init(list4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("advertViewGroup2");
                throw null;
            }
        }
        List<HomeModel.DataBean.MenuBean> list5 = dataBean.menu;
        if (list5 == null || !(list5.size() > 0)) {
            CardView cardView = (CardView) getView().findViewById(ViewIds.card1);
            Intrinsics.checkExpressionValueIsNotNull(cardView, "card1");
            cardView.setVisibility(View.GONE);
        } else {
            CardView cardView2 = (CardView) getView().findViewById(ViewIds.card1);
            Intrinsics.checkExpressionValueIsNotNull(cardView2, "card1");
            cardView2.setVisibility(View.VISIBLE);
            // setNewData replaces the adapter contents, so a refresh does not append to the
            // previous menu.
            this.adapter.setNewData(dataBean.menu);
        }
        List<HomeModel.DataBean.MenuBean> list6 = dataBean.menu1;
        if (list6 == null || !(list6.size() > 0)) {
            CardView cardView3 = (CardView) getView().findViewById(ViewIds.card2);
            Intrinsics.checkExpressionValueIsNotNull(cardView3, "card2");
            cardView3.setVisibility(View.GONE);
        } else {
            CardView cardView4 = (CardView) getView().findViewById(ViewIds.card2);
            Intrinsics.checkExpressionValueIsNotNull(cardView4, "card2");
            cardView4.setVisibility(View.VISIBLE);
            this.adapter1.setNewData(dataBean.menu1);
        }
        List<HomeModel.DataBean.MenuBean> list7 = dataBean.menu2;
        if (list7 == null || !(list7.size() > 0)) {
            CardView cardView5 = (CardView) getView().findViewById(ViewIds.card3);
            Intrinsics.checkExpressionValueIsNotNull(cardView5, "card3");
            cardView5.setVisibility(View.GONE);
        } else {
            CardView cardView6 = (CardView) getView().findViewById(ViewIds.card3);
            Intrinsics.checkExpressionValueIsNotNull(cardView6, "card3");
            cardView6.setVisibility(View.VISIBLE);
            this.adapter2.setNewData(dataBean.menu2);
        }
        List<HomeModel.DataBean.MenuBean> list8 = dataBean.center;
        // Stored as received, including null, with no view updated from it.
        this.center = list8;
    }

    /**
     * Reads the user from the application-wide cache rather than from the model field, so it works
     * even before requestDataSuc has run.
     */
    public final void callBoassDialog() {
        UserModel.DataBean dataBean = App.Companion.getInstance().userInfo().data;
        // Without an invite code a two-button confirmation is shown instead, and the toggle
        // listener handles the chosen button.
        if (StringUtils.INSTANCE.isEmpty(dataBean.invite_code)) {
            isOkDialog().default_("执行该操作需要绑定邀请人").setBtnRight("去填写").setBtnLeft("稍后填写").show(new UserFragmentToggleListener(this));
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            // Needs an attached activity, otherwise a NullPointerException is thrown; the same
            // user data and fragment go to both the initializer, which sets up the custom layout,
            // and the binder passed to show.
            SearchDialogBuilder searchDialogBuilder = new SearchDialogBuilder(activity, R.layout.dialog_call_boss);
            CallBossDialogInitializer callBossDialogInitializer = new CallBossDialogInitializer(dataBean, this);
            searchDialogBuilder.onInit(callBossDialogInitializer).show(new TutorDialogBinder(dataBean, this));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Two-column menu cell with a title line, a name line and an icon.
     */
    public static final class Adapter extends BaseAdapter<HomeModel.DataBean.MenuBean> {
        public Adapter() {
            super(R.layout.item_menu_user, new java.util.ArrayList<>());
        }

        @Override
        public void onBindData(BaseAdapter.BaseViewHolder baseViewHolder, int position, HomeModel.DataBean.MenuBean menuBean, int viewType) {
            Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
            Intrinsics.checkParameterIsNotNull(menuBean, "itemData");
            RouteInfo route = menuBean.getRoute();
            String title;
            if (route == null || (title = route.title) == null) {
                title = "";
            }
            baseViewHolder.setText(R.id.titleTv, title).setText(R.id.contentTv, menuBean.getName()).setImgUrl(R.id.iconIv, menuBean.getPath());
        }
    }

    /**
     * Compact cell used by both four-column grids; it binds only the name and icon, with no title
     * line.
     */
    public static final class AdapterHor extends BaseAdapter<HomeModel.DataBean.MenuBean> {
        public AdapterHor() {
            super(R.layout.item_menu_user_hor, new java.util.ArrayList<>());
        }

        @Override
        public void onBindData(BaseAdapter.BaseViewHolder baseViewHolder, int position, HomeModel.DataBean.MenuBean menuBean, int viewType) {
            Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
            Intrinsics.checkParameterIsNotNull(menuBean, "itemData");
            baseViewHolder.setText(R.id.contentTv, menuBean.getName()).setImgUrl(R.id.iconIv, menuBean.getPath());
        }
    }
}
