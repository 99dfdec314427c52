/*
 * Walks the seeded user through the user tab, settings, account security, addresses, feedback,
 * notices and leaving the account, with each test logging in again through AppDriver and following
 * screens with next and start. What the screens show is checked on the app side, while saved
 * values are read back by posting to the backend with the stored session (userInfo, address/list,
 * message/mess_list). Rows in lists are found by walking the view tree (rowIn, firstList) and
 * scrolling RecyclerViews item by item, because only the rows on screen exist as views.
 */
package com.jalvonia.www;

import static com.jalvonia.www.AppDriver.post;
import static com.jalvonia.www.AppDriver.next;
import static com.jalvonia.www.AppDriver.start;
import static com.jalvonia.www.AppDriver.tap;
import static com.jalvonia.www.AppDriver.texts;
import static com.jalvonia.www.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.feedback.AppUserPrefs;
import app.setting.MediaSelectCallback;
import app.setting.PermissionGrantCallback;
import com.jr.android.ui.setting.SettingActivity;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The user tab, settings, account security, addresses, feedback and the messages, as the seeded user
 * goes through them; what was saved is read back from the stubs/ server with a later signed request. The backend is
 * shared with the other test classes, so what a test changes on the seeded user (password, phone, nickname, WeChat
 * number, address) it sets back; the Alipay binding is done by a new user.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsMessagesTest {
  /**
   * The number the phone-change test moves to; the user is moved back to USER_PHONE at the end of
   * that test.
   */
  static final String NEW_PHONE = "13911112222";
  /**
   * Phone of the fresh user that the binding test logs in with.
   */
  static final String ALIPAY_PHONE = "13922223333";

  @BeforeClass
  public static void startBackend() throws Exception {
    AppDriver.startBackend();
  }

  @Test
  public void userTabShowsTheProfileAndCopiesTheInviteCode() throws Exception {
    AppDriver.logIn();
    post("earn_gold_coins/add_gold_coins", "task_id", "4"); // the day's sign-in pays points
    // The gold value is read from the backend after the sign-in task and must equal integralTv's
    // text exactly, so the backend has to return it as a string.
    Object points = ((Map<?, ?>) post("earn_gold_coins/get_count").get("data")).get("gold");
    Activity main = mineTab();
    assertEquals(points, ((TextView) main.findViewById(R.id.integralTv)).getText().toString());
    String shown = texts(main).toString();
    assertTrue(shown, shown.contains("鹿小鹿"));
    assertTrue(shown, shown.contains("888888"));
    assertTrue(shown, shown.contains("618 大促期间结算时间说明"));
    // today's estimate: the user's valid orders of today (3.20 + 0.40, 6.45, 0.85)
    assertEquals("10.90", ((TextView) main.findViewById(R.id.shouyiTv0)).getText().toString());
    // This menu entry opens a dialog whose title is taken from the seeded data.
    tapMenu(main, "联系导师");
    assertEquals("西湖合伙人", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titleTv)).getText().toString());

    // The copy icon puts the invite code on the clipboard and shows a toast.
    tap(main, R.id.inviteCodeCopyIv);
    assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("888888", clip.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void settingsChangeTheNicknameAndTheTagClearTheCacheAndShowTheAgreements() throws Exception {
    Activity main = mineTab();
    tap(main, R.id.settingIv);
    Activity settings = start(next(main, "com.jr.android.ui.setting.SettingActivity"));
    // The first clear finds cache to remove; the second, right after it, finds none and shows the
    // other toast.
    tap(settings, R.id.clearCacheTv);
    assertEquals("清理完成", toastAfter(2_000));
    tap(settings, R.id.clearCacheTv);
    assertEquals("已经很干净了", toastAfter(200));
    tap(settings, R.id.privacyAgreementTv);
    assertEquals("隐私政策", next(settings, "com.jr.android.ui.WebActivity").getStringExtra("title"));

    tap(settings, R.id.nicknameHintTv);
    Activity nickname = start(next(settings, "com.jr.android.ui.setting.ModifyNicknameActivity"));
    // Two spaces count as empty, so blank input is refused just as no input is.
    type(nickname, R.id.nameEtc, "  ");
    tap(nickname, R.id.saveBtn);
    assertEquals("昵称不能为空", toastAfter(500));

    // a refused change shows the server's message (here the session has expired)
    String key = AppUserPrefs.INSTANCE.getValue("publicKey", "");
    // A replaced key makes the signed request fail, which the backend reports as a request to log
    // in; the saved key is put back before the retry.
    AppUserPrefs.INSTANCE.putValue("publicKey", "expired");
    type(nickname, R.id.nameEtc, "小鹿新名");
    tap(nickname, R.id.saveBtn);
    assertEquals("请先登录", toastAfter(3_000));
    AppUserPrefs.INSTANCE.putValue("publicKey", key);
    // The typed name is still in the field, so this retry sends it again, this time with the right
    // key.
    tap(nickname, R.id.saveBtn);
    assertEquals("修改成功", toastAfter(3_000));
    assertTrue(nickname.isFinishing());
    // Read back from the backend, not from the screen.
    assertEquals("小鹿新名", userInfo().get("nickname"));
    // Sets the seeded nickname back directly through the API.
    post("self_center/update_basic_info", "nickname", "鹿小鹿");

    // the tag page is reached by the user tab's menu entry (a server route)
    tapMenu(main, "我的标签");
    Activity tag = start(next(main, "com.jr.android.ui.setting.ModifyTagActivity"));
    type(tag, R.id.nameEtc, "宝妈");
    tap(tag, R.id.saveBtn);
    assertEquals("修改成功", toastAfter(3_000));
    assertEquals("宝妈", userInfo().get("job"));
    // Clears the tag again, leaving the seeded user's job empty.
    post("self_center/update_basic_info", "job", "");

    // a picked picture is sent as a multipart form and becomes the avatar
    File picture = File.createTempFile("avatar", ".png");
    // Five bytes are enough for the upload; the assertion below checks the data URL the backend
    // stores for them.
    Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 7});
    LocalMedia media = new LocalMedia();
    media.setPath(picture.getPath());
    // Calls the picker's callback directly with one LocalMedia and skips the picker screen; the
    // wrapper ties the callback to the settings activity, which does the upload.
    new MediaSelectCallback(new PermissionGrantCallback<>((SettingActivity) settings)).invoke(List.of(media));
    assertEquals("上传成功", toastAfter(3_000));
    assertEquals("data:image/png;base64,iVBORwc=", userInfo().get("avatar"));
  }

  @Test
  public void accountSafetySetsThePasswordAndTheWechatNumber() throws Exception {
    Activity safety = accountSafety();
    tap(safety, R.id.psdHintTv);
    Activity psd = start(next(safety, "com.jr.android.ui.setting.safety.ModifyPsdActivity"));
    // Asking for a code makes the backend issue one, which smsCode reads back after the wait.
    tap(psd, R.id.msgCodeTv);
    AppDriver.settle(2_000);
    type(psd, R.id.codeEtc, AppDriver.smsCode(AppDriver.USER_PHONE));
    type(psd, R.id.psdEtb, "pass6789");
    // The confirmation differs from the password in its last character, which triggers the
    // mismatch toast.
    type(psd, R.id.psdAgainEtb, "pass6780");
    tap(psd, R.id.confirmBtn);
    assertEquals("两次输入的密码不一致", toastAfter(500));
    type(psd, R.id.psdAgainEtb, "pass6789");
    tap(psd, R.id.confirmBtn);
    assertEquals("密码设置成功", toastAfter(3_000));
    assertTrue(psd.isFinishing());

    tap(safety, R.id.wechatNumTvHint);
    Activity wechat = start(next(safety, "com.jr.android.ui.setting.safety.BindWechatActivity"));
    // Two letters is too short to pass the format check.
    type(wechat, R.id.inputEt, "lu");
    tap(wechat, R.id.confirmBtn);
    assertEquals("请输入正确的微信号", toastAfter(500));
    type(wechat, R.id.inputEt, "lu_xiaolu_2");
    tap(wechat, R.id.confirmBtn);
    AppDriver.settle(3_000);
    assertTrue(wechat.isFinishing());
    assertEquals("lu_xiaolu_2", userInfo().get("weixin_no"));

    // the new password logs in (the app then keeps the new session's key)
    Map<String, Object> login = post("login2/password", "phone", AppDriver.USER_PHONE, "password", "pass6789");
    assertEquals(1.0, login.get("code"));
    Map<?, ?> session = (Map<?, ?>) login.get("data");
    AppUserPrefs.INSTANCE.putValue("appUserID", String.valueOf(session.get("user_id")));
    AppUserPrefs.INSTANCE.putValue("publicKey", String.valueOf(session.get("public_key")));

    // the seeded user gets its password and WeChat number back, for the other tests
    post("self_center/bind_weixin", "weixin_no", "lu_xiaolu");
    // A password code is sent first, and set_password then takes it to restore the password
    // 123456.
    post("login2/send_code", "phone", AppDriver.USER_PHONE, "type", "password");
    post("self_center/set_password", "phone", AppDriver.USER_PHONE, "code", AppDriver.smsCode(AppDriver.USER_PHONE), "password", "123456");
    assertEquals("lu_xiaolu", userInfo().get("weixin_no"));
  }

  @Test
  public void managesShippingAddresses() throws Exception {
    Activity settings = settings();
    tap(settings, R.id.addressHintTv);
    Activity list = start(next(settings, "com.jr.android.ui.setting.address.AddressListActivity"));
    String shown = texts(list).toString();
    // The seeded default address, as the backend serves it.
    assertTrue(shown, shown.contains("广东省 深圳市 南山区 科技园南区 8 栋 801"));

    tap(list, R.id.updateIv);
    Activity edit = start(next(list, "com.jr.android.ui.setting.address.AddressAddUpdateActivity"));
    // A three-digit phone makes the update fail, so the backend's list must still hold the old
    // detail.
    type(edit, R.id.phoneTv, "138");
    tap(edit, R.id.addBtn);
    assertEquals("修改失败，请重试！", toastAfter(2_000));
    assertTrue(post("address/list").toString().contains("科技园南区 8 栋 801"));
    type(edit, R.id.phoneTv, "13800000000");
    type(edit, R.id.detailTv, "科技园北区 2 栋 202");
    tap(edit, R.id.addBtn);
    AppDriver.settle(3_000);
    assertTrue(edit.isFinishing());
    // The first address in the list is taken to be the one just edited.
    Map<?, ?> saved = (Map<?, ?>) ((List<?>) post("address/list").get("data")).get(0);
    assertEquals("科技园北区 2 栋 202", saved.get("detail"));
    // the seeded address as it was, for the other tests
    post("address/update", "id", String.valueOf(saved.get("id")), "addressee", "鹿小鹿", "phone", AppDriver.USER_PHONE,
        "province", "广东省", "city", "深圳市", "area", "南山区", "detail", "科技园南区 8 栋 801", "default", "1");
  }

  @Test
  public void addsAnAddressWithTheAreaPickerAndDeletesIt() throws Exception {
    Activity settings = settings();
    tap(settings, R.id.addressHintTv);
    Activity list = start(next(settings, "com.jr.android.ui.setting.address.AddressListActivity"));
    // a new address, its area picked province -> city -> district
    tap(list, R.id.addTv);
    Activity add = start(next(list, "com.jr.android.ui.setting.address.AddressAddUpdateActivity"));
    tap(add, R.id.addressTv);
    Activity provinces = start(next(add, "com.jr.android.ui.setting.area.SelectorAreaActivity1"));
    // Waits for the province list to load before looking for a row.
    AppDriver.settle(1_000);
    clickListRow(provinces, "广东省");
    Activity cities = start(next(provinces, "com.jr.android.ui.setting.area.SelectorAreaActivity2"));
    clickListRow(cities, "广州市");
    Activity areas = start(next(cities, "com.jr.android.ui.setting.area.SelectorAreaActivity3"));
    clickListRow(areas, "天河区");
    AppDriver.settle(1_000);
    // Picking the district closes all three pickers and writes the path, joined by spaces, back
    // into the add form.
    assertTrue(areas.isFinishing() && cities.isFinishing() && provinces.isFinishing());
    assertEquals("广东省 广州市 天河区", ((android.widget.TextView) add.findViewById(R.id.addressTv)).getText().toString());
    type(add, R.id.nameTv, "鹿小鹿");
    type(add, R.id.phoneTv, "13800000001");
    type(add, R.id.detailTv, "天河路 1 号");
    tap(add, R.id.addBtn);
    AppDriver.settle(3_000);
    assertTrue(add.isFinishing());
    assertTrue(post("address/list").toString().contains("天河路 1 号"));

    // reopened, the list shows it; deleting asks first
    tap(settings, R.id.addressHintTv);
    list = start(next(settings, "com.jr.android.ui.setting.address.AddressListActivity"));
    // rowWithText scrolls the list until some row's texts contain the new detail.
    View row = rowWithText(list, "天河路 1 号");
    assertTrue(row.findViewById(R.id.deleteTv).performClick());
    AppDriver.settle(500);
    // rightBtn confirms the delete dialog, after which the row must be gone from the screen and
    // from the backend's list.
    ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();
    AppDriver.settle(2_000);
    assertTrue(!texts(list).toString().contains("天河路 1 号"));
    assertTrue(!post("address/list").toString().contains("天河路 1 号"));
  }

  @Test
  public void feedbackIsSent() throws Exception {
    Activity main = mineTab();
    tapMenu(main, "意见反馈");
    Activity advice = start(next(main, "com.jr.android.ui.advice.AdviceActivity"));
    type(advice, R.id.callEt, "13800000000");
    // A phone alone is not enough, because the content is required.
    tap(advice, R.id.confirmBtn);
    assertEquals("请输入内容", toastAfter(500));
    type(advice, R.id.contentEt, "希望增加夜间模式");
    tap(advice, R.id.confirmBtn);
    assertEquals("提交成功，感谢您的反馈", toastAfter(3_000));
  }

  @Test
  public void messageCentreListsNoticesAndMarksThemRead() throws Exception {
    Activity main = mineTab();
    tap(main, R.id.msgTv);
    Activity centre = start(next(main, "com.jr.android.ui.notice.MsgPlusActivity"));
    // allRows scrolls through every item, because rows off screen have no views to read.
    String shown = allRows(centre, R.id.msgRv);
    assertTrue(shown, shown.contains("佣金到账通知"));
    assertTrue(shown, shown.contains("邀请好友，双方各得 5 元红包"));
    assertTrue(shown, shown.contains("平台服务协议更新公告"));

    // One tap marks everything read, after which both unread counts from the backend must be zero.
    tap(centre, R.id.readMsgIv);
    AppDriver.settle(2_000);
    Map<?, ?> counts = (Map<?, ?>) post("message/mess_list").get("data");
    assertEquals(0.0, counts.get("platform_noread"));
    assertEquals(0.0, counts.get("message_noread"));
  }

  @Test
  public void noticeListsOpenTheirNotices() throws Exception {
    AppDriver.logIn();
    // The centre is started directly, after a log-in, rather than through the user tab.
    Activity centre = start(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.jr.android.ui.notice.MsgPlusActivity"));
    tap(centre, R.id.platformNoticeTv);
    Activity platform = start(next(centre, "com.jr.android.ui.notice.PlatformNoticeActivity"));
    String shown = texts(platform).toString();
    assertTrue(shown, shown.contains("618 大促期间结算时间说明"));
    // The platform list leaves out the security reminder, which appears in the system list below.
    assertTrue(shown, !shown.contains("账号安全提醒"));
    clickListRow(platform, "618 大促期间结算时间说明");
    Intent page = next(platform, "com.jr.android.ui.WebActivity");
    assertEquals("618 大促期间结算时间说明", page.getStringExtra("title"));
    // The page URL carries the notice id and the user id as query parameters.
    assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("invite/noticedetail?id=2&user_id=10000"));

    tap(centre, R.id.systemMsgTv);
    Activity system = start(next(centre, "com.jr.android.ui.notice.SystemNoticeActivity"));
    shown = texts(system).toString();
    assertTrue(shown, shown.contains("账号安全提醒"));

    tap(centre, R.id.recommendTv);
    Activity recommend = start(next(centre, "com.jr.android.ui.notice.RecommendActivity"));
    shown = texts(recommend).toString();
    assertTrue(shown, shown.contains("新人专享：首单 1 元购"));

    // a system notice in the centre opens its detail
    clickListRow(centre, "佣金到账通知");
    Activity detail = start(next(centre, "com.jr.android.ui.notice.MsgDetailActivity"));
    shown = texts(detail).toString();
    assertTrue(shown, shown.contains("佣金到账通知"));
  }

  @Test
  public void bindsAlipayWithAPhoneCode() throws Exception {
    // a new user, so that the seeded one keeps no Alipay account (withdrawing asks for one)
    Activity safety = accountSafety(AppDriver.logInNew(ALIPAY_PHONE));
    tap(safety, R.id.alipayTvHint);
    Activity form = start(next(safety, "com.jr.android.ui.setting.safety.BindAliPayActivity"));
    type(form, R.id.nameEtc, "鹿小鹿");
    // Neither a phone number nor an email address, so the form refuses it before moving on to
    // verification.
    type(form, R.id.accountEtc, "not-an-account");
    tap(form, R.id.confirmBtn);
    assertEquals("支付宝账号应为手机号或邮箱", toastAfter(500));
    type(form, R.id.accountEtc, "lu@example.com");
    tap(form, R.id.confirmBtn);
    // A valid account moves on to a code check sent to the new user's phone.
    Activity verify = start(next(form, "com.jr.android.ui.setting.safety.BindAliPayVerifyActivity"));
    tap(verify, R.id.msgCodeTv);
    AppDriver.settle(2_000);
    type(verify, R.id.codeEtc, AppDriver.smsCode(ALIPAY_PHONE));
    tap(verify, R.id.confirmBtn);
    assertEquals("绑定成功", toastAfter(3_000));
    assertTrue(verify.isFinishing());
    // On success, both the verify screen and the form behind it finish.
    assertTrue(form.isFinishing());
    assertEquals("lu@example.com", userInfo().get("alipay_account"));
  }

  @Test
  public void exclusiveInviteCodeShowsTheProgressAndChecksTheCode() throws Exception {
    Activity main = mineTab();
    tapMenu(main, "专属邀请码");
    Activity one = start(next(main, "com.jr.android.ui.user.MakeInviteCodeOneActivity"));
    String shown = texts(one).toString();
    assertTrue(shown, shown.contains("888888"));
    // Progress shows as points over the threshold, and 128.5 out of 100 enables makeTv.
    assertTrue(shown, shown.contains("(128.5/100.0)"));
    assertTrue("128.5 of 100 may customise", one.findViewById(R.id.makeTv).isEnabled());
    tap(one, R.id.makeTv);
    Activity two = start(next(one, "com.jr.android.ui.user.MakeInviteCodeTwoActivity"));
    // (a code that is taken would change the seeded inviter code other tests use; a malformed one is refused)
    type(two, R.id.codeEt, "L!");
    tap(two, R.id.makeTv);
    assertEquals("邀请码为4-6位字母或数字", toastAfter(3_000));
    // The refused code leaves the seeded invite code unchanged.
    assertEquals("888888", userInfo().get("invite_code"));
  }

  @Test
  public void logoutAsksThenReturnsToTheLogIn() throws Exception {
    Activity settings = settings();
    tap(settings, R.id.logoutTv);
    AppDriver.settle(500);
    // rightBtn confirms the logout; the session is then gone, so user info answers with code 0.
    ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();
    next(settings, "com.jr.android.ui.login.LoginActivity");
    assertEquals(0.0, post("self_center/get_userinfo").get("code"));
  }

  @Test
  public void changesThePhoneNumberAfterProvingTheOldOne() throws Exception {
    Activity safety = accountSafety();
    String shown = texts(safety).toString();
    // The phone is shown masked, with its first three and last four digits kept.
    assertTrue(shown, shown.contains("138****0000"));
    tap(safety, R.id.mobileTvHint);
    Activity verify = start(next(safety, "com.jr.android.ui.setting.safety.PhoneVerifyActivity"));
    tap(verify, R.id.msgCodeTv);
    AppDriver.settle(2_000);
    String oldCode = AppDriver.smsCode(AppDriver.USER_PHONE);
    // Chooses a code that surely differs from the real one: 111111 when the real code is 000000,
    // otherwise 000000.
    type(verify, R.id.codeEtc, oldCode.equals("000000") ? "111111" : "000000");
    tap(verify, R.id.confirmBtn);
    assertEquals("验证码错误", toastAfter(2_000));
    type(verify, R.id.codeEtc, oldCode);
    tap(verify, R.id.confirmBtn);
    Activity modify = start(next(verify, "com.jr.android.ui.setting.safety.ModifyMobileActivity"));
    // Entering the current number is refused, whatever code is typed.
    type(modify, R.id.mobileEtb, AppDriver.USER_PHONE);
    type(modify, R.id.codeEtc, "123456");
    tap(modify, R.id.confirmBtn);
    assertEquals("新手机号与原手机号相同", toastAfter(2_000));
    type(modify, R.id.mobileEtb, NEW_PHONE);
    tap(modify, R.id.msgCodeTv);
    AppDriver.settle(2_000);
    type(modify, R.id.codeEtc, AppDriver.smsCode(NEW_PHONE));
    tap(modify, R.id.confirmBtn);
    AppDriver.settle(3_000);
    assertTrue(modify.isFinishing());
    assertEquals(NEW_PHONE, userInfo().get("phone"));

    // the seeded user gets its phone back, for the other tests
    post("login2/send_code", "phone", NEW_PHONE, "type", "verify");
    // Moving back takes the same two steps the app uses: verify the current (new) phone, then bind
    // the old one with its own code.
    post("self_center/validate_phone", "phone", NEW_PHONE, "code", AppDriver.smsCode(NEW_PHONE));
    post("login2/send_code", "phone", AppDriver.USER_PHONE, "type", "bind");
    post("self_center/update_phone", "phone", AppDriver.USER_PHONE, "code", AppDriver.smsCode(AppDriver.USER_PHONE));
    assertEquals(AppDriver.USER_PHONE, userInfo().get("phone"));
  }

  @Test
  public void accountCancellationAsksThenLogsOut() throws Exception {
    Activity safety = accountSafety();
    tap(safety, R.id.logoutHintTv);
    Activity cancel = start(next(safety, "com.jr.android.ui.setting.ShowLogoutActivity"));
    String shown = texts(cancel).toString();
    assertTrue(shown, shown.contains("注销账号后，以下信息将无法找回："));
    tap(cancel, R.id.confirmBtn);
    AppDriver.settle(500);
    // leftBtn declines, so user info still answers with code 1; the second confirm below uses
    // rightBtn and logs the user out.
    ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
    AppDriver.settle(500);
    assertEquals(1.0, post("self_center/get_userinfo").get("code"));
    tap(cancel, R.id.confirmBtn);
    AppDriver.settle(500);
    ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();
    next(cancel, "com.jr.android.ui.login.LoginActivity");
    assertEquals(0.0, post("self_center/get_userinfo").get("code"));
  }

  @Test
  public void aboutShowsTheVersionAndOpensTheAgreement() throws Exception {
    Activity main = mineTab();
    tapMenu(main, "关于我们");
    Intent aboutIntent = next(main, "com.jr.android.ui.about.AboutActivity");
    Activity about = start(aboutIntent);
    // The version shown must match versionName from the package manager.
    String version = RuntimeEnvironment.getApplication().getPackageManager()
        .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
    String shown = texts(about).toString();
    assertTrue(shown, shown.contains(version));
    tap(about, R.id.protocolTv);
    next(about, "com.jr.android.ui.WebActivity");
  }

  // ---- helpers

  /** The texts of every row of the list, scrolling through it as a person does. */
  private static String allRows(Activity activity, int recyclerId) throws InterruptedException {
    RecyclerView rv = activity.findViewById(recyclerId);
    StringBuilder all = new StringBuilder();
    // Scrolls to each index in turn and appends the texts of the rows then on screen, so a row can
    // appear more than once; the callers only check with contains.
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
      rv.scrollToPosition(i);
      AppDriver.settle(100);
      List<String> t = new java.util.ArrayList<>();
      LaunchApp.collectTexts(rv, t);
      all.append(t);
    }
    return all.toString();
  }

  /** Logs in and opens the "mine" tab. */
  private static Activity mineTab() throws Exception {
    Activity main = AppDriver.logIn();
    tap(main, R.id.tabMine);
    AppDriver.settle(2_000);
    return main;
  }

  private static Activity settings() throws Exception {
    Activity main = mineTab();
    tap(main, R.id.settingIv);
    return start(next(main, "com.jr.android.ui.setting.SettingActivity"));
  }

  private static Activity accountSafety() throws Exception {
    return accountSafety(AppDriver.logIn());
  }

  private static Activity accountSafety(Activity main) throws Exception {
    tap(main, R.id.tabMine);
    AppDriver.settle(2_000);
    tap(main, R.id.settingIv);
    Activity settings = start(next(main, "com.jr.android.ui.setting.SettingActivity"));
    tap(settings, R.id.accountSafetyTv);
    return start(next(settings, "com.jr.android.ui.setting.safety.AccountSafetyActivity"));
  }


  private static String toastAfter(long millis) throws InterruptedException {
    AppDriver.settle(millis);
    return ShadowToast.getTextOfLatestToast();
  }

  /** Taps the user tab's menu entry of that name (its server route opens the page). */
  private static void tapMenu(Activity main, String name) {
    View row = rowIn(main.getWindow().getDecorView(), name);
    assertTrue("no menu " + name, row != null && row.performClick());
  }

  private static View rowIn(View v, String text) {
    // Views that are not shown are skipped along with their children, so menus on hidden tabs
    // never match.
    if (!v.isShown()) return null;
    // Inside a list only its direct children, the rows, are checked, by exact match against each
    // row's texts, and the search goes no deeper.
    if (v instanceof RecyclerView) {
      RecyclerView rv = (RecyclerView) v;
      for (int c = 0; c < rv.getChildCount(); c++) {
        List<String> t = new java.util.ArrayList<>();
        LaunchApp.collectTexts(rv.getChildAt(c), t);
        if (t.contains(text)) return rv.getChildAt(c);
      }
    } else if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = rowIn(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Scrolls the screen's list to the row that shows the text and taps it. */
  private static void clickListRow(Activity activity, String text) throws InterruptedException {
    assertTrue(rowWithText(activity, text).performClick());
    AppDriver.settle(500);
  }

  private static View rowWithText(Activity activity, String text) throws InterruptedException {
    RecyclerView rv = firstList(activity.getWindow().getDecorView());
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
      rv.scrollToPosition(i);
      AppDriver.settle(50);
      for (int c = 0; c < rv.getChildCount(); c++) {
        List<String> t = new java.util.ArrayList<>();
        LaunchApp.collectTexts(rv.getChildAt(c), t);
        // Matches either an exact text or a substring of the joined list, so text spread over
        // several views still finds the row.
        if (t.contains(text) || t.toString().contains(text)) return rv.getChildAt(c);
      }
    }
    throw new AssertionError("no row shows " + text);
  }

  private static RecyclerView firstList(View v) {
    // Searches depth-first in child order and returns the first RecyclerView that is shown.
    if (v instanceof RecyclerView && v.isShown()) return (RecyclerView) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        RecyclerView found = firstList(((ViewGroup) v).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  private static Map<?, ?> userInfo() throws Exception {
    // Returns only the data part of the signed user-info response.
    return (Map<?, ?>) post("self_center/get_userinfo").get("data");
  }

}
