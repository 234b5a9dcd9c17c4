/*
 * Binds the app_font_page_layout tree to typed fields; its RelativeLayout root also serves as the
 * tztHeadpageParent field. inflate builds the layout and calls bind. bind casts the root first,
 * then looks up three child views by ID and throws on the first one it cannot find.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;

public final class AppFontPageLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns both from the root view passed in.
   */
  public final RelativeLayout tztHeadpageParent;

  public final LinearLayout tztHeadpageTimeLayout;

  public final TextView tztHeadpageTimevalue;

  public final ImageView tztHeadpageWelcomeimage;

  private AppFontPageLayoutBinding(RelativeLayout rootView, RelativeLayout tztHeadpageParent,
      LinearLayout tztHeadpageTimeLayout, TextView tztHeadpageTimevalue,
      ImageView tztHeadpageWelcomeimage) {
    this.rootView = rootView;
    this.tztHeadpageParent = tztHeadpageParent;
    this.tztHeadpageTimeLayout = tztHeadpageTimeLayout;
    this.tztHeadpageTimevalue = tztHeadpageTimevalue;
    this.tztHeadpageWelcomeimage = tztHeadpageWelcomeimage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppFontPageLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppFontPageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_font_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppFontPageLayoutBinding bind(View rootView) {
    // Cast before any lookup, so a root that is not a RelativeLayout fails with ClassCastException
    // before any missing-ID check. This view is taken directly rather than searched for by ID.
    RelativeLayout tztHeadpageParent = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tzt_headpage_time_layout;
      // Matches the root itself or a descendant with this ID. The first of the three IDs that is
      // missing decides the error message.
      LinearLayout tztHeadpageTimeLayout = rootView.findViewById(id);
      if (tztHeadpageTimeLayout == null) {
        break missingId;
      }

      id = R.id.tzt_headpage_timevalue;
      TextView tztHeadpageTimevalue = rootView.findViewById(id);
      if (tztHeadpageTimevalue == null) {
        break missingId;
      }

      id = R.id.tzt_headpage_welcomeimage;
      ImageView tztHeadpageWelcomeimage = rootView.findViewById(id);
      if (tztHeadpageWelcomeimage == null) {
        break missingId;
      }

      return new AppFontPageLayoutBinding((RelativeLayout) rootView, tztHeadpageParent,
          tztHeadpageTimeLayout, tztHeadpageTimevalue, tztHeadpageWelcomeimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
