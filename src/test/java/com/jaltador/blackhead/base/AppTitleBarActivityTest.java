/*
 * Builds a minimal AppTitleBarActivity subclass that supplies a title and a content view. It
 * checks that the title reaches the bar and that the content sits at index 1 of the page
 * container. It also checks how the bar's buttons behave: by default the right icon does nothing
 * and the back icon finishes the page, and once a listener is set both clicks go only to it.
 */
package com.jaltador.blackhead.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priridex.crm.business.widget.TitleBar;
import com.jaltador.blackhead.R;
import com.jaltador.blackhead.databinding.AppTitleBarActivityBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTitleBarActivityTest {

  /**
   * Public and static so Robolectric can create it as an activity.
   */
  public static class Page extends AppTitleBarActivity<AppTitleBarActivityBinding> {
    View content;

    @Override public CharSequence getTitleText() { return "Page"; }

    @Override public View createContentView(ViewGroup container) {
      // Keeps the created view so the test can find where the base class placed it.
      return content = new TextView(this);
    }
  }

  @Test
  public void titledPageHoldsContentBelowBarAndBarButtonsReachListeners() {
    Page page = Robolectric.buildActivity(Page.class).setup().get();
    TitleBar bar = page.findViewById(R.id.app_title_bar_page_title_bar);
    LinearLayout container = page.findViewById(R.id.app_title_bar_page_container);
    assertEquals("Page", bar.getTitleView().getText().toString());
    assertEquals(1, container.indexOfChild(page.content));
    bar.getRightIcon().performClick();
    assertFalse(page.isFinishing());
    bar.getBackIcon().performClick();
    assertTrue(page.isFinishing());

    List<String> calls = new ArrayList<>();
    // The new listener replaces the default handling, so the back click below only records "back"
    // and does not finish again.
    bar.setTitleBarListener(new TitleBar.OnTitleBarListener() {
      @Override public void onRightClick() { calls.add("right"); }
      @Override public void onBackClick() { calls.add("back"); }
    });
    bar.getBackIcon().performClick();
    bar.getRightIcon().performClick();
    assertEquals(Arrays.asList("back", "right"), calls);
  }
}
