/*
 * Drives the footprints list's edit mode from the title bar and a bottom bar, and reaches the list
 * only through EventBus. The right title button toggles edit mode and posts ActiveEvent. The
 * select-all box posts EnabledEvent with its state, and the delete button posts
 * FootprintsDeleteEvent before leaving edit mode. An incoming AllSelectedCancelEvent clears the
 * select-all box. Listeners are attached in initData, so setContentView must have inflated binding
 * before then.
 */
package com.telvavan.ugou.ui.my.activity;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.CompoundButton;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityFootprintsBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.event.ActiveEvent;
import com.telvavan.ugou.utils.event.AllSelectedCancelEvent;
import com.telvavan.ugou.utils.event.FootprintsDeleteEvent;
import com.telvavan.ugou.utils.event.EnabledEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * Desc: 足迹界面
 */
public class FootprintsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityFootprintsBinding binding;

    private void postAllSelected(boolean selected) {
        EventBus.getDefault().post(new EnabledEvent(selected));
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithRightText(this, "足迹", "编辑");
    }

    @Override
    public void initData() {
        mActivityBaseViewBinding.baseTitle.getBaseTitleViewBinding().tvRight.setOnClickListener(this);
        binding.deleteButton.setOnClickListener(this);
        // Fires for user taps and for programmatic changes alike, so the setChecked(false) in
        // OnAllSelectdCancelEvent also posts EnabledEvent(false) when the box was checked.
        binding.selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                postAllSelected(isChecked);
            }
        });
    }

    /**
     * 退出编辑模式
     */
    private void exitEditMode() {
        // FootprintsDeleteEvent is posted first; the screen then leaves edit mode by hiding the bottom bar
        // and resetting the title.
        EventBus.getDefault().post(new FootprintsDeleteEvent());
        mActivityBaseViewBinding.baseTitle.getBaseTitleViewBinding().tvRight.setText("编辑");
        binding.editLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 切换选择模式
     */
    private void toggleEditMode() {
        // The visibility of editLayout is the only edit-mode flag, with INVISIBLE meaning not
        // editing, so the first tap enters edit mode only if the layout starts invisible.
        if (binding.editLayout.getVisibility() == View.INVISIBLE) {
            binding.editLayout.setVisibility(View.VISIBLE);
            mActivityBaseViewBinding.baseTitle.getBaseTitleViewBinding().tvRight.setText("完成");
            EventBus.getDefault().post(new ActiveEvent(true));
        } else {
            binding.editLayout.setVisibility(View.INVISIBLE);
            mActivityBaseViewBinding.baseTitle.getBaseTitleViewBinding().tvRight.setText("编辑");
            EventBus.getDefault().post(new ActiveEvent(false));
        }
    }

    @Subscribe
    public void OnAllSelectdCancelEvent(AllSelectedCancelEvent event) {
        // Does nothing if the box is already unchecked.
        binding.selectAllCheckBox.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_base_title_right://切换编辑/完成
                //切换状态
                toggleEditMode();
                break;
            case R.id.btn_delete:
                exitEditMode();
                break;
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_footprints, null, false);
        setContentView(binding.getRoot());
    }
}
