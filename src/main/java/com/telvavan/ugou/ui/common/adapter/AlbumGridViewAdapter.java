/*
 * Grid adapter for the image paths of one album folder. Each cell is a FrameLayout built in code,
 * with the thumbnail as child 0 and a tick box as child 1. The tick reflects whether the path is
 * in selectedDataList, which the adapter only reads. A tap flips the tick and passes the box,
 * position, path and new state to the ItemClickListener.
 */
package com.telvavan.ugou.ui.common.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * The image grid of one album folder: a square thumbnail per image path with a tick box, ticked
 * while the path is in the selected list. A tap toggles the box and tells the listener, which
 * decides whether the pick stands.
 */
public class AlbumGridViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> dataList;
    /**
     * Only read through contains in getView, and a null list counts as nothing selected. The
     * caller changes it, and changes show once the grid is redrawn.
     */
    private final List<String> selectedDataList;
    private ItemClickListener itemClickListener;

    public AlbumGridViewAdapter(Context context, List<String> dataList, List<String> selectedDataList) {
        this.context = context;
        this.dataList = dataList;
        this.selectedDataList = selectedDataList;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled cells keep their two children, and the code below finds them by index: 0 is the
        // image, 1 is the box.
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            cell = new FrameLayout(context);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            CheckBox checkBox = new CheckBox(context);
            // The box ignores touches itself, so the cell's click handler is the only place a tick
            // changes.
            checkBox.setClickable(false);
            cell.addView(checkBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        }
        // Cells are square: with a 240 px column width a cell is also 240 px tall. Before the grid
        // has measured (width 0), or outside a GridView, the height wraps its content.
        int side = parent instanceof GridView && ((GridView) parent).getColumnWidth() > 0
                ? ((GridView) parent).getColumnWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        final String path = dataList.get(position);
        final CheckBox checkBox = (CheckBox) cell.getChildAt(1);
        // The tick is set again on every bind, because a recycled cell still shows the tick of the
        // path it held before.
        checkBox.setChecked(selectedDataList != null && selectedDataList.contains(path));
        Glide.with(context).load(new File(path)).centerCrop().into((ImageView) cell.getChildAt(0));
        // A new listener is set on every bind, so it captures this position's path and box and
        // replaces the one from the cell's earlier use.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box flips before the listener runs, so isCheck is the new state; a listener
                // that refuses the pick has to flip it back.
                checkBox.setChecked(!checkBox.isChecked());
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(checkBox, position, path, checkBox.isChecked());
                }
            }
        });
        return cell;
    }

    public interface ItemClickListener {
        void onItemClick(CheckBox checkBox, int position, String path, boolean isCheck);
    }
}
