/*
 * Wraps the introduce_image_item layout in a holder that exposes its RelativeLayout root and the
 * one required ImageView, found under id img_introducex.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;

public final class IntroduceImageItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView imgIntroducex;

    private IntroduceImageItemBinding(RelativeLayout rootView, ImageView imgIntroducex) {
        this.rootView = rootView;
        this.imgIntroducex = imgIntroducex;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static IntroduceImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation. The root is added to parent
     * afterwards, and only when attachToParent is true, in which case parent must not be null.
     */
    public static IntroduceImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.introduce_image_item, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static IntroduceImageItemBinding bind(View rootView) {
        int id = R.id.img_introducex;
        ImageView imgIntroducex = rootView.findViewById(id);
        // A missing image view is reported by its resource name rather than leaving a null field
        // in the holder.
        if (imgIntroducex == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        return new IntroduceImageItemBinding((RelativeLayout)rootView, imgIntroducex);
    }
}
