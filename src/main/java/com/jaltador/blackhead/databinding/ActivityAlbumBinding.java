/*
 * Gives typed, final access to the six required views of the activity_album layout: four
 * LinearLayout action areas, a RecyclerView and a TitleBar, under a LinearLayout root. inflate
 * builds the tree and delegates to bind, and bind is also the entry point for a tree inflated
 * elsewhere; either way, a missing child aborts construction with an exception.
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

import cn.priridex.crm.business.widget.TitleBar;

import com.jaltador.blackhead.R;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layDelete;

  @NonNull
  public final LinearLayout layDownload;

  @NonNull
  public final LinearLayout layEdit;

  @NonNull
  public final LinearLayout layRename;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAlbumBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layDelete,
      @NonNull LinearLayout layDownload, @NonNull LinearLayout layEdit,
      @NonNull LinearLayout layRename, @NonNull RecyclerView rvAlbum,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.layDelete = layDelete;
    this.layDownload = layDownload;
    this.layEdit = layEdit;
    this.layRename = layRename;
    this.rvAlbum = rvAlbum;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attachment is used, so the caller must place getRoot() itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null, and only that ID is reported, so
    // fixing it may reveal a later missing view on the next run.
    missingId: {
      id = R.id.lay_delete;
      LinearLayout layDelete = rootView.findViewById(id);
      if (layDelete == null) {
        break missingId;
      }

      id = R.id.lay_download;
      LinearLayout layDownload = rootView.findViewById(id);
      if (layDownload == null) {
        break missingId;
      }

      id = R.id.lay_edit;
      LinearLayout layEdit = rootView.findViewById(id);
      if (layEdit == null) {
        break missingId;
      }

      id = R.id.lay_rename;
      LinearLayout layRename = rootView.findViewById(id);
      if (layRename == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = rootView.findViewById(id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAlbumBinding((LinearLayout) rootView, layDelete, layDownload, layEdit,
          layRename, rvAlbum, titleBar);
    }
    // Reached only through a break, with id still set to the failing lookup; the
    // NullPointerException message carries a resource name of the form package:id/lay_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
