/*
 * Caches child-view lookups in a SparseArray kept as the root view's tag.
 */
package com.telvavan.ugou.utils;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
    /**
     * The root's tag must be unset or already this cache, since any other tag object makes the
     * cast throw. Ids that are not found are stored as null and looked up again on the next call.
     */
    @SuppressWarnings("unchecked")
    /**
     * 缓存findviewid的路径
     * @param view 根 view
     */
    public static <T extends View> T findViewCached(View view, int resId) {
        Log.e("view",view.getTag()+"");
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (null == viewHolder) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(resId);
        if (null == childView) {
            childView = view.findViewById(resId);
            viewHolder.put(resId, childView);
        }
        return (T) childView;
    }
}
