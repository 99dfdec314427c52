package com.jalvonia.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.feedback.AppUserPrefs;
import java.util.Map;
import kotlin.Unit;
import org.alnotia.http.HttpRequest;
import org.alnotia.http.JsonUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.StubServer;

/**
 * The app signs each request of a logged-in user (app/main/SignParamsAction, joined by com.jr.android.App), and the
 * backend answers the user's own data only to a request that carries the right sign.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedRequestTest {
  private StubServer server;

  @Before
  public void startBackend() throws Exception {
    server = StubServer.start(0);
    System.setProperty("app.api.base", server.baseUrl());
  }

  @After
  public void stopBackend() {
    server.stop();
    System.clearProperty("app.api.base");
  }

  @Test
  public void userInfoAnswersOnlyTheSignedInUser() throws Exception {
    assertEquals(0.0, post("self_center/get_userinfo").get("code"));

    Map<String, Object> login = post("login2/password", "phone", "13800000000", "password", "123456");
    Map<?, ?> user = (Map<?, ?>) login.get("data");
    AppUserPrefs.INSTANCE.putValue("appUserID", String.valueOf(user.get("user_id")));
    AppUserPrefs.INSTANCE.putValue("publicKey", String.valueOf(user.get("public_key")));
    Map<String, Object> info = post("self_center/get_userinfo");
    assertEquals(1.0, info.get("code"));
    assertTrue(String.valueOf(info.get("data")).contains("13800000000"));

    AppUserPrefs.INSTANCE.putValue("publicKey", "someone-else");
    assertEquals(0.0, post("self_center/get_userinfo").get("code"));
  }

  /** Posts through the app's HTTP layer and waits for the answer on the main looper. */
  @SuppressWarnings("unchecked")
  private Map<String, Object> post(String path, String... keyValues) throws Exception {
    String[] body = new String[1];
    HttpRequest.RequestBuilder request = new HttpRequest.RequestBuilder(path);
    for (int i = 0; i < keyValues.length; i += 2) request.addParams(keyValues[i], keyValues[i + 1]);
    request.enqueue(answer -> {
      body[0] = answer;
      return Unit.INSTANCE;
    });
    for (long end = System.currentTimeMillis() + 10_000; body[0] == null && System.currentTimeMillis() < end; ) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    return (Map<String, Object>) JsonUtils.INSTANCE.getMoshi().adapter(Map.class).fromJson(body[0]);
  }
}
