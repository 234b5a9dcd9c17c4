/*
 * Checks under Robolectric two things the app does for each StartActivity: ActivityStackMgr's
 * count of started activities and its list of live ones, read by reflection from the singleton,
 * and the resources each screen gets, with font scale forced back to 1 and density fitted to the
 * screen height.
 */
package cn.priridex.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.jaltador.blackhead.ui.login.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

  /**
   * Reads a private field from the singleton that the Kotlin companion's getInstance returns.
   */
  private static Object field(String name) throws Exception {
    Field f = ActivityStackMgr.class.getDeclaredField(name);
    f.setAccessible(true);
    return f.get(ActivityStackMgr.Companion.getInstance());
  }

  @Test
  public void stackMgrCountsVisibleAndLiveActivities() throws Exception {
    // Measuring from the current count rather than 0 keeps the test valid if earlier activities
    // are still counted.
    int visible = (Integer) field("visibleCount");
    // setup takes each activity through create, start and resume, so each adds one to the visible
    // count.
    ActivityController<StartActivity> a = Robolectric.buildActivity(StartActivity.class).setup();
    ActivityController<StartActivity> b = Robolectric.buildActivity(StartActivity.class).setup();
    // Read once and checked again after destroy, so this relies on the field keeping the same list
    // object.
    List<?> stack = (List<?>) field("activityStack");
    assertEquals(visible + 2, field("visibleCount"));
    assertTrue(stack.contains(a.get()) && stack.contains(b.get()));
    // Stopping one activity lowers the count by one while it stays in the stack until destroyed.
    a.pause().stop();
    assertEquals(visible + 1, field("visibleCount"));
    a.destroy();
    assertFalse(stack.contains(a.get()));
    assertTrue(stack.contains(b.get()));
  }

  @Test
  public void screensResetFontScaleAndFitTheDesignHeight() {
    RuntimeEnvironment.setFontScale(1.5f);
    Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    Resources res = activity.getResources();
    assertEquals(1f, res.getConfiguration().fontScale, 0f);
    assertEquals(1f, RuntimeEnvironment.getApplication().getResources().getConfiguration().fontScale, 0f);
    DisplayMetrics m = res.getDisplayMetrics();
    // On a screen 1624 px high the expected density is 1624 / 812 = 2.0, so 812 dp span the full
    // height.
    assertEquals(m.heightPixels / 812f, m.density, 1e-4f);
  }
}
