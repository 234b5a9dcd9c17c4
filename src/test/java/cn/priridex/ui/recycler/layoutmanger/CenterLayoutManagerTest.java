/*
 * Checks that CenterLayoutManager's smooth scroll ends with the target item centred in the
 * RecyclerView.
 */
package cn.priridex.ui.recycler.layoutmanger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CenterLayoutManagerTest {

  @Test
  public void smoothScrollPutsTheTargetInTheMiddle() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView rv = new RecyclerView(activity);
    // Built through its (Context, AttributeSet, int, int) constructor with no attributes, so it
    // runs on its defaults.
    CenterLayoutManager lm = new CenterLayoutManager(activity, null, 0, 0);
    rv.setLayoutManager(lm);
    rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = new View(parent.getContext());
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
        return new RecyclerView.ViewHolder(v) { };
      }
      @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
      // 50 items of 40 px in a 400 px list: only ten fit, so position 20 starts off screen.
      @Override public int getItemCount() { return 50; }
    });
    FrameLayout root = new FrameLayout(activity);
    root.addView(rv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
    activity.setContentView(root);
    // Idling once runs the first layout before the scroll starts.
    shadowOf(Looper.getMainLooper()).idle();
    rv.smoothScrollToPosition(20);
    // Three seconds of looper time let the smooth scroll run to its end.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    View target = lm.findViewByPosition(20);
    // Centred means the item's middle sits at half the 400 px height: top 180, bottom 220,
    // midpoint 200.
    assertEquals(200, (target.getTop() + target.getBottom()) / 2);
  }
}
