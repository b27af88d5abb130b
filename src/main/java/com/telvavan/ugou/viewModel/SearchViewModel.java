/*
 * Backs the search screen: it loads hot words into a HotWordAdapter and a tag flow layout, shows a
 * search-history list, and fetches keyword suggestions into a list adapter it builds on first use.
 * Every way of picking a word follows one path: a suggestion row, a related word, a flow tag or a
 * hot word. The word is added to search history, GoodsListActivity is started with it under
 * keyWord, and then ActivityUtils.finishActivity is called. Network results arrive on the main
 * thread through the package's Action1 classes. The hot-words and suggestion subscriptions are
 * kept so onActivityDestroy can cancel them.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ItemSearchWordsBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.SearchHotWordsBean;
import com.telvavan.ugou.model.SearchWords;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.GoodsListApi;
import com.telvavan.ugou.ui.classify.activity.GoodsListActivity;
import com.telvavan.ugou.ui.classify.activity.SearchActivity;
import com.telvavan.ugou.ui.classify.adapter.HistorySearchAdapter;
import com.telvavan.ugou.ui.classify.adapter.HotWordAdapter;
import com.telvavan.ugou.ui.shoppingCart.adapter.ComonAdapter;
import com.telvavan.ugou.ui.view.flowlayout.FlowLayout;
import com.telvavan.ugou.ui.view.flowlayout.FlowLayoutAdapter;
import com.telvavan.ugou.ui.view.flowlayout.TagFlowLayout;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchViewModel extends ListViewModel<BaseEntity> implements HotWordAdapter.OnHotWordClickListener {
    /**
     * Built on the first search call, wrapping wordsList, so it stays null until then.
     */
    private ComonAdapter<SearchWords.WordsData.SearchWold> searchWordAdapter;
    private Subscription hotWordsSubscription;
    /**
     * Holds the suggestion request in flight. search cancels it before starting a new one, so an
     * older query's result is not bound after a newer query starts.
     */
    private Subscription suggestSubscription;
    public HotWordAdapter hotWordsAdapter = new HotWordAdapter();
    public int orientation = 0;
    /**
     * Soft reference to the screen. get() returns null once the referent is cleared, and search
     * checks for that before it touches any views.
     */
    private SoftReference<SearchActivity>
            activityRef;
    private GoodsListApi service;
    private ConfigHub controller;
    public HistorySearchAdapter historyAdapter;
    /**
     * Backing list shared with searchWordAdapter. bindSearchWords refills it in place, so the
     * adapter sees the change without being recreated.
     */
    List<SearchWords.WordsData.SearchWold> wordsList = new ArrayList<>();

    public SearchViewModel(ActivityBaseViewBinding baseBinding, final ConfigHub controller,
                           SearchActivity context) {
        super(baseBinding);
        this.activityRef = new SoftReference<>(context);
        this.service = ApiClient.createService(GoodsListApi.class);

        this.hotWordsAdapter.setOnHotWordClickListener(this);
        this.controller = controller;
        this.historyAdapter = new HistorySearchAdapter(controller);
        // A click on a suggestion row records the item's words value, not its displayed showWords,
        // and opens the goods list for that value.
        activityRef.get().binding.wordsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchWords.WordsData.SearchWold bean = (SearchWords.WordsData.SearchWold) parent.getItemAtPosition(position);
                controller.getDataRepository().getSearchHistory().addSearchHistory(bean.words);

                Bundle bundle = new Bundle();
                bundle.putString("keyWord", bean.words);
                ActivityUtils.startActivity(GoodsListActivity.class, bundle);
                ActivityUtils.finishActivity();
            }
        });

        activityRef.get().binding.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag's text is the hot word itself, because the flow adapter's getView sets
                // it with setText.
                String word = ((TextView) view).getText().toString();
                controller.getDataRepository().getSearchHistory().addSearchHistory(word);

                Bundle bundle = new Bundle();
                bundle.putString("keyWord", word);
                ActivityUtils.startActivity(GoodsListActivity.class, bundle);
                ActivityUtils.finishActivity();
                return false;
            }
        });
    }

    /**
     * Runs on the main thread through HotWordsLoadAction. The same word list feeds both the
     * HotWordAdapter and a new FlowLayoutAdapter, which builds one tag view per word from
     * item_search_hot.
     */
    void bindHotWords(SearchHotWordsBean hotWordsBean) {
        hideLoading();

        // Raw List type: the FlowLayoutAdapter<String> below treats each element as a String.
        List words = hotWordsBean.getData().getWords();
        hotWordsAdapter.replaceData(words);

        activityRef.get().binding.flowLayout.setAdapter(new FlowLayoutAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = View.inflate(UgouApplication.getContext(), R.layout.item_search_hot, null);
                TextView tv = (TextView) view.findViewById(R.id.search_hot_words_tv);
                tv.setText(s);
                return view;
            }
        });
    }

    void bindSearchWords(SearchWords searchWords) {
        // An empty suggestion list is ignored, so the previous suggestions stay on screen.
        // Otherwise the list is replaced and redrawn.
        if (searchWords.data.goodsSearchWordsList.size() > 0) {
            wordsList.clear();
            wordsList.addAll(searchWords.data.goodsSearchWordsList);
            searchWordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Static so the shared HotWordsErrorLogAction instance can call it without holding a view
     * model.
     */
    static void printHotWordsError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Reached through HotWordsErrorAction. It ends the loading state started in loadHotWords and
     * logs only the throwable's message.
     */
    final void onHotWordsError(Throwable throwable) {
        hideLoading();
        LogUtils.error("搜索热词---出错了:" + throwable.getMessage());
    }

    public void updateHistory(List<String> data) {
        historyAdapter.replaceData(data);
    }

    public void search(String words) {
        // Nothing happens, and no request is sent, when the activity reference has been cleared.
        if (activityRef.get() != null) {
            // The adapter is built once over wordsList and attached to wordsListView. Later calls
            // reuse it and only replace the request.
            if (searchWordAdapter == null) {
                searchWordAdapter = new ComonAdapter<SearchWords.WordsData.SearchWold>(activityRef.get().getLayoutInflater(), R.layout.item_search_words, 118, wordsList, new ComonAdapter.BindDataListener<SearchWords.WordsData.SearchWold>() {
                    @Override
                    public void onBind(ViewDataBinding binding, SearchWords.WordsData.SearchWold mData) {
                        ItemSearchWordsBinding itemBinding = (ItemSearchWordsBinding) binding;
                        itemBinding.mainWordsText.setText(mData.showWords);
                        // Shows as many of the three related-word views as there are related
                        // words, up to three. For example, two related words show the first two
                        // views and hide the third.
                        if (mData.aboutWords.size() <= 0) {
                            itemBinding.words1Text.setVisibility(View.GONE);
                            itemBinding.words2Text.setVisibility(View.GONE);
                            itemBinding.words3Text.setVisibility(View.GONE);
                        } else if (mData.aboutWords.size() == 1) {
                            itemBinding.words1Text.setVisibility(View.VISIBLE);
                            itemBinding.words2Text.setVisibility(View.GONE);
                            itemBinding.words3Text.setVisibility(View.GONE);
                        } else if (mData.aboutWords.size() == 2) {
                            itemBinding.words1Text.setVisibility(View.VISIBLE);
                            itemBinding.words2Text.setVisibility(View.VISIBLE);
                            itemBinding.words3Text.setVisibility(View.GONE);
                        } else {
                            itemBinding.words1Text.setVisibility(View.VISIBLE);
                            itemBinding.words2Text.setVisibility(View.VISIBLE);
                            itemBinding.words3Text.setVisibility(View.VISIBLE);
                        }
                        // Fills in text and click handlers for at most three related words.
                        // Indices at or past the list size are skipped, and those views were
                        // hidden by the visibility step above.
                        for (int i = 0; i < 3; i++) {
                            if (i < mData.aboutWords.size()) {
                                switch (i) {
                                    case 0:
                                        itemBinding.words1Text.setText(mData.aboutWords.get(i).showWords);
                                        itemBinding.words1Text.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Each handler reads mData.aboutWords at a fixed
                                                // index, records that entry's words value, and opens
                                                // the goods list for it.
                                                controller.getDataRepository().getSearchHistory().addSearchHistory(mData.aboutWords.get(0).words);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("keyWord", mData.aboutWords.get(0).words);
                                                ActivityUtils.startActivity(GoodsListActivity.class, bundle);
                                                ActivityUtils.finishActivity();
                                            }
                                        });
                                        break;
                                    case 1:
                                        itemBinding.words2Text.setText(mData.aboutWords.get(i).showWords);
                                        itemBinding.words2Text.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                controller.getDataRepository().getSearchHistory().addSearchHistory(mData.aboutWords.get(1).words);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("keyWord", mData.aboutWords.get(1).words);
                                                ActivityUtils.startActivity(GoodsListActivity.class, bundle);
                                                ActivityUtils.finishActivity();
                                            }
                                        });
                                        break;
                                    case 2:
                                        itemBinding.words3Text.setText(mData.aboutWords.get(i).showWords);
                                        itemBinding.words3Text.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                controller.getDataRepository().getSearchHistory().addSearchHistory(mData.aboutWords.get(2).words);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("keyWord", mData.aboutWords.get(2).words);
                                                ActivityUtils.startActivity(GoodsListActivity.class, bundle);
                                                ActivityUtils.finishActivity();
                                            }
                                        });
                                        break;
                                }
                            }
                        }
                    }
                });
                activityRef.get().binding.wordsListView.setAdapter(searchWordAdapter);
            }
            // Cancels the previous suggestion request so a slower, older response cannot overwrite
            // the list for the newer query.
            if (suggestSubscription != null) {
                suggestSubscription.unsubscribe();
            }
            suggestSubscription = service.getGoodsSearchWords(words)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SearchWordsLoadAction.of(this),
                            HotWordsErrorLogAction.get());
        }

    }

    /**
     * Clears the stored history and loads the now-cleared list into the adapter. It then hides
     * historyLayout and recycleContent and shows flowContent.
     */
    public void clearHistory(View view) {
        controller.getDataRepository().getSearchHistory().clear();
        List<String> list = controller.getDataRepository().getSearchHistory().getSearchHistory();
        historyAdapter.replaceData(list);
        activityRef.get().binding.historyLayout.setVisibility(View.GONE);
        activityRef.get().binding.flowContent.setVisibility(View.VISIBLE);
        activityRef.get().binding.recycleContent.setVisibility(View.GONE);
    }

    public void loadHotWords(int limit) {
        // checkNetwork and showLoading come from the base class. The loading state is hidden again
        // by bindHotWords or onHotWordsError, and limit is passed straight to getSearchHotWords.
        checkNetwork();
        showLoading();
        hotWordsSubscription = service.getSearchHotWords(limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HotWordsLoadAction.of(this),
                        HotWordsErrorAction.of(this));
    }

    @Override
    public void onHotWordClick(View view, int pos) {
        String word = ((TextView) view).getText().toString();
        controller.getDataRepository().getSearchHistory().addSearchHistory(word);

        Bundle bundle = new Bundle();
        bundle.putString("keyWord", word);
        ActivityUtils.startActivity(GoodsListActivity.class, bundle);
        ActivityUtils.finishActivity();
    }

    @Override public void onActivityDestroy() {
        // Cancels whichever requests were started. Each field stays null if its request never ran,
        // which is what the null checks cover.
        if (hotWordsSubscription != null) {
            hotWordsSubscription.unsubscribe();
        }

        if (suggestSubscription != null) {
            suggestSubscription.unsubscribe();
        }
    }
}
