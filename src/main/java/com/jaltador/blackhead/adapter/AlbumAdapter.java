/*
 * Shows album tiles in a RecyclerView, each with a label, a zero-padded count and a thumbnail
 * taken from the first media row stored for the adapter's wifi name. setAlbums replaces the
 * adapter's own copy of the list and redraws every row, and binding then reads that list by
 * position. The bound position is stored as the tag of each tile's root view, and the one onClick
 * handler shared by all tiles reads it back to pass the matching album to the registered
 * OnAlbumClickListener. Tile width is set once per view holder from the width given to the
 * constructor.
 */
package com.jaltador.blackhead.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltador.blackhead.R;
import com.jaltador.blackhead.bean.AlbumEntity;
import com.jaltador.blackhead.bean.MediaEntity;
import com.jaltador.blackhead.databinding.ItemAlbumBinding;
import com.jaltador.blackhead.util.AppUtils;
import com.jaltador.blackhead.util.RealmManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Optional; clicks are dropped while it is null.
     */
    private OnAlbumClickListener itemClickListener;
    private final List<AlbumEntity> albums;
    private boolean editMode = false;
    private final SparseArray<AlbumEntity> selectedAlbums;
    /**
     * Pixel width applied to every tile's root layout when its view holder is created.
     */
    private int albumWidth;
    /**
     * Passed to RealmManager.queryMediaByWifi on every bind to choose which stored media supply
     * the thumbnails.
     */
    private String wifiName;

    public AlbumAdapter(int albumWidth,String wifiName) {
        this.albumWidth = albumWidth;
        this.wifiName=wifiName;
        this.albums = new ArrayList<>();
        this.selectedAlbums = new SparseArray<>();
    }

    public void setOnItemClickListener(AlbumAdapter.OnAlbumClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * The list is copied into the adapter's own list, so later changes to the caller's list do not
     * show; null leaves the adapter empty.
     */
    public void setAlbums(List<AlbumEntity> albums) {
        this.albums.clear();
        if (albums != null) {
            this.albums.addAll(albums);
        }
        notifyDataSetChanged();
    }

    /**
     * Every position reports the same type, so onCreateViewHolder ignores viewType and always
     * builds an AlbumViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemAlbumBinding binding = ItemAlbumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AlbumViewHolder(binding, albumWidth);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlbumEntity album = albums.get(position);
        Log.d("TAG", "onBindViewHolder: "+"aaaaaa"+album.toString());
        // The cast holds because onCreateViewHolder only creates AlbumViewHolder instances.
        AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
        bindAlbumView(albumHolder, album, position);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @SuppressLint("ResourceAsColor")
    private void bindAlbumView(AlbumViewHolder holder, AlbumEntity album, int position) {
        // The position tag is read back by onClick; it is refreshed on each bind because a
        // recycled holder can be bound to another position.
        holder.binding.layRoot.setTag(position);
        holder.binding.layRoot.setOnClickListener(this);
        // The first two positions get fixed string resources instead of the album's own name, so
        // the order of the list given to setAlbums decides which albums show those labels.
        if (position==0){
            holder.binding.tvName.setText(R.string.video);
        }else if (position==1){
            holder.binding.tvName.setText(R.string.photo);
        }else {
            holder.binding.tvName.setText(album.getAlbumName());
        }
        // At least two digits, zero padded: a count of 5 shows as 05, while 123 stays 123.
        holder.binding.tvCount.setText(String.format(Locale.getDefault(), "%02d", album.getCount()));
        Log.d("TAG", "updateAlbumView: "+album.toString()+"   "+position);
        // An album id of 0 takes its thumbnail from a frame of the first row queried with 2,
        // extracted by AppUtils.extractVideoFrame; any other id decodes the first row queried with
        // 1 as an image file. The query and the decoding both run on every bind.
        if (album.getAlbumId()==0){
            List<MediaEntity> dataList = RealmManager.queryMediaByWifi(wifiName, 2);
            if (dataList.size()>0){
                MediaEntity mediaEntity = dataList.get(0);
                Bitmap bitmap = AppUtils.extractVideoFrame(mediaEntity.getPath());
                holder.binding.ivAlbum.setImageBitmap(bitmap);
            }else {
                // With no media the background turns black and a bitmap set by a previous bind of
                // this recycled holder is cleared.
                holder.binding.ivAlbum.setImageBitmap(null);
                holder.binding.ivAlbum.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
            }

        }else {
            List<MediaEntity> dataPic = RealmManager.queryMediaByWifi(wifiName, 1);
            if (dataPic.size()>0){
                MediaEntity mediaEntity = dataPic.get(0);
                Bitmap bitmap = BitmapFactory.decodeFile(mediaEntity.getPath());
                holder.binding.ivAlbum.setImageBitmap(bitmap);
            }else {
                holder.binding.ivAlbum.setImageBitmap(null);
                holder.binding.ivAlbum.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
            }
        }
        // The selection mark is hidden on every bind.
        holder.binding.ivSelect.setVisibility(View.GONE);
    }

    public interface OnAlbumClickListener {
        void onAlbumClick(int position, AlbumEntity album);
    }


    @Override
    public void onClick(View v) {

        // Only the tile root registers this listener, so the id check filters out any other view.
        if (v.getId() == R.id.lay_root) {
            int pos = (int) v.getTag();
            AlbumEntity album = albums.get(pos);
                if (itemClickListener != null) {
                    itemClickListener.onAlbumClick(pos, album);
                }
        }

    }

    static class AlbumViewHolder extends RecyclerView.ViewHolder {
        private final ItemAlbumBinding binding;

        public AlbumViewHolder(ItemAlbumBinding bindView, int albumWidth) {
            super(bindView.getRoot());
            this.binding = bindView;
            // With attachToRoot false the inflated root still gets layout params from the parent,
            // so its width can be overwritten here before the first measure.
            bindView.getRoot().getLayoutParams().width = albumWidth;
        }
    }
}
