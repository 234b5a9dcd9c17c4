/*
 * Drives a NavHostFragment through the first and second destinations and back again by clicking
 * each fragment's button. After each step it checks both the controller's current destination and
 * the fragment actually on screen.
 */
package com.jaltador.blackhead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {

  @Test
  public void firstToSecondToFirst() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    NavHostFragment nav = NavHostFragment.create(R.xml.nav_graph);
    // commitNow creates the host, and with it the graph's start fragment, before the first
    // assertion runs.
    host.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, nav).setPrimaryNavigationFragment(nav).commitNow();
    assertEquals(FirstFragment.class, shown(nav).getClass());
    shown(nav).requireView().findViewById(R.id.button_first).performClick();
    // Navigation commits its fragment transaction through the main looper, so the looper is
    // drained before checking.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.SecondFragment, nav.getNavController().getCurrentDestination().getId());
    assertEquals(SecondFragment.class, shown(nav).getClass());
    shown(nav).requireView().findViewById(R.id.button_second).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.FirstFragment, nav.getNavController().getCurrentDestination().getId());
    assertEquals(FirstFragment.class, shown(nav).getClass());
  }

  /**
   * Navigation makes the current destination's fragment the primary navigation fragment of the
   * host's child manager.
   */
  private static Fragment shown(NavHostFragment nav) {
    return nav.getChildFragmentManager().getPrimaryNavigationFragment();
  }
}
