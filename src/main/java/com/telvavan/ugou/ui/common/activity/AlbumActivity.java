/*
 * Shows the images of one media-store bucket in a grid and lets the user pick up to max of them,
 * showing each pick as a thumbnail in a bottom strip. initData reads the incoming selection,
 * bucket id and limit, then starts the background query that fills dataList. It then rebuilds the
 * strip for paths that were already selected and wires the listeners. A new selection is added to
 * both selectedDataList and selectedViews, and deselectPath removes it from both. The done button
 * and the back key both return the selection to the caller as RESULT_OK under "dataList".
 */
package com.telvavan.ugou.ui.common.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityAlbumLayoutBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.common.adapter.AlbumGridViewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 相册列表
 */
public class AlbumActivity extends BaseActivity {

    private GridView gridView;
    private LinearLayout selectedImageLayout;
    private Button okButton;
    private HorizontalScrollView scrollView;
    private Context mContext;
    /**
     * Paths shown in the grid. The same list object is given to the adapter, so it is refilled in
     * place rather than replaced.
     */
    private ArrayList<String> dataList = new ArrayList<String>();
    /**
     * Maps each selected path to its thumbnail in the bottom strip. A path being present here is
     * what deselectPath treats as selected.
     */
    private HashMap<String, ImageView> selectedViews = new HashMap<String, ImageView>();
    private Picasso mPicasso;
    private ArrayList<String> selectedDataList = new ArrayList<String>();
    /**
     * Limits the image query to a single bucket.
     */
    private String bucketId = "";

    private AlbumGridViewAdapter adapter;// 自定义的适配器
    private int max;
    private ProgressBar progressBar;
    private ActivityAlbumLayoutBinding binding;

    private final String mimeJpg = "image/jpg";
    private final String mimeJpeg = "image/jpeg";
    private final String mimePng = "image/png";
    private final String mimeGif = "image/gif";

