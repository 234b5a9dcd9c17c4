/*
 * Checks CommonDialog shown over a StartActivity. An empty title or message hides its view, also
 * when set after show, and the message keeps the gravity given. Cancel dismisses, and the confirm
 * action runs while the dialog is still showing, with the dialog dismissed after it. show on a
 * finishing activity leaves the dialog hidden.
 */
package ui.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jaltador.blackhead.R;
import com.jaltador.blackhead.ui.login.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

  @Test
  public void emptyTextsHideViewsActionsRunBeforeDismissNoShowOnFinishing() {
    Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    CommonDialog dialog = new CommonDialog(activity);
    dialog.setTitleText("").setMessage("m", Gravity.START | Gravity.TOP);
    dialog.show();
    assertEquals(View.GONE, dialog.findViewById(R.id.dialog_title_tv).getVisibility());
    assertEquals(Gravity.START | Gravity.TOP,
        ((TextView) dialog.findViewById(R.id.dialog_message_tv)).getGravity());
    // Setters also work on a showing dialog: an empty message now hides the view.
    dialog.setMessage("", Gravity.CENTER);
    assertEquals(View.GONE, dialog.findViewById(R.id.dialog_message_tv).getVisibility());
    dialog.findViewById(R.id.dialog_cancel_tv).performClick();
    assertFalse(dialog.isShowing());

    CommonDialog second = new CommonDialog(activity);
    // A one-element array lets the lambda write a result the test can read after the click.
    boolean[] showingInAction = {false};
    // The action is a Kotlin function, so the Java lambda returns Unit.INSTANCE; null is passed as
    // the first argument.
    second.setConfirmAction(null, v -> {
      showingInAction[0] = second.isShowing();
      return kotlin.Unit.INSTANCE;
    });
    second.show();
    second.findViewById(R.id.dialog_confirm_tv).performClick();
    assertTrue(showingInAction[0]);
    assertFalse(second.isShowing());

    // Once the activity is finishing, show must leave the new dialog hidden.
    activity.finish();
    CommonDialog late = new CommonDialog(activity);
    late.show();
    assertFalse(late.isShowing());
  }
}
