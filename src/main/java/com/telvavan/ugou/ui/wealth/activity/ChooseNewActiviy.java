/*
 * Loads bill business types for a source from the server and shows them as tappable income and
 * expense grids; tapping an item opens ShowResultActivity filtered to that type. initData reads
 * the source and wealth flag, hides the expense side for some sources, and backs the two grids
 * with adapters over the list and outList fields. It then calls loadTypes, which fetches on an IO
 * thread and hands the result to bindTypes or onError on the main thread. Both of those hide the
 * loading indicator that loadTypes shows first.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.AdapterView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityNewChooseBinding;
import com.telvavan.ugou.model.MemberBillBusinessType;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.shoppingCart.adapter.ComonAdapter;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseNewActiviy extends BaseActivity {
    private ActivityNewChooseBinding binding;
    /**
     * From the "source" extra, default 0; sent to the server when loading types and forwarded to
     * the result screen.
     */
    private int source;
    private boolean isWealth;
    private LoadingViewModel loadingViewModel;
    private BillApi api = ApiClient.create(BillApi.class);
    List<MemberBillBusinessType.Data.MyType> list = new ArrayList<>();
    List<MemberBillBusinessType.Data.MyType> outList = new ArrayList<>();
    private ComonAdapter inAdapter;
    private ComonAdapter outAdapter;

    @Override
    protected void initViews() {
        mActivityBaseViewBinding.baseTitle.setVisibility(View.VISIBLE);
        mActivityBaseViewBinding.baseTitle.setTitleWithBackArrow(this, "筛选条件");
    }

    public void onclick(View v) {
    }

    @Override
    public void initData() {
        source = getIntent().getIntExtra("source", 0);
        isWealth = getIntent().getBooleanExtra("isWealth", false);
        // Sources 0, 1, 2, 3, 7 and 8 show only the income grid, hiding the expense grid, both
        // section headings and the bottom divider; any other source keeps the layout's visibility.
        switch (source) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 7:
            case 8:
                binding.outGrid.setVisibility(View.GONE);
                binding.accountIncome.setVisibility(View.GONE);
                binding.accountOut.setVisibility(View.GONE);
                binding.bottomLine.setVisibility(View.GONE);
                break;
        }
        // Built over the list field, so the grid starts empty until bindTypes replaces its data.
        inAdapter = new ComonAdapter(getLayoutInflater(),
                R.layout.item_chose_case, 135, list,
                new ComonAdapter.BindDataListener() {
                    @Override
                    public void onBind(ViewDataBinding binding, Object o) {

                    }
                });
        binding.incomeGrid.setAdapter(inAdapter);
        binding.incomeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item's value goes out as both "type" and "businessType", and its name
                // becomes the title.
                MemberBillBusinessType.Data.MyType type = (MemberBillBusinessType.Data.MyType) parent.getItemAtPosition(position);
                Intent intent = new Intent(ChooseNewActiviy.this, ShowResultActivity.class);
                intent.putExtra("type", type.value);
                intent.putExtra("source", source);
                intent.putExtra("businessType", type.value);
                intent.putExtra("isWealth", isWealth);
                intent.putExtra("title", type.name);
                startActivity(intent);
            }
        });

        outAdapter = new ComonAdapter(getLayoutInflater(),
                R.layout.item_chose_case, 135, outList,
                new ComonAdapter.BindDataListener() {
                    @Override
                    public void onBind(ViewDataBinding binding, Object o) {

                    }
                });


        binding.outGrid.setAdapter(outAdapter);
        binding.outGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Same extras as the income grid, taken from the tapped expense item.
                MemberBillBusinessType.Data.MyType type = (MemberBillBusinessType.Data.MyType) parent.getItemAtPosition(position);
                Intent intent = new Intent(ChooseNewActiviy.this, ShowResultActivity.class);
                intent.putExtra("type", type.value);
                intent.putExtra("source", source);
                intent.putExtra("businessType", type.value);
                intent.putExtra("isWealth", isWealth);
                intent.putExtra("title", type.name);
                startActivity(intent);


            }
        });

        // Must be created before loadTypes runs, because loadTypes shows the loading indicator
        // through it right away.
        loadingViewModel = new LoadingViewModel(getViewBinding()) {
            @Override
            public void onActivityDestroy() {
            }
        };
        loadTypes();
    }

    public void loadTypes() {
        loadingViewModel.showLoading();
        api.getMemberBillBusinessType(source).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindTypes, this::onError);
    }

    /**
     * On failure the grids keep whatever they held before; only the loading indicator is cleared.
     */
    final void onError(Throwable e) {
        e.printStackTrace();
        loadingViewModel.hideLoading();
    }

    void bindTypes(MemberBillBusinessType type) {

        // Each side replaces its adapter's data only when the list is non-null, so a null side in
        // the response leaves that grid unchanged.
        if (type.data.inType != null) {
            inAdapter.replaceData(type.data.inType);
        }

        if (type.data.outType != null) {
            outAdapter.replaceData(type.data.outType);
        }
        loadingViewModel.hideLoading();
    }

    @Override
    public void setContentView() {
        // Assigns binding before the content view is set; initData works through it.
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_new_choose, null, false);
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);

    }
}
