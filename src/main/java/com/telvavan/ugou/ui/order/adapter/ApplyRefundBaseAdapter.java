/*
 * Lists a fixed array of text options in a dialog as single-choice rows, each showing its text
 * beside a radio button whose check state comes from a parallel boolean array. Tapping a row makes
 * it the only checked entry, or unchecks it if it was already checked. The tap then redraws the
 * list, posts a position event on the default EventBus and dismisses the dialog given at
 * construction.
 */
package com.telvavan.ugou.ui.order.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.ViewFinder;
import com.telvavan.ugou.utils.event.MsgPositionEvent;

import de.greenrobot.event.EventBus;

public class ApplyRefundBaseAdapter extends BaseAdapter {

    private String[] mItemDesc;
    /**
     * One check flag per option, the same length as mItemDesc. The click handler leaves at most
     * one entry true.
     */
    private boolean[] mStates;
    private Dialog mDialog;

    public ApplyRefundBaseAdapter(String[] items, Dialog dialog) {
        this.mItemDesc = items;
        this.mDialog = dialog;
        mStates = new boolean[items.length];
    }

    @Override
    public int getCount() {
        return mItemDesc.length;
    }

    @Override
    public String getItem(int position) {
        return mItemDesc[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are. The text, check state and click listener are all
        // set again below, so nothing from the row's earlier position carries over.
        if (convertView == null) {
            convertView = UiUtils.inflateLayout(R.layout.item_apply_refund_dialog);
        }
        TextView textView = (TextView) ViewFinder.findViewCached(convertView, R.id.item_apply_refund_dialog_tv);
        RadioButton radioButton =
                (RadioButton) ViewFinder.findViewCached(convertView, R.id.item_apply_refund_dialog_rb);
        textView.setText(mItemDesc[position]);
        if (mStates[position]) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }

        // A new listener is set on every bind, so the position it captures always matches the
        // row's current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old state is read before the array is cleared. For example, tapping checked
                // row 2 gives newState false, so afterwards no row is checked. Tapping unchecked
                // row 2 leaves only row 2 checked.
                boolean newState = !mStates[position];
                for (int i = 0; i < mStates.length; i++) {
                    mStates[i] = false;
                }
                mStates[position] = newState;
                notifyDataSetChanged();

                MsgPositionEvent msgPositionEvent = new MsgPositionEvent();
                msgPositionEvent.setMsgType(1);
                msgPositionEvent.setPosition(position);
                // Subscribers get the tapped index with message type 1 before the dialog is
                // dismissed.
                EventBus.getDefault().post(msgPositionEvent);

                mDialog.dismiss();
            }
        });

        return convertView;
    }
}
