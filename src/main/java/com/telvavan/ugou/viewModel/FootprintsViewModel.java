/*
 * Backs a list of goods that has an edit mode for removing several entries at once. Clicks on the
 * title bar's right text and on the delete button both go through onClick. The first toggles edit
 * mode, showing the edit layout and telling the adapter. The second joins the selected goods ids
 * into a comma list and sends one cancelFavoriteMulti request. When that request ends,
 * loadFootprints fetches again and FootprintsSuccessAction hands the result to showFootprints,
 * which updates the total text, mList and the adapter. The select-all box drives the adapter
 * through the skipNextCheck flag.
 */
package com.telvavan.ugou.viewModel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityFavoriteSimpleBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.BaseModel;
import com.telvavan.ugou.model.Footprints;
import com.telvavan.ugou.model.FootprintsList;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.ui.my.adapter.FavoriteSimpleBaseAdapter;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FootprintsViewModel extends ListViewModel<BaseEntity> implements View.OnClickListener {
    /**
     * Empty until showFootprints sets it, so a delete before a completed load selects nothing.
     */
    private List<FootprintsList> mList = new ArrayList<>();
    public FavoriteSimpleBaseAdapter adapter;
    private ListView mListView;
    private Subscription subscription;
    private MemberApi api;
    private ActivityFavoriteSimpleBinding binding;
    private final TextView editButton;
    public final CheckBox selectAllBox;
    /**
     * While this is true, a change of the select-all box is passed to the adapter as select-all or
     * clear-all. While it is false, the next change is ignored and the flag is set back to true.
     * Because the field is public, other code can clear it to change the box without touching the
     * items.
     */
    public boolean skipNextCheck;

    public FootprintsViewModel(ActivityBaseViewBinding baseBinding, ActivityFavoriteSimpleBinding favoriteBinding) {
        super(baseBinding);
        adapter=new FavoriteSimpleBaseAdapter(this);
        skipNextCheck = true;
        // The edit toggle reuses the base title bar's right text view, so its id is the one
        // onClick matches for switching edit mode.
        editButton = baseBinding.baseTitle.getBaseTitleViewBinding().tvRight;
        editButton.setOnClickListener(this);
        binding = favoriteBinding;
        mListView = favoriteBinding.favoriteListView;
        // One MemberApi instance serves both the list load and the multi-delete request.
        api = ApiClient.createService(MemberApi.class);
        binding.btnDelete.setOnClickListener(this);

        selectAllBox = binding.checkboxSelectall;
        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(skipNextCheck) {
                    adapter.editSelectAll(isChecked);
                } else {
                    skipNextCheck = true;
                }
            }
        });
    }

    private void showFootprints(Footprints footprints) {
        // The count text embeds page.totalRow as reported by the server, not the size of the
        // returned list.
        binding.activityFavoriteNum.setText("共收藏商品" + footprints.getData().getPage().getTotalRow() + "个");
        // mList keeps the list that deleteSelected later scans for entries whose selected flag is
        // set.
        mList = footprints.getData().getPage().getList();
        adapter.refreshData(footprints.getData().getPage().getList());
    }
    void onFootprintsLoaded(Footprints footprints) {
        // This runs on the main thread through observeOn, and it clears the base class's loading
        // state before showing the data.
        hideLoading();
        showFootprints(footprints);
    }

    static void logLoadError(Throwable throwable) {
        LogUtils.error("出错了=" + throwable.getMessage());
    }

    /**
     * ModelResultAction calls this with the delete response; only its errcode is logged, and
     * nothing else in the response is examined.
     */
    static void logErrcode(BaseModel err) {
        LogUtils.debug(err.getErrcode());
    }

    private void toggleEditMode() {
        // INVISIBLE is the non-editing state; any other visibility counts as editing and gets
        // switched off.
        if(binding.editLayout.getVisibility() == View.INVISIBLE) {
            binding.editLayout.setVisibility(View.VISIBLE);
            adapter.editRefresh(true);
            editButton.setText("完成");
        } else {
            binding.editLayout.setVisibility(View.INVISIBLE);
            adapter.editRefresh(false);
            editButton.setText("编辑");
        }
    }

    private void deleteSelected() {
        // Example: selected goods ids 12 and 40 build "12,40,", and the trailing comma is then
        // dropped to send "12,40". With nothing selected, the string stays empty and the request
        // is still sent.
        StringBuilder ids = new StringBuilder();
        for(FootprintsList bean: mList) {
            if(bean.getSelected()) {
                ids.append(bean.getGodsid() + ",");
            }
        }
        // This guards the empty case, where deleteCharAt would be called with index -1.
        if(ids.toString().endsWith(",")){
            ids.deleteCharAt(ids.length() - 1);
        }

        LogUtils.debug("选中的有："+ ids);
        //收藏接口
        api.cancelFavoriteMulti(ids.toString(), CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //重置数量
                .doAfterTerminate(() -> loadFootprints(1, Integer.MAX_VALUE, CommonUtils.getToken()))
                .subscribe(ModelResultAction.create(), FootprintsErrorAction.create());
        // Leaves edit mode at once; the list reloads once the removal has been answered, either way.
        toggleEditMode();
    }

    /**
     * Only load requests are stored, and each call replaces the previous subscription, so
     * onActivityDestroy cancels the latest load; pageRow and page reach favoriteGoods unchanged.
     */
    public void loadFootprints(int pageRow, int page, String token) {
        subscription = api.favoriteGoods(pageRow, page, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FootprintsSuccessAction.create(this), FootprintsErrorAction.create());
    }

    @Override
    public void onActivityDestroy() {
        if(subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onClick(View v) {
        // Any click whose id is neither the title's right text nor the delete button is ignored.
        switch (v.getId()) {
            case R.id.tv_base_title_right:
                toggleEditMode();
                break;
            case R.id.btn_delete:
                deleteSelected();
                break;
        }
    }
}