    /**
     * Removes only the first entry equal to path; a path that is not in the list leaves it
     * unchanged.
     */
    private void removeFromList(ArrayList<String> files, String path) {
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).equals(path)) {
                files.remove(i);
                break;
            }
        }
    }

    private void initListeners() {
        // 底部预览图的边长：除去完成按钮和间距后四等分
        int width = (ScreenMetrics.screenWidth - okButton.getMeasuredWidth() - 20) / 4;
        adapter.setOnItemClickListener(new AlbumGridViewAdapter.ItemClickListener() {

            @Override
            public void onItemClick(final CheckBox checkBox, int pos,
                                    final String path, boolean isCheck) {
                // Once the limit is reached, every click unchecks the box. A click on an image
                // that is already selected still deselects it, and only a new image shows the
                // limit toast.
                if (selectedDataList.size() >= max) {
                    checkBox.setChecked(false);
                    if (!deselectPath(path)) {
                        showToast("只能选择 " + max + " 张图片!");
                    }
                } else if (isCheck) {
                    // Prevents a second thumbnail for the same path.
                    if (!selectedViews.containsKey(path)) {
                        ImageView view = (ImageView) LayoutInflater.from(AlbumActivity.this)
                                .inflate(R.layout.row_choose_imageview_layout,
                                        selectedImageLayout, false);
                        selectedImageLayout.addView(view);
                        // The delay lets the new thumbnail be laid out first, so the measured
                        // strip width includes it. For example, a 900 px strip in a 720 px scroll
                        // view scrolls to 180.
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {//选择图片后底部预览图片跟着往右边设置滑动
                                int selectedViewWidth = selectedImageLayout.getMeasuredWidth();
                                int scrollViewWidth = scrollView.getWidth();
                                int dx = selectedViewWidth - scrollViewWidth;
                                if (dx > 0) {
                                    scrollView.smoothScrollTo(dx, 0);
                                }
                            }
                        }, 100);
                        selectedViews.put(path, view);
                        selectedDataList.add(path);
                        // A negative side means the button and gaps are wider than the screen; in
                        // that case no image is loaded into the thumbnail.
                        if (width >= 0)
                            Glide.with(ActivityStack.getCurrentActivity()).load(new File(path)).override(width, width).into(view);


                        // Tapping the thumbnail unchecks the grid checkbox captured for this click
                        // and drops the selection.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkBox.setChecked(false);
                                deselectPath(path);
                            }
                        });
                        okButton.setText("完成(" + selectedDataList.size() + "/"
                                + max + ")");
                    }
                } else {
                    deselectPath(path);
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {

            // 完成按钮的监听
            @Override
            public void onClick(View v) {
                // 完成之后，可以把数据带出
                Intent it = new Intent(mContext,
                        LocalImageListActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle data = new Bundle();
                // Uses the "dataList" key, which LocalImageListActivity reads when request code 3
                // returns.
                data.putStringArrayList("dataList", selectedDataList);
                it.putExtras(data);
                setResult(RESULT_OK, it);
                finish();
            }
        });
    }

    /**
     * Rebuilds the bottom strip for paths selected before this screen opened, at a fixed 70 px
     * size instead of the computed width.
     */
    private void restoreSelectedViews() {
        if (selectedDataList != null) {
            for (final String path : selectedDataList) {
                ImageView view = (ImageView) LayoutInflater.from(this).inflate(R.layout.row_choose_imageview_layout, selectedImageLayout, false);
                selectedImageLayout.addView(view);
                selectedViews.put(path, view);
                Glide.with(ActivityStack.getCurrentActivity()).load(new File(path)).override(70, 70).into(view);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deselectPath(path);
                        // No checkbox is at hand here, so the whole grid is redrawn from the
                        // shrunken selection.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            okButton.setText("完成(" + selectedDataList.size() + "/" + max + ")");
        }
    }

    /**
     * 加载图片
     */
    private void loadAlbumImages() {
        // Queries the bucket's image file paths off the main thread and hands them to the grid
        // when done. The progress bar stays visible while the query runs.
        new AsyncTask<Void, Void, ArrayList<String>>() {
            @Override
            protected void onPreExecute() {
                progressBar.setVisibility(View.VISIBLE);
                super.onPreExecute();
            }

            @Override
            protected ArrayList<String> doInBackground(Void... params) {
                ArrayList<String> imgPaths = new ArrayList<>();
                ContentResolver cr = mContext.getContentResolver();
                String[] imgCols = new String[]{MediaStore.Images.Media.DATA};
                String imgSelection = MediaStore.Images.Media.BUCKET_ID + "= ?  AND " + MediaStore.Images.Media.MIME_TYPE + " IN (?,?,?)";
                // The bucket id fills the first placeholder and the three MIME strings fill the IN
                // list, so only JPEG and PNG rows match.
                String[] imgSelectionArgs = new String[]{bucketId, mimeJpg, mimeJpeg, mimePng};
                Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imgCols, imgSelection, imgSelectionArgs, null);
                // A null cursor or an empty result yields an empty list, which empties the grid.
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            String imgPath = cursor.getString(0);
                            imgPaths.add(imgPath);
                        }
                    }
                    cursor.close();
                }
                return imgPaths;
            }

            @Override
            protected void onPostExecute(ArrayList<String> newimgPath) {
                applyImagePaths(newimgPath);
            }

            /**
             * 绑定数据，显示
             */
            private void applyImagePaths(ArrayList<String> newimgPath) {
                // Skips the update if the activity is already finishing.
                if (AlbumActivity.this == null || AlbumActivity.this.isFinishing()) return;
                progressBar.setVisibility(View.GONE);
                // Refilled in place because the adapter holds this same list.
                dataList.clear();
                dataList.addAll(newimgPath);
                adapter.notifyDataSetChanged();

            }
        }.execute();
    }

    /**
     * Returns false when path was not selected; onItemClick uses this to decide whether to show
     * the limit toast.
     */
    private boolean deselectPath(String path) {
        boolean contains = selectedViews.containsKey(path);
        if (contains) {
            selectedImageLayout.removeView(
                    selectedViews.get(path));
            selectedViews.remove(path);
            removeFromList(selectedDataList, path);
            okButton.setText("完成(" + selectedDataList.size() + "/" + max + ")");
        }
        return contains;
    }


    @Override
    protected void initViews() {
        String dirName = getIntent().getStringExtra("dirName");
        getViewBinding().baseTitle.setTitleWithBackArrow(this, dirName);
    }

    @Override
    public void initData() {
        Bundle data = getIntent().getExtras();
        // May be null if the caller sent no list; restoreSelectedViews checks for that.
        selectedDataList = (ArrayList<String>) data.getSerializable("dataList");
        bucketId = data.getString("bucketId");
        // Defaults to 5 when the caller gives no limit.
        max = data.getInt("max", 5);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);
        gridView = (GridView) findViewById(R.id.myGrid);
        adapter = new AlbumGridViewAdapter(this, dataList, selectedDataList);
        binding.myGridView.setAdapter(adapter);
        // onPostExecute runs on the main thread only after initData returns, so the view lookups
        // below are done before the grid is filled.
        loadAlbumImages();
        // 初始化，底部
        selectedImageLayout = (LinearLayout) findViewById(R.id.selected_image_layout);
        okButton = (Button) findViewById(R.id.ok_button);
        scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
        // Both calls use okButton, selectedImageLayout and scrollView, so they must come after
        // those lookups.
        restoreSelectedViews();
        initListeners();
    }

    @Override
    public void onBackPressed() {
        Intent it = new Intent();
        Bundle data = new Bundle();
        // Back also returns the current selection as RESULT_OK, so leaving with back keeps the
        // picks.
        data.putStringArrayList("dataList", selectedDataList);
        it.putExtras(data);
        setResult(RESULT_OK, it);
        finish();
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_album_layout, null, false);
        setContentView(binding.getRoot());
        // Set here and used later by the background query and the done button.
        mContext = AlbumActivity.this;
        mPicasso = Picasso.with(mContext);
    }
}
