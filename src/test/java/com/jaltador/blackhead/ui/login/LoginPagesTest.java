/*
 * Checks the screens that show the terms and privacy pages and the start screen's path to
 * MainActivity. Each link on AboutActivity must start its page's activity. assertLoads then builds
 * that activity from the intent it got and checks the asset file its WebView loaded, that the
 * asset is not empty, and that the back button finishes the screen.
 */
package com.jaltador.blackhead.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jaltador.blackhead.MainActivity;
import com.jaltador.blackhead.R;
import com.jaltador.blackhead.ui.device.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class LoginPagesTest {

  @Test
  public void aboutOpensTermsAndPrivacyWhichLoadTheirPage() throws Exception {
    Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
    about.findViewById(R.id.tvUser).performClick();
    assertLoads(shadowOf(about).getNextStartedActivity(), TermsActivity.class, "terms.html");
    about.findViewById(R.id.tvPrivacy).performClick();
    assertLoads(shadowOf(about).getNextStartedActivity(), PrivacyPolicyActivity.class,
        "privacy.html");
  }

  private static void assertLoads(Intent intent, Class<? extends Activity> type, String page)
      throws Exception {
    assertEquals(type.getName(), intent.getComponent().getClassName());
    Activity screen = Robolectric.buildActivity(type, intent).setup().get();
    // Expects the page's WebView as the first child of web_view_container.
    WebView web = (WebView) ((ViewGroup) screen.findViewById(R.id.web_view_container)).getChildAt(0);
    assertEquals("file:///android_asset/" + page, shadowOf(web).getLastLoadedUrl());
    try (InputStream in = screen.getAssets().open(page)) {
      // read gives -1 on an empty stream, so a result of 0 or more proves the asset holds at least
      // one byte.
      assertTrue(in.read() >= 0);
    }
    screen.findViewById(R.id.title_bar_back_iv).performClick();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void startOpensDeviceList() {
    Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
    start.findViewById(R.id.tvLogin).performClick();
    Intent intent = shadowOf(start).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    assertTrue(start.isFinishing());
    // Building MainActivity from the very intent StartActivity sent checks that it starts with
    // those extras; any exception fails the test.
    Robolectric.buildActivity(MainActivity.class, intent).setup();
  }
}
