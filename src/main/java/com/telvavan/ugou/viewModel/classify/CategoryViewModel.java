/*
 * Runs the goods category screen: loadCategory fetches the category tree on an IO thread, and the
 * result returns on the main thread through CategoryLoadAction or CategoryErrorAction. On success
 * the first-level names become Category rows in the shared list. The row matching the requested id
 * is selected and scrolled to, and its ClassDatas is posted on EventBus as a ClassDatasEvent. Row
 * clicks move the selection and post the same event, and onClick handles the title bar's back and
 * search views.
 */
package com.telvavan.ugou.viewModel.classify;

import android.databinding.ObservableField;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityGoodsCategoryBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.Category;
import com.telvavan.ugou.model.ClassDatas;
import com.telvavan.ugou.model.GoodsCategory;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.GoodsListApi;
import com.telvavan.ugou.ui.classify.activity.SearchActivity;
import com.telvavan.ugou.ui.classify.adapter.CategoryAdapter;
import com.telvavan.ugou.ui.view.recyclerview.BaseRecyclerAdapter;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.event.ClassDatasEvent;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryViewModel extends ListViewModel<BaseEntity
        > implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    public ObservableField<GoodsCategory> category = new ObservableField<>();//商品分类的数据管理者

    public CategoryAdapter adapter;

    /**
     * Starts at -1 and a load does not update it, so the first click on any row is handled, even
     * on the preselected one.
     */
    private int selectedPosition = -1;//标记一级分类自分类的选中位置

    /**
     * Built in the same order as the server's ClassDatas list, so a row position also indexes that
     * list.
     */
    private List<BaseEntity> items;//一级分类列表数据

    private ActivityGoodsCategoryBinding binding;

    public CategoryViewModel(ActivityBaseViewBinding baseViewBinding, ActivityGoodsCategoryBinding binding) {
        super(baseViewBinding);
        this.binding = binding;
        binding.titleCategoryLayout.tvBaseTitleLeft.setOnClickListener(this);
        binding.titleCategoryLayout.tvSearchBaseTitle.setOnClickListener(this);
        binding.titleCategoryLayout.titleRightView.setVisibility(View.GONE);
        // The adapter gets the inherited list from getData, and onRequestSuccess refills that list
        // in place.
        adapter = new CategoryAdapter(UgouApplication.getContext(), getData());
        adapter.setOnItemClickListener(this);
    }

    /**
     * 商品分类数据加载成功
     *
     * @param objId    需要选中的一级分类 id，为 0 时选中第一个
     * @param category 返回的商品分类数据
     */
    final void onCategoryLoaded(int objId, GoodsCategory category) {
        hideLoading();
        this.category.set(category);//将返回的数据给全局的obsercerfield
        items = new ArrayList<>();
        List<ClassDatas> classDatas = category.getData().getClassDatas();//获取一级分类数据
        // Example: gclsids 3, 7, 9 with objId 7 select and scroll to row 1 and post the second
        // ClassDatas; an id that matches nothing selects no row and posts nothing.
        for (int i = 0; i < classDatas.size(); i++) {
            ClassDatas classData = classDatas.get(i);
            //将一级分类添加到列表
            items.add(new Category(classData.getName()));
            //根据objId查询当前点击的分类是哪个
            if (classData.getGclsid() == objId) {
                //滚动到选中的分类
                binding.categoryRecyclerView.scrollToPosition(i);
                //选中标记
                ((Category) items.get(i)).setIsSelected(true);
                EventBus.getDefault().post(new ClassDatasEvent(this.category.get().getData().getClassDatas().get(i)));
            }
        }
        // objId 0 means select the first row, which needs at least one category because
        // items.get(0) is read.
        if (objId == 0) {
            ((Category) items.get(0)).setIsSelected(true);
            EventBus.getDefault().post(new ClassDatasEvent(this.category.get().getData().getClassDatas().get(0)));

        }
        onRequestSuccess(items);
    }

    /**
     * 处理返回的错误
     */
    final void onCategoryError(Throwable e) {
        hideLoading();
        // hideLoading clears every flag first, so the no-network state appears only if this check
        // finds no network; any other failure leaves no overlay.
        checkNetwork();
        LogUtils.error("加载商品分类数据---出错了：" + e.getMessage());
    }

    /**
     * 加载商品分类数据
     *
     * @param objId 加载完成后需要选中的一级分类 id
     */
    public void loadCategory(int objId) {
        // showLoading runs after the network check and clears the no-network flag that the check
        // may have set.
        checkNetwork();
        showLoading();
        //把GoodsListApi资源类交给retrofit去生成网络请求代理类
        GoodsListApi api = ApiClient.create(GoodsListApi.class);
        //采用链式调用生产订阅者
        mCompositeSubscription.add(api.getGoodsClass()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CategoryLoadAction.create(this, objId), CategoryErrorAction.create(this)));
    }


    @Override
    public void onItemClick(View view, int position) {
        // Repeated clicks on the row that is already selected do nothing.
        if (selectedPosition != position) {
            selectedPosition = position;
            LogUtils.error("item --- " + position + " is click.......");

            for (int i = 0; i < items.size(); i++) {
                ((Category) items.get(i)).setIsSelected(false);
            }
            ((Category) items.get(position)).setIsSelected(true);

            // Republishing the same rows puts their new selection marks into the adapter's list.
            onRequestSuccess(items);
            EventBus.getDefault().post(new ClassDatasEvent(this.category.get().getData().getClassDatas().get(position)));

        }
    }

    @Override
    public void onActivityDestroy() {
        // After this, a request added by a later loadCategory is unsubscribed as soon as it is
        // added.
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_base_title_left:
                // Back finishes whichever activity ActivityStack reports as current.
                ActivityStack.getCurrentActivity().finish();
                break;
            case R.id.tv_search_base_title:
                //搜索
                ActivityUtils.startActivity(SearchActivity.class);
                break;
            default:
                break;
        }
    }

}
