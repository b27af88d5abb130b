/*
 * Sorts facet entries for the letter-indexed list by their sortLetters key, placing two marker
 * values at the ends. compare casts raw Objects, so every element must be a FacetFieldDatas whose
 * sortLetters is not null.
 */
package com.telvavan.ugou.ui.view.sortlistview;

import com.telvavan.ugou.model.SearchUseFacetBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator {

    /**
     * 按sortLetters排序，"@"排在最前，"#"排在最后
     *
     * @param dataBean1
     * @param dataBean2
     * @return
     */

    public int compareSortLetters(SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas dataBean1, SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas dataBean2) {
        // The equality check comes first so that "@" against "@" returns 0 instead of reaching the
        // -1 branch.
        if (dataBean1.sortLetters.equals(dataBean2.sortLetters)) {
            return 0;
        }
        if (dataBean1.sortLetters.equals("@")
                || dataBean2.sortLetters.equals("#")) {
            return -1;
        } else if (dataBean1.sortLetters.equals("#")
                || dataBean2.sortLetters.equals("@")) {
            return 1;
        } else {
            // Other keys compare by char code, so "A" comes before "B" and uppercase comes before
            // lowercase.
            return dataBean1.sortLetters.compareTo(dataBean2.sortLetters);
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareSortLetters((SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas) o1, (SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas) o2);
    }
}
