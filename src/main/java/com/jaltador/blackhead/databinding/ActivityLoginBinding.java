/*
 * Exposes the activity_login layout's ConstraintLayout root and five required children (an
 * ImageView, two RelativeLayouts and two TextViews) as final typed fields. Creation goes through
 * inflate or bind, and bind refuses to build the object if any child ID is absent.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RelativeLayout rlPassWord;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitle,
      @NonNull RelativeLayout rlPassWord, @NonNull RelativeLayout rlUser,
      @NonNull TextView tvLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.rlPassWord = rlPassWord;
    this.rlUser = rlUser;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not the parent, because attachToRoot is false;
    // attaching separately keeps the return value usable by bind.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block replaces nested ifs: any null lookup breaks out to the throw, and id
    // records which of the five IDs failed.
    missingId: {
      id = R.id.ivTitle;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rlPassWord;
      RelativeLayout rlPassWord = rootView.findViewById(id);
      if (rlPassWord == null) {
        break missingId;
      }

      id = R.id.rlUser;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; a root of any type other than
      // ConstraintLayout fails the cast.
      return new ActivityLoginBinding((ConstraintLayout) rootView, ivTitle, rlPassWord, rlUser,
          tvLogin, tvTitle);
    }
    // If rlUser is absent, for example, ivTitle and rlPassWord have already been found and the
    // message names the rlUser resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
