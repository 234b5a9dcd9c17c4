/*
 * Gives typed access to the activity_video_list layout: five LinearLayouts and a RecyclerView
 * under a LinearLayout root. inflate builds the tree and hands it to bind. bind finds each child
 * by ID, and the private constructor is reached only when all six were found, so every public
 * field is non-null on a returned instance.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;

public final class ActivityVideoListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layAllSelect;

  public final LinearLayout layDelete;

  public final LinearLayout layEdit;

  public final LinearLayout layMore;

  public final LinearLayout layShare;

  public final RecyclerView rvVideo;

  private ActivityVideoListBinding(LinearLayout rootView, LinearLayout layAllSelect,
      LinearLayout layDelete, LinearLayout layEdit, LinearLayout layMore, LinearLayout layShare,
      RecyclerView rvVideo) {
    this.rootView = rootView;
    this.layAllSelect = layAllSelect;
    this.layDelete = layDelete;
    this.layEdit = layEdit;
    this.layMore = layMore;
    this.layShare = layShare;
    this.rvVideo = rvVideo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityVideoListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVideoListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. The addView below then
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVideoListBinding bind(View rootView) {
    // Updated before each lookup. If, say, lay_edit is missing, id still holds R.id.lay_edit when
    // control leaves the block.
    int id;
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

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityVideoListBinding((LinearLayout) rootView, layAllSelect, layDelete, layEdit,
          layMore, layShare, rvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with a NullPointerException naming the ID; no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
