/*
 * Shows the paged viewing history grouped by day and lets the user select and delete entries.
 * fetchPage requests 20 records at a time, and each page comes through onDataLoaded to
 * bindFootprints, which rebuilds or extends footprintGroups. The adapter reads the same
 * footprintGroups list and holds the selected ids. The allSelected and skipClear flags link
 * selectAll, clearSelection, deselectAllSilently and loadNextPage. delete sends the selected ids
 * as one comma-separated string, and the response triggers a reload.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BaseModel;
import com.telvavan.ugou.model.Footprints;
import com.telvavan.ugou.model.FootprintsList;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.ui.my.adapter.FootprintsAdapter;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.DateUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.event.AllSelectedCancelEvent;
import com.telvavan.ugou.viewModel.wealth.PagedViewModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FootprintsViewModel2 extends PagedViewModel {

    private final MemberApi api = ApiClient.createService(MemberApi.class);
    /**
     * Items grouped per calendar day, in the order the days first appear; the adapter is built
     * over this same list, so changes show after notifyDataSetChanged.
     */
    private List<List<FootprintsList>> footprintGroups;
    private FootprintsAdapter adapter;
    private boolean allSelected;
    private boolean skipClear;
    private Subscription subscription;

    public FootprintsViewModel2(ActivityBaseViewBinding baseBinding) { super(baseBinding); }

    void showDeleteResult(BaseModel model){
        LogUtils.debug(model.getErrcode());
        reload();
    }

    /**
     * Buckets items by DateUtils.formatYmd of their last view time in a LinkedHashMap, so groups
     * follow first appearance. Example: A(day 1), B(day 2), C(day 1) gives [[A, C], [B]].
     */
    private List<List<FootprintsList>> groupByDate(List<FootprintsList> items) {
        List<List<FootprintsList>> groups = new ArrayList<>();
        Map<String, List<FootprintsList>> dateMap = new LinkedHashMap<>();
        for (FootprintsList item : items) {
            String dateKey = DateUtils.formatYmd(item.getLastViewTime());
            if (dateMap.containsKey(dateKey)) {
                dateMap.get(dateKey).add(item);
            } else {
                List<FootprintsList> group = new ArrayList<>();
                group.add(item);
                dateMap.put(dateKey, group);
            }
        }
        for (Map.Entry<String, List<FootprintsList>> entry : dateMap.entrySet()) {
            groups.add(entry.getValue());
        }
        return groups;
    }

    private void submitDelete() {
        // Appends each id and a comma, then drops the trailing comma: ids 3 and 7 give "3,7," and
        // then "3,7".
        StringBuilder builder = new StringBuilder();
        for (Integer mId : adapter.getSelectedIds()) {
            builder.append(mId + ",");
        }
        if (builder.toString().endsWith(",")) {
            builder.deleteCharAt(builder.length() -1);
        }

        LogUtils.debug("选中的有："+ builder);
        // The response goes to showDeleteResult, which reloads the list.
        subscription = api.delViewHistory(builder.toString(), CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteResultAction.of(this));
    }

    public void bindFootprints(Footprints footprints) {
        // Page 1 replaces the groups and builds a fresh adapter; later pages append to the
        // existing groups and read their last group, so at least one group must already exist.
        if (getPage() == 1) {
            footprintGroups = groupByDate(footprints.getData().getPage().getList());
            adapter = new FootprintsAdapter(this, footprintGroups);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // An empty later page rolls the page counter back, so the next loadNextPage asks for
            // the same page again.
            if (footprints.getData().getPage().getList() == null || footprints.getData().getPage().getList().size()==0){
                decrementPage();
                ToastUtils.showLongToast("没有更多数据啦!");
            } else {
                List<List<FootprintsList>> lists = groupByDate(footprints.getData().getPage().getList());
                String lastViewTime = footprintGroups.get(footprintGroups.size() - 1).get(footprintGroups.get(footprintGroups.size() - 1).size() - 1).getLastViewTime();

                String newViewTime = lists.get(0).get(0).getLastViewTime();

                LogUtils.debug("已有观看时间lastViewTime");
                LogUtils.debug("这次观看时间lastViewTime2");
                // One day can span two pages. If the last shown item and the first new item fall
                // on the same day, the new first group joins the last old group. Example: old ends
                // with day 5 and new is [[day 5], [day 4]]; the day 5 items join the old group and
                // only [day 4] is appended.
                if (DateUtils.formatYmd(lastViewTime).equals(DateUtils.formatYmd(newViewTime))) {
                    footprintGroups.get(footprintGroups.size() - 1).addAll(lists.get(0));
                    lists.remove(0);
                    footprintGroups.addAll(lists);
                } else {
                    footprintGroups.addAll(lists);
                }

                adapter.notifyDataSetChanged();
            }
        }
    }

    public void delete() {
        // With nothing selected, edit mode is left and no request is sent.
        if (adapter.getSelectedIds().size() == 0) {
            adapter.setModifyState(false);
            ToastUtils.showLongToast("没有删除记录");
        } else {
            submitDelete();
        }
    }

    @Override
    public void loadNextPage() {
        // Leaving the all-selected state before paging means items from the next page are not
        // treated as already selected. AllSelectedCancelEvent tells listeners the flag was dropped.
        if (allSelected) {
            allSelected = false;
            EventBus.getDefault().post(new AllSelectedCancelEvent());
        }
        super.loadNextPage();
    }

    public void enterEditMode() {
        adapter.setModifyState(true);
    }

    public void exitEditMode() {
        adapter.setModifyState(false);
        // Ids are cleared here as well because clearSelection returns early once after
        // deselectAllSilently.
        adapter.getSelectedIds().clear();
        clearSelection();
    }

    /**
     * Drops the all-selected flag and makes the next clearSelection() call a no-op.
     */
    public void deselectAllSilently() {
        if (allSelected) {
            allSelected = false;
            skipClear = true;
            EventBus.getDefault().post(new AllSelectedCancelEvent());
        }
    }

    public void selectAll() {
        allSelected = true;
        // Marks every loaded item and records its godsid; items from later pages are not covered,
        // which is why loadNextPage drops the flag.
        for (List<FootprintsList> group : footprintGroups) {
            for (FootprintsList item : group) {
                item.setSelected(true);
                adapter.getSelectedIds().add(item.getGodsid());
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void clearSelection() {
        // Consumes the one-shot skip set by deselectAllSilently and leaves item flags and ids as
        // they are.
        if (skipClear) {
            skipClear = false;
            return;
        }
        allSelected = false;
        adapter.getSelectedIds().clear();
        for (List<FootprintsList> group : footprintGroups) {
            for (FootprintsList item : group) {
                item.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityDestroy() {
        // Cancels a pending delete request before the base class cleanup runs.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onActivityDestroy();
    }

    @Override
    public void onDataLoaded(Object data) {
        bindFootprints((Footprints) data);
    }

    @Override
    public Observable<Footprints> fetchPage(int page) {
        // Requests page number page with 20 records and the current token, subscribed on the io
        // scheduler.
        return api.getViewHistory(page, 20, CommonUtils.getToken())
                .subscribeOn(Schedulers.io());
    }
}
