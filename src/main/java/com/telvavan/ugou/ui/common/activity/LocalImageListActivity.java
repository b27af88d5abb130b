/*
 * Lists the device's image albums, grouped by media-store bucket, each with a name, a sample path
 * and an image count. Tapping one opens AlbumActivity under request code 3 with the current
 * selection, bucket id, name and limit. When AlbumActivity returns RESULT_OK with a list, that
 * list becomes the selection and this screen finishes with result code 4 and the list under
 * "photos". Back finishes with RESULT_OK and the list under "dataList" instead, so the caller
 * receives two different result shapes.
 */
package com.telvavan.ugou.ui.common.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityLocalImageListBinding;
import com.telvavan.ugou.model.PhotoDirInfo;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.common.adapter.ImageListAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocalImageListActivity extends BaseActivity {

    private Context mContext;
    private ArrayList<String> selectedDataList = new ArrayList<String>();
    private List<PhotoDirInfo> dirInfos;
    private ImageListAdapter adapter;
    private ActivityLocalImageListBinding binding;
    private final String mimeJpg = "image/jpg";
    private final String mimeJpeg = "image/jpeg";
    private final String mimePng = "image/png";
    private final String mimeGif = "image/gif";

    /**
     * Returns null, not an empty list, when the cursor is null or has no rows.
     */
    private synchronized ArrayList<PhotoDirInfo> queryPhotoDirs(Context context) {
        PhotoDirInfo info = null;
        ArrayList<PhotoDirInfo> infos = null;
        ContentResolver cr = context.getContentResolver();
        String dirsCols[] = new String[]{MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA, "COUNT(*) AS _data"};
        // The selection is placed inside parentheses in the query. The ")" closes them early to
        // append GROUP BY and ORDER BY, and the final "(" is balanced by the closing parenthesis.
        // The result is one row per bucket, ordered by album name.
        String dirSelection = " 1=1 AND " + MediaStore.Images.Media.MIME_TYPE + " IN (?,?,?)" + ") GROUP BY (" + MediaStore.Images.Media.BUCKET_ID + ") ORDER BY (" + MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
        // Only JPEG and PNG images count toward a bucket.
        String[] dirSelectionArgs = new String[]{mimeJpg, mimeJpeg, mimePng};
        Cursor dirCursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, dirsCols, dirSelection, dirSelectionArgs, null);
        if (dirCursor != null) {
            if (dirCursor.getCount() > 0) {
                infos = new ArrayList<PhotoDirInfo>();
                while (dirCursor.moveToNext()) {
                    info = new PhotoDirInfo();
                    info.setDirId(dirCursor.getString(0));
                    info.setDirName(dirCursor.getString(1));
                    info.setFirstPicPath(dirCursor.getString(2));
                    info.setPicCount(dirCursor.getInt(3));
                    info.setUserOtherPicSoft(false);
                    infos.add(info);
                }
            }
            dirCursor.close();
        }
        return infos;
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "本地相册");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();//获取intent意图对象，以便获取数据等
        // The launcher's paths arrive under "list". If the last entry is "default", it is dropped
        // so it is not passed to the album as a selected path.
        selectedDataList = intent.getStringArrayListExtra("list");
        String value = selectedDataList.get(selectedDataList.size() - 1);
        if ("default".equals(value)) {
            selectedDataList.remove(selectedDataList.size() - 1);
        }
        final int maxCount = intent.getIntExtra("max", 5);
        // Relies on mContext from setContentView; dirInfos is null when no images match.
        dirInfos = queryPhotoDirs(mContext);
        adapter = new ImageListAdapter(this, dirInfos);
        binding.imageListView.setAdapter(adapter);
        binding.imageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhotoDirInfo dir = dirInfos.get(position);
                // 点击某相册，进入该相册选取图片的界面
                Intent it = new Intent(mContext, AlbumActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Bundle data = new Bundle();
                data.putStringArrayList("dataList", selectedDataList);
                data.putString("bucketId", dir.getDirId());
                data.putString("dirName", dir.getDirName());
                data.putInt("max", maxCount);
                it.putExtras(data);
                // Request code 3 is the only one onActivityResult acts on.
                startActivityForResult(it, 3);
            }
        });
    }

    /**
     * 选择界面返回而来的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other code, a non-OK result or a missing list leaves this screen open with its
        // selection unchanged.
        if (resultCode == RESULT_OK && requestCode == 3) {
            if (data != null) {
                ArrayList<String> dataList = (ArrayList<String>) data.getExtras()
                        .getSerializable("dataList");
                // AlbumActivity's back key also returns RESULT_OK with its list, so backing out of
                // an album ends this screen as well.
                if (dataList != null) {
                    selectedDataList.clear();
                    selectedDataList.addAll(dataList);
                    Intent it = new Intent();
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    it.putExtra("photos", selectedDataList);
                    setResult(4, it);
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent it = new Intent();
        Bundle data = new Bundle();
        // Back returns the launcher's list, with any trailing "default" already removed, under
        // "dataList".
        data.putStringArrayList("dataList", selectedDataList);
        it.putExtras(data);
        setResult(RESULT_OK, it);
        finish();
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_local_iamge_list_layout, null, false);
        setContentView(binding.getRoot());
        mContext = LocalImageListActivity.this;
    }
}
