/*
 * Checks that CrashHandler.init puts itself in as the default uncaught-exception handler. A crash
 * must reach the given listener first and then the handler that was the default before init. The
 * original default is restored in finally, so later tests keep it.
 */
package crash.handler;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

  @Test
  public void crashReachesListenerThenPreviousHandler() {
    Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
    List<String> seen = new ArrayList<>();
    // The platform's default handler kills the process, so whatever must see the crash runs first.
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> seen.add("previous " + e.getMessage()));
    try {
      CrashHandler.getInstance().init(RuntimeEnvironment.getApplication(), "", false,
          (t, e) -> seen.add("listener " + e.getMessage()));
      // Calling the installed handler directly, not throwing on a thread, keeps the crash inside
      // the test.
      Thread.getDefaultUncaughtExceptionHandler()
          .uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
      // The list records the order of the calls, so listener must come first.
      assertEquals(Arrays.asList("listener boom", "previous boom"), seen);
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(original);
    }
  }
}
