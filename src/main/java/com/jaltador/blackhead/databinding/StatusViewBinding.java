/*
 * Binds the status_view layout when it is inflated straight into an existing parent. inflate adds
 * the layout's content to parent and then binds parent itself, so getRoot returns that parent
 * rather than a new view. bind finds an action TextView, an ImageView and a description TextView
 * by id, and throws, naming the first one that is absent.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;

public final class StatusViewBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever container was bound, not a view this
     * layout created.
     */
    private final View rootView;

    public final TextView statusViewActionTv;

    public final ImageView statusViewDescIv;

    public final TextView statusViewDescTv;

    private StatusViewBinding(View rootView, TextView statusViewActionTv, ImageView statusViewDescIv,
                              TextView statusViewDescTv) {
        this.rootView = rootView;
        this.statusViewActionTv = statusViewActionTv;
        this.statusViewDescIv = statusViewDescIv;
        this.statusViewDescTv = statusViewDescTv;
    }

    public View getRoot() {
        return this.rootView;
    }

    /**
     * parent is required: inflate(resource, root) attaches the new views to it straight away, and
     * bind then searches from it.
     */
    public static StatusViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null)
            throw new NullPointerException("parent");
        inflater.inflate(R.layout.status_view, parent);
        // Binding parent means findViewById searches all of parent's descendants, including any
        // views it held before this inflation.
        return bind(parent);
    }

    public static StatusViewBinding bind(View rootView) {
        // Checks run status_view_action_tv, status_view_desc_iv, status_view_desc_tv. If the
        // action text is found but the image is not, id is R.id.status_view_desc_iv at the throw.
        int id = R.id.status_view_action_tv;
        TextView statusViewActionTv = rootView.findViewById(id);
        if (statusViewActionTv != null) {
            id = R.id.status_view_desc_iv;
            ImageView statusViewDescIv = rootView.findViewById(id);
            if (statusViewDescIv != null) {
                id = R.id.status_view_desc_tv;
                TextView statusViewDescTv = rootView.findViewById(id);
                if (statusViewDescTv != null)
                    return new StatusViewBinding(rootView, statusViewActionTv, statusViewDescIv, statusViewDescTv);
            }
        }
        // Only reached after a failed lookup. The resource name in the message identifies which of
        // the three views was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
