/*
 * Starts a stub backend before each test, points the app's API base at it through a system
 * property, and stops it and clears the property afterwards. The test posts to the user-info
 * endpoint three times and expects codes 0, 1 and 0: first unsigned, then after storing a password
 * log-in's user id and key in the app's preferences, and last after replacing only the key.
 */
package com.jalvonia.www;

import static com.jalvonia.www.AppDriver.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.feedback.AppUserPrefs;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
    // With no user stored in the preferences, the request goes out unsigned and the backend
    // refuses it with code 0.
    assertEquals(0.0, post("self_center/get_userinfo").get("code"));

    Map<String, Object> login = post("login2/password", "phone", "13800000000", "password", "123456");
    Map<?, ?> user = (Map<?, ?>) login.get("data");
    // The signing reads the user id and key from these preferences, so storing them is all the
    // log-in the signature needs.
    AppUserPrefs.INSTANCE.putValue("appUserID", String.valueOf(user.get("user_id")));
    AppUserPrefs.INSTANCE.putValue("publicKey", String.valueOf(user.get("public_key")));
    Map<String, Object> info = post("self_center/get_userinfo");
    // The parsed JSON holds numbers as doubles, so the codes are compared as 1.0 and 0.0.
    assertEquals(1.0, info.get("code"));
    assertTrue(String.valueOf(info.get("data")).contains("13800000000"));

    // The user id stays the same and only the key changes, which is enough for the backend to
    // refuse the request.
    AppUserPrefs.INSTANCE.putValue("publicKey", "someone-else");
    assertEquals(0.0, post("self_center/get_userinfo").get("code"));
  }

}
