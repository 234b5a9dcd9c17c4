/*
 * Wraps the activity_picture_list layout, with its LinearLayout root, five LinearLayout action
 * areas and a RecyclerView, each reached through a final field. inflate builds the tree and bind
 * validates it, so a binding exists only when all six children are present.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;

public final class ActivityPictureListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layAllSelect;

  @NonNull
  public final LinearLayout layDelete;

  @NonNull
  public final LinearLayout layEdit;

  @NonNull
  public final LinearLayout layMore;

  @NonNull
  public final LinearLayout layShare;

  @NonNull
  public final RecyclerView rvPicture;

  /**
   * Fields are assigned once here and never changed, so a binding is tied to one inflated tree;
   * inflating again yields a new binding with new views.
   */
  private ActivityPictureListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layAllSelect, @NonNull LinearLayout layDelete,
      @NonNull LinearLayout layEdit, @NonNull LinearLayout layMore, @NonNull LinearLayout layShare,
      @NonNull RecyclerView rvPicture) {
    this.rootView = rootView;
    this.layAllSelect = layAllSelect;
    this.layDelete = layDelete;
    this.layEdit = layEdit;
    this.layMore = layMore;
    this.layShare = layShare;
    this.rvPicture = rvPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this layout's own root because attachToRoot is false, even when a parent is
    // supplied; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_picture_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a null result breaks straight to the error path;
    // lay_all_select is checked first and rv_picture last.
    missingId: {
      id = R.id.lay_all_select;
      LinearLayout layAllSelect = rootView.findViewById(id);
      if (layAllSelect == null) {
        break missingId;
      }

      id = R.id.lay_delete;
      LinearLayout layDelete = rootView.findViewById(id);
      if (layDelete == null) {
        break missingId;
      }

      id = R.id.lay_edit;
      LinearLayout layEdit = rootView.findViewById(id);
      if (layEdit == null) {
        break missingId;
      }

      id = R.id.lay_more;
      LinearLayout layMore = rootView.findViewById(id);
      if (layMore == null) {
        break missingId;
      }

      id = R.id.lay_share;
      LinearLayout layShare = rootView.findViewById(id);
      if (layShare == null) {
        break missingId;
      }

      // The result is assigned to a RecyclerView variable, so a view with this ID but of another
      // class throws ClassCastException instead of being treated as missing.
      id = R.id.rv_picture;
      RecyclerView rvPicture = rootView.findViewById(id);
      if (rvPicture == null) {
        break missingId;
      }

      return new ActivityPictureListBinding((LinearLayout) rootView, layAllSelect, layDelete,
          layEdit, layMore, layShare, rvPicture);
    }
    // getResourceName gives a name of the form package:id/lay_more for the error, and the
    // NullPointerException signals a layout that no longer has a view these fields require.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
