/*
 * Holds a count and a list of AssociatesBean entries. The count is set on its own and is not
 * derived from the list's size, so the two can differ.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class BindingAccountData extends BaseModel {

    private int count;
    private List<AssociatesBean> associates;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<AssociatesBean> getAssociates() {
        return associates;
    }

    public void setAssociates(List<AssociatesBean> associates) {
        this.associates = associates;
    }

}
