/*
 * Wraps the activity_about layout tree with final, typed references to its seven required child
 * views and its ConstraintLayout root. Both inflate overloads end in bind, which looks up each
 * child by ID and throws if any is absent, so an instance always holds a complete set of non-null
 * views.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.priridex.crm.business.widget.TitleBar;

import com.jaltador.blackhead.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDevice,
      @NonNull TitleBar mTitleBar, @NonNull TextView tvAppVersion, @NonNull TextView tvName,
      @NonNull TextView tvPrivacy, @NonNull TextView tvUser, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.mTitleBar = mTitleBar;
    this.tvAppVersion = tvAppVersion;
    this.tvName = tvName;
    this.tvPrivacy = tvPrivacy;
    this.tvUser = tvUser;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes may be dropped; use the three-argument overload when the parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // happens in the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before searching, so a break leaves id naming the first
    // missing view in the order below; for example, a layout that holds ivDevice through
    // tvAppVersion but lacks tvName reports tvName.
    missingId: {
      id = R.id.ivDevice;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Casts the root itself, not a child, so passing a tree whose root is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      return new ActivityAboutBinding((ConstraintLayout) rootView, ivDevice, mTitleBar,
          tvAppVersion, tvName, tvPrivacy, tvUser, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
