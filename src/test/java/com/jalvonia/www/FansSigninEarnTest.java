/*
 * Drives the logged-in seed user through the fans, sharing, sign-in, points, yuanbao, shake and
 * red-packet screens under Robolectric, with one backend started for the whole class. Each test
 * logs in through AppDriver and opens a screen by one of three paths: its server route, a
 * companion action, or a menu entry on the user tab. It then acts on views and checks both what
 * the screen shows and what the server reports through post calls. Shared helpers read toast,
 * dialog, list-item and clipboard text, and query the server for points and shake strength, so
 * most checks compare server state before and after one action.
 */
package com.jalvonia.www;

import static com.jalvonia.www.AppDriver.post;
import static com.jalvonia.www.AppDriver.next;
import static com.jalvonia.www.AppDriver.start;
import static com.jalvonia.www.AppDriver.tap;
import static com.jalvonia.www.AppDriver.texts;
import static com.jalvonia.www.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import lib.common.res.route.RouteRequest;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Fans, invite and share, and sign-in, points, yuanbao, shake, earn and red packets, as the logged-in
 * seed user goes through them against the stubs/ server. No ad network answers here: the pages go on without ads.
 */
@RunWith(RobolectricTestRunner.class)
public class FansSigninEarnTest {
  @BeforeClass
  public static void startBackend() throws Exception {
    // Runs once before any test; every logIn and post call in the class depends on this server
    // being up.
    AppDriver.startBackend();
  }

  /** The text of the latest toast: a plain one, or the app's own (QuickToast) with its text in a view. */
  static String latestToast() {
    // A toast with a custom view is read from its TextViews first. The shadow's plain toast text
    // is used only when there is no view or the view holds no non-empty text.
    android.widget.Toast toast = ShadowToast.getLatestToast();
    if (toast != null && toast.getView() != null) {
      List<String> texts = new ArrayList<>();
      viewTexts(toast.getView(), texts);
      // Texts are joined with single spaces in view order, so TextViews "a" and "b" give "a b".
      if (!texts.isEmpty()) return String.join(" ", texts);
    }
    CharSequence t = ShadowToast.getTextOfLatestToast();
    // Null here means no toast was recorded since the last reset, which is what assertNotNull on
    // the toast relies on.
    return t == null ? null : t.toString();
  }

