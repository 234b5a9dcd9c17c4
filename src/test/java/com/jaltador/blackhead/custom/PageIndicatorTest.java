/*
 * Checks that PageIndicator fills the layout with one ImageView dot per page and shows the
 * selected drawable on exactly one dot. It also covers a page number past the dot count and an
 * indicator with no dots.
 */
package com.jaltador.blackhead.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaltador.blackhead.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageIndicatorTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void onlyTheSelectedPageDotIsSelected() {
    LinearLayout layout = new LinearLayout(context);
    PageIndicator indicator = new PageIndicator(context, layout, 3);
    assertEquals(3, layout.getChildCount());
    assertDots(layout, 0);
    indicator.onPageSelected(2);
    assertDots(layout, 2);
    // With 3 dots, page 4 selects dot 1 (4 mod 3 = 1).
    indicator.onPageSelected(4);
    assertDots(layout, 1);

    LinearLayout empty = new LinearLayout(context);
    // With zero pages, selecting page 0 adds no dot and does not throw.
    new PageIndicator(context, empty, 0).onPageSelected(0);
    assertEquals(0, empty.getChildCount());
  }

  private static void assertDots(LinearLayout layout, int selected) {
    for (int i = 0; i < layout.getChildCount(); i++) {
      ImageView dot = (ImageView) layout.getChildAt(i);
      assertEquals("dot " + i,
          i == selected ? R.drawable.intoduce_page_dot_select : R.drawable.intoduce_page_dot_unselect,
          shadowOf(dot.getDrawable()).getCreatedFromResId());
    }
  }
}
