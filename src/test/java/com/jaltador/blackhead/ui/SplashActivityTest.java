/*
 * Checks where SplashActivity goes next. Before the intro is marked as shown it opens the guide at
 * once. After GuidePageRepository marks the intro as shown, the splash counts down two seconds on
 * the main looper and then opens StartActivity. A tap on the time area opens StartActivity
 * immediately, and the countdown does not fire a second start later.
 */
package com.jaltador.blackhead.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jaltador.blackhead.R;
import com.jaltador.blackhead.ui.guide.GuidePageRepository;
import com.jaltador.blackhead.ui.guide.GuidePagerActivity;
import com.jaltador.blackhead.ui.login.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private static String next(Activity a) {
    Intent i = shadowOf(a).getNextStartedActivity();
    // Returns null when the activity has started nothing since the last call.
    return i == null ? null : i.getComponent().getClassName();
  }

  @Test
  public void firstRunOpensGuide() {
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertEquals(GuidePagerActivity.class.getName(), next(splash));
    assertTrue(splash.isFinishing());
  }

  @Test
  public void laterRunCountsDownThenOpensStart() {
    new GuidePageRepository(RuntimeEnvironment.getApplication()).markIntroduceShown();
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    TextView time = splash.findViewById(R.id.tzt_headpage_timevalue);
    // The label drops by one each 1000 ms: 2秒 at start, 1秒 after one second, then StartActivity
    // opens at 2000 ms.
    assertEquals("2秒", time.getText().toString());
    idle(1000);
    assertEquals("1秒", time.getText().toString());
    assertNull(next(splash));
    idle(1000);
    assertEquals(StartActivity.class.getName(), next(splash));
    assertTrue(splash.isFinishing());
  }

  @Test
  public void skipOpensStartAtOnceAndOnlyOnce() {
    new GuidePageRepository(RuntimeEnvironment.getApplication()).markIntroduceShown();
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    splash.findViewById(R.id.tzt_headpage_time_layout).performClick();
    assertEquals(StartActivity.class.getName(), next(splash));
    assertTrue(splash.isFinishing());
    // Runs well past the countdown to confirm that skipping stopped it from starting StartActivity
    // again.
    idle(3000);
    assertNull(next(splash));
  }
}
