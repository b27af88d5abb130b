/*
 * Pages through a list of photo paths full screen, starting at the "index" extra and showing a
 * current/total counter. A delete button appears only when the "type" extra is "local". Deleting
 * drops the current photo, refreshes the pager and reports the new list, together with the
 * caller's "position", through controller.dispatchPhotosChanged.
 */
package com.telvavan.ugou.ui.common.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ShowPhotosBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.common.adapter.PhotoPagerAdapter;

import java.util.ArrayList;

public class ShowPhotosActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private PhotoPagerAdapter adapter;
    private ArrayList<String> photoPaths;
    private int currentIndex = 0;
    private ShowPhotosBinding binding;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        currentIndex = intent.getIntExtra("index", 0);
        photoPaths = intent.getStringArrayListExtra("photos");
        String type = intent.getStringExtra("type");
        binding.deleteIv.setVisibility("local".equals(type) ? View.VISIBLE : View.GONE);
        if (photoPaths == null || photoPaths.size() <= 0) {
            return;
        }
        // Stepping i back after a removal keeps consecutive "default" entries from being skipped:
        // [a, default, default, b] becomes [a, b].
        for (int i = 0; i < photoPaths.size(); i++) {
            if ("default".equals(photoPaths.get(i))) {
                photoPaths.remove(i--);
            }
        }
        // The counter is one-based, so index 2 of 5 photos shows "3/5".
        binding.photosNum.setText((currentIndex + 1) + "/" + photoPaths.size());
        adapter = new PhotoPagerAdapter(photoPaths, this);
        binding.photosVp.setAdapter(adapter);
        binding.photosVp.setCurrentItem(currentIndex);
        binding.photosVp.addOnPageChangeListener(this);
        binding.backIv.setOnClickListener(this);
        binding.deleteIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_photos_back_iv://返回
                finish();
                break;
            case R.id.show_photos_delete_iv://删除
                // Removes by position; currentIndex is the page last reported by onPageSelected.
                photoPaths.remove(currentIndex);
                if (photoPaths.size() == 0) {//如果这个地址集合里面没有图片了就直接结束当前activity
                    finish();
                }
                binding.photosNum.setText((currentIndex + 1) + "/" + photoPaths.size());
                // Gives the adapter the shortened list so the pager drops that page.
                adapter.setUrls(photoPaths);
                // "position" comes from the caller. It is passed to controller.dispatchPhotosChanged
                // together with the shortened list.
                int position = getIntent().getIntExtra("position", 0);
                controller.dispatchPhotosChanged(position, photoPaths);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentIndex in step with the visible page, which the delete button relies on.
        currentIndex = position;
        binding.photosNum.setText((currentIndex + 1) + "/" + photoPaths.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_show_photos_layout, null, false);
        setContentView(binding.getRoot());
    }
}
