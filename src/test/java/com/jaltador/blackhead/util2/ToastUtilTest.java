/*
 * Checks ToastUtil's repeat filter and its hand-off to the main thread. A text equal to the last
 * one shown is dropped for 800 ms of the clock idleFor advances, while a new text shows at once;
 * empty and null texts show nothing. A call from another thread shows nothing until the main
 * looper runs.
 */
package com.jaltador.blackhead.util2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

  /**
   * Expects the toast's view to be a plain TextView.
   */
  private static String latest() {
    return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
  }

  @Test
  public void sameTextShowsOncePer800ms() {
    Application app = RuntimeEnvironment.getApplication();
    ToastUtil.INSTANCE.showShort(app, "first");
    // Dropped as a repeat even though the length differs.
    ToastUtil.INSTANCE.showLong(app, "first");
    assertEquals(1, ShadowToast.shownToastCount());
    assertEquals("first", latest());
    ToastUtil.INSTANCE.showLong(app, "second");
    assertEquals(2, ShadowToast.shownToastCount());
    assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    // "second" was shown at clock 0; at exactly 800 ms it is still dropped, and at 801 ms it
    // shows, so the window includes its end.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    ToastUtil.INSTANCE.showShort(app, "second");
    assertEquals(2, ShadowToast.shownToastCount());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    ToastUtil.INSTANCE.showShort(app, "second");
    ToastUtil.INSTANCE.showShort(app, "");
    ToastUtil.INSTANCE.showShort(app, null);
    // Of the last three calls only the repeat after 801 ms shows, making 3.
    assertEquals(3, ShadowToast.shownToastCount());
  }

  @Test
  public void toastFromOtherThreadShowsOnMainLooper() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Thread worker = new Thread(() -> ToastUtil.INSTANCE.showShort(app, "from worker"));
    worker.start();
    worker.join();
    // The worker has ended, yet the toast only appears once the main looper runs what it posted.
    assertEquals(0, ShadowToast.shownToastCount());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, ShadowToast.shownToastCount());
    assertEquals("from worker", latest());
  }
}
