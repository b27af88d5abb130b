/*
 * Runs the search screen. initData loads hot words, adds a history footer and watches the input
 * box: any text switches to the suggestion list and runs a search, and empty text shows history
 * again. The right title button saves the trimmed input to search history and opens
 * GoodsListActivity in keyword mode. onResume reads the history again to choose between the
 * history layout and the flow content.
 */
package com.telvavan.ugou.ui.classify.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivitySearchBinding;
import com.telvavan.ugou.databinding.FooterHistorySearchBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.SearchViewModel;

import java.util.List;

/**
 * 搜索页
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    public ActivitySearchBinding binding;
    private SearchViewModel viewModel;
    private InputMethodManager inputMethodManager;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }

    /**
     * inputMethodManager is assigned in initData, so this depends on initData having run.
     */
    public void hideKeyboard() {
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(binding.titleSearchBinding.etSearch.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void initData() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        viewModel = new SearchViewModel(getViewBinding(), controller, this);
        viewModel.loadHotWords(20);
        binding.setViewModel(viewModel);

        FooterHistorySearchBinding footerHistorySearchBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.footer_history_search_layout, null, false);
        footerHistorySearchBinding.setViewModel(viewModel);
        binding.historyListView.addFooterView(footerHistorySearchBinding.getRoot());

        String keyWord = getIntent().getStringExtra("keyWord");
        // A keyword passed in is put in the box with the cursor at its end; the watcher is added
        // afterwards, so this prefill does not trigger a search.
        if (!TextUtils.isEmpty(keyWord)) {
            binding.titleSearchBinding.etSearch.setText(keyWord);
            binding.titleSearchBinding.etSearch.setSelection(keyWord.length());
        }

        binding.titleSearchBinding.tvBaseTitleLeft.setOnClickListener(this);
        binding.titleSearchBinding.tvBaseTitleRight.setOnClickListener(this);

        binding.titleSearchBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Each edit with text runs a new search on the full current string.
                if (str.length() > 0) {
                    binding.wordsListView.setVisibility(View.VISIBLE);
                    binding.historyLayout.setVisibility(View.GONE);
                    viewModel.search(s.toString());
                } else {
                    binding.wordsListView.setVisibility(View.GONE);
                    binding.historyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_base_title_left:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_base_title_right:
                // The input is trimmed, so text made only of spaces gets the toast instead of a
                // search.
                String input = binding.titleSearchBinding.etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    showToast("请输入搜索内容");
                } else {
                    hideKeyboard();

                    // 跳转到搜索列表。
                    controller.getDataRepository().getSearchHistory().addSearchHistory(input);
                    // GoodsListActivity reads the "keyWord" extra and, when it is not null, opens
                    // in search mode.
                    Bundle bundle = new Bundle();
                    bundle.putString("keyWord", input);
                    ActivityUtils.startActivity(GoodsListActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden before the base class tears the activity down.
        hideKeyboard();
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.error("onResume");
        // Runs on every return to the screen, so a search saved before leaving shows up; with no
        // history, the flow content is shown and the history list is hidden.
        List<String> searchHistoryList = controller.getDataRepository().getSearchHistory().getSearchHistory();
        if (searchHistoryList.size() == 0) {
            binding.searchContentLayout.setVisibility(View.GONE);
            binding.flowContent.setVisibility(View.VISIBLE);
            binding.recycleContent.setVisibility(View.GONE);
        } else {
            binding.searchContentLayout.setVisibility(View.VISIBLE);
            binding.flowContent.setVisibility(View.GONE);
            binding.recycleContent.setVisibility(View.VISIBLE);
            viewModel.updateHistory(searchHistoryList);
        }
    }

    @Override
    protected void onStop() {
        // Hides the keyboard whenever the screen stops, for example when the search result list
        // opens on top of it.
        super.onStop();
        hideKeyboard();
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_search, null, false);
        setContentView(binding.getRoot());
    }
}
