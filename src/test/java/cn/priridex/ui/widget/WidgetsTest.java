package cn.priridex.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
  /**
   * JUnit builds a new instance for each test, so each test gets a fresh activity.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /** Lets time pass on the main looper, then draws a frame as the window would. */
  private void frame(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    View root = activity.getWindow().getDecorView();
    // The root must already be laid out: a zero width or height makes createBitmap throw.
    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
  }

  @Test
  public void marqueeScrollsUntilStopped() {
    MarqueeTextView marquee = new MarqueeTextView(activity);
    // Laid out on one line at first: under Robolectric a new text layout calls the subclass's
    // stopMarquee in place of TextView's private one.
    marquee.setSingleLine();
    marquee.setText("A marquee text that is much wider than the view it scrolls in");
    activity.setContentView(marquee, new FrameLayout.LayoutParams(100, 100));
    // The first frame lays out the view, so its width is known before the marquee starts.
    frame(0);
    marquee.startMarquee();
    frame(500);
    int first = marquee.getScrollX();
    frame(500);
    // The scroll must keep growing from one frame to the next, not just move once.
    assertTrue(first > 0 && marquee.getScrollX() > first);
    marquee.stopMarquee();
    frame(0);
    // Stopping the marquee returns the scroll to the start.
    assertEquals(0, marquee.getScrollX());
  }

  @Test
  public void searchInputFromLayoutClearsOnItsIcon() throws Exception {
    // A layout's tag: the inflater makes the view through its (Context, AttributeSet) constructor.
    SearchInputView input = (SearchInputView) activity.getLayoutInflater().createView(activity,
        "cn.priridex.ui.widget.SearchInputView", null, Robolectric.buildAttributeSet().build());
    activity.setContentView(input, new FrameLayout.LayoutParams(400, 100));
    frame(0);
    input.setText("blackhead");
    // Index 2 is the end-side icon, present once there is text.
    assertNotNull(input.getCompoundDrawablesRelative()[2]);
    long now = SystemClock.uptimeMillis();
    // x 395 of a 400 px wide view falls on the end icon and y 50 is mid-height; an up event alone
    // clears the text.
    input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 395, 50, 0));
    assertEquals("", input.getText().toString());
  }
}
