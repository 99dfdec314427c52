/*
 * Robolectric tests that drive the wallet, order and regional-partner screens through taps and
 * typed input, and check the screens against a backend that is started once for the whole class.
 * Each test logs in, either with no argument or with PARTNER_PHONE, and goes to the mine tab. It
 * then follows each screen the app starts, by that screen's class name, and checks the texts,
 * toasts, dialogs and list contents that appear. The helpers at the end find texts inside the
 * visible view tree. They read only the current page of the tabFvp pager, and they click a text
 * the way a finger would. These tests reset no server state between tests, so a change one test
 * makes, such as the partner's withdrawal, is still there for any test that runs after it.
 */
package com.jalvonia.www;

import static com.jalvonia.www.AppDriver.post;
import static com.jalvonia.www.AppDriver.next;
import static com.jalvonia.www.AppDriver.settle;
import static com.jalvonia.www.AppDriver.start;
import static com.jalvonia.www.AppDriver.tap;
import static com.jalvonia.www.AppDriver.texts;
import static com.jalvonia.www.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import app.feedback.EventBusManager;
import com.jr.android.ui.order.OrderMainActivity;
import com.jr.android.ui.user.operationCenter.OperationCenterActivity;
import java.util.ArrayList;
import java.util.List;
import org.alnotia.core.widgets.RecyclerViewX;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Wallet, orders and the regional partner, as a person uses them against the stubs/ server: the
 * seeded user (balance 128.50, no Alipay account, own orders) and the seeded partner of 西湖区 (balance 356.20, an
 * Alipay account, region orders and fans).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletOrdersRegionTest {
  /**
   * Passed to AppDriver.logIn to act as the partner; the tests that call logIn() with no argument
   * use the other seeded account.
   */
  static final String PARTNER_PHONE = "13800000011";

  @BeforeClass
  public static void startBackend() throws Exception {
    // Runs once, before any test in the class, so every test talks to the same backend instance.
    AppDriver.startBackend();
  }

  // ---- wallet

  @Test
  public void balanceShowsTheSettledIncomeAndAsksForAnAccountBeforeWithdrawing() throws Exception {
    Activity main = mine(AppDriver.logIn());
    // withdrawTv on the mine tab opens the balance screen; on the balance screen, a view with the
    // same id starts a withdrawal.
    tap(main, R.id.withdrawTv);
    Activity balance = start(next(main, "com.jr.android.ui.user.balance.BalanceActivity"));
    assertShows(balance, "128.50");
    assertEquals(View.VISIBLE, balance.findViewById(R.id.advertGroup).getVisibility());
    tap(balance, R.id.withdrawTv);
    // This account has no Alipay account, so asking to withdraw leads to binding one instead of to
    // WithdrawActivity.
    next(balance, "com.jr.android.ui.setting.safety.BindAliPayActivity");
  }

  @Test
  public void withdrawRefusesMoreThanTheBalanceAndTakesTheAmountOff() throws Exception {
    Activity main = mine(AppDriver.logIn(PARTNER_PHONE));
    tap(main, R.id.withdrawTv);
    Activity balance = start(next(main, "com.jr.android.ui.user.balance.BalanceActivity"));
    assertShows(balance, "356.20");
    tap(balance, R.id.withdrawTv);
    Activity withdraw = start(next(balance, "com.jr.android.ui.tiXian.WithdrawActivity"));

    // 1000 is more than the balance of 356.20, so the hint shows the over-limit text and the
    // confirm button stays disabled.
    type(withdraw, R.id.valueEtc, "1000");
    assertEquals("提现金额超限", text(withdraw, R.id.valueHintTv));
    assertFalse(withdraw.findViewById(R.id.confirmBtn).isEnabled());
    // A lone point is not yet a valid amount, so the button must stay disabled here too.
    type(withdraw, R.id.valueEtc, "."); // an amount begun with its point
    assertFalse(withdraw.findViewById(R.id.confirmBtn).isEnabled());

    // 356.20 − 56.20 leaves 300.00, which the balance screen opened later must show.
    type(withdraw, R.id.valueEtc, "56.2");
    tap(withdraw, R.id.confirmBtn);
    // The request goes to the backend, so the looper needs time before the toast appears and the
    // screen finishes.
    settle(3_000);
    assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("提现申请已提交"));
    assertTrue(withdraw.isFinishing());

    // The withdrawal screen is finishing, so a new balance screen is opened directly from the
    // application context to read the balance after the withdrawal.
    Activity again = start(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.jr.android.ui.user.balance.BalanceActivity"));
    assertShows(again, "300.00");
    tap(again, R.id.withdrawTv);
    Activity second = start(next(again, "com.jr.android.ui.tiXian.WithdrawActivity"));
    // performIdentifierAction returns true only when the menu item was handled, which here means
    // the history screen was asked for.
    assertTrue(((Toolbar) second.findViewById(R.id.toolbarX)).getMenu().performIdentifierAction(R.id.menu_ti_xian_ji_lu, 0));
    Activity history = start(next(second, "com.jr.android.ui.shouYi.history.ShouYiHistoryActivity"));
    settle(1_000);
    // The withdrawal appears in the history as a negative amount, with two decimals added to the
    // 56.2 that was typed.
    assertShows(history, "-56.20");
  }

  @Test
  public void incomeReportShowsTodaysOwnIncome() throws Exception {
    Activity main = mine(AppDriver.logIn());
    tap(main, R.id.shouyiTv0);
    Activity income = start(next(main, "com.jr.android.ui.shouYi.ShouYiActivity"));
    settle(2_000);
    // today: 3.20 + 0.40 (taobao) + 6.45 (JD) of the user's own paid orders
    assertEquals("10.05", text(income, R.id.incomeTv));
    // yesterday: only the paid taobao order (4.10 + 0.50); the invalid one (status 5) earns nothing
    clickText(income, "昨日");
    settle(1_000);
    // The value comes from the 4.10 + 0.50 of the paid order only.
    assertEquals("4.60", text(income, R.id.incomeTv));
  }

  @Test
  public void balanceHistoryListsSettledMonthsAndWithdrawals() throws Exception {
    Activity main = mine(AppDriver.logIn());
    tap(main, R.id.withdrawTv);
    Activity balance = start(next(main, "com.jr.android.ui.user.balance.BalanceActivity"));
    tap(balance, R.id.balanceDetailTv);
    Activity history = start(next(balance, "com.jr.android.ui.tiXian.TiXanActivityFirst"));
    settle(2_000);
    // The history screen opens on another tab, so the withdrawal records load only after this tab
    // is clicked.
    clickText(history, "提现记录");
    settle(2_000);
    // A withdrawal record of the seeded user carries this note.
    assertShows(history, "收款账号与实名信息不一致");
  }

  @Test
  public void withdrawToDaySwitchesTheMainScreenToItsTab() throws Exception {
    Activity main = mine(AppDriver.logIn());
    tap(main, R.id.withdrawDayTv);
    settle(1_000);
    // getColor(int) reads the colour from the theme-free resources; tvCircle must have it and
    // tvMine must not, which shows the tab switched away from mine.
    int black = main.getResources().getColor(R.color.black);
    assertEquals(black, ((TextView) main.findViewById(R.id.tvCircle)).getCurrentTextColor());
    assertTrue(black != ((TextView) main.findViewById(R.id.tvMine)).getCurrentTextColor());
  }

  @Test
  public void integralDetailListsThePointsLogAndOpensItsPages() throws Exception {
    Activity main = mine(AppDriver.logIn());
    tap(main, R.id.integralTv);
    Activity detail = start(next(main, "com.jr.android.ui.signinRedpacket.IntegralDetailActivity"));
    // Before any points activity is posted, the log shows its empty-state text.
    assertTrue(texts(detail).toString(), texts(detail).contains("没有相关记录"));
    // the day's sign-in pays points; 100 points become gold coins, 10 a yuanbao
    post("earn_gold_coins/add_gold_coins", "task_id", "4");
    post("earn_gold_coins/redeemPoints", "num", "100");
    post("earn_gold_coins/exchange_yuanbao", "num", "10");
    ((org.alnotia.core.widgets.RecyclerViewXX) detail.findViewById(R.id.recyclerView)).refresh();
    settle(2_000);
    assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("兑换元宝", "-10", "兑换金币", "-100", "每日签到", "+5")));
    tap(detail, R.id.freezeNumCard);
    next(detail, "com.jr.android.ui.signinRedpacket.FrozenDetailActivity");
    // no Alipay account yet: withdrawing binds one first, and then opens the withdrawal
    tap(detail, R.id.withdrawTv);
    next(detail, "com.jr.android.ui.setting.safety.BindAliPayActivity");
    // Sending the success event in place of going through the bind screen must make the detail
    // screen go on to the withdrawal.
    EventBusManager.INSTANCE.send("bind_alipay_success");
    next(detail, "com.jr.android.ui.tiXian.WithdrawActivity");
  }

  // ---- orders

  @Test
  public void myOrdersSeparateOwnFromTeamOrders() throws Exception {
    Activity main = mine(AppDriver.logIn());
    clickText(main, "全部平台订单");
    Activity orders = start(next(main, "com.jr.android.ui.order.OrderMainActivity"));
    settle(2_000);
    assertOnPage(orders, "夏季纯棉短袖T恤男宽松");
    assertFalse("a team order among the own", page(orders).contains("儿童益智拼图玩具套装"));
    // The copy button is looked up only within the visible page, so the copy buttons of other
    // loaded pages are not matched.
    clickText(currentPage(orders), "复制");
    assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
    // The clipboard must hold that order's number: 202131423845.
    assertEquals("202131423845", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    // otherTv switches the list from own orders to team orders.
    tap(orders, R.id.otherTv);
    settle(2_000);
    assertOnPage(orders, "儿童益智拼图玩具套装");
    assertFalse("an own order among the team's", page(orders).contains("夏季纯棉短袖T恤男宽松"));
    clickText(currentPage(orders), "订单没有同步？收益怎么算？查看常见问题");
    next(orders, "com.jr.android.ui.WebActivity");
  }

  @Test
  public void theOrderFilterKeepsTheChosenPlatform() throws Exception {
    Activity main = mine(AppDriver.logIn());
    clickText(main, "全部平台订单");
    Activity orders = start(next(main, "com.jr.android.ui.order.OrderMainActivity"));
    tap(orders, R.id.orderFilterIv);
    View filter = ((OrderMainActivity) orders).orderFilterPopWindow.getContentView();
    // the popup gets no layout pass here: lay it out as the screen would
    filter.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
    // After layout, the views of the popup can be found and clicked like the views in the
    // activity's window.
    filter.layout(0, 0, filter.getMeasuredWidth(), filter.getMeasuredHeight());
    clickText(filter, "京东");
    // The platform choice takes effect only once confirm is clicked, which reloads the list with
    // JD orders alone.
    filter.findViewById(R.id.confirmTv).performClick();
    settle(2_000);
    assertOnPage(orders, "家用大容量电热水壶1.7L");
    assertFalse("a taobao order after choosing JD", page(orders).contains("夏季纯棉短袖T恤男宽松"));
  }

  @Test
  public void aMissingOrderIsFoundAndClaimedOnce() throws Exception {
    Activity main = mine(AppDriver.logIn(PARTNER_PHONE));
    clickText(main, "订单没跟上？");
    Activity find = start(next(main, "com.jr.android.ui.order.FindOrderActivity"));
    tap(find, R.id.searchTv);
    // Searching with the input still empty gives this toast and starts no screen.
    assertEquals("请输入正确的订单", ShadowToast.getTextOfLatestToast());

    type(find, R.id.inputEt, "1098765432100");
    tap(find, R.id.searchTv);
    Activity found = start(next(find, "com.jr.android.ui.order.OrderResultSucActivity"));
    assertShows(found, "电动牙刷成人声波充电式");
    tap(found, R.id.confirmTv);
    settle(2_000);
    assertEquals("找回成功", ShadowToast.getTextOfLatestToast());
    assertTrue(found.isFinishing());

    // The same number is still in inputEt; once it has been claimed, a second search leads to the
    // error screen.
    tap(find, R.id.searchTv);
    next(find, "com.jr.android.ui.order.OrderResultErrorActivity");
  }

  @Test
  public void orderRankingListsMembersByOrders() throws Exception {
    Activity main = mine(AppDriver.logIn());
    clickText(main, "订单排行");
    Activity rank = start(next(main, "com.jr.android.ui.order.OrderRankActivity"));
    settle(2_000);
    List<String> shown = texts(rank);
    // indexOf returns −1 for a missing name, so the check needs 小米粒 present and listed before 向日葵;
    // a missing 向日葵 also fails it.
    assertTrue(shown.toString(), shown.indexOf("小米粒") >= 0 && shown.indexOf("小米粒") < shown.indexOf("向日葵"));
  }

  // ---- regional partner

  @Test
  public void applyingForARegionPicksTheCountyShowsThePriceAndRefusesATakenSeat() throws Exception {
    Activity main = mine(AppDriver.logIn());
    clickText(main, "区域合伙人");
    Activity apply = start(next(main, "com.jr.android.ui.user.regional.RegionalPartnerActivity"));
    tap(apply, R.id.applyTv);
    // Without a chosen location, apply stops at this toast.
    assertEquals("请选择网点位置", ShadowToast.getTextOfLatestToast());

    tap(apply, R.id.areaTv);
    Activity province = start(next(apply, "com.jr.android.ui.user.regional.SelectorProvinceActivity"));
    clickText(province, "浙江省");
    Activity city = start(next(province, "com.jr.android.ui.user.regional.SelectorCityActivity"));
    clickText(city, "杭州市");
    // Each level opens a new picker screen; after the county is clicked, settle lets the choice
    // reach the apply screen.
    Activity county = start(next(city, "com.jr.android.ui.user.regional.SelectorCountryActivity"));
    clickText(county, "西湖区");
    settle(1_000);
    assertShows(apply, "西湖区");
    assertShows(apply, "¥2980/年");
    assertEquals(View.VISIBLE, apply.findViewById(R.id.advertGroup).getVisibility());

    // the seeded partner holds 西湖区: the order for the seat is refused before any payment
    tap(apply, R.id.applyTv);
    // Apply opens a payment dialog, and its confirm button sends the order, which the backend
    // refuses for the taken county.
    ShadowDialog.getLatestDialog().findViewById(R.id.surePayTv).performClick();
    settle(2_000);
    assertEquals("该区域已有合伙人，请选择其他区域", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aPartnerIsTakenToTheOperationCentreWithTheRegionsIncome() throws Exception {
    Activity main = mine(AppDriver.logIn(PARTNER_PHONE));
    clickText(main, "区域合伙人");
    Activity apply = start(next(main, "com.jr.android.ui.user.regional.RegionalPartnerActivity"));
    // For the partner, the apply screen starts the operation centre at once, without a tap.
    Activity centre = start(next(apply, "com.jr.android.ui.user.operationCenter.OperationCenterActivity"));
    settle(1_000);
    assertShows(centre, "县级合伙人");
    assertShows(centre, "浙江省杭州市西湖区");
    // today's subsidy: 3.98 + 1.76
    assertTrue(texts(centre).contains("5.74"));
    assertEquals(View.VISIBLE, centre.findViewById(R.id.advView).getVisibility());
    // The number of orders is recorded before load-more, so the check can show that no duplicates
    // were added.
    int orders = ((OperationCenterActivity) centre).getAdapter().getData().size();
    ((RecyclerViewX) centre.findViewById(R.id.orderRv)).getMOnRefreshListener().onLoadMore();
    settle(2_000);
    assertEquals("loading more brings no order twice", orders, ((OperationCenterActivity) centre).getAdapter().getData().size());
  }

  @Test
  public void areaOrdersAndFansOfThePartnersRegion() throws Exception {
    Activity main = mine(AppDriver.logIn(PARTNER_PHONE));
    clickText(main, "区域合伙人");
    Activity apply = start(next(main, "com.jr.android.ui.user.regional.RegionalPartnerActivity"));
    Activity centre = start(next(apply, "com.jr.android.ui.user.operationCenter.OperationCenterActivity"));
    tap(centre, R.id.todayCountHintTv);
    // todayCountHintTv opens the area orders; further down, validOrderHintTv opens the fan search.
    Activity orders = start(next(centre, "com.jr.android.ui.areaOrder.AreaOrderActivity"));
    assertOnPage(orders, "无线蓝牙耳机半入耳式");
    clickText(orders, "已结算");
    settle(2_000);
    assertOnPage(orders, "护眼台灯学生书桌用");
    assertFalse("an unsettled order among the settled", page(orders).contains("无线蓝牙耳机半入耳式"));
    clickText(orders, "已失效");
    settle(2_000);
    // Another county's order must be missing, even from the invalid orders.
    assertFalse("another county's order", page(orders).contains("男士运动跑步鞋透气"));

    tap(centre, R.id.validOrderHintTv);
    Activity fans = start(next(centre, "com.jr.android.ui.areaFans.AreaFansSearchActivity"));
    // "周" matches 周周 but not 林小满.
    type(fans, R.id.inputEt, "周");
    tap(fans, R.id.searchTv);
    settle(2_000);
    assertShows(fans, "周周");
    assertFalse(texts(fans).contains("林小满"));
    tap(fans, R.id.topView);
    settle(2_000);
    List<String> detail = new ArrayList<>();
    // The detail opens as a dialog, so its texts are collected from the dialog's own decor view,
    // which sits outside the activity's view tree.
    LaunchApp.collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail);
    assertTrue(detail.toString(), detail.contains("26.60"));
  }

  @Test
  public void agencyCardOpensTheSubsidyHistory() throws Exception {
    Activity main = mine(AppDriver.logIn(PARTNER_PHONE));
    tap(main, R.id.card00);
    Activity agency = start(next(main, "com.jr.android.ui.user.QuYuDaiLiActivity"));
    settle(1_000);
    assertShows(agency, "浙江省杭州市西湖区");
    tap(agency, R.id.btHistoryTv);
    Activity history = start(next(agency, "com.jr.android.ui.user.BTHistoryActivity"));
    settle(2_000);
    assertOnPage(history, "有机五常大米5kg装");
    assertOnPage(history, "3.98");
    clickText(history, "已结算");
    settle(2_000);
    assertOnPage(history, "护眼台灯学生书桌用");
    // After recreation, the rebuilt screen must load the list again and show the same order.
    Activity rebuilt = AppDriver.recreate(history);
    settle(2_000);
    assertTrue(texts(rebuilt).contains("护眼台灯学生书桌用"));
  }

  // ---- helpers


  /** The "mine" tab of the main screen, loaded. */
  static Activity mine(Activity main) throws Exception {
    // Returns the same activity that was passed in, so a call can wrap AppDriver.logIn().
    tap(main, R.id.tabMine);
    settle(2_000);
    return main;
  }

  /** The texts of the page that the screen's tab pager (tabFvp) shows now. */
  static List<String> page(Activity a) {
    List<String> texts = new ArrayList<>();
    LaunchApp.collectTexts(currentPage(a), texts);
    return texts;
  }

  static void assertOnPage(Activity a, String text) {
    // assertOnPage needs an exact element match, while assertShows below accepts a part of any
    // text.
    assertTrue(text + " is not on the page: " + page(a), page(a).contains(text));
  }

  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  static void assertShows(Activity a, String part) {
    List<String> shown = texts(a);
    // Returns at the first text that contains part; reaching the end of the loop is the failure.
    for (String t : shown) if (t.contains(part)) return;
    throw new AssertionError(a.getClass().getSimpleName() + " does not show " + part + ": " + shown);
  }

  /** The page of the tab pager (tabFvp) at its current item (the pager's own scroll does not run here). */
  static View currentPage(Activity a) {
    ViewPager pager = a.findViewById(R.id.tabFvp);
    // Pages sit side by side, so the current one starts at item × (width + margin); for example,
    // item 1, a width of 720 and a margin of 0 give 720.
    int left = pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
    // Children are not in item order, so the page is matched by its left edge rather than by its
    // index.
    for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() == left) return pager.getChildAt(i);
    throw new AssertionError("no current page");
  }

  static void clickText(Activity a, String text) {
    clickText(a.getWindow().getDecorView(), text);
  }

  /** Taps the shown text, as a finger does: the nearest clickable view that holds it. */
  static void clickText(View root, String text) {
    View v = find(root, text);
    if (v == null) {
      List<String> shown = new ArrayList<>();
      LaunchApp.collectTexts(root, shown);
      throw new AssertionError("not shown: " + text + ": " + shown);
    }
    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
    // performClick returns true only when a click listener ran.
    assertTrue(v.performClick());
    // Runs the work the click posted to the main looper before the caller checks the result.
    ShadowLooper.idleMainLooper();
  }

  private static View find(View v, String text) {
    // Hidden views and all their children are skipped, so only texts that are shown can be
    // clicked.
    if (!v.isShown()) return null;
    // Text is compared after trimming and must match in full; the first match in depth-first order
    // wins.
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View f = find(g.getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }
}
