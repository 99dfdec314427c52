/*
 * Checks the privilege and VIP tabs end to end: each test logs in through AppDriver, taps a tab,
 * lets virtual time pass, then drives lists, dialogs and follow-on activities and asserts on the
 * texts, toasts and Intents they produce. List items are reached through item and recyclerIn,
 * dialog contents through dialogTexts, and toasts through latestToast. Several tests rely on
 * server state kept between requests: a used activation code is refused on reuse, and orders
 * placed earlier in a test appear on the orders screen.
 */
package com.jalvonia.www;

import static com.jalvonia.www.AppDriver.next;
import static com.jalvonia.www.AppDriver.start;
import static com.jalvonia.www.AppDriver.tap;
import static com.jalvonia.www.AppDriver.texts;
import static com.jalvonia.www.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The privilege tab (brands, activation, buying a card key or a phone recharge, the orders, sharing) and the VIP tab
 * (member centre, tasks, games, upgrade, gold), as the logged-in seed user goes through them against the stubs/
 * server. The payment stand-ins never pay: an order stays unpaid and unlocks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivilegeAndVipTest {
  @BeforeClass
  public static void startBackend() throws Exception {
    // Run once for the class, before any test logs in.
    AppDriver.startBackend();
  }

  /** The item view at the position of the RecyclerView (in the activity or its fragments). */
  static View item(Activity activity, int rvId, int position) {
    // rvId may name a wrapper rather than the list itself, so the list is searched for inside it.
    RecyclerView rv = recyclerIn(activity.findViewById(rvId));
    assertNotNull(rv);
    // Null when that position has no bound view, for example beyond what the laid-out list shows,
    // so the test fails here with the position named.
    RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
    assertNotNull("item " + position + " is shown", vh);
    return vh.itemView;
  }

  /** The view itself when it is a RecyclerView, else the first one inside it (RecyclerViewXX wraps one). */
  static RecyclerView recyclerIn(View v) {
    // Depth first in child order: the first RecyclerView found wins, and null comes back when the
    // subtree has none, which item then rejects.
    if (v instanceof RecyclerView) return (RecyclerView) v;
    if (v instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        RecyclerView rv = recyclerIn(g.getChildAt(i));
        if (rv != null) return rv;
      }
    }
    return null;
  }

  static List<String> dialogTexts(Dialog dialog) {
    List<String> texts = new java.util.ArrayList<>();
    // collectTexts skips views that are not shown and trims each text, so the list holds what a
    // person sees in the dialog.
    LaunchApp.collectTexts(dialog.getWindow().getDecorView(), texts);
    return texts;
  }

  static String latestToast() {
    CharSequence t = ShadowToast.getTextOfLatestToast();
    // Null when no toast has been shown yet, so an assertEquals on it fails by comparing with null
    // rather than throwing.
    return t == null ? null : t.toString();
  }

  @Test
  public void privilegeCentreShowsSavingsHotBrandsAndCategories() throws Exception {
    // Each test starts from its own log-in and the main screen it returns; the 3,000 ms after the
    // tab tap let the tab's requests answer.
    Activity main = AppDriver.logIn();
    tap(main, R.id.tabBrand);
    AppDriver.settle(3_000);
    List<String> shown = texts(main);
    // Each check passes the whole text list as its message, so a failure prints what the screen
    // did show.
    assertTrue(shown.toString(), shown.contains("¥0.00"));
    assertTrue(shown.toString(), shown.contains("VIP月卡低至15元"));
    assertTrue(shown.toString(), shown.contains("影音会员"));
    assertTrue(shown.toString(), shown.contains("瑞幸咖啡"));
  }

  @Test
  public void privilegeIsActivatedByTheOfferOrByACodeUsableOnce() throws Exception {
    Activity main = AppDriver.logIn();
    tap(main, R.id.tabBrand);
    AppDriver.settle(3_000);
    // The most recent dialog, which for a user without the privilege is the offer opened by the
    // tab.
    Dialog offer = ShadowDialog.getLatestDialog();
    assertNotNull("a user without the privilege is offered it", offer);
    offer.findViewById(R.id.topBgIv).performClick();
    AppDriver.settle(2_000);
    assertEquals("激活成功", latestToast());
    // Activating through the offer also closes it.
    assertTrue(!offer.isShowing());

    // the privilege tab's banner (home/jp km) opens the code page
    assertTrue(main.findViewById(R.id.advView).findViewById(R.id.imageAdvert1).performClick());
    Activity code = start(next(main, "com.jr.android.ui.privilege.ActivationCodeActivity"));
    // An empty code is refused before any request, so the toast is checked with no settle.
    tap(code, R.id.activationTv);
    assertEquals("激活码不能为空", latestToast());
    type(code, R.id.codeEtc, "KM0000NOPE");
    tap(code, R.id.activationTv);
    AppDriver.settle(2_000);
    assertEquals("激活码无效，请检查后重新输入", latestToast());
    // A code the stubs server accepts; the same code is tried again below and must then be
    // reported as used.
    type(code, R.id.codeEtc, "KM2024VIP01");
    tap(code, R.id.activationTv);
    next(code, "com.jr.android.ui.privilege.ActivationSuccessActivity");

    assertTrue(main.findViewById(R.id.advView).findViewById(R.id.imageAdvert1).performClick());
    Activity again = start(next(main, "com.jr.android.ui.privilege.ActivationCodeActivity"));
    type(again, R.id.codeEtc, "KM2024VIP01");
    tap(again, R.id.activationTv);
    AppDriver.settle(2_000);
    assertEquals("该激活码已被使用", latestToast());
  }

  @Test
  public void buyingACardKeyLeavesAnUnpaidOrderWithoutKey() throws Exception {
    Activity main = AppDriver.logIn();
    tap(main, R.id.tabBrand);
    AppDriver.settle(3_000);
    // Brand 0 opens its product list, whose explanation text is that brand's own.
    assertTrue(item(main, R.id.brandRv, 0).performClick());
    Activity list = start(next(main, "com.jr.android.ui.privilege.PrivilegeListActivity"));
    AppDriver.settle(2_000);
    assertTrue("the brand's own instructions", ((TextView) list.findViewById(R.id.explainTv)).getText().toString().contains("打开腾讯视频"));
    assertTrue(item(list, R.id.productRv, 1).performClick());
    tap(list, R.id.plusTv);
    // Item 1 with its quantity raised once to 2 (the order below shows 数量：2) gives the 90.00
    // total, that is 45.00 each.
    assertEquals("合计：¥90.00", ((TextView) list.findViewById(R.id.totalTv)).getText().toString());
    tap(list, R.id.buyTv);
    Dialog payWay = ShadowDialog.getLatestDialog();
    assertNotNull("the payment ways are offered", payWay);
    payWay.findViewById(R.id.surePayTv).performClick();
    AppDriver.settle(2_000);

    tap(main, R.id.orderIv);
    Activity orders = start(next(main, "com.jr.android.ui.oilPreferential.OilOrderActivity"));
    AppDriver.settle(2_000);
    List<String> shown = texts(orders);
    // collectTexts walks the views in order, so on a card-key order the status text sits just
    // before the product name.
    assertEquals(shown.toString(), "未支付", shown.get(shown.indexOf("腾讯视频 VIP季卡") - 1));
    assertTrue(shown.toString(), shown.contains("数量：2"));
    // Every line is checked: no card-key line may appear for the unpaid order.
    for (String t : shown) assertTrue("an unpaid order shows no card key: " + t, !t.startsWith("卡密："));
  }

  @Test
  public void phoneRechargeNeedsPriceAndNumberAndStaysUnpaid() throws Exception {
    Activity main = AppDriver.logIn();
    tap(main, R.id.tabBrand);
    AppDriver.settle(3_000);
    assertTrue(item(main, R.id.privieveRankRv, 0).performClick());
    Activity recharge = start(next(main, "com.jr.android.ui.privilege.PrivilegeRechargeActivity"));
    AppDriver.settle(2_000);
    // Validation order: face value first, then the account, each with its own toast, before the
    // payment dialog opens.
    tap(recharge, R.id.payTv);
    assertEquals("请选择充值面额", latestToast());
    assertTrue(item(recharge, R.id.productRv, 2).performClick());
    // Choosing the face value at position 2 sets the amount to pay.
    assertEquals("实付：¥49.00", ((TextView) recharge.findViewById(R.id.totalTv)).getText().toString());
    tap(recharge, R.id.payTv);
    assertEquals("请输入充值账号", latestToast());
    type(recharge, R.id.qqEtc, "13700001111");
    tap(recharge, R.id.payTv);
    Dialog payWay = ShadowDialog.getLatestDialog();
    // Chooses the Alipay way before confirming; the order list below must show that type.
    payWay.findViewById(R.id.alipayTv).performClick();
    payWay.findViewById(R.id.surePayTv).performClick();
    AppDriver.settle(2_000);

    tap(main, R.id.orderIv);
    Activity orders = start(next(main, "com.jr.android.ui.oilPreferential.OilOrderActivity"));
    ((com.google.android.material.tabs.TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(2).select();
    AppDriver.settle(2_000);
    List<String> shown = texts(orders);
    assertEquals(shown.toString(), "未支付", shown.get(shown.indexOf("话费订单") + 1));
    assertTrue(shown.toString(), shown.contains("充值手机号：13700001111"));
    assertTrue("the chosen way reached the order", shown.contains("充值类型：支付宝"));
  }

  @Test
  public void savingsCalculatorSharesThePrivilege() throws Exception {
    Activity main = AppDriver.logIn();
    tap(main, R.id.tabBrand);
    AppDriver.settle(3_000);
    tap(main, R.id.saveMoneyTv);
    Dialog calculator = ShadowDialog.getLatestDialog();
    assertTrue(dialogTexts(calculator).contains("省钱计算器"));
    calculator.findViewById(R.id.recommendTv).performClick();
    next(main, "com.jr.android.ui.share.ShareActivity");
  }

  /** The fuel stations are listed around the user's position: with no AMap fix (none here) the screen says so and closes. */
  @Test
  public void fuelStationsWithoutALocationFixSayItAndClose() throws Exception {
    Activity main = AppDriver.logIn();
    Activity stations = start(new Intent().setClassName(main, "com.jr.android.ui.oilPreferential.OilPreferentialActivity"));
    // Up to 40 rounds of 500 ms, 20 s of virtual time, stopping early once the screen finishes.
    for (int i = 0; i < 40 && !stations.isFinishing(); i++) AppDriver.settle(500);
    assertEquals("定位失败，请重试", latestToast());
    assertTrue(stations.isFinishing());
  }

  @Test
  public void memberCentreShowsLevelGoldAndTasks() throws Exception {
    Activity main = AppDriver.logIn();
    tap(main, R.id.tabCircle);
    AppDriver.settle(3_000);
    List<String> shown = texts(main);
    assertTrue(shown.toString(), shown.contains("合伙人 · 有效期至2099-12-31"));
    assertTrue(shown.toString(), shown.contains("看视频"));
    assertTrue(shown.toString(), shown.contains("+50"));
  }

  @Test
  public void upgradeWithTooLittleGoldIsRefused() throws Exception {
    Activity main = AppDriver.logIn();
    tap(main, R.id.tabCircle);
    AppDriver.settle(3_000);
    tap(main, R.id.upgradeVipTv);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    // The dialog names the gold the upgrade costs; the seed user holds less, so the refusal toast
    // states the shortfall.
    assertEquals("20000金币", ((TextView) dialog.findViewById(R.id.valueTv)).getText().toString());
    dialog.findViewById(R.id.inviteTv).performClick();
    AppDriver.settle(2_000);
    assertTrue(latestToast(), latestToast().startsWith("金币不足，还差"));
  }

  @Test
  public void inviteTaskOpensSharing() throws Exception {
    Activity main = AppDriver.logIn();
    tap(main, R.id.tabCircle);
    AppDriver.settle(3_000);
    // Each task row has its own button; row 1's opens sharing.
    assertTrue(item(main, R.id.taskRv, 1).findViewById(R.id.btnLl).performClick());
    next(main, "com.jr.android.ui.share.ShareActivity");
  }

  /** The game SDK reports the play time: six minutes of play complete the game task, whose gold then shows. */
  @Test
  public void sixMinutesOfMiniGamesEarnTheGameTaskGold() throws Exception {
    Activity main = AppDriver.logIn();
    tap(main, R.id.tabCircle);
    AppDriver.settle(3_000);
    assertTrue(item(main, R.id.taskRv, 4).findViewById(R.id.btnLl).performClick());
    com.jr.android.ui.cmGame.CmGameListActivity game =
        (com.jr.android.ui.cmGame.CmGameListActivity) start(next(main, "com.jr.android.ui.cmGame.CmGameListActivity"));
    // 359 s is one second short of six minutes, so the task stays open and its reward is absent
    // from the gold detail.
    game.gamePlayTimeCallback("g1", 359);
    AppDriver.settle(1_000);
    tap(main, R.id.moreTv);
    Activity gold = start(next(main, "com.jr.android.ui.vip.VipGoldActivity"));
    AppDriver.settle(2_000);
    assertTrue(!texts(gold).contains("玩小游戏奖励"));

    // 360 s reaches six minutes: the task is paid and the game screen finishes.
    game.gamePlayTimeCallback("g1", 360);
    AppDriver.settle(1_000);
    assertTrue("the paid game task closes the game", game.isFinishing());
    tap(main, R.id.moreTv);
    gold = start(next(main, "com.jr.android.ui.vip.VipGoldActivity"));
    AppDriver.settle(2_000);
    List<String> shown = texts(gold);
    assertTrue(shown.toString(), shown.contains("玩小游戏奖励"));
    assertTrue(shown.toString(), shown.contains("+30"));
  }

  /** The WeChat task: the number is saved on its screen, the result completes the task, its gold shows in the detail. */
  @Test
  public void wechatTaskEarnsGoldShownInDetailWithWithdrawAndFrozenGold() throws Exception {
    Activity main = AppDriver.logIn();
    tap(main, R.id.tabCircle);
    AppDriver.settle(3_000);
    assertTrue(item(main, R.id.taskRv, 3).findViewById(R.id.btnLl).performClick());
    Intent bindIntent = next(main, "com.jr.android.ui.setting.safety.BindWechatActivity");
    Activity bind = start(bindIntent);
    // A too-short id is refused on the screen; a valid one is saved and the screen finishes.
    type(bind, R.id.inputEt, "1x");
    tap(bind, R.id.confirmBtn);
    assertEquals("请输入正确的微信号", latestToast());
    type(bind, R.id.inputEt, "lu_xiaolu2");
    tap(bind, R.id.confirmBtn);
    AppDriver.settle(2_000);
    assertTrue(bind.isFinishing());
    // Delivers RESULT_OK to main for the Intent it fired, as the finished bind screen's result;
    // after it the task row reads as done.
    shadowOf(main).receiveResult(bindIntent, Activity.RESULT_OK, null);
    AppDriver.settle(3_000);
    assertEquals("已完成", ((TextView) item(main, R.id.taskRv, 3).findViewById(R.id.btnTv)).getText().toString());

    tap(main, R.id.moreTv);
    Activity gold = start(next(main, "com.jr.android.ui.vip.VipGoldActivity"));
    AppDriver.settle(2_000);
    List<String> shown = texts(gold);
    assertTrue(shown.toString(), shown.contains("绑定微信奖励"));
    assertTrue(shown.toString(), shown.contains("+100"));
    tap(gold, R.id.withdrawTv);
    Dialog hint = ShadowDialog.getLatestDialog();
    assertTrue("with no Alipay account bound, withdrawing asks to bind one", dialogTexts(hint).contains("请先绑定支付宝"));
    hint.dismiss();
    tap(gold, R.id.frozenTv);
    Activity frozen = start(next(gold, "com.jr.android.ui.vip.GoldFrozenActivity"));
    AppDriver.settle(2_000);
    shown = texts(frozen);
    // The frozen page shows the total and each frozen entry; containsAll needs all four texts.
    assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("累计冻结92金币，确认收货15天后金币解冻", "购物返金币", "+30", "+12")));
  }
}
