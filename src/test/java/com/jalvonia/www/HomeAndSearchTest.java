/*
 * Robolectric tests of the home tab, category pages and search, checked against the catalog that
 * the class setup reads from stubs/catalog.json into a map keyed by title. Tests find goods on
 * screen by matching visible texts against catalog titles with shownGoods. They then compare the
 * catalog's cat, site, end_price, sale, coupon and flash fields with what the screens list and the
 * order they show it in. Helpers pick tabs by text, tap the nearest clickable view around a text,
 * end the home pager's slide, and check that scrolling a list to its end appends a page with no
 * goods id twice. Views that are hidden or beside the screen are skipped, so a pager's neighbour
 * pages don't count.
 */
package com.jalvonia.www;

import static com.jalvonia.www.AppDriver.next;
import static com.jalvonia.www.AppDriver.settle;
import static com.jalvonia.www.AppDriver.start;
import static com.jalvonia.www.AppDriver.tap;
import static com.jalvonia.www.AppDriver.texts;
import static com.jalvonia.www.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jr.android.newModel.GoodsList;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab and search as a person uses them, against the stubs/ server's catalog (stubs/catalog.json): the home page,
 * its category tabs, guess-you-like, the hourly hot list, the header menu, the routes of the home menus to the
 * category pages and goods lists, and the search page with its results, sorts and coupon filter.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndSearchTest {
  /**
   * Class name passed to next to assert that a tap opened the goods detail.
   */
  static final String GOODS = "com.jr.android.ui.goods.GoodsDetailsActivity";
  /** title → goods of the server's catalog */
  static final Map<String, JSONObject> catalog = new LinkedHashMap<>();
  /** the flash sale's slots (start hours) */
  static JSONArray slots;

  @BeforeClass
  public static void startBackend() throws Exception {
    // The backend is started first. The same catalog file is then read here to know what the
    // screens should show.
    AppDriver.startBackend();
    try (InputStream in = HomeAndSearchTest.class.getResourceAsStream("/stubs/catalog.json")) {
      JSONObject seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      JSONArray goods = seed.getJSONArray("goods");
      slots = seed.getJSONObject("flash_sale").getJSONArray("slots");
      // Titles are the keys, so a later goods with the same title replaces an earlier one. The
      // LinkedHashMap keeps the file order, which shownGoods relies on.
      for (int i = 0; i < goods.length(); i++) catalog.put(goods.getJSONObject(i).getString("title"), goods.getJSONObject(i));
    }
  }

  @Test
  public void homePageShowsTheServersBannerMenusHeadlinesAndFlashSale() throws Exception {
    Activity main = AppDriver.logIn();
    String all = String.join("|", texts(main));
    // These are substring checks against all home texts joined with |.
    for (String s : new String[] {"搜索商品名称或粘贴宝贝标题", "淘宝", "京东", "超级分类", "天猫超市", "新人专享：首单立减，领券后下单更省钱", "限时秒杀"}) {
      assertTrue("home shows " + s, all.contains(s));
    }
    // slot becomes the last start hour in array order that is not after the current hour, and
    // stays 0 if none is. With slots 8, 12, 20 and hour 15, slot is 12.
    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY), slot = 0;
    for (int i = 0; i < slots.length(); i++) if (slots.getInt(i) <= hour) slot = slots.getInt(i);
    List<String> flash = shownGoods((View) main.findViewById(R.id.flashSaleRv), null);
    assertFalse("the flash sale lists goods", flash.isEmpty());
    // Wrapping both sides in commas makes the match whole numbers only. A flash array of 8 and 20
    // becomes ",8,20,", which holds ",20," but not ",2,".
    for (String t : flash) assertTrue(t + " is in the slot of " + hour + " h", ("," + catalog.get(t).getJSONArray("flash").join(",") + ",").contains("," + slot + ","));
  }

  @Test
  public void categoryTabShowsItsGoodsAndOpensDetailAndHourList() throws Exception {
    Activity main = AppDriver.logIn();
    selectTab(main, R.id.tabLayoutX, "美食");
    slideDone(main);
    // "11" is the catalog cat that these asserts take to be 美食.
    List<String> shown = shownGoods(main, "11");
    assertFalse("the 美食 page lists its goods", shown.isEmpty());
    clickText(main, shown.get(0));
    Activity detail = start(next(main, GOODS));
    assertNotNull(detail);
    // shownView returns the lastHourRv that is on screen, since neighbour pager pages can hold
    // their own copy of it.
    View strip = shownView(main.getWindow().getDecorView(), R.id.lastHourRv);
    List<String> lastHour = shownGoods(strip, null);
    assertFalse("the past-hour strip lists goods", lastHour.isEmpty());
    for (String t : lastHour) assertEquals("only 美食 goods", "11", catalog.get(t).getString("cat"));
    clickText(strip, lastHour.get(0));
    next(main, GOODS);

    shownView(main.getWindow().getDecorView(), R.id.moreTv).performClick();
    android.content.Intent hi = next(main, "com.jr.android.ui.index.first.HourListActivity");
    Activity hour = start(hi);
    List<String> hot = shownGoods(hour, null);
    assertFalse("the hot list shows goods", hot.isEmpty());
    for (String t : hot) assertEquals("only 美食 goods", "11", catalog.get(t).getString("cat"));
    // The hot list must not rise in sale from one goods to the next, so the best sellers come
    // first.
    for (int i = 1; i < hot.size(); i++) assertTrue("best sellers first", sale(hot.get(i - 1)) >= sale(hot.get(i)));
    clickText(hour, hot.get(0));
    next(hour, GOODS);
  }

  @Test
  public void guessYouLikeListsGoodsThatOpenTheirDetail() throws Exception {
    Activity main = AppDriver.logIn();
    TabLayout tabs = main.findViewById(R.id.tabLayoutX);
    // The second tab of the home tabs holds guess-you-like. Its goods show only after the slide is
    // ended.
    tabs.getTabAt(1).view.performClick();
    slideDone(main);
    List<String> shown = shownGoods(main, null);
    assertFalse(shown.isEmpty());
    clickText(main, shown.get(shown.size() - 1));
    next(main, GOODS);
  }

  @Test
  public void headerMenuPopupOpensItsEntryRoute() throws Exception {
    Activity main = AppDriver.logIn();
    tap(main, R.id.menuIv);
    settle(500);
    // The popup is taken from the application's shadow, since it is not part of the activity's
    // views.
    PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertNotNull("the menu pops up", pop);
    assertTrue(pop.isShowing());
    List<String> rows = new ArrayList<>();
    LaunchApp.collectTexts(pop.getContentView(), rows);
    assertTrue(rows.toString(), rows.contains("签到"));
    ViewGroup rowsView = pop.getContentView().findViewById(R.id.menuContainer);
    for (int i = 0; i < rowsView.getChildCount(); i++) {
      TextView name = rowsView.getChildAt(i).findViewById(R.id.nameTv);
      // Every row whose nameTv reads 签到 is clicked, and the popup must then be dismissed and the
      // sign-in screen started.
      if (name.getText().toString().equals("签到")) rowsView.getChildAt(i).performClick();
    }
    assertFalse("a tap closes the menu", pop.isShowing());
    next(main, "com.jr.android.ui.signinRedpacket.SigninRedpacketActivity");
  }

  @Test
  public void jdMenuOpensClassifiedGoodsThatSortByPrice() throws Exception {
    Activity main = AppDriver.logIn();
    clickText(main, "京东");
    Activity list = start(next(main, "com.jr.android.ui.goodsList.ClassifyGoodsListActivity"));
    List<String> shown = shownGoods(list, null);
    assertFalse(shown.isEmpty());
    for (String t : shown) assertEquals("JD goods only", "jd", catalog.get(t).getString("site"));
    tap(list, R.id.layPrice);
    settle(2_000);
    shown = shownGoods(list, null);
    assertTrue(shown.size() > 1);
    // After layPrice, end_price must not fall down the list.
    for (int i = 1; i < shown.size(); i++) assertTrue("cheapest first: " + shown, price(shown.get(i - 1)) <= price(shown.get(i)));
    clickText(list, shown.get(0));
    next(list, GOODS);
    // A list started straight with a haodanku JSON data extra must also load a second page when
    // scrolled to its end.
    loadsMoreOnce(start(new Intent().setClassName(main, "com.jr.android.ui.goodsList.ClassifyGoodsListActivity").putExtra("data",
        "{\"site\":\"haodanku\",\"type\":\"1\",\"eliteId\":\"\",\"order_by\":\"\",\"sort\":\"desc\",\"children_id\":\"1\"}")));
  }

  @Test
  public void superCategoryChildOpensItsGoodsList() throws Exception {
    Activity main = AppDriver.logIn();
    ((android.widget.ViewFlipper) main.findViewById(R.id.tagVf)).setDisplayedChild(1); // the hot tags' second page
    clickText(main, "耳机");
    List<String> digital = texts(start(next(main, "com.jr.android.ui.classfiy.ClassifyActivity")));
    // texts is a list, so the category names must be whole view texts: 数码 shown and 美食 not.
    assertTrue("a hot tag opens its own category: " + digital, digital.contains("数码") && !digital.contains("美食"));
    clickText(main, "超级分类");
    Activity classify = start(next(main, "com.jr.android.ui.classfiy.ClassifyActivity"));
    // A parent category is chosen first, and the settle lets its children show before 坚果 is
    // tapped.
    clickText(classify, "美食");
    settle(500);
    clickText(classify, "坚果");
    Activity goods = start(next(classify, "com.jr.android.ui.classfiy.ClassifyActivity2"));
    List<String> shown = shownGoods(goods, null);
    assertFalse(shown.isEmpty());
    for (String t : shown) assertTrue("坚果 goods only: " + shown, t.contains("坚果"));
    clickText(goods, shown.get(0));
    next(goods, GOODS);
    // ClassifyActivity2 started with SITE and id extras must load more like the other lists.
    loadsMoreOnce(start(new Intent().setClassName(main, "com.jr.android.ui.classfiy.ClassifyActivity2").putExtra("SITE", "haodanku").putExtra("id", "旗舰店")));
  }

  @Test
  public void searchFromHomeKeepsHistoryAndShowsMatchingGoods() throws Exception {
    Activity main = AppDriver.logIn();
    tap(main, R.id.searchText);
    Activity search = start(next(main, "com.jr.android.ui.search.SearchActivity"));
    tap(search, R.id.search);
    // An empty keyword toasts through a plain toast, read from the shadow, and starts no screen
    // within a second.
    assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
    assertNull("nothing is searched", LaunchApp.settle(1_000, search));

    type(search, R.id.searchEdit, "零食");
    tap(search, R.id.search);
    Activity result = start(next(search, "com.jr.android.ui.searchResult.SearchResultActivity"));
    List<String> shown = shownGoods(result, null);
    assertFalse(shown.isEmpty());
    // A goods matches the keyword by its title or by its catalog sub field.
    for (String t : shown) assertTrue("matches the keyword: " + shown, t.contains("零食") || catalog.get(t).getString("sub").contains("零食"));
    clickText(result, shown.get(0));
    next(result, GOODS);

    tap(main, R.id.searchText);
    Activity again = start(next(main, "com.jr.android.ui.search.SearchActivity"));
    List<String> history = new ArrayList<>();
    LaunchApp.collectTexts(again.findViewById(R.id.historyList), history);
    // The last keyword searched must head the history when the search page is opened again.
    assertEquals("零食", history.get(0));
    tap(again, R.id.clearTv);
    assertEquals("the history is cleared", View.GONE, again.findViewById(R.id.historyContainer).getVisibility());

    ViewGroup hot = again.findViewById(R.id.hotList);
    assertTrue("hot words are shown", hot.getChildCount() > 0);
    List<String> word = new ArrayList<>();
    LaunchApp.collectTexts(hot.getChildAt(0), word);
    hot.getChildAt(0).performClick();
    Activity hotResult = start(next(again, "com.jr.android.ui.searchResult.SearchResultActivity"));
    // The result page must show the hot word that was tapped as its search text.
    assertEquals(word.get(0), ((TextView) hotResult.findViewById(R.id.searchContentTv)).getText().toString());
  }

  @Test
  public void searchResultsSortByPriceAndFilterCouponless() throws Exception {
    Activity result = results("爆款");
    selectTab(result, R.id.filterLayout, "价格");
    settle(2_000);
    List<String> shown = shownGoods(result, null);
    assertTrue(shown.size() > 1);
    for (int i = 1; i < shown.size(); i++) assertTrue("cheapest first: " + shown, price(shown.get(i - 1)) <= price(shown.get(i)));
    // A couponless goods has to be in the sorted list, or the coupon filter below would have
    // nothing to remove.
    assertTrue("a couponless goods is listed", shown.stream().anyMatch(t -> coupon(t) == 0));

    selectTab(result, R.id.filterLayout, "过滤无券");
    settle(2_000);
    shown = shownGoods(result, null);
    assertFalse(shown.isEmpty());
    for (String t : shown) assertTrue("only goods with a coupon: " + shown, coupon(t) > 0);
  }

  // the site tabs search the same word on another site; an unknown word shows the empty state
  @Test
  public void siteTabSearchesAnotherSiteAndNoMatchShowsNoRecords() throws Exception {
    Activity result = results("T恤");
    // Comparing the list's string form checks both the goods and their count: exactly one goods
    // per site.
    assertEquals("[加厚T恤 买二送一]", shownGoods(result, null).toString());
    selectTab(result, R.id.tabLayout, "唯品会");
    settle(2_000);
    assertEquals("[限时T恤 正品包邮]", shownGoods(result, null).toString());

    Activity none = results("不存在的宝贝");
    assertTrue(shownGoods(none, null).isEmpty());
    // The empty-state text must be a whole view text.
    assertTrue(texts(none).contains("没有相关记录"));
  }

  // scrolling to the end loads the next page
  @Test
  public void scrollingToTheEndOfTheResultsLoadsMore() throws Exception {
    Activity result = results("旗舰店");
    RecyclerView list = result.findViewById(R.id.bottomRv);
    List<String> first = shownGoods(result, null);
    assertTrue(first.contains("爆款连衣裙 品质保证"));
    // loadsMoreOnce already scrolls to the end. The scroll after it makes the appended rows show,
    // so new titles appear on screen.
    loadsMoreOnce(result);
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    settle(500);
    List<String> now = shownGoods(result, null);
    assertTrue("later goods are shown: " + now, now.stream().anyMatch(t -> !first.contains(t)));
  }

  @Test
  public void copiedTextIsOfferedForSearchAndOpensItsResults() throws Exception {
    Activity main = AppDriver.logIn();
    android.content.ClipboardManager clip = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    clip.setPrimaryClip(android.content.ClipData.newPlainText("copied", "坚果"));
    // Focus coming back to the main screen is what makes it read the clipboard and offer the
    // copied text.
    main.onWindowFocusChanged(true);
    settle(2_000);
    android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertNotNull("the copied text is offered for search", offer);
    assertTrue(offer.isShowing());
    offer.findViewById(R.id.taobaoTv).performClick();
    Activity result = start(next(main, "com.jr.android.ui.searchResult.SearchResultActivity"));
    List<String> shown = shownGoods(result, null);
    assertFalse(shown.isEmpty());
    for (String t : shown) assertTrue("坚果 goods only: " + shown, t.contains("坚果"));

    // Losing and regaining focus with the same clipboard text must not build a new dialog, so the
    // latest dialog is still the same object.
    main.onWindowFocusChanged(false);
    main.onWindowFocusChanged(true);
    settle(1_000);
    assertSame("the same text is offered once", offer, org.robolectric.shadows.ShadowDialog.getLatestDialog());

    String id = catalog.get("轻薄粮油 品质保证").getString("id");
    // The password is fetched from the backend's conversion endpoint for a known goods and pasted
    // inside surrounding text, as a share would carry it.
    try (InputStream in = new java.net.URL(LaunchApp.server.baseUrl() + "turn/taoword?goods_id=" + id + "&url=https://item.example/haodanku/" + id).openStream()) {
      String word = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getString("password_simple");
      clip.setPrimaryClip(android.content.ClipData.newPlainText("copied", "复制整段信息" + word + "打开手机淘宝"));
    }
    main.onWindowFocusChanged(true);
    settle(2_000);
    android.app.Dialog goods = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    // The dialog for a password must list exactly the goods that password was made for.
    assertEquals("the password names its goods", List.of("轻薄粮油 品质保证"), shownGoods(goods.getWindow().getDecorView(), null));
    goods.findViewById(R.id.lookDetailBtn).performClick();
    next(main, GOODS);
  }

  // ---- helpers

  /** The results of searching keyword on the search page (Taobao). */
  static Activity results(String keyword) throws Exception {
    // The search page is started from the application without going through home, so each call
    // starts a new search.
    Activity search = start(new android.content.Intent().setClassName(org.robolectric.RuntimeEnvironment.getApplication(),
        "com.jr.android.ui.search.SearchActivity"));
    type(search, R.id.searchEdit, keyword);
    tap(search, R.id.search);
    return start(next(search, "com.jr.android.ui.searchResult.SearchResultActivity"));
  }

  /**
   * optDouble gives NaN when the field is missing. Every comparison with NaN is false, so such a
   * goods fails the order asserts.
   */
  static double price(String title) {
    return catalog.get(title).optDouble("end_price");
  }

  static double sale(String title) {
    return catalog.get(title).optDouble("sale");
  }

  /**
   * A goods without a coupon field yields NaN, which counts neither as couponless (== 0) nor as
   * having a coupon (> 0).
   */
  static double coupon(String title) {
    return catalog.get(title).optDouble("coupon");
  }

  /** Scrolling the list to its end adds the next page once: more goods, none twice. */
  static void loadsMoreOnce(Activity activity) throws Exception {
    RecyclerView list = activity.findViewById(R.id.bottomRv);
    // The adapter's data size before scrolling is the first page. Scrolling to its last row should
    // add the next page.
    int before = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    list.smoothScrollToPosition(before - 1);
    settle(3_000);
    List<String> ids = new ArrayList<>();
    for (Object g : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) ids.add(((GoodsList) g).goodsId);
    assertTrue("a second page is added", ids.size() > before);
    // With 20 goods before and 40 after, the set must also hold 40 ids, so any id present twice
    // fails.
    assertEquals("no goods twice: " + ids, new HashSet<>(ids).size(), ids.size());
  }

  static List<String> shownGoods(Activity activity, String cat) throws Exception {
    return shownGoods(activity.getWindow().getDecorView(), cat);
  }

  /** The catalog goods whose titles are shown in root, top to bottom (of category cat, if given). */
  static List<String> shownGoods(View root, String cat) throws Exception {
    // For each on-screen text, in tree order, every catalog title it contains is added once. The
    // result is ordered by screen position, and by catalog order within one text.
    List<String> out = new ArrayList<>();
    List<String> texts = new ArrayList<>();
    onScreenTexts(root, texts);
    for (String text : texts) {
      for (Map.Entry<String, JSONObject> e : catalog.entrySet()) {
        // cat filters by the catalog's cat field. A null cat keeps goods of every category.
        if (text.contains(e.getKey()) && !out.contains(e.getKey()) && (cat == null || cat.equals(e.getValue().getString("cat")))) {
          out.add(e.getKey());
        }
      }
    }
    return out;
  }

  /** The home pager's slide is drawn frame by frame on a phone; here no frames are drawn, so it is ended at once. */
  static void slideDone(Activity main) throws Exception {
    androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.vpRv);
    // The pager is moved to the offset of its current page. Page 2 with width 1080 and no margin
    // scrolls to x 2160.
    pager.scrollTo(pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin()), 0);
    settle(2_000);
  }

  static void selectTab(Activity activity, int id, String text) {
    TabLayout tabs = activity.findViewById(id);
    for (int i = 0; i < tabs.getTabCount(); i++) {
      TabLayout.Tab tab = tabs.getTabAt(i);
      // A tab with a TextView custom view is matched by that view's text, others by the tab's own
      // text. Both are trimmed and must equal text.
      CharSequence t = tab.getCustomView() instanceof TextView ? ((TextView) tab.getCustomView()).getText() : tab.getText();
      if (t != null && t.toString().trim().equals(text)) {
        tab.view.performClick();
        return;
      }
    }
    throw new AssertionError("no tab " + text);
  }

  static void clickText(Activity activity, String... texts) {
    clickText(activity.getWindow().getDecorView(), texts);
  }

  /** Taps the first shown view whose text contains one of texts (the nearest clickable view around it). */
  static void clickText(View root, String... texts) {
    View v = find(root, texts);
    assertNotNull("shown: " + String.join("/", texts), v);
    // From the matched text the loop climbs parents to the first view with a click listener. It
    // fails once the parent is no longer a View, at the root.
    while (!v.hasOnClickListeners()) {
      assertTrue("nothing clickable around " + texts[0], v.getParent() instanceof View);
      v = (View) v.getParent();
    }
    v.performClick();
  }

  /** Not hidden and not beside the screen (as a neighbour page of a pager is); below it is fine (scrolls). */
  static boolean onScreen(View v) {
    int[] at = new int[2];
    v.getLocationOnScreen(at);
    // Only the horizontal position is checked: the view's right edge must be past 0 and its left
    // edge before the root's width. Rows below the screen still count, since lists scroll.
    return v.isShown() && at[0] + v.getWidth() > 0 && at[0] < v.getRootView().getWidth();
  }

  static void onScreenTexts(View v, List<String> into) {
    // An off-screen or hidden group is skipped with all its children.
    if (!onScreen(v)) return;
    if (v instanceof TextView) into.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) onScreenTexts(((ViewGroup) v).getChildAt(i), into);
    }
  }

  /** The view of this id that is on the screen. */
  static View shownView(View v, int id) {
    // Same pruning as onScreenTexts, then the first view with the id in depth-first order.
    if (!onScreen(v)) return null;
    if (v.getId() == id) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = shownView(((ViewGroup) v).getChildAt(i), id);
        if (f != null) return f;
      }
    }
    return null;
  }

  /**
   * Matches any TextView whose text contains one of texts, skipping off-screen branches, and
   * returns the first one in tree order.
   */
  static View find(View v, String[] texts) {
    if (!onScreen(v)) return null;
    if (v instanceof TextView) {
      String t = ((TextView) v).getText().toString();
      for (String s : texts) if (t.contains(s)) return v;
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = find(((ViewGroup) v).getChildAt(i), texts);
        if (f != null) return f;
      }
    }
    return null;
  }
}
