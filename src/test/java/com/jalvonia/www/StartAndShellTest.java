/*
 * Drives the app under Robolectric against one backend that all tests share, covering the splash
 * and log-in screens, the main shell's tabs, dialogs and routes, and the test list screen. Some
 * tests change what the backend serves by reaching into its private state through reflection
 * (seed, serverUser), then restore the old value in a finally block because the backend outlives
 * each test. Each screen is followed with AppDriver.next, which gives the intent an activity
 * started, and AppDriver.start, which brings that intent up. LaunchApp.settle waits and returns
 * the next started intent, or null when nothing started.
 */
package com.jalvonia.www;

import static com.jalvonia.www.AppDriver.next;
import static com.jalvonia.www.AppDriver.start;
import static com.jalvonia.www.AppDriver.tap;
import static com.jalvonia.www.AppDriver.texts;
import static com.jalvonia.www.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.feedback.EventBusManager;
import app.res.core.route.RouteInfo;
import com.jr.android.App;
import com.jr.android.utils.RouteUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (splash with the server's launch ad, log-in by password), the main shell (the five tabs, the
 * pop-up ad, the upgrade offer, the clipboard search, server routes, double-back) and the route registry.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndShellTest {
  /** A 1x1 PNG, as the server sends a picture (a data: URL). */
  static final String PICTURE = "data:image/png;base64,"
      + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

  /**
   * Runs once per class, so the backend keeps its state from one test to the next and any seeded
   * change has to be put back.
   */
  @BeforeClass
  public static void startBackend() throws Exception {
    AppDriver.startBackend();
  }

  // ---- start and log-in

  @Test
  public void splashShowsTheServersLaunchAdThenOpensMainOrTheAdsRoute() throws Exception {
    // seed returns the previous ad list, kept in before so that the finally block can restore it.
    Object before = seed("launch_ads", List.of(ad(PICTURE, route("1", "AboutActivity", "关于我们"))));
    try {
      AppDriver.logIn();
      ActivityController<?> c = launcher();
      Activity splash = adShown(c);
      TextView skip = splash.findViewById(R.id.countDownTv);
      assertEquals(View.VISIBLE, skip.getVisibility());
      assertTrue(skip.getText().toString(), skip.getText().toString().endsWith("跳过"));
      // startedWithin polls in real time because the countdown runs on a real timer; 7 s leaves a
      // margin over the 5 s countdown.
      Intent after = startedWithin(7_000, splash);
      assertNotNull("the countdown (5 s) ends on its own", after);
      assertEquals("com.jr.android.ui.MainActivity", after.getComponent().getClassName());

      // A second launch, this time tapping the ad before the countdown ends.
      c = launcher();
      splash = adShown(c);
      tap(splash, R.id.adContainer);
      next(splash, "com.jr.android.ui.about.AboutActivity");
      // Six seconds of real waiting, again longer than the countdown, must start nothing while the
      // ad's screen is in front.
      assertNull("the countdown no longer leaves while the ad's page is open", startedWithin(6_000, splash));
      // Pausing and resuming the splash stands in for coming back from the ad's page, and only
      // after that does it go on to the main screen.
      c.pause().resume();
      next(splash, "com.jr.android.ui.MainActivity");
    } finally {
      seed("launch_ads", before);
    }
  }

  @Test
  public void passwordLogInOpensTheMainScreenAndAWrongPasswordIsRefused() throws Exception {
    LaunchApp.grantRequestedPermissions();
    Activity login = start(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.jr.android.ui.login.LoginActivity"));
    // The first actionTv tap leads to the phone log-in screen, and the second one there switches
    // to the password form, which the visibility check confirms.
    tap(login, R.id.actionTv);
    Activity mobile = start(next(login, "com.jr.android.ui.login.mobile.LoginMobileActivity2"));
    tap(mobile, R.id.actionTv);
    assertEquals(View.VISIBLE, mobile.findViewById(R.id.psdEtb).getVisibility());
    type(mobile, R.id.mobileEtb, AppDriver.USER_PHONE);
    type(mobile, R.id.psdEtb, "654321");
    tap(mobile, R.id.actionContainer);
    // Each refused attempt is checked two ways: no screen starts within the wait, and the latest
    // toast gives the reason.
    assertNull("without the agreement nothing is sent", LaunchApp.settle(1_000, mobile));
    assertEquals("请勾选协议", String.valueOf(ShadowToast.getTextOfLatestToast()));

    tap(mobile, R.id.agreementTv);
    // Ten digits, one short of a phone number, so this attempt fails the format check.
    type(mobile, R.id.mobileEtb, "1380000000");
    tap(mobile, R.id.actionContainer);
    assertNull("a malformed phone is not sent", LaunchApp.settle(1_000, mobile));
    assertEquals("请输入正确的手机号", String.valueOf(ShadowToast.getTextOfLatestToast()));

    type(mobile, R.id.mobileEtb, AppDriver.USER_PHONE);
    tap(mobile, R.id.actionContainer);
    // The agreement and the phone are now valid, so only the password 654321 is wrong and the
    // backend refuses it.
    assertNull("a wrong password is refused", LaunchApp.settle(2_000, mobile));
    assertEquals("手机号或密码错误", String.valueOf(ShadowToast.getTextOfLatestToast()));

    type(mobile, R.id.psdEtb, "123456");
    tap(mobile, R.id.actionContainer);
    next(mobile, "com.jr.android.ui.MainActivity");
    // A successful log-in also finishes the log-in screen behind it.
    assertTrue(mobile.isFinishing());
  }

  @Test
  public void anUnknownInviterIsRefusedAndBindingCanWait() throws Exception {
    // A random number of the form 1370000 followed by 1000 to 9999 gives a user the backend has
    // not seen, and for that user the invite-binding screen follows the code log-in.
    String phone = "1370000" + (1000 + new java.util.Random().nextInt(9000));
    Activity bind = start(next(AppDriver.codeEntered(phone), "com.jr.android.ui.login.BindInviteCodeActivity"));

    // Keeps the dialog that was latest before the failed bind, to tell whether the failure opened
    // a new one.
    Dialog shown = ShadowDialog.getLatestDialog();
    type(bind, R.id.mobileEtb, "13333333333");
    tap(bind, R.id.loginTv);
    assertNull(LaunchApp.settle(2_000, bind));
    assertEquals("邀请人不存在，请检查邀请码或手机号", String.valueOf(ShadowToast.getTextOfLatestToast()));
    Dialog now = ShadowDialog.getLatestDialog();
    // Passes when no newer dialog appeared, or when the newer one is no longer showing.
    assertTrue("no inviter is offered to confirm", now == shown || !now.isShowing());

    tap(bind, R.id.laterOnTv);
    next(bind, "com.jr.android.ui.MainActivity");
    // Reads the backend's own record to confirm that choosing to wait left referer_parent unset.
    assertNull("the user has no inviter yet", serverUser(phone).get("referer_parent"));
  }

  // ---- main shell

  @Test
  public void theFiveTabsShowTheServersData() throws Exception {
    Activity main = AppDriver.logIn();
    assertShows(main, "爆款连衣裙 品质保证");
    // Each pair holds a tab's view id name and a text that only that tab shows; home comes last,
    // so the loop ends on the tab it started from.
    String[][] tabs = {{"tabCircle", "合伙人 · 有效期至2099-12-31"}, {"tabRush", "春季新款连衣裙 包邮"},
        {"tabBrand", "全国话费98折"}, {"tabMine", "邀请码：888888"}, {"tabHome", "爆款连衣裙 品质保证"}};
    String before = "爆款连衣裙 品质保证";
    for (String[] tab : tabs) {
      // The pairs hold id names rather than R constants, so each id is looked up by name at run
      // time.
      tap(main, main.getResources().getIdentifier(tab[0], "id", main.getPackageName()));
      AppDriver.settle(2_000);
      assertShows(main, tab[1]);
      // before holds the previous tab's text (the home text at first), so switching tabs must hide
      // the old page and not just add the new one.
      assertFalse("the tab before is hidden", String.join("|", texts(main)).contains(before));
      before = tab[1];
    }
    // another screen asks for a tab (EventBus "homeIndex")
    EventBusManager.INSTANCE.send(new Intent().putExtra("index", 4), "homeIndex");
    // Index 4 picks the tab whose invite-code text is then expected, the same one tabMine showed
    // in the loop.
    AppDriver.settle(1_000);
    assertShows(main, "邀请码：888888");
  }

  @Test
  public void backTwiceLeavesTheMainScreen() throws Exception {
    Activity main = AppDriver.logIn();
    main.onBackPressed();
    assertEquals("再按一次退出", String.valueOf(ShadowToast.getTextOfLatestToast()));
    assertFalse(main.isFinishing());
    // 2.5 s is past the 2 s window, so the next press counts as a first press again and only the
    // third press leaves.
    AppDriver.settle(2_500);
    main.onBackPressed();
    assertFalse("after 2 s the first press is forgotten", main.isFinishing());
    main.onBackPressed();
    assertTrue(main.isFinishing());
  }

  @Test
  public void homePopUpAdsShowOneAfterAnotherAndOpenTheirRoute() throws Exception {
    // Two ads: closing the first should bring up the second, whose picture opens the search route.
    Object before = seed("pop_ads", List.of(ad(PICTURE, route("1", "AboutActivity", "关于")), ad(PICTURE, route("1", "SearchActivity", "搜索"))));
    try {
      Activity main = AppDriver.logIn();
      Dialog first = ShadowDialog.getLatestDialog();
      assertNotNull("the pop-up ad is shown", first);
      assertTrue(first.isShowing());
      // closeIv only closes the ad, whereas tapping imageBg below opens the ad's route and
      // dismisses it.
      first.findViewById(R.id.closeIv).performClick();
      AppDriver.settle(500);
      Dialog second = ShadowDialog.getLatestDialog();
      assertFalse(first.isShowing());
      assertTrue("closing shows the next ad", second != first && second.isShowing());
      second.findViewById(R.id.imageBg).performClick();
      next(main, "com.jr.android.ui.search.SearchActivity");
      assertFalse(second.isShowing());
    } finally {
      seed("pop_ads", before);
    }
  }

  @Test
  public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
    Map<String, Object> v = new LinkedHashMap<>();
    v.put("version", "9.9.9");
    // The test expects this status to make the upgrade forced, which hides leftBtn.
    v.put("status", 2);
    v.put("explain", "修复了一些问题");
    // The download path points back at the stub backend, so the package is fetched from it.
    v.put("path", LaunchApp.server.baseUrl() + "self_center/appEdition");
    Object before = seed("app_version", v);
    try {
      Activity main = AppDriver.logIn();
      Dialog offer = ShadowDialog.getLatestDialog();
      assertNotNull("the upgrade is offered", offer);
      List<String> shown = dialogTexts(offer);
      assertTrue(shown.toString(), shown.contains("最新版本(9.9.9)") && shown.contains("修复了一些问题"));
      assertEquals("a forced upgrade cannot be put off", View.GONE, offer.findViewById(R.id.leftBtn).getVisibility());
      // rightBtn starts the download; the latest dialog after that is the download's own dialog,
      // whose outside-touch setting is checked.
      offer.findViewById(R.id.rightBtn).performClick();
      assertFalse("nor its download closed by a touch outside", shadowOf(ShadowDialog.getLatestDialog()).isCancelableOnTouchOutside());
      // Waits up to 5 s for the install intent, which is recognised by the package-archive MIME
      // type.
      Intent install = LaunchApp.settle(5_000, main);
      assertNotNull("the downloaded package is opened to install", install);
      assertEquals("application/vnd.android.package-archive", install.getType());
    } finally {
      seed("app_version", before);
    }
  }

  @Test
  public void copiedTextIsOfferedAsGoodsOrAsASearch() throws Exception {
    Activity main = AppDriver.logIn();
    copy("爆款连衣裙 品质保证");
    // The clipboard is checked when the main window regains focus, so the test calls that callback
    // instead of leaving the app and coming back.
    main.onWindowFocusChanged(true);
    AppDriver.settle(1_500);
    Dialog goods = ShadowDialog.getLatestDialog();
    // Text that matches a goods title the backend serves brings up the goods dialog, while other
    // text brings up the search dialog below.
    assertTrue(dialogTexts(goods).toString(), dialogTexts(goods).contains("爆款连衣裙 品质保证"));
    goods.findViewById(R.id.lookDetailBtn).performClick();
    next(main, "com.jr.android.ui.goods.GoodsDetailsActivity");

    copy("一双跑鞋");
    main.onWindowFocusChanged(true);
    AppDriver.settle(1_500);
    Dialog search = ShadowDialog.getLatestDialog();
    assertTrue(dialogTexts(search).toString(), search != goods && dialogTexts(search).contains("一双跑鞋"));
    search.findViewById(R.id.taobaoTv).performClick();
    Intent results = next(main, "com.jr.android.ui.searchResult.SearchResultActivity");
    assertTrue(String.valueOf(results.getExtras()), String.valueOf(results.getExtras()).contains("一双跑鞋"));

    // A third focus with the clipboard unchanged must show no new dialog, so the latest one is
    // still the search dialog.
    main.onWindowFocusChanged(true);
    AppDriver.settle(1_000);
    assertEquals("the same text is not offered twice", search, ShadowDialog.getLatestDialog());
  }

  @Test
  public void aServerRouteWithANoticeOpensItsScreenAfterTheNotice() throws Exception {
    Activity main = AppDriver.logIn();
    RouteInfo r = route("1", "AboutActivity", "关于我们");
    // With a notice attached, navigation first shows a dialog; the screen opens only after saveBtn
    // accepts it.
    r.notice = new RouteInfo.Notice();
    r.notice.title = "温馨提示";
    r.notice.content = "即将打开关于我们";
    RouteUtils.INSTANCE.navigation(main, r);
    AppDriver.settle(500);
    Dialog notice = ShadowDialog.getLatestDialog();
    assertTrue(dialogTexts(notice).toString(), dialogTexts(notice).contains("即将打开关于我们"));
    assertNull("nothing opens before the notice is accepted", LaunchApp.settle(500, main));
    notice.findViewById(R.id.saveBtn).performClick();
    Intent about = next(main, "com.jr.android.ui.about.AboutActivity");
    assertEquals("关于我们", about.getStringExtra("title"));

    // A path that matches no screen starts nothing.
    RouteUtils.INSTANCE.navigation(main, route("1", "NoSuchScreen", "x"));
    assertNull("an unknown path opens nothing", LaunchApp.settle(500, main));
  }

  @Test
  public void aPartnerRouteOpensThePartnersWebPageWithoutItsApp() throws Exception {
    Activity main = AppDriver.logIn();
    // the home page's partner ads: 淘宝, 京东, 拼多多 (goods g002), 唯品会
    ViewGroup ads = main.findViewById(R.id.adContainer2).findViewById(R.id.advertLl);
    // Child 1 is the second partner ad in the list above, the one for goods g002; performClick
    // returns true only when a click listener handled the tap.
    assertTrue(ads.getChildAt(1).findViewById(R.id.imageAdvert3).performClick());
    Intent web = next(main, "com.jr.android.ui.WebActivity");
    assertEquals("拼多多", web.getStringExtra("title"));
    // The url is the link the backend converted, so a web page opens instead of the partner's app.
    assertEquals("the server's converted link", "https://item.example/pdd/g002", web.getStringExtra("url"));
  }

  @Test
  public void anExpiredRegionalPartnerIsPlacedByLocationAgain() throws Exception {
    // This is the backend's live record, so the puts below change what it serves; saved is a copy
    // to restore from.
    Map<String, Object> user = serverUser(AppDriver.USER_PHONE);
    Map<String, Object> saved = new LinkedHashMap<>(user);
    try {
      // Makes the user a regional manager whose term has ended and who has no area, the case in
      // which the app places the user by location.
      user.put("is_city_area_manager", "1");
      user.put("area_end_time", "2020-01-01 00:00:00");
      user.put("area", "");
      LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
      // The provider is enabled before the log-in, and the location fix is simulated after it.
      shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
      AppDriver.logIn();
      Location here = new Location(LocationManager.GPS_PROVIDER);
      here.setLatitude(30.26);
      here.setLongitude(120.13);
      here.setTime(System.currentTimeMillis());
      shadowOf(lm).simulateLocation(here);
      AppDriver.settle(2_000);
      // The area comes from the backend placing these coordinates, and the app's cached user info
      // must carry the same value.
      assertEquals("the server placed the user where the phone is", "西湖区", user.get("area"));
      assertEquals("西湖区", App.getInstance().userInfo().data.area);
    } finally {
      // Restores the map in place rather than replacing it, because the backend holds this same
      // map object.
      user.clear();
      user.putAll(saved);
    }
  }

  // ---- developer test list

  @Test
  public void theTestListOpensByItsRouteNameAndRefreshes() throws Exception {
    Activity main = AppDriver.logIn();
    // The test list screen is reached by its route name, like any server route.
    RouteUtils.INSTANCE.navigation(main, route("1", "TestActivity", "测试"));
    Activity test = start(next(main, "com.jr.android.ui.TestActivity"));
    SmartRefreshLayout refresh = test.findViewById(R.id.refreshLayout);
    RecyclerView list = test.findViewById(R.id.recyclerView);
    // Empty when opened; rows arrive only from a refresh.
    assertEquals(0, list.getAdapter().getItemCount());
    // the test list fails at random (its purpose): pulled again until a refresh brings rows
    for (int i = 0; i < 12 && list.getAdapter().getItemCount() == 0; i++) {
      pull(refresh);
      AppDriver.settle(1_500);
      // Each refresh has to end back in the None state, whether its load failed or succeeded.
      assertEquals("each refresh finishes", RefreshState.None, refresh.getState());
    }
    // A successful load brings ten rows, and twelve pulls leave room for the random failures.
    assertEquals(10, list.getAdapter().getItemCount());
    assertTrue(texts(test).toString(), texts(test).contains("itemData:0"));
  }

  // ---- helpers

  private static ActivityController<?> launcher() throws Exception {
    LaunchApp.grantRequestedPermissions();
    // LaunchApp.LAUNCHER names the launcher activity's class, which is loaded by name for
    // buildActivity.
    Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), LaunchApp.LAUNCHER);
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(LaunchApp.LAUNCHER);
    // setup() takes the activity through create, start, post-create and resume, and makes it
    // visible.
    return Robolectric.buildActivity(cls, intent).setup();
  }

  /** What the activity starts within the given real time (the splash countdown runs on a real timer). */
  private static Intent startedWithin(long realMillis, Activity from) throws Exception {
    // Alternates a 250 ms settle with a 60 ms real sleep until the real deadline passes, and
    // returns the first intent that started.
    for (long end = System.currentTimeMillis() + realMillis; System.currentTimeMillis() < end; ) {
      Intent next = LaunchApp.settle(250, from);
      if (next != null) return next;
      // The sleep lets real time pass, which the splash timer needs even when settle returns
      // quickly.
      Thread.sleep(60);
    }
    return null;
  }

  /** A person's pull down on a refresh list. */
  private static void pull(SmartRefreshLayout refresh) {
    long t = SystemClock.uptimeMillis();
    // Down at y=50, then moves every 20 px from 60 to 460 (21 moves, each timed t+y), then up at
    // 460 at t+500: a 410 px drag over half a second.
    refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 50, 0));
    for (int y = 60; y <= 460; y += 20) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 200, y, 0));
    refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 200, 460, 0));
  }

  /** The launcher, once it shows the ad's picture. */
  private static Activity adShown(ActivityController<?> c) throws Exception {
    Activity splash = (Activity) c.get();
    FrameLayout ad = splash.findViewById(R.id.adContainer);
    // Up to 40 settles of 250 ms, about 10 s, until the container holds exactly one ImageView; the
    // assertion after the loop fails if it never does.
    for (int i = 0; i < 40 && !(ad.getChildCount() == 1 && ad.getChildAt(0) instanceof ImageView); i++) AppDriver.settle(250);
    assertTrue("the ad picture is shown", ad.getChildCount() == 1 && ad.getChildAt(0) instanceof ImageView);
    return splash;
  }

  private static RouteInfo route(String type, String path, String title) {
    // Builds a route the way the server sends one; every call here passes type "1".
    RouteInfo r = new RouteInfo();
    r.type = type;
    r.path = path;
    r.title = title;
    return r;
  }

  /** An ad as the server lists it: its picture and its route. */
  private static Map<String, Object> ad(String picture, RouteInfo r) {
    // Nests the route as a plain map so the ad has the same JSON shape the backend serves, with
    // path holding the picture.
    Map<String, Object> route = new LinkedHashMap<>();
    route.put("type", r.type);
    route.put("path", r.path);
    route.put("title", r.title);
    Map<String, Object> ad = new LinkedHashMap<>();
    ad.put("path", picture);
    ad.put("route", route);
    return ad;
  }

  private static void copy(String text) {
    ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    // Sets the primary clip that the main screen reads when it regains focus.
    cm.setPrimaryClip(ClipData.newPlainText("copied", text));
  }

  /** Some text on the screen contains the given one. */
  private static void assertShows(Activity activity, String text) {
    List<String> shown = texts(activity);
    // Matches substrings, so a longer label that contains the text also counts.
    for (String t : shown) if (t.contains(text)) return;
    throw new AssertionError(text + " not in " + shown);
  }

  private static List<String> dialogTexts(Dialog dialog) {
    List<String> texts = new ArrayList<>();
    // Collects from the dialog's decor view, so every text in its window ends up in the list.
    LaunchApp.collectTexts(dialog.getWindow().getDecorView(), texts);
    return texts;
  }

  /** The backend's record of the user with this phone (changes to it are what the server holds). */
  @SuppressWarnings("unchecked")
  private static Map<String, Object> serverUser(String phone) throws Exception {
    // Reads the backend's private state field through reflection; the map returned is the one the
    // backend holds, not a copy.
    Field stateField = LaunchApp.server.getClass().getDeclaredField("state");
    stateField.setAccessible(true);
    Object state = stateField.get(LaunchApp.server);
    Field usersField = state.getClass().getDeclaredField("users");
    usersField.setAccessible(true);
    // Searches every user by phone and returns the first match.
    for (Map<String, Object> u : ((Map<String, Map<String, Object>>) usersField.get(state)).values()) {
      if (phone.equals(u.get("phone"))) return u;
    }
    // Fails the test instead of returning null when no user has this phone.
    throw new AssertionError("no user " + phone);
  }

  /** Sets one entry of the backend's seed (what it serves: ads, the latest version); returns the old value. */
  @SuppressWarnings("unchecked")
  private static Object seed(String key, Object value) throws Exception {
    Field stateField = LaunchApp.server.getClass().getDeclaredField("state");
    stateField.setAccessible(true);
    Object state = stateField.get(LaunchApp.server);
    Field seedField = state.getClass().getDeclaredField("seed");
    seedField.setAccessible(true);
    Map<String, Object> seed = (Map<String, Object>) seedField.get(state);
    // Map.put returns the previous value, or null when the key had none, and seed hands that back
    // so the caller can restore it.
    synchronized (state) {
      return seed.put(key, value);
    }
  }
}
