/*
 * Checks GuideImageAdapter as a ViewPager adapter over drawable ids. instantiateItem adds to the
 * container a page that shows the drawable at that position, and destroyItem removes it. A page
 * built after a destroy or after setData is a new view.
 */
package com.jaltador.blackhead.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.jaltador.blackhead.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GuideImageAdapterTest {

  @Test
  public void pagesAreCachedUntilDestroyedAndRebuiltOnNewData() {
    GuideImageAdapter adapter = new GuideImageAdapter(RuntimeEnvironment.getApplication());
    FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
    adapter.setData(Arrays.asList(R.drawable.guide_page_1, R.drawable.guide_page_2));
    assertEquals(2, adapter.getCount());
    View first = (View) adapter.instantiateItem(container, 0);
    assertSame(container, first.getParent());
    assertTrue(adapter.isViewFromObject(first, first));
    assertEquals(R.drawable.guide_page_1, image(first));
    // POSITION_NONE makes ViewPager drop and re-create pages on notifyDataSetChanged.
    assertEquals(PagerAdapter.POSITION_NONE, adapter.getItemPosition(first));

    adapter.destroyItem(container, 0, first);
    assertEquals(0, container.getChildCount());
    // A second destroy, for a position the page never held and a view already removed, must pass
    // without error.
    adapter.destroyItem(container, 1, first);
    View again = (View) adapter.instantiateItem(container, 0);
    assertNotSame(first, again);

    adapter.setData(Arrays.asList(R.drawable.guide_page_3));
    // again was never destroyed, so it is removed by hand before the page for the new list is
    // built.
    container.removeAllViews();
    View rebuilt = (View) adapter.instantiateItem(container, 0);
    assertNotSame(again, rebuilt);
    assertEquals(R.drawable.guide_page_3, image(rebuilt));

    // null data counts as an empty list.
    adapter.setData(null);
    assertEquals(0, adapter.getCount());
  }

  /**
   * Robolectric's drawable shadow reports which resource id the page's image was created from.
   */
  private static int image(View page) {
    ImageView iv = page.findViewById(R.id.img_introducex);
    return shadowOf(iv.getDrawable()).getCreatedFromResId();
  }
}
