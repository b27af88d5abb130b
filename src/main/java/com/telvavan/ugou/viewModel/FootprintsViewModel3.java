/*
 * Shows the user's shared footprints as a paged list grouped by calendar day, and manages
 * selecting and deleting entries. fetchPage asks the server for pages of 20, and onDataLoaded
 * hands each result to onFootprintsLoaded. Page 1 rebuilds footprintGroups and a new adapter.
 * Later pages merge into the existing groups, so the adapter must already exist from a page-1 load
 * before paging, selection or delete calls run. Selection state lives in the adapter's selected
 * ids, each item's selected flag, and the selectMode and suppressNextEvent flags. A delete sends
 * the joined ids and reloads when the server replies.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.Footprints;
import com.telvavan.ugou.model.FootprintsList;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.ui.my.adapter.ShareFootprintsAdapter;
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

public class FootprintsViewModel3 extends PagedViewModel {
    private final MemberApi api = ApiClient.createService(MemberApi.class);
    /**
     * Holds only the most recent delete request, so onActivityDestroy can unsubscribe it.
     */
    private Subscription subscription;

    private ShareFootprintsAdapter adapter;
    /**
     * One inner list per day, in the order each day first appears; page 1 replaces it and later
     * pages extend it.
     */
    private List<List<FootprintsList>> footprintGroups;
    // 标记是否处于全选模式
    private boolean selectMode;
    // 是否抑制下一次取消选择
    private boolean suppressNextEvent;

    public FootprintsViewModel3(ActivityBaseViewBinding baseBinding) {
        super(baseBinding);
    }

    /**
     * Keys each item by DateUtils.formatYmd of its share time, and the LinkedHashMap keeps days in
     * first-seen order. For items on days A, A, B, A the result is [A, A, A], [B]: a day that
     * appears again later joins its first group. An empty input gives an empty list.
     */
    private List<List<FootprintsList>> groupByDate(List<FootprintsList> sourceList) {
        List<List<FootprintsList>> groupList = new ArrayList<>();
        LinkedHashMap<String, List<FootprintsList>> temp = new LinkedHashMap<>();
        for (FootprintsList foot : sourceList) {
            String key = DateUtils.formatYmd(foot.getShareTime());
            if (temp.containsKey(key)) {
                temp.get(key).add(foot);
            } else {
                List<FootprintsList> newList = new ArrayList<>();
                newList.add(foot);
                temp.put(key, newList);
            }
        }
        for (Map.Entry<String, List<FootprintsList>> entry : temp.entrySet()) {
            groupList.add(entry.getValue());
        }
        return groupList;
    }

    // 处理删除结果
    void handleDeleteResult(Footprints collect) {
        LogUtils.debug(collect.getErrcode());
        reload();
    }

    // 删除选中的条目
    private void deleteSelected() {
        // Joins the ids as "3,7,9"; the trailing comma is trimmed below, and delete() ensures the
        // selection is non-empty.
        StringBuilder godsIds = new StringBuilder();
        for (Integer id : adapter.getSelectedIds()) {
            godsIds.append(id + ",");
        }
        if (godsIds.toString().endsWith(",")) {
            godsIds.deleteCharAt(godsIds.length() - 1);
        }
        LogUtils.debug("选中的有：" + godsIds);
        subscription = api.delShareGoodsByIds(1, Integer.MAX_VALUE, godsIds.toString(), CommonUtils.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(FootprintsAction.create(this));
    }

    /**
     * On page 1 the groups and adapter are rebuilt from scratch. On later pages the new groups are
     * appended, and the first of them is merged into the last existing group if both fall on the
     * same day.
     */
    public void onFootprintsLoaded(Footprints footprints) {
        if (getPage() == 1) {
            List<FootprintsList> firstPage = footprints.getData().getPage().getList();
            // A null list on page 1 becomes empty groups, so the adapter is still created.
            List<List<FootprintsList>> lists = groupByDate(firstPage != null ? firstPage : new ArrayList<FootprintsList>());
            footprintGroups = lists;
            adapter = new ShareFootprintsAdapter(this, footprintGroups);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            if (footprints.getData().getPage().getList() != null && footprints.getData().getPage().getList().size() != 0) {
                List<List<FootprintsList>> newLists = groupByDate(footprints.getData().getPage().getList());
                // Compares the share day of the last loaded item with that of the first new item.
                String dateStr = footprintGroups.get(footprintGroups.size() - 1).get(footprintGroups.get(footprintGroups.size() - 1).size() - 1).getShareTime();
                String newDateStr = newLists.get(0).get(0).getShareTime();
                LogUtils.debug("已有分享时间" + dateStr);
                LogUtils.debug("这次分享时间" + newDateStr);
                String lastDay = DateUtils.formatYmd(dateStr);
                String newDay = DateUtils.formatYmd(newDateStr);
                // Example: the last existing group is day X and the new groups are [X], [Y]. The X
                // items are appended to the existing group, that group is dropped from newLists,
                // and only [Y] is added.
                if (lastDay.equals(newDay)) {
                    List<FootprintsList> strings = footprintGroups.get(footprintGroups.size() - 1);
                    strings.addAll(newLists.get(0));
                    newLists.remove(0);
                    footprintGroups.addAll(newLists);
                } else {
                    footprintGroups.addAll(newLists);
                }
                adapter.notifyDataSetChanged();
            } else {
                // Steps the page counter back so the next load asks for the same page number
                // again.
                decrementPage();
                ToastUtils.showLongToast("没有更多数据啦!");
            }
        }
    }

    /**
     * With nothing selected, edit mode is turned off instead of sending a request.
     */
    public void delete() {
        if (adapter.getSelectedIds().size() == 0) {
            adapter.setModifyState(false);
            ToastUtils.showLongToast("没有删除记录");
        } else {
            deleteSelected();
        }
    }

    @Override
    public Observable<Footprints> fetchPage(int pageNo) {
        // Page size is fixed at 20; only the subscribe thread is set here.
        return api.getShareList(pageNo, 20, CommonUtils.getToken()).subscribeOn(Schedulers.io());
    }

    @Override
    public void onDataLoaded(Object result) {
        onFootprintsLoaded((Footprints) result);
    }

    @Override
    public void loadNextPage() {
        //如果是全选模式,加载下一页需要取消
        if (selectMode) {
            selectMode = false;
            EventBus.getDefault().post(new AllSelectedCancelEvent());
        }
        super.loadNextPage();
    }
    // 开始删除时, 开启编辑模式
    public void enterEditMode() {
        adapter.setModifyState(true);
    }
    // 停止删除时
    public void exitEditMode() {
        // Clears the ids here, then deselectAll also clears the item flags unless a suppression is
        // pending.
        adapter.setModifyState(false);
        adapter.getSelectedIds().clear();
        deselectAll();
    }
    // 停止选择时, 重置选择状态
    public void cancelSelectMode() {
        // Setting suppressNextEvent makes the next deselectAll call return after only resetting
        // the flag, so the current selections survive that one call.
        if (selectMode) {
            selectMode = false;
            // 需要抑制下一次取消所有
            suppressNextEvent = true;
            EventBus.getDefault().post(new AllSelectedCancelEvent());
        }
    }
    // 全选所有时, 开启选择模式并全选所有条目
    public void selectAll() {
        // Marks every loaded item and adds its shareId. Items loaded afterwards are not included,
        // which is why loadNextPage leaves select mode.
        selectMode = true;
        for (List<FootprintsList> list : footprintGroups) {
            for (FootprintsList item : list) {
                item.setSelected(true);
                adapter.getSelectedIds().add(item.getShareId());
            }
        }
        adapter.notifyDataSetChanged();
    }
    // 取消所有条目的选择状态
    public void deselectAll() {
        // 是否抑制本次取消所有
        if (suppressNextEvent) {
            suppressNextEvent = false;
        } else {
            // 标记不处于全选模式
            selectMode = false;
            adapter.getSelectedIds().clear();
            for (List<FootprintsList> list : footprintGroups) {
                for (FootprintsList item : list) {
                    item.setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityDestroy() {
        // Cancels a pending delete so its callback does not run after the screen is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onActivityDestroy();
    }
}
