/*
 * Feeds a two-page ViewPager. Each page's fragment comes from FragmentFactory.getAgentFragment by
 * position, and each tab title is built from the relation counts. As a FragmentStatePagerAdapter,
 * it may destroy off-screen page fragments and keep only their saved state.
 */
package com.telvavan.ugou.ui.agent.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.telvavan.ugou.model.MemberRelationDataPacel;
import com.telvavan.ugou.ui.FragmentFactory;

public class AgentPagerAdapter extends FragmentStatePagerAdapter{

    /**
     * Held by reference and read on each getPageTitle call, so the titles show its counts at the
     * moment the pager asks for them.
     */
    private MemberRelationDataPacel relation;

    public AgentPagerAdapter(FragmentManager fm, MemberRelationDataPacel relation) {
        super(fm);
        this.relation = relation;
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentFactory.getAgentFragment(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title=null;
        // Position 0 shows bigAgent and position 1 shows littleAgent, and a count of 0 becomes
        // "暂无". For example, bigAgent = 5 gives "企业法人代理商\n5".
        switch (position) {

            case 0:
                if (relation.bigAgent==0) {
                    title="企业法人代理商"+"\n"+"暂无";
                }else {
                    title="企业法人代理商"+"\n"+relation.bigAgent;
                }
                break;

            case 1:
                if (relation.littleAgent==0) {
                    title="个人代理商"+"\n"+"暂无";
                }else {
                    title="个人代理商"+"\n"+relation.littleAgent;
                }
                break;
        }
        SpannableString s = new SpannableString(title);
        // Shrinks the text after the newline to the end. For "个人代理商\n3", the label and the newline
        // are skipped, so only "3" is shrunk.
        s.setSpan(new RelativeSizeSpan(0.8f), title.indexOf('\n') + 1,title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return s;
    }
}
