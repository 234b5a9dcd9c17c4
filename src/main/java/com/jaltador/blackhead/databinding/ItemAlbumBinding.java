/*
 * Gives typed access to the item_album layout: two ImageViews, a CardView and two TextViews under
 * a FrameLayout root. The inflate overloads produce the view tree, and bind resolves each child by
 * id. A holder is built only if all five were found, so none of its view fields is ever null.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;

public final class ItemAlbumBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView ivAlbum;

    public final ImageView ivSelect;

    /**
     * The id lay_root is shared with ItemPictureBinding and ItemVideoBinding, and each of them
     * also looks it up as a CardView.
     */
    public final CardView layRoot;

    public final TextView tvCount;

    public final TextView tvName;

    private ItemAlbumBinding(FrameLayout rootView, ImageView ivAlbum, ImageView ivSelect,
                             CardView layRoot, TextView tvCount, TextView tvName) {
        this.rootView = rootView;
        this.ivAlbum = ivAlbum;
        this.ivSelect = ivSelect;
        this.layRoot = layRoot;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters during inflation even when attachToParent is false. It
     * must be non-null when attachToParent is true, because the root is then added to it.
     */
    public static ItemAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_album, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ItemAlbumBinding bind(View rootView) {
        // Checks run in the order iv_album, iv_select, lay_root, tv_count, tv_name. For instance,
        // if the first three exist but tv_count does not, id is R.id.tv_count at the throw and
        // tv_name is never searched.
        int id = R.id.iv_album;
        ImageView ivAlbum = rootView.findViewById(id);
        if (ivAlbum != null) {
            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect != null) {
                id = R.id.lay_root;
                CardView layRoot = rootView.findViewById(id);
                if (layRoot != null) {
                    id = R.id.tv_count;
                    TextView tvCount = rootView.findViewById(id);
                    if (tvCount != null) {
                        id = R.id.tv_name;
                        TextView tvName = rootView.findViewById(id);
                        // The root is cast to FrameLayout only after all five children are found.
                        if (tvName != null)
                            return new ItemAlbumBinding((FrameLayout)rootView, ivAlbum, ivSelect, layRoot, tvCount, tvName);
                    }
                }
            }
        }
        // Only reached after a failed check. The message carries the resource name of the id that
        // was last tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
