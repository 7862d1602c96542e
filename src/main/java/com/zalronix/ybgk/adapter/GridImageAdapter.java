/*
 * Shows the chosen images in a grid. While fewer than selectMax are chosen, one extra cell at the
 * end starts the add-picture flow. The item count and the view type both compare against
 * list.size(): lower positions are pictures, and the position equal to it is the add cell. Picture
 * taps report their index through OnItemClickListener, and add-cell taps call
 * onAddPicClickListener.
 */
package com.zalronix.ybgk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalronix.ybgk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问页已选图片的网格，未满 selectMax 张时末尾多一个"+"格
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Holder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;
    /**
     * With 2 images the count is 3 and the last cell is the add cell; with 3 images the count is 3
     * and there is no add cell.
     */
    private int selectMax = 3;
    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        mOnAddPicClickListener = listener;
    }

    /**
     * Only replaces the reference and does not notify; the caller must refresh the adapter
     * afterwards.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, no position equals list.size(), so every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final int pos = position;
        // Both views share one layout, so each branch sets both visibilities; otherwise a recycled
        // holder would keep the previous state.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivImage.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) mOnAddPicClickListener.onAddPicClick();
                }
            });
            // Returning here stops the picture binding, which would call list.get at an index
            // equal to the size.
            return;
        }
        holder.tvAdd.setVisibility(View.GONE);
        holder.ivImage.setVisibility(View.VISIBLE);
        LocalMedia media = list.get(position);
        // Uses the compressed file when the media is marked as compressed, and the original path
        // otherwise.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).into(holder.ivImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) mItemClickListener.onItemClick(pos, v);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvAdd;

        Holder(View view) {
            super(view);
            // Both views are looked up once for each created holder and then reused on every bind.
            ivImage = view.findViewById(R.id.iv_grid_image);
            tvAdd = view.findViewById(R.id.tv_grid_add);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
