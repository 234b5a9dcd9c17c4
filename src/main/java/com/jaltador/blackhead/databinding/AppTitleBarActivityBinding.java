/*
 * Binds the app_title_bar_activity layout to typed fields: its LinearLayout root, exposed both
 * through getRoot and as appTitleBarPageContainer, and one TitleBar child found by ID.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import cn.priridex.crm.business.widget.TitleBar;

import com.jaltador.blackhead.R;

public final class AppTitleBarActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root cast instead of an ID lookup.
   */
  public final LinearLayout appTitleBarPageContainer;

  public final TitleBar appTitleBarPageTitleBar;

  private AppTitleBarActivityBinding(LinearLayout rootView, LinearLayout appTitleBarPageContainer,
      TitleBar appTitleBarPageTitleBar) {
    this.rootView = rootView;
    this.appTitleBarPageContainer = appTitleBarPageContainer;
    this.appTitleBarPageTitleBar = appTitleBarPageTitleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppTitleBarActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppTitleBarActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_title_bar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppTitleBarActivityBinding bind(View rootView) {
    // The root cast happens outside the labeled block, so only the title bar lookup can trigger
    // the missing-view error.
    LinearLayout appTitleBarPageContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.app_title_bar_page_title_bar;
      TitleBar appTitleBarPageTitleBar = rootView.findViewById(id);
      if (appTitleBarPageTitleBar == null) {
        break missingId;
      }

      return new AppTitleBarActivityBinding((LinearLayout) rootView, appTitleBarPageContainer,
          appTitleBarPageTitleBar);
    }
    // Here id can only be R.id.app_title_bar_page_title_bar, the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
