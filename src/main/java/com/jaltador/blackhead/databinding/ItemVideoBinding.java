/*
 * Binds the item_video layout to typed fields: a selection ImageView, a video ImageView and a
 * CardView under a FrameLayout root. The inflate overloads build the tree, and bind checks each
 * child by id before building the holder.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;

public final class ItemVideoBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView ivSelect;

    public final ImageView ivVideo;

    public final CardView layRoot;

    /**
     * The constructor is private, so instances come only from bind, which has already rejected any
     * missing child.
     */
    private ItemVideoBinding(FrameLayout rootView, ImageView ivSelect, ImageView ivVideo,
                             CardView layRoot) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.ivVideo = ivVideo;
        this.layRoot = layRoot;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives the root its layout parameters during inflation. It is attached to only when
     * attachToParent is true, which requires a non-null parent.
     */
    public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ItemVideoBinding bind(View rootView) {
        // Unlike ItemPictureBinding, the lookup starts with iv_select, then iv_video, then
        // lay_root. If only iv_select is present, the exception names R.id.iv_video.
        int id = R.id.iv_select;
        ImageView ivSelect = rootView.findViewById(id);
        if (ivSelect != null) {
            id = R.id.iv_video;
            ImageView ivVideo = rootView.findViewById(id);
            if (ivVideo != null) {
                id = R.id.lay_root;
                CardView layRoot = rootView.findViewById(id);
                // The root is cast to FrameLayout only once all three children have been found.
                if (layRoot != null)
                    return new ItemVideoBinding((FrameLayout)rootView, ivSelect, ivVideo, layRoot);
            }
        }
        // id still holds the id of the failed lookup, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