  /**
   * Walks depth-first in child order and skips null or empty texts, so the list keeps on-screen
   * reading order.
   */
  static void viewTexts(View v, List<String> into) {
    if (v instanceof android.widget.TextView) {
      CharSequence t = ((android.widget.TextView) v).getText();
      if (t != null && t.length() > 0) into.add(t.toString());
    }
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) viewTexts(((android.view.ViewGroup) v).getChildAt(i), into);
    }
  }

  static View item(Activity activity, int rvId, int position) {
    RecyclerView rv = activity.findViewById(rvId);
    assertNotNull(rv);
    // findViewHolderForAdapterPosition gives null for a position that is not laid out. The
    // assertion turns that into a named failure instead of a later NullPointerException.
    RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
    assertNotNull("item " + position + " is shown", vh);
    return vh.itemView;
  }

  /** Opens the screen of a server route (RouteRequest, as RouteUtils does) and lets it load. */
  static Activity route(Activity from, String path, String className) throws Exception {
    // The request is navigated from the current activity, so the new screen's launch is taken from
    // it by class name, started, and settled for 2_000 before callers read its views.
    new RouteRequest(path).navigation(from);
    Activity a = start(next(from, className));
    AppDriver.settle(2_000);
    return a;
  }

  /** Opens the screen of the user tab's menu entry of that name (its server route) and lets it load. */
  static Activity mineMenu(Activity main, String name, String className) throws Exception {
    // The tab has to load its menu before the label can be found, hence the settle before the
    // search.
    tap(main, R.id.tabMine);
    AppDriver.settle(2_000);
    // Searches from the decor view and only through shown views, so a matching label on a hidden
    // tab is ignored.
    View v = shownText(main.getWindow().getDecorView(), name);
    assertNotNull("no menu " + name, v);
    while (!v.isClickable()) v = (View) v.getParent();
    // performClick returns true only when a click listener ran, so a dead menu entry fails here.
    assertTrue(v.performClick());
    Activity a = start(next(main, className));
    AppDriver.settle(2_000);
    return a;
  }

  static View shownText(View v, String text) {
    // A hidden view prunes its whole subtree; the first match in depth-first order wins.
    if (!v.isShown()) return null;
    // contentEquals compares the characters of the TextView's CharSequence, so styled text still
    // matches its plain string.
    if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
    for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
      View f = shownText(((android.view.ViewGroup) v).getChildAt(i), text);
      if (f != null) return f;
    }
    return null;
  }

  /** The texts of a dialog's window. */
  static List<String> dialogTexts(Dialog dialog) {
    List<String> texts = new ArrayList<>();
    LaunchApp.collectTexts(dialog.getWindow().getDecorView(), texts);
    return texts;
  }


  // ---- fans, invite and share

  @Test
  public void fansOverviewListsAndSearch() throws Exception {
    Activity main = AppDriver.logIn();
    Activity fans = route(main, "FansActivity", "com.jr.android.ui.fans.FansActivity");
    // The seed user's direct fan and the recommended-fans section both have to appear on the
    // overview.
    List<String> shown = texts(fans);
    assertTrue(shown.toString(), shown.contains("小橙子"));
    assertTrue(shown.toString(), shown.contains("推荐粉丝"));

    tap(fans, R.id.searchTv);
    Activity search = start(next(fans, "com.jr.android.ui.fans.FansSearchActivity"));
    tap(search, R.id.searchIv);
    // Tapping search with an empty field only shows a prompt toast; no search runs.
    assertEquals("an empty search is refused", "输入会员昵称或手机号搜索", latestToast());
    type(search, R.id.searchEt, "蓝莓");
    tap(search, R.id.searchIv);
    AppDriver.settle(2_000);
    shown = texts(search);
    assertTrue(shown.toString(), shown.contains("蓝莓派"));
    // Searching part of a nickname narrows the results to the match, so the other seed fan must
    // not appear.
    assertFalse(shown.toString(), shown.contains("小橙子"));

    // The fans overview is still alive under the search screen, so the test taps it directly
    // without going back.
    tap(fans, R.id.directLl);
    Activity direct = start(next(fans, "com.jr.android.ui.fans.FansListPlusActivity"));
    AppDriver.settle(2_000);
    shown = texts(direct);
    assertTrue(shown.toString(), shown.contains("小橙子"));
    // 紫薯 is on record only as a fan of a fan, so the direct list must leave it out.
    assertFalse("a fan's fan is not direct: " + shown, shown.contains("紫薯"));
  }

  @Test
  public void fansListFilterShowsOnlyTheChosenFans() throws Exception {
    Activity main = AppDriver.logIn();
    Activity fans = route(main, "FansActivity", "com.jr.android.ui.fans.FansActivity");
    tap(fans, R.id.allTv);
    Activity list = start(next(fans, "com.jr.android.ui.fans.FansListActivity"));
    AppDriver.settle(2_000);
    assertTrue(texts(list).toString(), texts(list).contains("小橙子"));
    tap(list, R.id.filterTv);
    // The filter opens a PopupWindow, which the shadow application records as its latest popup.
    android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertNotNull("the filter choices show", popup);
    ((android.widget.RadioButton) popup.getContentView().findViewById(R.id.invalidRb)).setChecked(true);
    AppDriver.settle(2_000);
    List<String> shown = texts(list);
    // The filter label switches to the chosen choice, and only fans in that group stay listed.
    assertEquals("无效粉丝", text(list, R.id.filterTv));
    assertTrue(shown.toString(), shown.contains("小灰"));
    assertFalse(shown.toString(), shown.contains("小橙子"));
  }

  @Test
  public void fanDetailShowsTheFanAndCopiesTheWechatId() throws Exception {
    // Registers and logs in a fresh user by this phone, whose post calls then run in that user's
    // session.
    AppDriver.logInNew("13900002121");
    Object newFansCode = ((Map<?, ?>) post("xcx/getaccesstoken").get("data")).get("url");

    Activity main = AppDriver.logIn();
    // After logging back in as the seed user, the same request must return a different code URL.
    assertFalse("each user has a mini-program code of their own", newFansCode.equals(((Map<?, ?>) post("xcx/getaccesstoken").get("data")).get("url")));
    Activity fans = route(main, "FansActivity", "com.jr.android.ui.fans.FansActivity");
    List<String> newest = new ArrayList<>();
    viewTexts(item(fans, R.id.recentRv, 0), newest);
    // The new user's nickname ends in the phone's last four digits, 2121. Being the newest fan,
    // that user takes position 0, so the seed fan moves to position 1.
    assertTrue("the fan who joined just now comes first: " + newest, newest.contains("用户2121"));
    // Clicking the item's top view opens the fan's detail as a dialog rather than a new activity.
    assertTrue(item(fans, R.id.recentRv, 1).findViewById(R.id.topView).performClick());
    AppDriver.settle(2_000);
    Dialog detail = ShadowDialog.getLatestDialog();
    assertNotNull("the fan's detail shows", detail);
    List<String> shown = dialogTexts(detail);
    assertTrue(shown.toString(), shown.contains("小橙子"));
    assertTrue(shown.toString(), shown.contains("88.00"));
    // The copy icon puts the fan's messaging id on the clipboard and confirms with a toast.
    assertTrue(item(fans, R.id.recentRv, 1).findViewById(R.id.copyIv).performClick());
    assertEquals("复制成功", latestToast());
    assertEquals("orange_1", clipboard());
  }

  @Test
  public void invitePostersAreShownTheirWordsCopiedAndOfferedToShare() throws Exception {
    Activity main = AppDriver.logIn();
    Activity share = route(main, "ShareActivity", "com.jr.android.ui.share.ShareActivity");
    List<String> shown = texts(share);
    // The poster category tabs and the seed user's invite code 888888 must all appear.
    assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("推荐", "节日", "简约", "我的邀请码：888888")));
    tap(share, R.id.copyTv);
    assertEquals("复制成功", latestToast());
    assertTrue(clipboard(), clipboard().contains("888888"));
    // The share targets come up in a dialog that repeats the invite code.
    tap(share, R.id.shareTv);
    Dialog d = ShadowDialog.getLatestDialog();
    assertNotNull("the share targets are offered", d);
    assertTrue(dialogTexts(d).toString(), dialogTexts(d).contains("邀请码：888888"));
  }

  @Test
  public void miniProgramCardNeedsWechat() throws Exception {
    Activity main = AppDriver.logIn();
    Activity mini = mineMenu(main, "小程序码", "com.jr.android.ui.share.smallProgram.MiniProgramShareActivity");
    assertTrue(texts(mini).toString(), texts(mini).contains("小程序"));
    // The activity keeps the server's answer as its item; the code picture arrives as a PNG data
    // URL, not a link.
    String code = ((com.jr.android.ui.share.smallProgram.MiniProgramShareActivity) mini).getItem().getData().getUrl();
    assertTrue("the code picture: " + code, code.startsWith("data:image/png"));
    tap(mini, R.id.smallProgramTv);
    // No messaging app is installed under Robolectric, so the share is refused with a toast.
    assertEquals("未安装微信", latestToast());
  }

  // ---- sign-in, points and yuanbao

  @Test
  public void dailySignInPaysPointsOnceADay() throws Exception {
    Activity main = AppDriver.logIn();
    Activity signin = route(main, "SigninRedpacketActivity", "com.jr.android.ui.signinRedpacket.SigninRedpacketActivity");
    assertTrue(texts(signin).toString(), texts(signin).contains("立即签到"));
    // Points are read from the screen before signing in so the payout can be checked as a
    // difference.
    int before = Integer.parseInt(text(signin, R.id.goldTv));
    tap(signin, R.id.signTv);
    AppDriver.settle(2_000);
    assertEquals("获得5积分", latestToast());
    List<String> shown = texts(signin);
    assertTrue(shown.toString(), shown.contains("今日已签到"));
    assertTrue(shown.toString(), shown.contains("已连续签到 1 天"));
    // The first sign-in of the day pays 5, so a screen showing 120 must show 125 afterwards, with
    // a streak of 1.
    assertEquals(before + 5, Integer.parseInt(text(signin, R.id.goldTv)));

    // A second tap the same day is refused, and the server count stays at the first payout.
    tap(signin, R.id.signTv);
    AppDriver.settle(1_000);
    assertEquals("今天已签到，明天再来", latestToast());
    assertEquals(String.valueOf(before + 5), gold());
  }

  @Test
  public void valueCentreExchangesPointsForYuanbao() throws Exception {
    Activity main = AppDriver.logIn();
    // Shakes once so the value centre's notice strip has a prize to report.
    tap(route(main, "YYYActivity", "com.jr.android.ui.valnefen.yyy.YYYActivity"), R.id.coverIv);
    AppDriver.settle(2_000);
    com.jr.android.ui.signinRedpacket.ValueAddCenterActivity.Companion.action(main);
    Activity centre = start(next(main, "com.jr.android.ui.signinRedpacket.ValueAddCenterActivity"));
    AppDriver.settle(2_000);
    assertEquals("the centre shows the user's points", gold(), text(centre, R.id.countDiamondTv));
    // Polls up to 100 times, settling 250 each time (25 000 in all), until the notice strip has
    // text.
    for (int i = 0; i < 100 && text(centre, R.id.nameTv).isEmpty(); i++) AppDriver.settle(250);
    assertTrue("the notice strip tells of the prize: " + text(centre, R.id.nameTv), text(centre, R.id.nameTv).contains("摇到了"));
    tap(centre, R.id.increaseValueTv);
    Activity increase = start(next(centre, "com.jr.android.ui.signinRedpacket.IncreaseValueActivity"));
    assertEquals("100000", text(increase, R.id.countTv));
    assertEquals("the bluegem banner shows", View.VISIBLE, increase.findViewById(R.id.advView).getVisibility());

    // The centre is still alive under the increase screen, so its exchange button can be tapped
    // directly.
    tap(centre, R.id.exchangeTv);
    Activity exchange = start(next(centre, "com.jr.android.ui.signinRedpacket.ExchangeYuanbaoActivity"));
    int points = Integer.parseInt(text(exchange, R.id.goldTv));
    int yuanbao = Integer.parseInt(text(exchange, R.id.yuanbaoTv));
    // 5 is under the minimum of 10 points, so the exchange is refused and the server points stay
    // as read.
    type(exchange, R.id.countEtc, "5");
    tap(exchange, R.id.exchangeTv);
    AppDriver.settle(2_000);
    assertEquals("至少需要10积分", latestToast());
    assertEquals(String.valueOf(points), gold());

    // 50 points buy 5 yuanbao here, ten points each. The screen and the server must both drop by
    // 50.
    type(exchange, R.id.countEtc, "50");
    tap(exchange, R.id.exchangeTv);
    AppDriver.settle(2_000);
    assertEquals("兑换成功", latestToast());
    assertEquals(String.valueOf(points - 50), text(exchange, R.id.goldTv));
    assertEquals(String.valueOf(yuanbao + 5), text(exchange, R.id.yuanbaoTv));
    assertEquals(String.valueOf(points - 50), gold());
  }

  @Test
  public void valuePageExchangesPointsForGoldCoins() throws Exception {
    Activity main = AppDriver.logIn();
    Activity value = mineMenu(main, "广告赚钱", "com.jr.android.ui.valnefen.ValneFenActivity");
    String points = gold();
    assertEquals(points, text(value, R.id.todayJfValueTv));
    // 100000 exceeds the user's points, so the server refuses and the count is unchanged.
    type(value, R.id.dhValueEt, "100000");
    tap(value, R.id.dhTv);
    AppDriver.settle(2_000);
    assertEquals("积分不足", latestToast());
    assertEquals(points, gold());
    type(value, R.id.dhValueEt, "10");
    tap(value, R.id.dhTv);
    AppDriver.settle(2_000);
    assertEquals("兑换成功", latestToast());
    // On success the server drops exactly the 10 points entered, and the page reloads to match.
    String left = String.valueOf(Integer.parseInt(points) - 10);
    assertEquals(left, gold());
    assertEquals("the page is loaded again", left, text(value, R.id.todayJfValueTv));
    assertEquals("10 points pay 10 / 10000 x 80 coins", "0.08", text(value, R.id.jbTotalValueTv));
  }

  @Test
  public void yuanbaoOfferedInTheMarketIsListedForOthers() throws Exception {
    Activity main = AppDriver.logIn();
    com.jr.android.ui.signinRedpacket.ValueAddCenterActivity.Companion.action(main);
    Activity centre = start(next(main, "com.jr.android.ui.signinRedpacket.ValueAddCenterActivity"));
    AppDriver.settle(2_000);
    // The user's yuanbao balance is read from the centre so the market limits can be set relative
    // to it.
    int yuanbao = Integer.parseInt(text(centre, R.id.userYuanbaoTv));
    tap(centre, R.id.marketTv);
    Activity market = start(next(centre, "com.jr.android.ui.signinRedpacket.IncreaseActivity"));
    AppDriver.settle(1_000);
    // Offering one more than the balance is refused before anything is listed.
    type(market, R.id.yuanbaoNumEtc, String.valueOf(yuanbao + 1));
    type(market, R.id.yuanbaoPriceEtc, "0.5");
    tap(market, R.id.yuanbaoIncreaseTv);
    AppDriver.settle(2_000);
    assertEquals("元宝不足", latestToast());
    type(market, R.id.yuanbaoPriceEtc, "."); // a price begun with its point
    type(market, R.id.yuanbaoNumEtc, "2");
    type(market, R.id.yuanbaoPriceEtc, "0.5");
    tap(market, R.id.yuanbaoIncreaseTv);
    AppDriver.settle(2_000);
    assertEquals("发布成功", latestToast());
    // Offered yuanbao leave the balance at once, so holding 7 and offering 2 leaves 5 on the
    // server.
    assertEquals("the offered yuanbao are held", String.valueOf(yuanbao - 2),
        String.valueOf(((Map<?, ?>) post("earn_gold_coins/value_added_center").get("data")).get("user_yuan_bao")));

    // Tapping the centre again opens the list of offers, where the new sale shows as mine at 0.50
    // each.
    tap(centre, R.id.yuanbaoIncreaseTv);
    Activity offers = start(next(centre, "com.jr.android.ui.signinRedpacket.IncreaseCenterActivity"));
    AppDriver.settle(2_000);
    List<String> shown = texts(offers);
    assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("出售", "2个元宝", "单价 ¥0.50", "我的")));
  }

  @Test
  public void videoTaskWithoutAnAdPaysNothing() throws Exception {
    Activity main = AppDriver.logIn();
    Activity signin = route(main, "SigninRedpacketActivity", "com.jr.android.ui.signinRedpacket.SigninRedpacketActivity");
    String points = gold();
    // Task item 1 is the video task; its dialog is checked by text before confirming.
    assertTrue(item(signin, R.id.taskRv, 1).performClick());
    Dialog task = ShadowDialog.getLatestDialog();
    assertNotNull(task);
    assertTrue(dialogTexts(task).toString(), dialogTexts(task).contains("看视频领积分"));
    // No ad network answers, so confirming ends in a retry toast and no points are paid.
    task.findViewById(R.id.confirmTv).performClick();
    AppDriver.settle(2_000);
    assertEquals("请重试", latestToast());
    assertEquals(points, gold());
  }

  // ---- shake, earn and red packets

  @Test
  public void shakeWinsAPrizeAndSpendsStrength() throws Exception {
    Activity main = AppDriver.logIn();
    // Strength and points are read from the server before the shake so the cost and the prize can
    // be checked as differences.
    int power = power();
    long points = Long.parseLong(gold());
    Activity yyy = route(main, "YYYActivity", "com.jr.android.ui.valnefen.yyy.YYYActivity");
    tap(yyy, R.id.coverIv);
    AppDriver.settle(2_000);
    // The result reads as three space-separated parts: a prefix, the amount and the unit, so
    // won[1] is the amount and won[2] decides how it was paid.
    String[] won = text(yyy, R.id.resultTv).split(" ");
    assertEquals(String.join(" ", won), "摇到了", won[0]);
    // Each shake costs 10 strength, whatever the prize.
    assertEquals(power - 10, power());
    // A points prize is added to the server points and logged in the gold detail. Any other prize
    // has to show as a "+amount" entry in the red-packet record.
    if (won[2].equals("积分")) {
      assertEquals("the prize is paid", points + Long.parseLong(won[1]), Long.parseLong(gold()));
      assertTrue("and logged", String.valueOf(post("earn_gold_coins/get_gold_detailed").get("data")).contains("摇一摇积分"));
    } else assertTrue("the prize is paid", String.valueOf(post("adshake/red_record").get("data")).contains("+" + won[1]));
  }

  @Test
  public void earnShakeWithoutAnAdSpendsNoStrength() throws Exception {
    Activity main = AppDriver.logIn();
    int power = power();
    Activity yyy = mineMenu(main, "摇一摇赚钱", "com.jr.android.ui.valnefen.yyyPlus.YYYPlusActivity");
    assertTrue(texts(yyy).toString(), texts(yyy).containsAll(java.util.Arrays.asList("赚钱", "取钱")));
    // The earn screen is taken as the next launch from the shake menu screen, without a tap.
    Activity earn = start(next(yyy, "com.jr.android.ui.valnefen.yyyPlus.EarnActivity"));
    AppDriver.settle(2_000);
    // The shake cover is read from the activity's own field by reflection rather than found by
    // view id.
    java.lang.reflect.Field f = earn.getClass().getDeclaredField("coverIv");
    f.setAccessible(true);
    // Resets the toasts so the check below sees only a toast caused by this click.
    ShadowToast.reset();
    assertTrue(((View) f.get(earn)).performClick());
    AppDriver.settle(2_000);
    assertNotNull("the missing ad is told", latestToast());
    assertEquals(power, power());
    // Without an ad, no strength is spent and the cover stays clickable for another try.
    assertTrue("the phone can be shaken again", ((View) f.get(earn)).isClickable());
  }

  @Test
  public void obtainShowsFriendsAndTakesNoMoneyWithoutTheVideo() throws Exception {
    Activity main = AppDriver.logIn();
    Activity obtain = route(main, "ObtainActivity", "com.jr.android.ui.admoney.yyyPlus.ObtainActivity");
    // The header states the count of working friends, three for the seed user, followed by more
    // text.
    assertTrue(texts(obtain).toString(), texts(obtain).stream().anyMatch(t -> t.startsWith("好友3人在工作，")));
    Object wallet = ((Map<?, ?>) post("quqian/getlist").get("data")).get("quqian_money");
    tap(obtain, R.id.obtainMoneyLl);
    AppDriver.settle(2_000);
    // The ad fails to load, so the wallet money read before must come back unchanged.
    assertEquals("获取广告失败", latestToast());
    assertEquals(wallet, ((Map<?, ?>) post("quqian/getlist").get("data")).get("quqian_money"));

    tap(obtain, R.id.allTv);
    Activity friends = start(next(obtain, "com.jr.android.ui.admoney.yyyPlus.FriendListActivity"));
    AppDriver.settle(2_000);
    List<String> shown = texts(friends);
    // Each friend is shown with a state, one working and one resting.
    assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("小橙子", "工作中", "小灰", "休息中")));
  }

  @Test
  public void redPacketWithdrawalNeedsAnAlipayAccount() throws Exception {
    Activity main = AppDriver.logIn();
    // Opens the red-packet wallet through its companion action, passing "0.50" as its argument.
    com.jr.android.ui.valnefen.yyyPlus.RedPacketWalletActivity.Companion.action(main, "0.50");
    Activity wallet = start(next(main, "com.jr.android.ui.valnefen.yyyPlus.RedPacketWalletActivity"));
    AppDriver.settle(2_000);
    List<String> shown = texts(wallet);
    assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("0.3元", "新人专享", "50元")));
    String money = String.valueOf(((Map<?, ?>) post("quqian/getlist").get("data")).get("quqian_money"));
    // The wallet shows the server's red-packet money prefixed with ¥.
    assertTrue("the red packets shown are the ones earned: " + shown, shown.contains("¥" + money));
    tap(wallet, R.id.withdrawBtn);
    AppDriver.settle(2_000);
    // Without a bound payment account the withdrawal is refused and the wallet stays open.
    assertEquals("请先绑定支付宝账号", latestToast());
    assertFalse(wallet.isFinishing());
    // with an account bound, the selected 0.3 leaves the red-packet money and is written as a red record
    post("login2/send_code", "mobile", AppDriver.USER_PHONE, "type", "bind");
    // Binding needs the code just sent to the seed user's phone, read back through
    // AppDriver.smsCode.
    post("self_center/bind_alipay", "real_name", "张三", "alipay_account", "pay@example.com", "code", AppDriver.smsCode(AppDriver.USER_PHONE));
    tap(wallet, R.id.withdrawBtn);
    AppDriver.settle(2_000);
    // BigDecimal keeps the scale the server uses, so "0.50" minus 0.3 gives "0.20". Doubles could
    // print a rounding tail instead.
    assertEquals(new java.math.BigDecimal(money).subtract(new java.math.BigDecimal("0.3")).toPlainString(),
        String.valueOf(((Map<?, ?>) post("quqian/getlist").get("data")).get("quqian_money")));
    // The newest red record comes first and holds the withdrawn amount as a negative entry.
    assertEquals("-0.3", ((Map<?, ?>) ((List<?>) post("adshake/red_record").get("data")).get(0)).get("money"));
    tap(wallet, R.id.detailTv);
    // The detail button has to launch the withdrawal detail screen; nothing else is checked on it.
    next(wallet, "com.jr.android.ui.valnefen.yyyPlus.WithdrawDetailActivity");
  }

  static String text(Activity a, int id) {
    // Fails with a cast or null error when the id is missing or is not a TextView.
    return ((android.widget.TextView) a.findViewById(id)).getText().toString();
  }

  static String clipboard() {
    android.content.ClipboardManager cm = (android.content.ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication()
        .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    // Reads the first item of the primary clip; String.valueOf turns a null text into "null"
    // rather than throwing.
    return String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
  }

  /** The user's points, as the server holds them. */
  static String gold() throws Exception {
    // Returned as a String so it can be compared directly with TextView text.
    return String.valueOf(((Map<?, ?>) post("earn_gold_coins/get_count").get("data")).get("gold"));
  }

  /** The user's shake strength left, as the server holds it. */
  static int power() throws Exception {
    // The server's number is narrowed to int, since strength is compared as small whole counts.
    return ((Number) ((Map<?, ?>) post("adshake/get_list").get("data")).get("power_surplus")).intValue();
  }
}
