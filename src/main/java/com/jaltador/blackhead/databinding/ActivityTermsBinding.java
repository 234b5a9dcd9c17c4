/*
 * Binds the four named views of the activity_terms layout (a RelativeLayout, an ImageView, a
 * TextView and a FrameLayout) to final fields of one object whose root must be a ConstraintLayout.
 * Callers get an instance from inflate, which builds the tree and passes it to bind, or from bind
 * on an existing tree. bind checks each view in turn and throws on the first one it cannot find.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;

public final class ActivityTermsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RelativeLayout layoutTermsTitle;

  public final ImageView titleBarBackIv;

  public final TextView titleBarMainTitleTv;

  public final FrameLayout webViewContainer;

  private ActivityTermsBinding(ConstraintLayout rootView, RelativeLayout layoutTermsTitle,
      ImageView titleBarBackIv, TextView titleBarMainTitleTv, FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.layoutTermsTitle = layoutTermsTitle;
    this.titleBarBackIv = titleBarBackIv;
    this.titleBarMainTitleTv = titleBarMainTitleTv;
    this.webViewContainer = webViewContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTermsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTermsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the root gets layout parameters. Attachment, when requested, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTermsBinding bind(View rootView) {
    // Tracks the ID being looked up, so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.layout_terms_title;
      RelativeLayout layoutTermsTitle = rootView.findViewById(id);
      if (layoutTermsTitle == null) {
        break missingId;
      }

      id = R.id.title_bar_back_iv;
      ImageView titleBarBackIv = rootView.findViewById(id);
      if (titleBarBackIv == null) {
        break missingId;
      }

      id = R.id.title_bar_main_title_tv;
      TextView titleBarMainTitleTv = rootView.findViewById(id);
      if (titleBarMainTitleTv == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = rootView.findViewById(id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Built only after all four lookups returned non-null views.
      return new ActivityTermsBinding((ConstraintLayout) rootView, layoutTermsTitle, titleBarBackIv,
          titleBarMainTitleTv, webViewContainer);
    }
    // Resolves the failed ID, such as R.id.web_view_container, to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
