/*
 * Runs GuidePagerActivity to check the privacy dialog and the guide pages. Consent is stored
 * through SpUtils under sp_privacy. Agreeing keeps the guide open and leaves out the dialog on the
 * next launch; refusing finishes the guide, and the dialog comes back. With consent and the
 * current version code stored, no dialog shows, and swiping past the last of three pages opens
 * StartActivity, finishes the guide and makes GuidePageRepository stop asking for the
 * introduction.
 */
package com.jaltador.blackhead.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.jaltador.blackhead.R;
import com.jaltador.blackhead.ui.callback.PrivacyDialog;
import com.jaltador.blackhead.ui.login.PrivacyPolicyActivity;
import com.jaltador.blackhead.ui.login.StartActivity;
import com.jaltador.blackhead.ui.login.TermsActivity;
import com.jaltador.blackhead.util.AppVersionUtils;
import com.jaltador.blackhead.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuidePagerActivityTest {

  private final Context app = RuntimeEnvironment.getApplication();

  /**
   * Idling after setup runs whatever the activity posted to the main looper, so a dialog shown
   * later is already up when checked.
   */
  private static Activity launch() {
    Activity a = Robolectric.buildActivity(GuidePagerActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return a;
  }

  /**
   * Gives null unless the latest dialog is a showing PrivacyDialog; ShadowDialog.reset between
   * launches clears what is remembered as latest.
   */
  private static Dialog privacyDialog() {
    Dialog d = ShadowDialog.getLatestDialog();
    return d instanceof PrivacyDialog && d.isShowing() ? d : null;
  }

  /**
   * The shadow hands out each started intent once, so consecutive calls see separate starts; null
   * when nothing new was started.
   */
  private static String next(Activity a) {
    Intent i = shadowOf(a).getNextStartedActivity();
    return i == null ? null : i.getComponent().getClassName();
  }

  @Test
  public void agreeStoresConsentAndDialogLinksOpenTermsAndPrivacy() {
    Activity guide = launch();
    Dialog dialog = privacyDialog();
    dialog.findViewById(R.id.btnUser).performClick();
    assertEquals(TermsActivity.class.getName(), next(guide));
    dialog.findViewById(R.id.btnPrivacy).performClick();
    assertEquals(PrivacyPolicyActivity.class.getName(), next(guide));
    dialog.findViewById(R.id.btn_enter).performClick();
    assertFalse(dialog.isShowing());
    assertFalse(guide.isFinishing());
    // The stored value must be true even though the default passed is false.
    assertEquals(true, SpUtils.INSTANCE.get(app, "sp_privacy", false));

    ShadowDialog.reset();
    launch();
    assertNull(privacyDialog());
  }

  @Test
  public void exitStoresRefusalAndCloses() {
    Activity guide = launch();
    privacyDialog().findViewById(R.id.btn_exit).performClick();
    assertTrue(guide.isFinishing());
    // The default passed is true, so this passes only if false was actually stored, not just left
    // absent.
    assertEquals(false, SpUtils.INSTANCE.get(app, "sp_privacy", true));
    assertTrue(new GuidePageRepository(app).shouldShowIntroduce());
    ShadowDialog.reset();
    launch();
    assertTrue(privacyDialog() != null);
  }

  @Test
  public void swipePastLastPageOpensStartAndMarksGuideShown() {
    SpUtils.INSTANCE.put(app, "sp_privacy", true);
    // Both values are stored before launch, and the test then expects no dialog.
    SpUtils.INSTANCE.put(app, "sp_version_code", AppVersionUtils.INSTANCE.getVersionCode(app));
    Activity guide = launch();
    assertNull(privacyDialog());
    ViewPager pager = guide.findViewById(R.id.guide_pager);
    assertEquals(3, pager.getAdapter().getCount());
    // A zero drag must stay on page 0 and start nothing.
    drag(pager, 0);
    assertNull(next(guide));
    // A leftward drag of 70% of the pager width is enough for ViewPager to settle on the next
    // page.
    drag(pager, -pager.getWidth() * 0.7f);
    assertEquals(1, pager.getCurrentItem());
    drag(pager, -pager.getWidth() * 0.7f);
    assertEquals(2, pager.getCurrentItem());
    assertNull(next(guide));
    assertTrue(new GuidePageRepository(app).shouldShowIntroduce());
    // From the last page, index 2, one more drag must open StartActivity, and only now is the
    // guide marked as shown.
    drag(pager, -pager.getWidth() * 0.7f);
    assertEquals(StartActivity.class.getName(), next(guide));
    assertTrue(guide.isFinishing());
    assertFalse(new GuidePageRepository(app).shouldShowIntroduce());
  }

  /**
   * After endFakeDrag the pager settles by an animated scroll, so the loop moves the looper clock
   * 20 times by 100 ms and calls computeScroll each time to step it, about 2 s of simulated time.
   */
  private static void drag(ViewPager pager, float dx) {
    pager.beginFakeDrag();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    pager.fakeDragBy(dx);
    pager.endFakeDrag();
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      pager.computeScroll();
    }
  }
}
