/*
 * Each round builds the activity named by the current intent, saves a picture of its window, then
 * advances the clock one simulated second at a time for up to ten seconds. During those seconds it
 * saves any newly shown dialog and waits for the next started activity. The intent it finds drives
 * the next round. The run ends when a screen starts nothing within ten seconds or when eight
 * screens have been saved.
 */
package com.jaltador.blackhead;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would (MyApp, then the manifest's MAIN/LAUNCHER activity), runs the
 * main looper on and saves each screen it reaches, and each dialog shown on it, as a PNG under
 * target/screens. Run it with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

  @Test
  public void start() throws Exception {
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(intent, 0).get(0);
    intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
    // Lives across rounds, so a dialog that is still the latest on a later screen is not saved a
    // second time.
    Dialog saved = null;
    for (int screen = 1; intent != null && screen <= 8; screen++) {
      Activity activity = Robolectric.buildActivity(
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
          .setup().get();
      // For example, the second screen of an activity class Foo is saved as "2-Foo" and its dialog
      // as "2-Foo-dialog".
      String name = screen + "-" + activity.getClass().getSimpleName();
      save(activity.getWindow().getDecorView(), name);
      intent = null;
      for (int second = 0; second < 10 && intent == null; second++) {
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != saved && dialog.isShowing()) {
          saved = dialog;
          save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
        // A non-null intent ends the wait and becomes the next screen.
        intent = shadowOf(activity).getNextStartedActivity();
      }
    }
  }

  private static void save(View view, String name) throws Exception {
    int width = 1080, height = 2160;
    // Width is fixed at 1080, while height is measured with AT_MOST, so content taller than 2160
    // pixels is cut to 2160.
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
    // Math.max keeps the height at least 1, because Bitmap.createBitmap rejects a height of zero.
    view.layout(0, 0, width, Math.max(view.getMeasuredHeight(), 1));
    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(view.getMeasuredHeight(), 1),
        Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    // The path is relative, so it resolves against the working directory of the test run.
    File file = new File("target/screens/" + name + ".png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen: " + file.getPath());
  }
}
