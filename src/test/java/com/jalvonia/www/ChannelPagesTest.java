/*
 * Robolectric tests that reach each goods list screen the way the app does, by a native route, a
 * menu row or a tap, and check what it shows and which screen a further tap starts. Most tests log
 * in anew through AppDriver. The helpers at the end find a view by its shown text and climb to the
 * clickable view or list row that holds it. They take the started intent from LaunchApp.settle and
 * compare its class name and extras.
 */
package com.jalvonia.www;

import static com.jalvonia.www.AppDriver.next;
import static com.jalvonia.www.AppDriver.start;
import static com.jalvonia.www.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.res.core.route.RouteInfo;
import com.jr.android.newModel.GoodsModel;
import com.jr.android.ui.common.by.BYListFragment;
import com.jr.android.utils.RouteUtils;
import java.util.ArrayList;
import java.util.List;
import org.alnotia.core.widgets.RecyclerViewX;
import org.alnotia.core.widgets.RecyclerViewXX;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The channel, theme and brand goods pages as the server's routes open them (RouteUtils.navigation with
 * a native route, or a menu entry of the Taobao channel), against the stubs/ server: each shows its goods and a tap
 * on a goods opens its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelPagesTest {
  /**
   * Class names compared with the component of each started intent.
   */
  static final String GOODS_DETAILS = "com.jr.android.ui.goods.GoodsDetailsActivity";
  static final String WEB = "com.jr.android.ui.WebActivity";

  /**
   * Runs once per class, so all tests here share one seeded backend and any state they change on
   * it.
   */
  @BeforeClass
  public static void startBackend() throws Exception {
    AppDriver.startBackend();
  }

  @Test
  public void taobaoChannelShowsMenuAndGuessYouLikeGoods() throws Exception {
    Activity taobao = taobao();
    assertShows(taobao, "天猫超市", "天猫国际", "超级返", "新人免单", "偏远包邮", "家用玩具 品质保证");
    assertGoodsOpened(taobao, "家用玩具 品质保证", "haodanku");
    // The banner leads to the same screen class as the menu entry checked in
    // freeBuyListTellsAnOldUserItIsForNewUsersAndShowsItsRule.
    tap(taobao, R.id.taoBaoBannerIv);
    next(taobao, "com.jr.android.ui.lorreTec.LorreTecActivity");
  }

  @Test
  public void pddChannelShowsCategoriesAndRecommendedGoodsAndOpensSearch() throws Exception {
    Activity pdd = route(AppDriver.logIn(), "PddActivity", "拼多多", null);
    assertShows(pdd, "拼多多", "精选", "女装", "母婴", "家用粮油 当季热卖");
    tap(pdd, R.id.searchTv);
    next(pdd, "com.jr.android.ui.search.SearchActivity");
    // the seeded user has no Pinduoduo record: a goods asks for the authorisation first
    clickItem(pdd, "家用粮油 当季热卖");
    // settle gives null when nothing is started in that time, so the goods tap must stop at the
    // dialog checked next.
    assertNull(LaunchApp.settle(2_000, pdd));
    assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.inviteTv));
    ShadowDialog.getLatestDialog().dismiss();
    // Picking a category replaces the list: its goods show and the first category's goods are
    // gone.
    tapText(pdd, "女装");
    AppDriver.settle(2_000);
    assertShows(pdd, "加厚连衣裙 当季热卖");
    assertFalse(AppDriver.texts(pdd).toString().contains("家用粮油"));
  }

  @Test
  public void vipshopChannelShowsItsGoods() throws Exception {
    Activity wph = route(AppDriver.logIn(), "WphActivity", "唯品会", null);
    assertShows(wph, "唯品会", "女装", "限时T恤 正品包邮");
    assertGoodsOpened(wph, "限时T恤 正品包邮", "vph");
  }

  @Test
  public void suningChannelShowsItsGoods() throws Exception {
    Activity sn = route(AppDriver.logIn(), "SNActivity", "苏宁易购", null);
    assertShows(sn, "苏宁易购", "轻薄半身裙 当季热卖", "3元券", "返利5.38元");
    assertGoodsOpened(sn, "轻薄半身裙 当季热卖", "suning");
  }

  @Test
  public void tmallSupermarketFromTheTaobaoMenuShowsOnlyItsGoods() throws Exception {
    Activity tmcs = menu(taobao(), "天猫超市", "com.jr.android.ui.tmcs.TMCSActivity");
    assertShows(tmcs, "天猫超市", "爆款零食 买二送一");
    // List.contains needs a whole shown text equal to the title, unlike the substring matching of
    // assertShows.
    assertFalse(AppDriver.texts(tmcs).contains("限时护肤 品质保证"));
    assertGoodsOpened(tmcs, "爆款零食 买二送一", "haodanku");
  }

  @Test
  public void tmallGlobalFromTheTaobaoMenuShowsOnlyItsGoods() throws Exception {
    Activity tmgj = menu(taobao(), "天猫国际", "com.jr.android.ui.tmgj.TMGJActivity");
    assertShows(tmgj, "天猫国际", "限时护肤 品质保证");
    assertFalse(AppDriver.texts(tmgj).contains("爆款零食 买二送一"));
    assertGoodsOpened(tmgj, "限时护肤 品质保证", "haodanku");
  }

  @Test
  public void superCashBackFromTheHomeMenuShowsTabsAndGoods() throws Exception {
    // homeMenu taps by row position in the home menu list, so these tests depend on the order of
    // the menu the backend serves.
    Activity back = homeMenu(5, "com.jr.android.ui.index.superBack.SuperBackActivity");
    assertShows(back, "精选", "热销", "大额券", "爆款连衣裙 品质保证", "返8.10");
    // g001 must appear in the detail intent's data extra, which extra joins into one text when it
    // is a String[].
    assertGoodsOpened(back, "爆款连衣裙 品质保证", "g001");
  }

  @Test
  public void remoteFreeShippingFromTheTaobaoMenuShowsGoodsAndOpensSearch() throws Exception {
    Activity remote = menu(taobao(), "偏远包邮", "com.jr.android.ui.index.remoteFree.RemoteFreePostActivity");
    assertShows(remote, "9块9", "限时半身裙 品质保证", "抢5元券");
    tap(remote, R.id.searchTv);
    next(remote, "com.jr.android.ui.search.SearchActivity");
    assertGoodsOpened(remote, "限时半身裙 品质保证", "g005");
    // The share icon opens a dialog rather than a screen, so the latest dialog is checked for one
    // of its share options.
    tap(remote, R.id.shareIv);
    AppDriver.settle(2_000);
    Dialog poster = ShadowDialog.getLatestDialog();
    assertNotNull("the share poster is shown", poster);
    assertNotNull(poster.findViewById(R.id.wechatTv));
  }

  @Test
  public void freeBuyListTellsAnOldUserItIsForNewUsersAndShowsItsRule() throws Exception {
    Activity free = menu(taobao(), "新人免单", "com.jr.android.ui.lorreTec.LorreTecActivity");
    assertShows(free, "新人免单仅限新用户参与", "限时半身裙 品质保证", "原价¥4.90，下单后全额返");
    tap(free, R.id.ruleTv);
    Intent rule = next(free, WEB);
    // The rule page is a web screen whose title comes in the title extra.
    assertEquals("活动规则", rule.getStringExtra("title"));
  }

  @Test
  public void motherAndBabyAreaShowsTabsAndItsCategoryOpensTheSecondPage() throws Exception {
    Activity mb = homeMenu(7, "com.jr.android.ui.index.motherBody.MBAreaActivity");
    assertShows(mb, "母婴专区", "奶粉", "纸尿裤", "精选", "热销", "限时纸尿裤 品质保证");
    assertFalse("baby goods only", AppDriver.texts(mb).toString().contains("连衣裙"));
    // extra turns the data extra into text, so this checks its serialized content.
    assertFalse("the category icons are served pictures", extra(mb.getIntent(), "data").contains("color:"));
    clickItem(mb, "奶粉");
    Activity two = start(next(mb, "com.jr.android.ui.index.motherBody.MBAreaTwoActivity"));
    assertShows(two, "奶粉", "价格", "销量", "最新", "轻薄奶粉 买二送一");
    // The trailing space limits the match to texts with a space after the word, as the goods
    // titles here have, so a bare 纸尿裤 label would not fail it.
    assertFalse("奶粉 only", AppDriver.texts(two).toString().contains("纸尿裤 "));
    assertGoodsOpened(two, "轻薄奶粉 买二送一", "g047");
  }

  @Test
  public void findGoodThingsShowsTalentArticlesThatOpenTheirPage() throws Exception {
    Activity fgt = homeMenu(8, "com.jr.android.ui.index.findGoodThings.FGTActivity");
    assertShows(fgt, "美妆", "精选", "居家", "达人精选：第3期好物清单", "达人3号");
    assertFalse("the category icons are served pictures", extra(fgt.getIntent(), "data").contains("color:"));
    clickItem(fgt, "达人精选：第3期好物清单");
    Intent web = next(fgt, WEB);
    // Only the start of the url extra is fixed; the article id that follows is not checked.
    assertTrue(web.getStringExtra("url"), web.getStringExtra("url").startsWith("https://backend.example/talent?id="));
  }

  @Test
  public void limitedTimeListShowsTheSlotAndRankingTabsAndOpensGoods() throws Exception {
    Activity main = AppDriver.logIn();
    // The JSON data names one column and a single 10:00 slot, which is what the screen then shows.
    Activity slot = route(main, "XGActivity", "限时抢购", "{\"column_id\":\"1\",\"children\":[{\"name\":\"10:00\",\"column_second_id\":\"1\"}]}");
    assertShows(slot, "10:00", "爆款连衣裙 品质保证", "已抢120件", "马上抢");
    assertGoodsOpened(slot, "爆款连衣裙 品质保证", "g001");
    tap(main, R.id.moreContainer); // the home flash sale's "more"
    Activity xg = start(next(main, "com.jr.android.ui.index.xg.XGActivity"));
    AppDriver.settle(1_500);
    assertShows(xg, "马上抢", "20:00", "热销榜单", "大家都在买");
    // in the tab bar (the pager's ranking rows have a rankTv too)
    View rank = xg.findViewById(R.id.xgTabBar).findViewById(R.id.rankTv);
    assertTrue(rank.performClick());
    AppDriver.settle(1_000);
    assertTrue("the ranking tab is selected", rank.isSelected());
    // Selecting the ranking tab moves the pager to its second page, index 1.
    assertEquals(1, ((androidx.viewpager.widget.ViewPager) xg.findViewById(R.id.tabFvp)).getCurrentItem());
    tapText(xg, "美妆");
    AppDriver.settle(2_000);
    List<String> beauty = new ArrayList<>();
    // The views of every page's tabs stay in the hierarchy, so texts() would mix tabs. Only the
    // tab whose cid argument is 4 is read, where the assertion expects the tapped category's
    // goods.
    for (Fragment page : ((FragmentActivity) xg).getSupportFragmentManager().getFragments()) {
      for (Fragment tab : page.getChildFragmentManager().getFragments()) {
        if (tab.getArguments().getInt("cid") == 4) LaunchApp.collectTexts(tab.getView(), beauty);
      }
    }
    assertTrue(beauty.toString(), beauty.toString().contains("爆款口红") && !beauty.toString().contains("家用外套"));
  }

  @Test
  public void brandListOpensTheBrandDetailWithItsGoods() throws Exception {
    // An empty string as data, where other routes pass null.
    Activity list = route(AppDriver.logIn(), "BrandListActivity", "品牌特卖", "");
    assertShows(list, "服饰", "美妆", "森系女装", "森系女装官方品牌店，正品保障");
    clickItem(list, "森系女装");
    Intent detail = next(list, "com.jr.android.ui.brandDetails.BrandDetailsActivity");
    assertEquals("101", extra(detail, "id"));
    Activity brand = start(detail);
    assertShows(brand, "森系女装", "森系女装 热卖单品1");
    assertGoodsOpened(brand, "森系女装 热卖单品1", "b011");
    // The list screen is still alive behind the brand detail, so its tabs can be tapped after the
    // detail checks.
    tapText(list, "美妆");
    AppDriver.settle(2_000);
    assertShows(list, "花颜彩妆", "水润护肤");
    assertFalse(AppDriver.texts(list).toString().contains("森系女装"));
  }

  @Test
  public void duomaiMerchantsByCategoryAndSearchOpenTheSite() throws Exception {
    Activity main = AppDriver.logIn();
    // Position 2 is the third row of the home's special list.
    assertTrue(PrivilegeAndVipTest.item(main, R.id.specialRv, 2).performClick()); // the home ad2 entry
    Activity sel = start(next(main, "com.jr.android.ui.classfiy.SeltanorActivity"));
    AppDriver.settle(1_500);
    assertShows(sel, "综合商城", "旅行出行", "数码家电", "优选商城", "精品百货");
    clickItem(sel, "精品百货");
    assertEquals("https://merchant.example/site/2", next(sel, WEB).getStringExtra("url"));
    clickItem(sel, "旅行出行");
    AppDriver.settle(2_000);
    List<String> travel = new ArrayList<>();
    // Texts are read from the category list alone, so entries of the search list do not count;
    // List.contains wants whole texts.
    LaunchApp.collectTexts(sel.findViewById(R.id.contentList), travel);
    assertTrue(travel.toString(), travel.contains("畅游旅行") && !travel.contains("优选商城"));
    // No tap follows: setting the search field's text is expected to start the search.
    AppDriver.type(sel, R.id.searchEdit, "集市");
    AppDriver.settle(2_000);
    List<String> found = new ArrayList<>();
    LaunchApp.collectTexts(sel.findViewById(R.id.searchList), found);
    assertTrue(found.toString(), found.contains("好物集市"));
    assertFalse(found.toString(), found.contains("优选商城"));
  }

  @Test
  public void bigCouponListFromTheHomeMenuShowsTheBrands() throws Exception {
    Activity coupons = homeMenu(3, "com.jr.android.ui.index.findGoodThings.LargeCouponActivity");
    assertShows(coupons, "森系女装", "都市男装");
    ((RecyclerViewXX) coupons.findViewById(R.id.rvXX)).refresh();
    AppDriver.settle(2_000);
    assertShows(coupons, "森系女装", "都市男装");
  }

  @Test
  public void browseGoodsTaskListsRecommendedGoodsPageByPageThatOpenTheirDetail() throws Exception {
    Activity main = AppDriver.logIn();
    tap(main, R.id.tabCircle);
    AppDriver.settle(3_000);
    // The sixth task row's button; its btnTv text is read again at the end.
    assertTrue(PrivilegeAndVipTest.item(main, R.id.taskRv, 5).findViewById(R.id.btnLl).performClick());
    Activity by = start(next(main, "com.jr.android.ui.common.by.BYMainActivity"));
    AppDriver.settle(1_500);
    assertEquals("好货推荐", by.getTitle().toString());
    assertShows(by, "家用外套 品质保证", "返利5.80元");
    BYListFragment list = (BYListFragment) ((FragmentActivity) by).getSupportFragmentManager().findFragmentById(R.id.a04ByContainer);
    ((RecyclerViewX) by.findViewById(R.id.recyclerView)).getMOnRefreshListener().onLoadMore();
    AppDriver.settle(2_000);
    // A set counts distinct ids, so a second page repeating the first would leave fewer than 20.
    java.util.Set<String> ids = new java.util.HashSet<>();
    for (GoodsModel.DataBean g : list.getAdapter().getData()) ids.add(g.GoodsId);
    assertEquals("two pages of different goods", 20, ids.size());
    assertGoodsOpened(by, "家用外套 品质保证", "g009");
    // Gold before the browse reward, read from the main screen that stays alive.
    String gold = ((TextView) main.findViewById(R.id.goldTv)).getText().toString();
    // idleFor advances the main looper's clock by 30 seconds and runs whatever is posted for that
    // span; settleRequests then waits for the requests this starts.
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
    AppDriver.settleRequests();
    assertEquals("已完成", ((TextView) PrivilegeAndVipTest.item(main, R.id.taskRv, 5).findViewById(R.id.btnTv)).getText().toString());
    // Long.parseLong needs the gold text to be a plain whole number; the assertion wants exactly
    // 10 more.
    assertEquals(Long.parseLong(gold) + 10, Long.parseLong(((TextView) main.findViewById(R.id.goldTv)).getText().toString()));
  }

  // ---- helpers

  /** The Taobao channel, as a home banner's route opens it. */
  static Activity taobao() throws Exception {
    // Logs in again each time, so every call starts from a new main screen.
    return route(AppDriver.logIn(), "TaoBaoActivity", "淘宝", null);
  }

  /** Follows a native route the way the app does (RouteUtils), and starts the screen it opens. */
  static Activity route(Activity from, String path, String title, String data) throws Exception {
    // The route the server would send: native type, screen path, title and optional data.
    RouteInfo r = new RouteInfo();
    r.type = RouteUtils.Native;
    r.path = path;
    r.title = title;
    r.data = data;
    RouteUtils.INSTANCE.navigation(from, r);
    // Takes the intent started from `from` within two seconds, or null.
    Intent next = LaunchApp.settle(2_000, from);
    assertNotNull("route " + path + " started nothing", next);
    Activity a = start(next);
    AppDriver.settle(1_500);
    return a;
  }

  /** Taps the home menu entry at the position and starts the screen its route opens. */
  static Activity homeMenu(int position, String className) throws Exception {
    Activity main = AppDriver.logIn();
    // item gives the row view at that position; performClick is true only when the row has a click
    // listener.
    assertTrue(PrivilegeAndVipTest.item(main, R.id.menuRv, position).performClick());
    Activity a = start(next(main, className));
    AppDriver.settle(1_500);
    return a;
  }

  /** Taps a menu entry and starts the screen its route opens. */
  static Activity menu(Activity from, String entry, String className) throws Exception {
    clickItem(from, entry);
    Activity a = start(next(from, className));
    AppDriver.settle(1_500);
    return a;
  }

  static void assertShows(Activity a, String... parts) {
    List<String> texts = AppDriver.texts(a);
    // Each part must be a substring of some shown text; the message lists all texts to show what
    // was there.
    for (String p : parts) {
      boolean found = false;
      for (String t : texts) found |= t.contains(p);
      assertTrue(a.getClass().getSimpleName() + " shows " + p + " in " + texts, found);
    }
  }

  /** Taps the goods row with the title; the goods detail opens with the goods (site or id in its data). */
  static void assertGoodsOpened(Activity a, String title, String expected) throws Exception {
    clickItem(a, title);
    Intent details = next(a, GOODS_DETAILS);
    String data = extra(details, "data");
    assertTrue(data, data.contains(expected));
  }

  /** An extra as text (the app passes some as a one-element String[]). */
  static String extra(Intent intent, String key) {
    Object v = intent.getExtras().get(key);
    // A String[] is joined by commas. Anything else goes through String.valueOf, a missing extra
    // included, so absence reads as "null".
    return v instanceof String[] ? String.join(",", (String[]) v) : String.valueOf(v);
  }

  /** Taps the shown text (or the clickable view that holds it, such as a tab). */
  static void tapText(Activity a, String text) {
    View v = find(a.getWindow().getDecorView(), text);
    assertNotNull(text + " is shown in " + AppDriver.texts(a), v);
    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
    assertTrue(v.performClick());
  }

  /** Taps the list row (a RecyclerView's child) that shows the text. */
  static void clickItem(Activity a, String text) {
    View v = find(a.getWindow().getDecorView(), text);
    assertNotNull(text + " is shown in " + AppDriver.texts(a), v);
    // Climbs until the parent is a RecyclerView, so v becomes the row itself; running out of View
    // parents fails the test.
    while (!(v.getParent() instanceof RecyclerView)) {
      assertTrue(text + " is in a list", v.getParent() instanceof View);
      v = (View) v.getParent();
    }
    assertTrue(v.performClick());
  }

  static View find(View v, String text) {
    // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
    // skipped whole.
    if (!v.isShown()) return null;
    // Depth first, the first TextView that contains the text wins: 森系女装 matches both the brand
    // name and 森系女装官方品牌店，正品保障, whichever comes earlier in the tree.
    if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = find(((ViewGroup) v).getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }
}
