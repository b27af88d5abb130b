package com.telvavan.ugou.ui.view.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps another adapter, placing header views before its items and footer views after them. Inner
 * view types must stay outside the header range from -1000 and the footer range from -2000, or
 * they will be taken for headers or footers.
 */
public class HeaderFooterAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final T innerAdapter;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public HeaderFooterAdapter(T adapter) {
        innerAdapter = adapter;
    }

    /**
     * This receives a view type, not a position. For example, two headers give the types -1000 and
     * -999, so -998 is not a header.
     */
    private boolean isHeaderPosition(int position) {
        return position >= -1000 && position < (headers.size() - 1000);
    }

    /**
     * Checks if a given item position belongs to the footer view
     *
     * @param position position to be checked
     * @return true if the position corresponds to a footer, false otherwise
     */
    private boolean isFooterPosition(int position) {
        return position >= -2000 && position < (footers.size() - 2000);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderPosition(viewType)) {
            // Here viewType + 1000 is already zero or more, so -999 gives index 1.
            final int headerIndex = Math.abs(viewType + 1000);
            View header = headers.get(headerIndex);
            return new RecyclerView.ViewHolder(header) {
            };
        } else if (isFooterPosition(viewType)) {
            // Same as in the case of the header construction, but in this case depending on the actual footer index
            final int footerIndex = Math.abs(viewType + 2000);
            View footer = footers.get(footerIndex);
            return new RecyclerView.ViewHolder(footer) {
            };
        } else {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Check if it's any of the header or footer positions before binding with the inner adapter
        if ((position < this.headers.size()) || position >= this.headers.size() + this.innerAdapter.getItemCount()) {
            return;
        }

        this.innerAdapter.onBindViewHolder(holder, position - this.headers.size());
    }

    /**
     * Controls the visibility of the footer views.
     *
     * @param visible true to set the footers to be visible, false to hide them
     */
    public void setFooterVisibility(boolean visible) {
        for (View footer : footers) {
            // GONE only hides the footers; they still count in getItemCount.
            footer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adds the specified footer at the end of the list.
     *
     * @param footer footer view to add
     */
    public void addFooterView(@NonNull View footer) {
        if (footer == null) {
            throw new IllegalArgumentException("You can't have a null footer!");
        }

        this.footers.add(footer);
    }

    @Override
    public int getItemCount() {
        return headers.size() + this.innerAdapter.getItemCount() + footers.size();
    }

    /**
     * Headers get the view type (position - 1000), so the header at index k has the value -1000 + k.
     * Footers get (position - 2000 - headers - inner items), so the footer at index k has the value -2000 + k.
     *
     * @param position index of the item in the adapter
     * @return the view type offset specific to headers and footers or, in the case of the "normal" items, the one
     * form the {@link HeaderFooterAdapter#innerAdapter}
     */
    @Override
    public int getItemViewType(int position) {
        // For example, with two headers and five inner items, position 8 gives 8 - 2000 - 2 - 5 =
        // -1999, which is footer index 1.
        return (position < this.headers.size())
                ? (position - 1000)
                : (position < this.headers.size() + this.innerAdapter.getItemCount())
                ? this.innerAdapter.getItemViewType(position - this.headers.size())
                : (position - 2000 - this.headers.size() - this.innerAdapter.getItemCount());
    }

}
