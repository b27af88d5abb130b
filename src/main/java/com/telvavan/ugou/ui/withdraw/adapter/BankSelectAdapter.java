/*
 * Lists bank entries for selection, one data-bound row per entry. It keeps the caller's list
 * directly rather than copying it. Each bind logs the bank name and logo and wires a click that
 * passes the position and entry to an optional listener.
 */
package com.telvavan.ugou.ui.withdraw.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemDialogBankInfoBinding;
import com.telvavan.ugou.model.LoadBankInfoBean;
import com.telvavan.ugou.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 银行信息显示适配器
 */
public class BankSelectAdapter extends RecyclerView.Adapter<BankSelectAdapter.BankSelectViewHolder> {
    private List<LoadBankInfoBean.LoadBankInfoData.LoadBankInfoList> bankInfos = new ArrayList<>();
    private OnBankSelectListener listener;

    /**
     * This stores the caller's reference, not a copy, so changes the caller makes appear after a
     * notify. A null list is allowed, and getItemCount then reports 0.
     */
    public BankSelectAdapter(List<LoadBankInfoBean.LoadBankInfoData.LoadBankInfoList> bankInfos) {
        this.bankInfos = bankInfos;
    }

    @Override
    public BankSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDialogBankInfoBinding itemDialogBankInfoBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dialog_bank_info, null, false);
        return new BankSelectViewHolder(itemDialogBankInfoBinding);
    }

    @Override
    public void onBindViewHolder(BankSelectViewHolder holder, final int position) {
        final LoadBankInfoBean.LoadBankInfoData.LoadBankInfoList bankInfo = bankInfos.get(position);
        // Runs on every bind, including rebinds while scrolling, and logs at error level.
        LogUtils.error("name:" + bankInfo.getBankname() + ",Logo:" + bankInfo.getLogo());
        holder.binding.setBankInfo(bankInfo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped while no listener is set. The listener is read at click time,
                // so it can be set after rows are bound.
                if (listener != null)
                    listener.onItemClick(v, position, bankInfo);
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null turns click delivery off.
     */
    public void setListener(OnBankSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // This guard is what makes the null list from the constructor safe.
        return bankInfos != null ? bankInfos.size() : 0;
    }

    public interface OnBankSelectListener {
        void onItemClick(View view, int position, LoadBankInfoBean.LoadBankInfoData.LoadBankInfoList bankInfo);
    }

    public class BankSelectViewHolder extends RecyclerView.ViewHolder {
        private ItemDialogBankInfoBinding binding;

        public BankSelectViewHolder(ItemDialogBankInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
