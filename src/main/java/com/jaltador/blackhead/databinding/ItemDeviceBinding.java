/*
 * Binds the item_device layout, a RelativeLayout root holding seven required children, to final
 * public fields: two ImageViews, two RelativeLayouts and three TextViews. bind makes one
 * findViewById call per child in a fixed order, and each next lookup sits inside the previous null
 * check. The first absent child therefore ends the search and is named in a NullPointerException.
 * Callers get either a fully populated holder or an exception, never a partial one.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;

public final class ItemDeviceBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView ivDevice;

    public final RelativeLayout rlAdd;

    public final RelativeLayout rlItem;

    /**
     * Holds an ImageView, looked up under id tvAdd.
     */
    public final ImageView tvAdd;

    public final TextView tvDevice;

    public final TextView tvDeviceLink;

    public final TextView tvDeviceName;

    private ItemDeviceBinding(RelativeLayout rootView, ImageView ivDevice, RelativeLayout rlAdd,
                              RelativeLayout rlItem, ImageView tvAdd, TextView tvDevice, TextView tvDeviceLink,
                              TextView tvDeviceName) {
        this.rootView = rootView;
        this.ivDevice = ivDevice;
        this.rlAdd = rlAdd;
        this.rlItem = rlItem;
        this.tvAdd = tvAdd;
        this.tvDevice = tvDevice;
        this.tvDeviceLink = tvDeviceLink;
        this.tvDeviceName = tvDeviceName;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent provides layout parameters during inflation. It is used for attaching only when
     * attachToParent is true, and must then be non-null.
     */
    public static ItemDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_device, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ItemDeviceBinding bind(View rootView) {
        // id advances through ivDevice, rlAdd, rlItem, tvAdd, tvDevice, tvDeviceLink and
        // tvDeviceName. A failure at the fifth check, for example, leaves id equal to
        // R.id.tvDevice for the error message.
        int id = R.id.ivDevice;
        ImageView ivDevice = rootView.findViewById(id);
        if (ivDevice != null) {
            id = R.id.rlAdd;
            RelativeLayout rlAdd = rootView.findViewById(id);
            if (rlAdd != null) {
                id = R.id.rlItem;
                RelativeLayout rlItem = rootView.findViewById(id);
                if (rlItem != null) {
                    id = R.id.tvAdd;
                    ImageView tvAdd = rootView.findViewById(id);
                    if (tvAdd != null) {
                        id = R.id.tvDevice;
                        TextView tvDevice = rootView.findViewById(id);
                        if (tvDevice != null) {
                            id = R.id.tvDeviceLink;
                            TextView tvDeviceLink = rootView.findViewById(id);
                            if (tvDeviceLink != null) {
                                id = R.id.tvDeviceName;
                                TextView tvDeviceName = rootView.findViewById(id);
                                // Only after all seven views are found is the root cast to
                                // RelativeLayout and the holder built. A root of any other type
                                // throws ClassCastException here.
                                if (tvDeviceName != null)
                                    return new ItemDeviceBinding((RelativeLayout)rootView, ivDevice, rlAdd, rlItem, tvAdd, tvDevice, tvDeviceLink, tvDeviceName);
                            }
                        }
                    }
                }
            }
        }
        // Falls through to here from whichever check failed first. The resource name of that id is
        // put into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
