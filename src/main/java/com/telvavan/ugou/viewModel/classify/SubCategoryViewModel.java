/*
 * Fragment-side counterpart of CategoryViewModel: loads the category tree on an IO thread, builds
 * selectable first-level rows, and announces the selected ClassDatas on EventBus as its own
 * CategoryEvent. The selected id comes from UgouApplication.objId rather than from a parameter.
 * The id of the last successful load is remembered, so loadCategory skips the request while that
 * global id is unchanged. The fragment binding's llContainer is hidden on success and shown on
 * error.
 */
package com.telvavan.ugou.viewModel.classify;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.FragmentGoodsCategoryBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.Category;
import com.telvavan.ugou.model.ClassDatas;
import com.telvavan.ugou.model.GoodsCategory;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.GoodsListApi;
import com.telvavan.ugou.ui.classify.adapter.CategoryAdapter;
import com.telvavan.ugou.ui.view.recyclerview.BaseRecyclerAdapter;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubCategoryViewModel extends ListViewModel<BaseEntity> implements BaseRecyclerAdapter.OnItemClickListener {
    public ObservableField<GoodsCategory> category = new ObservableField<>();//商品分类的数据管理者

    public CategoryAdapter adapter;

    private int selectedPosition = -1;//标记一级分类自分类的选中位置

    private List<BaseEntity> items;//一级分类列表数据

    private FragmentGoodsCategoryBinding binding;

    public ObservableInt index = new ObservableInt();

    public ObservableInt count = new ObservableInt();

    /**
     * Id used by the last successful load; it stays -1 until then, so the first loadCategory
     * always sends a request.
     */
    private int objId = -1;

    //参数值就是事件发送的消息
    public class CategoryEvent {
        /**
         * Events are inner-class instances, so each one also keeps a reference to the view model
         * that posted it.
         */
        private ClassDatas classData;

        public CategoryEvent(ClassDatas classData) {
            this.classData = classData;
        }

        public ClassDatas getClassData() {
            return classData;
        }
    }

    public SubCategoryViewModel(ActivityBaseViewBinding baseViewBinding, FragmentGoodsCategoryBinding binding) {
        super(baseViewBinding);
        this.binding = binding;
        adapter = new CategoryAdapter(UgouApplication.getContext(), getData());
        adapter.setOnItemClickListener(this);
    }

    /**
     * 商品分类数据加载成功
     *
     * @param category 返回的商品分类数据
     */
    final void onCategoryLoaded(GoodsCategory category) {
        // This hides the fragment binding's own llContainer, not the base binding's, before the
        // rows are shown.
        binding.llContainer.setVisibility(View.GONE);
        // The id is read when the data arrives, so if UgouApplication.objId changes during the
        // request, the newer value is the one selected and remembered.
        objId = UgouApplication.objId;
        hideLoading();
        this.category.set(category);//将返回的数据给全局的obsercerfield
        items = new ArrayList<>();
        List<ClassDatas> classDatas = category.getData().getClassDatas();//获取一级分类数据
        // Example: gclsids 4, 8 with objId 8 select and scroll to row 1 and post the second entry.
        for (int i = 0; i < classDatas.size(); i++) {
            ClassDatas classData = classDatas.get(i);
            //将一级分类添加到列表
            items.add(new Category(classData.getName()));
            //根据objId查询当前点击的分类是哪个
            if (classData.getGclsid() == objId) {
                //滚动到选中的分类
                binding.superRecyclerView.scrollToPosition(i);
                //选中标记
                ((Category) items.get(i)).setIsSelected(true);
                EventBus.getDefault().post(new CategoryEvent(this.category.get().getData().getClassDatas().get(i)));
            }
        }
        // objId 0 selects the first row and needs a non-empty category list.
        if (objId == 0) {
            ((Category) items.get(0)).setIsSelected(true);
            EventBus.getDefault().post(new CategoryEvent(this.category.get().getData().getClassDatas().get(0)));
        }
        onRequestSuccess(items);
    }

    /**
     * 处理返回的错误
     */
    final void onCategoryError(Throwable e) {
        hideLoading();
        // Unlike CategoryViewModel, this error path does not recheck the network; objId keeps its
        // old value, so a later loadCategory with the same global id sends the request again.
        binding.llContainer.setVisibility(View.VISIBLE);
        LogUtils.error("加载商品分类数据---出错了：" + e.getMessage());
    }

    /**
     * 加载商品分类数据，选中的分类 id 未变化时不重复加载
     */
    public void loadCategory() {
        // Example: a global 5 and local -1 send a request; after success the local id is 5, and
        // further calls are skipped until the global id changes, say to 8.
        if (objId != UgouApplication.objId) {
            checkNetwork();
            showLoading();
            //把GoodsListApi资源类交给retrofit去生成网络请求代理类
            GoodsListApi api = ApiClient.create(GoodsListApi.class);
            //采用链式调用生产订阅者
            mCompositeSubscription.add(api.getGoodsClass()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SubCategoryLoadAction.create(this), SubCategoryErrorAction.create(this)));
        }

    }


    @Override
    public void onItemClick(View view, int position) {
        // selectedPosition starts at -1 and loads never set it, so the first click is always
        // handled; repeat clicks on the same row are ignored.
        if (selectedPosition != position) {
            selectedPosition = position;
            LogUtils.error("item --- " + position + " is click.......");

            for (int i = 0; i < items.size(); i++) {
                ((Category) items.get(i)).setIsSelected(false);
            }
            ((Category) items.get(position)).setIsSelected(true);

            onRequestSuccess(items);

            EventBus.getDefault().post(new CategoryEvent(this.category.get().getData().getClassDatas().get(position)));
        }
    }

    /**
     * 退出操作
     */
    @Override
    public void onActivityDestroy() {
        // Once unsubscribed, the composite cancels any request that a later loadCategory adds.
        mCompositeSubscription.unsubscribe();
    }

}
