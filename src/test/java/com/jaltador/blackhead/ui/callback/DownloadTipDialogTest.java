/*
 * Shows DownloadTipDialog over a real activity and checks its title, message and button texts.
 * Cancel only closes the dialog, while confirm closes it and runs the given click action once.
 */
package com.jaltador.blackhead.ui.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.jaltador.blackhead.R;
import com.jaltador.blackhead.ui.login.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadTipDialogTest {

  private static TextView tv(DownloadTipDialog d, int id) {
    return d.findViewById(id);
  }

  @Test
  public void showsTipAndOnlyYesCallsTheAction() {
    Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    // A one-element array lets the lambda change the count.
    int[] calls = {0};
    DownloadTipDialog dialog = new DownloadTipDialog(activity, v -> calls[0]++);
    dialog.show();
    assertEquals("Tip", tv(dialog, R.id.dialog_title_tv).getText().toString());
    assertEquals("Download this file to the phone?", tv(dialog, R.id.dialog_message_tv).getText().toString());
    assertEquals("No", tv(dialog, R.id.dialog_cancel_tv).getText().toString());
    assertTrue(tv(dialog, R.id.dialog_cancel_tv).performClick());
    assertFalse(dialog.isShowing());
    assertEquals(0, calls[0]);

    // A fresh dialog is shown because the first was dismissed by cancel.
    dialog = new DownloadTipDialog(activity, v -> calls[0]++);
    dialog.show();
    assertEquals("Yes", tv(dialog, R.id.dialog_confirm_tv).getText().toString());
    tv(dialog, R.id.dialog_confirm_tv).performClick();
    assertFalse(dialog.isShowing());
    assertEquals(1, calls[0]);
  }
}
