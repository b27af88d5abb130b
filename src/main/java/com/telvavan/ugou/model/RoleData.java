/*
 * Carries two int values, add and remove, behind getters and setters with no checks; each stays 0
 * until it is set.
 */
package com.telvavan.ugou.model;

public class RoleData extends BaseModel {

    private int add;
    private int remove;

    public int getAdd() {
        return add;
    }

    public int getRemove() {
        return remove;
    }

    public void setAdd(int add) {
        this.add = add;
    }

    public void setRemove(int remove) {
        this.remove = remove;
    }

}
