/*
 * Provides typed access to the activity_main layout: a RelativeLayout root plus three ImageViews,
 * a RecyclerView and a TextView, all required. inflate creates the tree and bind resolves the
 * children, throwing on the first one that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddnone;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvName;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAddnone, @NonNull ImageView ivLeft, @NonNull RecyclerView rvData,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAddnone = ivAddnone;
    this.ivLeft = ivLeft;
    this.rvData = rvData;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout stored at bind time, which is the view to hand to setContentView
    // or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; with attachToParent true and a null parent
    // the addView below throws, so a parent is required in that case.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, ivAdd first and tvName last, and each sets id before its lookup
    // so the throw below can name the view that was missing.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAddnone;
      ImageView ivAddnone = rootView.findViewById(id);
      if (ivAddnone == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Every child is non-null here; the cast assumes the layout root is a RelativeLayout and
      // throws ClassCastException otherwise.
      return new ActivityMainBinding((RelativeLayout) rootView, ivAdd, ivAddnone, ivLeft, rvData,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
