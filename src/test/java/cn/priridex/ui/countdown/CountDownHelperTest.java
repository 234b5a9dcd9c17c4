/*
 * Checks that a new CountDownHelper is inactive and that setting limits, including 0 and -1,
 * clearing the callback and resetting never make it active.
 */
package cn.priridex.ui.countdown;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class CountDownHelperTest {

  @Test
  public void startsReadyAndStaysReadyThroughResetAndIgnoredSettings() {
    CountDownHelper helper = new CountDownHelper();
    assertFalse(helper.isActive());
    helper.setMaxCountDown(0);
    helper.setCountDownInterval(-1);
    helper.setMaxCountDown(3);
    helper.setCountDownInterval(1000);
    helper.setCallback(null);
    helper.reset();
    assertFalse(helper.isActive());
  }
}
