/*
 * Binds a list of image file paths to grid rows, each holding one ImageView filled by decoding the
 * file at that position. The list is stored as passed, so the owner's later changes show once the
 * adapter is notified.
 */
package com.ixdetix.photoexif.metadataeditor.dp.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdetix.photoexif.metadataeditor.dp.R;

import java.util.ArrayList;

/**
 * Shows each saved file as a thumbnail, decoded at a quarter of its size.
 */
public class MyArtsAdapter extends RecyclerView.Adapter<MyArtsAdapter.ViewHolder> {
    Context mContext;
    ArrayList<String> array_arts;

    public MyArtsAdapter(Context context, ArrayList<String> array_arts) {
        this.mContext = context;
        this.array_arts = array_arts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_my_arts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 keeps every fourth pixel on each axis, so a 64x48 file becomes a
        // 16x12 bitmap, a sixteenth of the memory. A file that cannot be decoded gives null, which
        // leaves the image empty.
        options.inSampleSize = 4;
        holder.iv_image.setImageBitmap(BitmapFactory.decodeFile(array_arts.get(position), options));
    }

    @Override
    public int getItemCount() {
        return array_arts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }
}
