/*
 * Base class for activities that use view binding. onCreate asks the subclass for its binding,
 * sets the binding's root as the content view and then calls initViews, so subclasses receive a
 * ready binding and do not set content themselves. It drops any touch-down that arrives within 300
 * ms of the last accepted one. It builds the title bar lazily and releases that helper when the
 * activity is destroyed.
 */
package com.jaltador.blackhead.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.util.TitleBarHelper;
import com.jaltador.blackhead.widget.TitleBarSelect;

public abstract class BaseActivity<T extends ViewBinding>
    extends AppCompatActivity implements View.OnClickListener {

  protected T binding;
  private long lastClickTime = 0L;
  private TitleBarHelper titleBarHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = createBinding();
    setContentView(binding.getRoot());
    initViews(savedInstanceState);
  }

  @Override
  public void onClick(View v) {

  }

  public TitleBarSelect getTitleBar() {
    // Created on first call. Clicks on the left view go to this activity's onClick, so subclasses
    // override onClick to react to them.
    if (titleBarHelper == null) {
      titleBarHelper = new TitleBarHelper(this, false);
      titleBarHelper.getTitleBar().getLeftView().setOnClickListener(this);
    }
    return titleBarHelper.getTitleBar();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      // A dropped touch-down returns true without reaching any view, and lastClickTime is left
      // unchanged for it.
      if (isFastClick()) {
        return true;
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  // a touch within 300 ms of the last accepted one counts as a repeated click
  private boolean isFastClick() {
    long currentTime = System.currentTimeMillis();
    long clickDiff = currentTime - lastClickTime;
    // A negative difference, meaning the clock moved back, counts as a new click. For example,
    // with the last click accepted at 1000, a touch at 1250 gives 250 and is dropped, while a
    // touch at 1301 gives 301 and is accepted.
    if (clickDiff >= 0 && clickDiff <= 300L) {
      return true;
    } else {
      lastClickTime = currentTime;
      return false;
    }

  }

  @Override
  protected void onDestroy() {
    if (titleBarHelper != null) {
      titleBarHelper.release();
    }
    super.onDestroy();
  }

  protected abstract T createBinding();

  protected abstract void initViews(Bundle savedInstanceState);
}
