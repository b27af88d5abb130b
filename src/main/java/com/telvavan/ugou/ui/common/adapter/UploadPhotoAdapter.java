/*
 * Shows picked photos in a RecyclerView for upload, where the entry "default" stands for an add
 * button that shows the upload icon. Each other path is compressed into a cache folder every time
 * it is bound, and the compressed copy is shown; if compression throws, the original file is shown
 * instead. A tap on the last item reports an add click, and any other tap reports a photo click,
 * both with the whole path list, through the listener given to setListener. The item count is
 * capped by max, which starts at 0, so setMax must be called before anything shows.
 */
package com.telvavan.ugou.ui.common.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.app.CacheManager;
import com.telvavan.ugou.databinding.ItemUploadPhotoListBinding;
import com.telvavan.ugou.utils.FileUtils2;
import com.telvavan.ugou.utils.ImageCompress;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;

import java.io.File;
import java.util.ArrayList;

public class UploadPhotoAdapter extends RecyclerView.Adapter<UploadPhotoAdapter.PhotoViewHolder> {

    private Context mContext;
    private ArrayList<String> photoPaths = new ArrayList<String>();
    /**
     * While this is 0, getItemCount returns 0 and no item is shown.
     */
    private int max; //需要显示图片的数目限制

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent here and used later in onBindViewHolder for Glide;
        // RecyclerView creates a holder before it binds one, so the context is set by then.
        mContext = parent.getContext();
        ItemUploadPhotoListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_upload_photo_list, parent, false);
        return new PhotoViewHolder(binding);
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    private OnPhotoClickListener listener;

    public interface OnPhotoClickListener {
        void onPhotoClick(int current, ArrayList<String> photos);

        void onAddPhotoClick(ArrayList<String> photos);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int current) {
        String path = photoPaths.get(current);
        // The sentinel path shows the upload icon instead of a picture and is never compressed.
        if ("default".equals(photoPaths.get(current))) {
            holder.getBinding().uploadPhotoImage.setImageResource(R.mipmap.icon_upload);
        } else {
            // The same dimension serves as the view's minimum size and as the size Glide decodes
            // to.
            int size = UiUtils.getResources().getDimensionPixelOffset(R.dimen.upload_photo_width_height);
            holder.getBinding().uploadPhotoImage.setMinimumWidth(size);
            holder.getBinding().uploadPhotoImage.setMinimumHeight(size);
            File picture = new File(path);
            String pictruePath = null;
            try {
                // Each bind compresses the picture again under the same file name, into a folder
                // of CacheManager.showDir named by its path's hash.
                File imageFile = FileUtils2.getFile(CacheManager.showDir + File.separator + Integer.toHexString(path.hashCode()), picture.getName());
                pictruePath = ImageCompress.compress(picture.getAbsolutePath(), imageFile.getAbsolutePath());
                LogUtils.error("w=" + ScreenMetrics.screenWidth + ",h=" + ScreenMetrics.screenHeight);
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the uncompressed original is shown.
                pictruePath = picture.getAbsolutePath();
            }
            LogUtils.error("compressAvatar->" + pictruePath);
            Glide.with(mContext).load(pictruePath).override(size, size).into(holder.getBinding().uploadPhotoImage);
        }

        holder.getBinding().uploadPhotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.error("选着图片的点击事件");
                // The add action is chosen by position as the last entry of photoPaths, not by the
                // "default" value, so it matches the upload icon only when "default" is that last
                // entry.
                if (current == (photoPaths.size() - 1)) {
                    LogUtils.error("添加图片");
                    listener.onAddPhotoClick(photoPaths);
                } else {
                    LogUtils.error("看大图");
                    // current is the position captured when this row was bound.
                    listener.onPhotoClick(current, photoPaths);
                }
            }
        });
    }

    public void addPaths(ArrayList<String> paths) {
        if (paths != null) {
            // New paths are appended after the existing ones, and duplicates are kept.
            photoPaths.addAll(paths);
        }
        notifyDataSetChanged();
    }

    public void replacePaths(ArrayList<String> paths) {
        // A null list leaves the current paths in place; otherwise the paths are replaced and the
        // list is refreshed through addPaths.
        if (paths != null) {
            photoPaths.clear();
            addPaths(paths);
        }
    }

    @Override
    public int getItemCount() {
        // With 7 paths and max 5, only the first 5 are shown.
        return photoPaths.size() > max ? max : photoPaths.size();
    }

    public void setMax(int max) {
        this.max = max;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        ItemUploadPhotoListBinding binding;

        public PhotoViewHolder(ItemUploadPhotoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemUploadPhotoListBinding getBinding() {
            return binding;
        }
    }
}
