/*
 * Share list screen with an edit mode toggled by the title's right text; the activity reports its
 * state only by posting EventBus events. Edit mode is tracked by the delete layout's visibility
 * rather than a field, and the select-all box and delete button post their own events.
 */
package com.telvavan.ugou.ui.my.activity;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.CompoundButton;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivitySharelistBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.event.ActiveEvent;
import com.telvavan.ugou.utils.event.AllSelectedCancelEvent;
import com.telvavan.ugou.utils.event.DeleteSelectedEvent;
import com.telvavan.ugou.utils.event.EnabledEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class SharedActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySharelistBinding binding;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithRightText(this, "分享", "编辑");
    }

    @Override
    public void initData() {
        // binding is assigned in setContentView, so that must have run before this method.
        mActivityBaseViewBinding.baseTitle.getBaseTitleViewBinding().tvRight.setOnClickListener(this);

        binding.btnDelete.setOnClickListener(this);

        // Posts an EnabledEvent on every state change, whether from a user tap or from setChecked
        // in OnAllSelectdCancelEvent.
        binding.selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                postSelectAllEvent(isChecked);
            }
        });

    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_sharelist, null, false);
        setContentView(binding.getRoot());
    }

    private void postSelectAllEvent(boolean selectAll) {
        EventBus.getDefault().post(new EnabledEvent(selectAll));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title_right:// 点击编辑/完成
                toggleEditMode();
                break;
            case R.id.btn_delete:// 点击删除
                cancelEditMode();
                break;
        }
    }

    /**
     * 取消编辑模式
     */
    private void cancelEditMode() {
        // The delete event is posted first, then the title text goes back to 编辑 and the delete
        // layout is hidden.
        EventBus.getDefault().post(new DeleteSelectedEvent());
        mActivityBaseViewBinding.baseTitle.getBaseTitleViewBinding().tvRight.setText("编辑");
        binding.deleteLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 切换删除布局的可见性
     * 顺便动态切换右上角文本
     */
    private void toggleEditMode() {
        // INVISIBLE means not editing, so a tap then shows the delete layout, switches the text to
        // 完成 and posts ActiveEvent(true); any other visibility takes the reverse path.
        if (binding.deleteLayout.getVisibility() == View.INVISIBLE) {// 显示
            binding.deleteLayout.setVisibility(View.VISIBLE);
            mActivityBaseViewBinding.baseTitle.getBaseTitleViewBinding().tvRight.setText("完成");
            EventBus.getDefault().post(new ActiveEvent(true));
        } else {// 隐藏
            binding.deleteLayout.setVisibility(View.INVISIBLE);
            mActivityBaseViewBinding.baseTitle.getBaseTitleViewBinding().tvRight.setText("编辑");
            EventBus.getDefault().post(new ActiveEvent(false));
        }
    }

    @Subscribe
    public void OnAllSelectdCancelEvent(AllSelectedCancelEvent event) {
        // Unchecking a checked box fires the listener set in initData, which posts
        // EnabledEvent(false); if the box is already unchecked nothing is posted.
        binding.selectAllCheckBox.setChecked(false);
    }
}
