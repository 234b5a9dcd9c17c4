/*
 * Checks ProcessUtils.isMainProcess. It is true with Robolectric's default process list. It must
 * give false when the only listed entry for this pid has the :remote suffix, and when the only
 * entry with the app's process name has another pid.
 */
package util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ProcessUtilsTest {

  @Test
  public void mainOnlyWhenOwnPidRunsUnderTheAppProcessName() {
    Application app = RuntimeEnvironment.getApplication();
    String name = app.getApplicationInfo().processName;
    assertTrue(ProcessUtils.INSTANCE.isMainProcess(app));
    running(app, name + ":remote", Process.myPid());
    assertFalse(ProcessUtils.INSTANCE.isMainProcess(app));
    // One more than this pid is another process, so a matching name alone is not enough.
    running(app, name, Process.myPid() + 1);
    assertFalse(ProcessUtils.INSTANCE.isMainProcess(app));
  }

  /**
   * Replaces the whole list the ActivityManager shadow reports with one entry; the null is the
   * package list.
   */
  private static void running(Application app, String name, int pid) {
    shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(
        Collections.singletonList(new RunningAppProcessInfo(name, pid, null)));
  }
}
