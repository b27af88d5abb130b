/*
 * Fills a list with one row per photo folder, showing its name with its picture count and a
 * thumbnail of its first picture loaded by Glide. Each row is inflated once and then reused, with
 * its child views cached in a ViewHolder kept as the row's tag.
 */
package com.telvavan.ugou.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.model.PhotoDirInfo;

import java.io.File;
import java.util.List;

public class ImageListAdapter extends BaseAdapter {
    private Context mContext;
    private List<PhotoDirInfo> listDir;

    public ImageListAdapter(Context context, List<PhotoDirInfo> listDir) {
        this.mContext = context;
        this.listDir = listDir;
        // The inflater field's "= null" initializer runs before this constructor body, so the
        // value set here is the one that stays.
        inflater = LayoutInflater.from(this.mContext);
    }

    private LayoutInflater inflater = null;

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked to read it.
        return listDir != null ? listDir.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        PhotoDirInfo dir = listDir.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_local_image_list_layout, parent, false);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iamge_icon);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.iamge_name);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its ViewHolder as its tag, so the view lookups are
            // not repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A folder named Camera with 12 pictures is labelled Camera(12).
        viewHolder.nameView.setText(dir.getDirName() + "(" + dir.getPicCount() + ")");
        String path = dir.getFirstPicPath();
        // The thumbnail is decoded at 100 by 100 pixels rather than at full size.
        Glide.with(mContext).load(new File(path)).override(100, 100).into(viewHolder.icon);
        return convertView;
    }

    private class ViewHolder {
        public TextView nameView;
        public ImageView icon;
    }
}
