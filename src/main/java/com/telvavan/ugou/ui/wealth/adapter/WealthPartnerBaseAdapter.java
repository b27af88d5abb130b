/*
 * Shows a short list of member-relation counts whose shape depends on displayType. Type 1 gives
 * three rows for the first-, second- and third-level partners, type 2 gives two rows for personal
 * and company agents, and any other type gives no rows. Each row shows a label and a count from
 * the same MemberRelationCountBean. Tapping a row packs all the counts into a
 * MemberRelationDataPacel and opens MyPartnerActivity or MyAgentActivity with the tapped position.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.model.MemberRelationDataPacel;
import com.telvavan.ugou.ui.agent.activity.MyAgentActivity;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.ViewFinder;

public class WealthPartnerBaseAdapter extends BaseAdapter {

    private MemberAccountData.DataBean.MemberRelationCountBean memberRelationCount;

    /**
     * Fixed at construction; it drives the row count, the labels and the activity opened on tap,
     * so all three must agree.
     */
    private int displayType;

    public WealthPartnerBaseAdapter(MemberAccountData.DataBean.MemberRelationCountBean memberRelationCount, int displayType) {
        this.memberRelationCount = memberRelationCount;
        this.displayType = displayType;
    }

    @Override
    public int getCount() {
        int count = 0;
        // The count must match the positions getView handles: 3 rows for type 1 (positions 0 to 2)
        // and 2 rows for type 2 (positions 0 and 1).
        if (displayType == 1) {
            count = 3;
        } else if (displayType == 2) {
            count = 2;

        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Rows have no backing item; getView reads the counts bean directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(UiUtils.getContext(), R.layout.item_wealth_partner, null);
        }
        TextView tvName = ViewFinder.findViewCached(convertView, R.id.item_wealth_partner_tv_name);
        TextView tvNumber = ViewFinder.findViewCached(convertView, R.id.item_wealth_partner_tv_number);
        // Each position sets both the label and the number, so a recycled row is fully rewritten.
        if (displayType == 1) {
            switch (position) {
                case 0:
                    tvName.setText("一级伙伴");
                    tvNumber.setText(memberRelationCount.friendCount1 + "");
                    break;
                case 1:
                    tvName.setText("二级伙伴");
                    tvNumber.setText(memberRelationCount.friendCount2 + "");
                    break;
                case 2:
                    tvName.setText("三级伙伴");
                    tvNumber.setText(memberRelationCount.friendCount3 + "");
                    break;
            }
        } else if (displayType == 2) {
            switch (position) {
                case 0:
                    tvName.setText("个人代理商");
                    tvNumber.setText(memberRelationCount.littleAgent + "");
                    break;
                case 1:
                    tvNumber.setText(memberRelationCount.bigAgent + "" );
                    tvName.setText("企业法人代理商");
            }
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All seven counts go into the parcelable, not only this row's, so the next screen
                // gets the full set; position tells it which row was tapped.
                MemberRelationDataPacel data=new MemberRelationDataPacel(
                        memberRelationCount.friendCount1,
                        memberRelationCount.friendCount2,
                        memberRelationCount.friendCount3,
                        memberRelationCount.littleAgent,
                        memberRelationCount.middleAgent,
                        memberRelationCount.bigAgent,
                        memberRelationCount.agentLevel);

                Bundle bd=new Bundle();
                bd.putParcelable("mrdata",data);
                bd.putInt("position",position);
                // cls stays null for a displayType other than 1 or 2, but such an adapter has no
                // rows that could be clicked.
                Class cls=null;
                if (displayType == 1) {
                    cls= MyPartnerActivity.class;
                }else if (displayType == 2) {
                    cls= MyAgentActivity.class;
                }
                ActivityUtils.startActivity(cls,bd);
            }
        });
        return convertView;
    }
}
