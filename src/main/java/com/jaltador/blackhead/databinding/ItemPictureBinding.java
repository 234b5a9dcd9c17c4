/*
 * Exposes the item_picture layout through typed fields: a picture ImageView, a selection ImageView
 * and a CardView under a FrameLayout root. Inflation always goes through bind, which checks the
 * three children in turn and throws, naming the first missing one.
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

public final class ItemPictureBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView ivPicture;

    public final ImageView ivSelect;

    public final CardView layRoot;

    /**
     * The constructor is private, so every instance has passed the null checks in bind.
     */
    private ItemPictureBinding(FrameLayout rootView, ImageView ivPicture, ImageView ivSelect,
                               CardView layRoot) {
        this.rootView = rootView;
        this.ivPicture = ivPicture;
        this.ivSelect = ivSelect;
        this.layRoot = layRoot;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemPictureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the root is added to parent after inflation, so parent must be
     * non-null in that case.
     */
    public static ItemPictureBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_picture, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ItemPictureBinding bind(View rootView) {
        // The order is iv_picture, iv_select, lay_root. If iv_picture and iv_select are found but
        // lay_root is not, id is R.id.lay_root when the throw runs.
        int id = R.id.iv_picture;
        ImageView ivPicture = rootView.findViewById(id);
        if (ivPicture != null) {
            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect != null) {
                id = R.id.lay_root;
                CardView layRoot = rootView.findViewById(id);
                // The cast needs a FrameLayout root. CardView is itself a FrameLayout subclass, so
                // a CardView root also passes.
                if (layRoot != null)
                    return new ItemPictureBinding((FrameLayout)rootView, ivPicture, ivSelect, layRoot);
            }
        }
        // Reached only after a null lookup. The message uses the resource name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
