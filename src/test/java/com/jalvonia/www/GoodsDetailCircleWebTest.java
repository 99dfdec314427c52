/*
 * Robolectric tests that drive the goods detail, circle tab, business school, favourites and web
 * screens through their real views, against the backend that the class setup starts. Each test
 * logs in or starts a screen and taps views by id. It moves on by taking the intent that next
 * returns for an expected activity class and starting it. It waits with settle calls before it
 * checks texts, toasts, dialogs or the clipboard. The private helpers find views by exact text, in
 * a view tree or across every window root, read the app's custom toast view, and open the goods
 * detail or the college the way the app's own entry points do.
 */
package com.jalvonia.www;

import static com.jalvonia.www.AppDriver.next;
import static com.jalvonia.www.AppDriver.start;
import static com.jalvonia.www.AppDriver.tap;
import static com.jalvonia.www.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.circle.item.CircleRefreshListener;
import com.jr.android.ui.auth.TaoBaoAuthWebActivity;
import com.jr.android.ui.circle.item3.CircleItemFragment3;
import com.jr.android.ui.collect.CollectActivity;
import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jr.android.ui.web.WebFastElectricActivity;
import com.jr.android.ui.web.WebHDActivity;
import com.jr.android.ui.web.WebJSActivity;
import com.jr.android.ui.web.WebSpecialActivity;
import com.kxgl.x5webview.CompatWebView;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Goods detail and buying out, the circle tab, favourites and footprints and the web pages,
 * driven through the app's own screens against the in-process stubs/ server.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailCircleWebTest {

  /**
   * Runs once before the first test of the class, so every test in it talks to the same backend
   * and sees what earlier tests stored there.
   */
  @BeforeClass
  public static void startBackend() throws Exception {
    AppDriver.startBackend();
  }

  // ---- goods detail & buy-out

  @Test
  public void goodsDetailShowsTheGoodsAndItBecomesAFootprint() throws Exception {
    // logIn gives the main screen, and openGoods starts the detail from it and waits for the goods
    // to load.
    Activity detail = openGoods(AppDriver.logIn(), "haodanku", "g001");
    String all = String.join("|", texts(detail));
    assertTrue(all, all.contains("爆款连衣裙 品质保证"));
    assertTrue(all, all.contains("5元优惠券"));
    // Only a non-empty shop name is required here, not a particular value.
    assertTrue("the shop of a haodanku goods is shown", ((TextView) detail.findViewById(R.id.shopName)).getText().length() > 0);
    assertTrue("guess-you-like (goods of other categories) is shown: " + all, all.contains("爆款零食 买二送一"));

    // actionIv opens the detail's popup menu. Its footprints entry must start CollectActivity,
    // whose list then has to hold the goods just viewed.
    tap(detail, R.id.actionIv);
    tapMenu("我的足迹");
    Activity footprints = start(next(detail, "com.jr.android.ui.collect.CollectActivity"));
    AppDriver.settle(2_000);
    assertTrue(texts(footprints).toString(), String.join("|", texts(footprints)).contains("爆款连衣裙 品质保证"));
  }

  @Test
  public void collectThenFindItInFavouritesThroughTheMenu() throws Exception {
    Activity detail = openGoods(AppDriver.logIn(), "haodanku", "g003");
    // The first tap on collection marks the goods as a favourite. The settle gives the request
    // time to finish before the favourites list is loaded through the menu.
    tap(detail, R.id.collection);
    AppDriver.settle(2_000);
    tap(detail, R.id.actionIv);
    tapMenu("我的收藏");
    Activity collect = start(next(detail, "com.jr.android.ui.collect.CollectActivity"));
    AppDriver.settle(2_000);
    assertTrue(texts(collect).toString(), String.join("|", texts(collect)).contains("加厚T恤 买二送一"));
  }

  @Test
  public void buyPddGoodsOpensItsConvertedLinkInAWebPage() throws Exception {
    Activity detail = openGoods(AppDriver.logIn(), "pdd", "g010");
    // For a pdd goods, buying starts WebActivity, and its url extra must carry the converted
    // coupon link of that goods id.
    tap(detail, R.id.buyMoneyLay);
    Intent intent = next(detail, "com.jr.android.ui.WebActivity");
    assertTrue(intent.getExtras().toString(), intent.getStringExtra("url").contains("coupon.example/pdd/g010"));
    Activity web = start(intent);
    // texts returns a list, so contains here needs one view whose whole text is the site name,
    // unlike the joined-string checks that match any substring.
    assertTrue(texts(web).toString(), texts(web).contains("拼多多"));
  }

  @Test
  public void shareGoodsOpensTheShareScreenWithItsLink() throws Exception {
    Activity detail = openGoods(AppDriver.logIn(), "pdd", "g010");
    tap(detail, R.id.shareMoneyLay);
    Activity share = start(next(detail, "com.jr.android.ui.goodsShare.GoodsShareActivity"));
    String all = String.join("|", texts(share));
    assertTrue(all, all.contains("爆款外套 当季热卖"));
    // savePosterTv must report the saved poster through the app's own toast, which toastText
    // reads.
    tap(share, R.id.savePosterTv);
    AppDriver.settle(2_000);
    assertEquals("海报已保存到相册", toastText());
  }

  @Test
  public void uncollectOnTheDetailTakesItOffTheServer() throws Exception {
    Activity detail = openGoods(AppDriver.logIn(), "haodanku", "g009");
    tap(detail, R.id.collection);
    AppDriver.settle(1_000);
    // Two taps on collection flip isCollect to true and back to false, each after a settle for the
    // request.
    assertTrue(((GoodsDetailsActivity) detail).isCollect());
    tap(detail, R.id.collection);
    AppDriver.settle(1_000);
    assertFalse(((GoodsDetailsActivity) detail).isCollect());
    // The detail is reopened as a new activity from the old one, so its isCollect comes from
    // freshly loaded data and not from the first screen's state.
    assertFalse("the server keeps it uncollected", ((GoodsDetailsActivity) openGoods(detail, "haodanku", "g009")).isCollect());
  }

  @Test
  public void goodsTheServerDoesNotKnowSaysSoAndCloses() throws Exception {
    Activity main = AppDriver.logIn();
    // g999 is an id the backend does not know. The detail must then toast and finish itself.
    GoodsDetailsActivity.Companion.action(main, "haodanku", "g999", "");
    Activity detail = start(next(main, "com.jr.android.ui.goods.GoodsDetailsActivity"));
    AppDriver.settle(2_000);
    // showedToast checks every toast shown so far, not only the latest, so a later toast cannot
    // hide this one.
    assertTrue(ShadowToast.showedToast("商品真的不存在"));
    assertTrue(detail.isFinishing());
  }

  /** Without a Taobao (Baichuan) session the buy asks for the authorisation and opens nothing. */
  @Test
  public void buyTaobaoGoodsWithoutTaobaoLoginAsksForAuthorisation() throws Exception {
    Activity detail = openGoods(AppDriver.logIn(), "haodanku", "g005");
    tap(detail, R.id.buyMoneyLay);
    AppDriver.settle(2_000);
    // The authorisation request must be a dialog with an actionBtn. Closing it with closeIv must
    // leave the detail without starting any screen, which the null from LaunchApp.settle stands
    // for.
    Dialog ask = ShadowDialog.getLatestDialog();
    assertNotNull("the authorisation is asked for", ask);
    assertNotNull(ask.findViewById(R.id.actionBtn));
    ask.findViewById(R.id.closeIv).performClick();
    assertNull(LaunchApp.settle(1_000, detail));
  }

  // ---- circle tab

  @Test
  public void circleTabCopiesAPostWithItsTaobaoPassword() throws Exception {
    Activity main = AppDriver.logIn();
    // tabRush is the bottom tab that shows the circle posts. Three seconds let the posts load
    // before the post text is checked.
    tap(main, R.id.tabRush);
    AppDriver.settle(3_000);
    assertTrue(texts(main).toString(), texts(main).contains("今日爆款：春季新款连衣裙，券后只要36元！"));
    tap(main, R.id.copyTv);
    AppDriver.settle(2_000);
    assertEquals("复制成功", toastText());
    ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
    String copied = clip.getPrimaryClip().getItemAt(0).getText().toString();
    // The copied text must start with the goods title and price, and end with a line break and
    // then ￥, eleven word characters and ￥. (?s) lets .* run across the earlier line breaks.
    assertTrue(copied, copied.startsWith("【春季新款连衣裙】原价46元") && copied.matches("(?s).*\\n￥\\w{11}￥"));

    // itemOf climbs from the post text to its row in the RecyclerView. performClick returns true
    // only if goodsContainer has a click listener, so the assert also proves the container is
    // clickable.
    assertTrue(itemOf(main, "今日爆款：春季新款连衣裙，券后只要36元！").findViewById(R.id.goodsContainer).performClick());
    Activity detail = start(next(main, "com.jr.android.ui.goods.GoodsDetailsActivity"));
    AppDriver.settle(2_000);
    assertTrue(texts(detail).toString(), String.join("|", texts(detail)).contains("爆款连衣裙 品质保证"));
    // Unlike the unknown g999, the goods linked from the post exists, so the detail must stay
    // open.
    assertFalse(detail.isFinishing());
  }

  @Test
  public void circleSecondPageListsArticlesAndOpensTheirImages() throws Exception {
    Activity main = AppDriver.logIn();
    tap(main, R.id.tabRush);
    AppDriver.settle(1_000);
    tap(main, R.id.circleSecondTv);
    AppDriver.settle(3_000);
    assertTrue(texts(main).toString(), texts(main).contains("怎样开始第一天的分享"));
    assertTrue(itemOf(main, "怎样开始第一天的分享").findViewById(R.id.picIv).performClick());
    // next only asserts that the picture tap started the image viewer. That viewer is never
    // started, so the test goes on with the main screen.
    next(main, "org.alnotia.core.common.selectorimg.photoandselectorshow.SelectorAndShowActivity");

    // The share count of the article must rise from 23 to 24 after it is shared through the wechat
    // entry of the share dialog.
    assertTrue(texts(main).toString(), texts(main).contains("分享 23"));
    assertTrue(itemOf(main, "怎样开始第一天的分享").findViewById(R.id.shareTv).performClick());
    AppDriver.settle(3_000);
    assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.wechatTv).performClick());
    AppDriver.settle(1_000);
    assertTrue("the article's new share count: " + texts(main), texts(main).contains("分享 24"));
  }

  @Test
  public void businessSchoolSearchesACourseAndLikesItOnce() throws Exception {
    Activity college = openCollege();
    assertTrue(texts(college).toString(), texts(college).contains("平台春季活动开始啦"));
    tap(college, R.id.searchIv);
    Activity search = start(next(college, "com.jr.android.ui.circle.item3.SearchCourseActivity"));
    AppDriver.type(search, R.id.searchEdit, "分享");
    tap(search, R.id.searchTv);
    AppDriver.settle(2_000);
    assertTrue(texts(search).toString(), texts(search).contains("第一次分享怎么做"));
    // firstOf takes the first RecyclerView in depth-first order.
    // findViewHolderForAdapterPosition(0) needs the first result row to be laid out, which the
    // settle before it allows.
    RecyclerView list = firstOf(search.getWindow().getDecorView(), RecyclerView.class);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    Activity lesson = start(next(search, "com.jr.android.ui.circle.item3.SchoolDetailActivity"));
    AppDriver.settle(1_000);
    // The first like is accepted and a second like on the same lesson must be refused with another
    // toast.
    tap(lesson, R.id.likeTv);
    AppDriver.settle(1_000);
    assertEquals("点赞成功", toastText());
    tap(lesson, R.id.likeTv);
    AppDriver.settle(1_000);
    assertEquals("a second like is refused", "您已经点过赞了", toastText());
  }

  @Test
  public void businessSchoolNewsListAndVoiceLessons() throws Exception {
    Activity college = openCollege();
    assertTrue("the college menu is shown: " + texts(college), texts(college).contains("常见问题"));
    // The number of news items in the flipper is taken before a refresh. The refresh is started by
    // building a CircleRefreshListener around the college fragment in collegeContainer and calling
    // onRefresh.
    ViewGroup flipper = college.findViewById(R.id.infoVf);
    int shown = flipper.getChildCount();
    new CircleRefreshListener((CircleItemFragment3) ((FragmentActivity) college).getSupportFragmentManager().findFragmentById(R.id.collegeContainer)).onRefresh();
    AppDriver.settle(2_000);
    // shown > 0 keeps an empty flipper from passing. An equal count after the refresh means the
    // news are replaced rather than added a second time.
    assertTrue("a refresh shows each news once: " + shown, shown > 0 && shown == flipper.getChildCount());
    tap(college, R.id.infoMoreTv);
    Activity news = start(next(college, "com.jr.android.ui.circle.item3.InfoListActivity"));
    AppDriver.settle(2_000);
    assertTrue(texts(news).toString(), texts(news).contains("商学院新课上线"));

    // backIv must close the college. A new college is then opened from a new login to reach its
    // voice lessons.
    tap(college, R.id.backIv);
    assertTrue(college.isFinishing());

    Activity again = openCollege();
    assertTrue(sectionRow(again, "听课堂").findViewById(R.id.moreTv).performClick());
    Activity voices = start(next(again, "com.jr.android.ui.circle.item3.VoiceListActivity"));
    AppDriver.settle(2_000);
    assertTrue(texts(voices).toString(), texts(voices).contains("每日一听：选品思路"));
  }

  @Test
  public void businessSchoolSectionOpensItsOwnLessons() throws Exception {
    Activity college = openCollege();
    assertTrue(sectionRow(college, "新手入门").findViewById(R.id.moreTv).performClick());
    Activity lessons = start(next(college, "com.jr.android.ui.circle.item3.IVMainListActivity"));
    AppDriver.settle(2_000);
    String all = String.join("|", texts(lessons));
    // A section's list must hold its own lesson and not the lesson of another section.
    assertTrue(all, all.contains("什么是导购返利") && !all.contains("社群运营方法"));
    // The lessons screen is rebuilt with AppDriver.recreate, and the activity it returns must load
    // the same section's lessons again.
    Activity rebuilt = AppDriver.recreate(lessons);
    AppDriver.settle(2_000);
    assertTrue(String.join("|", texts(rebuilt)).contains("什么是导购返利"));
  }

  // ---- favourites & footprints

  @Test
  public void favouritesRefuseAnEmptyDeleteAndDeleteTheSelected() throws Exception {
    Activity detail = openGoods(AppDriver.logIn(), "haodanku", "g007");
    tap(detail, R.id.collection);
    AppDriver.settle(2_000);
    // The favourites screen is started by CollectActivity's own action entry, called from the
    // detail.
    CollectActivity.Companion.action(detail, true);
    CollectActivity collect = (CollectActivity) start(next(detail, "com.jr.android.ui.collect.CollectActivity"));
    AppDriver.settle(2_000);
    // The edit controls belong to the collect fragment's view, so delTv and checkContainer are
    // looked up there and not in the activity.
    View page = collect.getCollectFragment().getView();
    assertTrue(String.join("|", texts(collect)).contains("轻薄牛仔裤 买二送一"));

    // Deleting with nothing selected must only toast and keep the list as it is.
    page.findViewById(R.id.delTv).performClick();
    assertEquals("请选择商品", toastText());

    // editTv switches the list to selection mode, and checkContainer is the first one in the page,
    // so the first favourite is the one selected.
    tap(collect, R.id.editTv);
    page.findViewById(R.id.checkContainer).performClick();
    page.findViewById(R.id.delTv).performClick();
    AppDriver.settle(2_000);
    assertEquals("删除成功", toastText());
    assertFalse(String.join("|", texts(collect)).contains("轻薄牛仔裤 买二送一"));
    // the server holds it no more: the detail shows it uncollected
    Activity again = openGoods(collect, "haodanku", "g007");
    assertFalse(((GoodsDetailsActivity) again).isCollect());
  }

  // ---- web pages

  @Test
  public void jsBridgePageOpensTheGoodsAndCopiesWhatItsPageAsks() throws Exception {
    Activity main = AppDriver.logIn();
    // The page is opened with a URL and a title, and the title must show up as the text of a view.
    WebJSActivity.Companion.action(main, "https://h5.example/activity", "每日特惠");
    WebJSActivity web = (WebJSActivity) start(next(main, "com.jr.android.ui.web.WebJSActivity"));
    assertTrue(texts(web).toString(), texts(web).contains("每日特惠"));

    // the page's links are the bridge's commands
    assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(null, "http://www.clipboard.example/copy?text=ABC123"));
    assertEquals("复制成功", toastText());
    ClipboardManager clip = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("ABC123", clip.getPrimaryClip().getItemAt(0).getText().toString());

    // A product link with site and goodsId must start the goods detail for that goods.
    assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(null, "http://www.product.example/detail?site=pdd&goodsId=g010"));
    Activity detail = start(next(web, "com.jr.android.ui.goods.GoodsDetailsActivity"));
    AppDriver.settle(2_000);
    assertTrue(String.join("|", texts(detail)).contains("爆款外套 当季热卖"));
  }

  @Test
  public void specialTopicPageOpensTheGoodsItsPageAsksFor() throws Exception {
    Activity main = AppDriver.logIn();
    // The first child of the second home ad row holds imageAdvert1, which opens the special-topic
    // page, and imageAdvert2, which opens the fast-charging page.
    ViewGroup ads = main.findViewById(R.id.adContainer2).findViewById(R.id.advertLl);
    assertTrue(ads.getChildAt(0).findViewById(R.id.imageAdvert1).performClick());
    WebSpecialActivity web = (WebSpecialActivity) start(next(main, "com.jr.android.ui.web.WebSpecialActivity"));
    assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(null, "http://www.app-detail.example/go?site=pdd&goodsId=g010"));
    Activity detail = start(next(web, "com.jr.android.ui.goods.GoodsDetailsActivity"));
    AppDriver.settle(2_000);
    assertTrue(texts(detail).toString(), String.join("|", texts(detail)).contains("爆款外套 当季热卖"));

    tap(detail, R.id.actionIv);
    // The home entry of the detail's menu must close both the detail and the special page that
    // opened it.
    tapMenu("首页");
    assertTrue("the page and the goods detail it opened close", web.isFinishing() && detail.isFinishing());
  }

  @Test
  public void interactiveAdPageGivesPointsOncePerAdPage() throws Exception {
    Activity main = AppDriver.logIn();
    // Helpers of FansSigninEarnTest open the ad earnings screen from the mine menu and read its
    // texts. The points are read before the ad so the gain can be checked.
    Activity value = FansSigninEarnTest.mineMenu(main, "广告赚钱", "com.jr.android.ui.valnefen.ValneFenActivity");
    int points = Integer.parseInt(FansSigninEarnTest.text(value, R.id.todayJfValueTv));
    tap(value, R.id.hdAdIv);
    Intent page = next(value, "com.jr.android.ui.web.WebHDActivity");
    String html;
    // The ad page HTML is fetched from the url extra directly, so the test can pick a real ad link
    // out of it.
    try (java.io.InputStream in = new java.net.URL(page.getStringExtra("url")).openStream()) {
      html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }
    // The first href whose path has /type/ followed by a digit is the ad link. Its first group is
    // the bare URL.
    java.util.regex.Matcher ad = java.util.regex.Pattern.compile("href=\"([^\"]*/type/\\d[^\"]*)\"").matcher(html);
    assertTrue(html, ad.find());
    WebHDActivity web = (WebHDActivity) start(page);
    CompatWebView view = web.findViewById(R.id.progressWebView);
    // Following the ad link through the page's own WebViewClient must award the points with a
    // toast.
    view.getWebViewClient().shouldOverrideUrlLoading(view, ad.group(1));
    AppDriver.settle(1_000);
    assertEquals("互动积分+10", toastText());
    // The toast count is kept, so that a second link on the same ad page can be shown to add no
    // toast.
    int shown = ShadowToast.shownToastCount();
    view.getWebViewClient().shouldOverrideUrlLoading(view, "https://ad.example/offer/2");
    AppDriver.settle(1_000);
    assertEquals("a second link of the same ad page earns nothing", shown, ShadowToast.shownToastCount());
    // Closing the ad page lets the earnings screen refresh. With 120 points before, it must show
    // the count of one ad and 130.
    web.finish();
    AppDriver.settle(2_000);
    assertEquals("今日已赚1次", FansSigninEarnTest.text(value, R.id.adCountTv));
    assertEquals(String.valueOf(points + 10), FansSigninEarnTest.text(value, R.id.todayJfValueTv));
  }

  /** The station-list page is the server's (a home ad opens it); a wrong link is refused, the page's map links go to the map app. */
  @Test
  public void fastChargingPageRefusesAWrongLinkAndHandsMapLinksToTheMapApp() throws Exception {
    Activity main = AppDriver.logIn();
    ViewGroup ads = main.findViewById(R.id.adContainer2).findViewById(R.id.advertLl);
    assertTrue(ads.getChildAt(0).findViewById(R.id.imageAdvert2).performClick());
    Intent page = next(main, "com.jr.android.ui.web.WebFastElectricActivity");
    // The url extra must be exactly the backend's base URL followed by the station list path.
    assertEquals(LaunchApp.server.baseUrl() + "kuaidian/station_list", page.getStringExtra("url"));
    WebFastElectricActivity web = (WebFastElectricActivity) start(page);
    assertTrue(texts(web).toString(), texts(web).contains("快电充电"));
    // A target with no scheme or host is refused with a toast.
    web.start("station-list", false);
    assertEquals("链接错误", toastText());

    // parse must accept the map scheme and start a VIEW intent with that same scheme, which
    // LaunchApp.settle returns.
    assertTrue(web.parse("androidamap://route?dlat=30.27&dlon=120.15&dname=station"));
    Intent map = LaunchApp.settle(1_000, web);
    assertEquals(Intent.ACTION_VIEW, map.getAction());
    assertEquals("androidamap", map.getData().getScheme());

    // Permissions are granted before startScan, and the next started intent must be the scanner
    // action.
    LaunchApp.grantRequestedPermissions();
    web.getWebJsBridge().startScan();
    assertEquals("com.google.zxing.client.android.SCAN", LaunchApp.settle(2_000, web).getAction());
  }

  @Test
  public void taobaoAuthPageWithoutALinkSaysSoAndCloses() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // The auth page is started from the application context, so the started intent is taken from
    // the application's shadow and not from an activity.
    TaoBaoAuthWebActivity.action(app, "淘宝授权", "");
    Activity auth = start(Shadows.shadowOf((android.app.Application) app).getNextStartedActivity());
    assertEquals("授权链接为空", toastText());
    assertTrue(auth.isFinishing());
  }

  // ---- helpers

  /** The goods detail as the lists open it (GoodsDetailsActivity.action), loaded. */
  private static Activity openGoods(Activity from, String site, String id) throws Exception {
    // from may be any activity, which lets tests reopen the detail from a detail or a favourites
    // screen. The two-second settle lets the goods load before the caller reads it.
    GoodsDetailsActivity.Companion.action(from, site, id, "");
    Activity detail = start(next(from, "com.jr.android.ui.goods.GoodsDetailsActivity"));
    AppDriver.settle(2_000);
    return detail;
  }

  /** The business school as the VIP centre opens it (its "去学习"), loaded. */
  private static Activity openCollege() throws Exception {
    // Each call logs in again, then goes through the circle tab's goStudyTv to reach the college.
    Activity main = AppDriver.logIn();
    tap(main, R.id.tabCircle);
    AppDriver.settle(1_000);
    tap(main, R.id.goStudyTv);
    Activity college = start(next(main, "com.jr.android.ui.circle.CollegeSchoolActivity"));
    AppDriver.settle(2_000);
    return college;
  }

  /** The text of the latest toast: the app's own toast view (QuickToast) shows it in msgTv. */
  private static String toastText() {
    // With no toast, or a toast without a view, msg stays null and the shadow's plain toast text
    // is returned instead.
    android.widget.Toast t = ShadowToast.getLatestToast();
    View msg = t == null || t.getView() == null ? null : t.getView().findViewById(R.id.msgTv);
    return msg instanceof TextView ? ((TextView) msg).getText().toString() : ShadowToast.getTextOfLatestToast();
  }

  /** The business-school section (a row of contentContainer) titled so. */
  private static View sectionRow(Activity college, String title) {
    // Only the direct children of contentContainer are searched, and titleTv must equal title
    // exactly. When no row matches, the error lists all texts of the college.
    ViewGroup sections = college.findViewById(R.id.contentContainer);
    for (int i = 0; i < sections.getChildCount(); i++) {
      View row = sections.getChildAt(i);
      if (title.contentEquals(((TextView) row.findViewById(R.id.titleTv)).getText())) return row;
    }
    throw new AssertionError("no section " + title + " in " + texts(college));
  }

  /** Taps the entry of the popup menu now shown (the newest window first: screens below may show the same text). */
  private static void tapMenu(String name) throws Exception {
    View row = null;
    // WindowManagerGlobal's private mViews holds the root view of every window, popups included,
    // which the activity's own view tree does not reach.
    Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
    java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
    views.setAccessible(true);
    List<?> roots = (List<?>) views.get(global);
    // The loop walks from the newest root down and stops at the first root that holds the text. A
    // screen below therefore cannot win over the menu.
    for (int i = roots.size() - 1; row == null && i >= 0; i--) row = find((View) roots.get(i), name);
    assertNotNull(name + " is in the menu", row);
    // performClick must report a click listener on the matched view itself.
    assertTrue(row.performClick());
    AppDriver.settle(500);
  }

  /** The list row that shows the text. */
  private static View itemOf(Activity activity, String text) {
    // The text must match a TextView exactly. The loop then climbs parents until it reaches the
    // view that is a direct child of a RecyclerView, which is the row.
    View v = find(activity.getWindow().getDecorView(), text);
    assertNotNull(text + " is shown", v);
    while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
    return v;
  }

  /**
   * Depth-first, pre-order search that returns v itself when it already has the type, or null when
   * nothing below it does.
   */
  private static <T extends View> T firstOf(View v, Class<T> type) {
    if (type.isInstance(v)) return type.cast(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T f = firstOf(((ViewGroup) v).getChildAt(i), type);
        if (f != null) return f;
      }
    }
    return null;
  }

  /**
   * Depth-first search for a TextView whose text equals text exactly. Visibility is not checked,
   * so hidden views can match.
   */
  private static View find(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = find(((ViewGroup) v).getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }
}
