/*
 * Shows the user's friends as tabs, with one pager page for each relation level, built from the
 * member account data in the data repository. The title shows the count for the selected tab:
 * friendCount1, friendCount2 or friendCount3 for tab positions 0, 1 and 2. Every edit of the
 * search field is stored in keyword and posted on the default EventBus as a ContentEvent, so any
 * subscriber, such as the list pages, gets the full current text. If no account data is present,
 * the pager, tabs and search listener are not set up at all.
 */
package com.telvavan.ugou.ui.payment.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityTransferMoneyBuddyListBinding;
import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.payment.adapter.MemberRelationPagerAdapter;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.event.ContentEvent;

import de.greenrobot.event.EventBus;

/**
 * 我的好友列表页面
 */
public class TransferMoneyBuddyListActivity extends BaseActivity {

    private ActivityTransferMoneyBuddyListBinding binding;
    /**
     * Public, and holds the latest search text after each edit. It is null until the first edit.
     */
    public String keyword;
    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "");
    }

    @Override
    public void initData() {
        // Uses cached account data rather than a request, so the counts are only as fresh as the
        // repository.
        final MemberAccountData data = controller.getDataRepository().getAccount().getAccountData();
        if (data != null) {
            final MemberAccountData.DataBean.MemberRelationCountBean relationCount = data.data.memberRelationCount;

            // The adapter gets the relation counts, so each page can be built for its level.
            MemberRelationPagerAdapter pagerAdapter = new MemberRelationPagerAdapter(getSupportFragmentManager(), relationCount);

            // The initial title matches tab 0, because the pager starts on position 0 and
            // onPageSelected is not called for that first page.
            getViewBinding().baseTitle.setTitleWithBackArrow(this, "" + relationCount.friendCount1 + ")");
            binding.viewPager.setAdapter(pagerAdapter);
            // Keeps up to three pages on either side of the current one alive, so moving between
            // tabs does not rebuild their fragments.
            binding.viewPager.setOffscreenPageLimit(3);
            binding.tabLayout.setupWithViewPager(binding.viewPager);

            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Any position other than 0, 1 or 2 leaves the title unchanged.
                    switch (position) {
                        case 0:
                            getViewBinding().baseTitle.setTitleWithBackArrow(TransferMoneyBuddyListActivity.this, "" + relationCount.friendCount1 + ")");
                            break;
                        case 1:
                            getViewBinding().baseTitle.setTitleWithBackArrow(TransferMoneyBuddyListActivity.this, "" + relationCount.friendCount2 + ")");
                            break;
                        case 2:
                            getViewBinding().baseTitle.setTitleWithBackArrow(TransferMoneyBuddyListActivity.this, "" + relationCount.friendCount3 + ")");
                            break;
                    }
                }
            });
            binding.searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    LogUtils.error("beforeTextChanged-=" + s.toString());
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    LogUtils.error("onTextChanged-=" + s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    LogUtils.error("afterTextChanged-=" + s.toString());
                    keyword = s.toString();
                    ContentEvent contentEvent=new ContentEvent();
                    contentEvent.setContent(s.toString());
                    EventBus.getDefault().post(contentEvent);
                }
            });
        }

    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_transfer_money_buddy_list, null, false);

        // Makes the shared title container transparent before the page content is attached.
        getViewBinding().baseTitle.binding.rlTitleContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.white),0x33);
    }

}
