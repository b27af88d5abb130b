/*
 * A picker with three wheels whose selected indexes are reported on 确定. setPicker loads the data:
 * a null second- or third-level list hides that wheel. With linkage, selecting on wheel1 reloads
 * wheel2 from options2 at that index and resets it to the top. Selecting on wheel1 or wheel2 also
 * reloads wheel3 from options3 at both indexes. Every list shown is converted to strings through
 * String.valueOf.
 */
package com.telvavan.ugou.ui.view.pickerview;

import android.content.Context;
import android.view.View;

import com.telvavan.ugou.ui.view.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three linked wheels (e.g. province, city, district): with linkage the second wheel shows
 * the list of the first wheel's item, and the third that of the first two. 确定 reports the three
 * indexes.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    /**
     * Without linkage, wheel2 shows every second-level item at once and the wheel listeners change
     * nothing.
     */
    private boolean linkage;
    private OnOptionsSelectListener onOptionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage && options2 != null) {
                    // An index past the end of options2 gives an empty wheel instead of an
                    // exception.
                    wheel2.setItems(texts(index < options2.size() ? options2.get(index) : null));
                    // Reset to 0 so wheel2 never points past the end of a shorter new list.
                    wheel2.setCurrentItem(0);
                    updateThird();
                }
            }
        });
        wheel2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage) {
                    updateThird();
                }
            }
        });
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.linkage = linkage;
        wheel1.setItems(texts(options1));
        wheel1.setCurrentItem(0);
        if (options2 == null) {
            wheel2.setVisibility(View.GONE);
        } else {
            // Without linkage, the lists are joined: [[a, b], [c]] shows a, b, c. With linkage, an
            // empty options2 gives an empty wheel.
            wheel2.setItems(texts(linkage ? (options2.isEmpty() ? null : options2.get(0)) : flat(options2)));
            wheel2.setCurrentItem(0);
        }
        if (options3 == null) {
            wheel3.setVisibility(View.GONE);
        } else {
            updateThird();
        }
    }

    private void updateThird() {
        if (options3 == null) {
            return;
        }
        List<T> list = null;
        int i1 = wheel1.getCurrentItem();
        int i2 = wheel2.getCurrentItem();
        // Any gap in options3, whether an index out of range or a null inner list, leaves wheel3
        // empty rather than throwing.
        if (i1 < options3.size() && options3.get(i1) != null && i2 < options3.get(i1).size()) {
            list = options3.get(i1).get(i2);
        }
        wheel3.setItems(texts(list));
        wheel3.setCurrentItem(0);
    }

    private List<T> flat(List<List<T>> lists) {
        List<T> all = new ArrayList<>();
        for (List<T> list : lists) {
            all.addAll(list);
        }
        return all;
    }

    private List<String> texts(List<T> list) {
        List<String> texts = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                // Items are shown through String.valueOf, so a null item appears as "null".
                texts.add(String.valueOf(item));
            }
        }
        return texts;
    }

    public void setCyclic(boolean cyclic) {
        wheel1.setCyclic(cyclic);
        wheel2.setCyclic(cyclic);
        wheel3.setCyclic(cyclic);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.onOptionsSelectListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (onOptionsSelectListener != null) {
            // Reports positions, not items. A wheel that was never given items reports 0, because
            // getCurrentItem returns 0 for an empty wheel.
            onOptionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem());
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }
}
