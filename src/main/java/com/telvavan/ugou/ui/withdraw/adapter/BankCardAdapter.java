/*
 * Shows bank cards in a RecyclerView. Each row is inflated through data binding and given its
 * card. The row background is tinted with the card's colour string when that string is a valid
 * colour; otherwise the row gets a fresh copy of its default background. Cards come in through
 * addData, which appends, or replaceData, which clears first; both redraw the whole list. A row
 * click goes to one optional listener, along with the row's position and card.
 */
package com.telvavan.ugou.ui.withdraw.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemBankCardBinding;
import com.telvavan.ugou.model.BankInfoBean.BankInfoData.CashBankDatasBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 银行卡列表适配器
 */
public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.BankCardViewHolder> {
    /**
     * The adapter owns this list. addData copies the caller's elements into it, so a later change
     * to the caller's list shows only after another addData or replaceData.
     */
    private List<CashBankDatasBean> bankCards = new ArrayList<>();
    /**
     * This may stay null. Clicks are ignored until setListener supplies a listener.
     */
    private OnBankCardClickListener listener;

    @Override
    public BankCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the item's root are not turned into
        // layout params.
        ItemBankCardBinding itemBankCardBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_bank_card, null, false);
        return new BankCardViewHolder(itemBankCardBinding);
    }

    @Override
    public void onBindViewHolder(final BankCardViewHolder holder, final int position) {
        final CashBankDatasBean bankCard = bankCards.get(position);
        // mutate() gives this row its own drawable state, so setColor tints only this row and not
        // others inflated from the same resource. The cast assumes the item background is a
        // GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) holder.binding.itemLayout.getBackground().mutate();
        // matches() tests the whole string, so only "#RRGGBB" passes, e.g. "#1A2B3C". Values like
        // "#FFF", "#AA1A2B3C" or an empty one get the default background instead of reaching
        // Color.parseColor, which throws on bad input.
        String compileStr = "^#[0-9ABCDEFabcdef]{6}";//颜色值规则
        String bankColor = bankCard.getBank_css();
        // A recycled row may still carry an earlier card's tint, so the else branch swaps in a new
        // drawable built from the default saved in the holder.
        if (!TextUtils.isEmpty(bankColor) && bankColor.matches(compileStr))
            drawable.setColor(Color.parseColor(bankColor));
        else
            holder.binding.itemLayout.setBackgroundDrawable(holder.defaultBackground.newDrawable());
        holder.binding.setBankInfo(bankCard);
        // The listener is read when the click happens, so a listener set after binding still
        // receives clicks. The position and card are the ones captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(v, position, bankCard);
            }
        });
    }

    public void setListener(OnBankCardClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list leaves the cards unchanged but still calls notifyDataSetChanged.
     */
    public void addData(List<CashBankDatasBean> list) {
        if (list != null)
            this.bankCards.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bankCards.size();
    }

    /**
     * A null list does nothing, not even a redraw, unlike addData. An empty list clears all cards.
     */
    public void replaceData(List<CashBankDatasBean> list) {
        if (list != null) {
            bankCards.clear();
            addData(list);
        }
    }

    class BankCardViewHolder extends RecyclerView.ViewHolder {
        private ItemBankCardBinding binding;
        private Drawable.ConstantState defaultBackground;

        public BankCardViewHolder(ItemBankCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The constant state is captured before onBindViewHolder mutates the background, so
            // newDrawable() later yields the untinted default.
            this.defaultBackground = binding.itemLayout.getBackground().getConstantState();
        }
    }

    /**
     * @brief 列表点击监听
     */
    public interface OnBankCardClickListener {
        void onItemClick(View view, int position, CashBankDatasBean bankInfo);
    }
}
