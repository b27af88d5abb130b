/*
 * Shows the user's agent relations as tabs. initData asks AccountLoader for account data, and the
 * callback's bindRelationData builds a relation parcel from seven counts, installs a pager adapter
 * with it and links the tab layout. On destroy, the agent fragment cache in FragmentFactory is
 * cleared.
 */
package com.telvavan.ugou.ui.agent.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityMyAgentBinding;
import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.model.MemberRelationDataPacel;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.agent.adapter.AgentPagerAdapter;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;
import com.telvavan.ugou.utils.LogUtils;

public class MyAgentActivity extends BaseActivity {
    private ActivityMyAgentBinding binding;
    private AgentPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "我的代理商");
    }

    @Override
    public void initData() {
        // The pager has no adapter until this callback delivers data.
        new AccountLoader().load(MyAgentAccountCallback.create(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FragmentFactory.clearAgentCache();
    }

    @Override
    public void setContentView() {
        binding=DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_myagent,null,false);
        setContentView(binding.getRoot());
    }

    void bindRelationData(MemberAccountData accountData) {
        // Throws NullPointerException if data or memberRelationCount is missing from the response.
        relationData = new MemberRelationDataPacel(accountData.data.memberRelationCount.friendCount1
                ,accountData.data.memberRelationCount.friendCount2
                ,accountData.data.memberRelationCount.friendCount3
                ,accountData.data.memberRelationCount.littleAgent
                ,accountData.data.memberRelationCount.middleAgent
                ,accountData.data.memberRelationCount.bigAgent
                ,accountData.data.memberRelationCount.agentLevel);

        pagerAdapter = new AgentPagerAdapter(getSupportFragmentManager(),relationData);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

            Bundle bundle = getIntent().getExtras();
            if(bundle == null){
                binding.viewPager.setCurrentItem(0,false);
            }else {
                // An extra position of 2, for example, jumps straight to the third tab with no
                // scroll animation. With no bundle or no key, the pager opens on tab 0.
                int position = bundle.getInt("position",0);
                LogUtils.debug("接收到的位置是:"+position);
                binding.viewPager.setCurrentItem(position,false);
            }

    }

    /**
     * Null until bindRelationData runs.
     */
    public  MemberRelationDataPacel relationData;
}
