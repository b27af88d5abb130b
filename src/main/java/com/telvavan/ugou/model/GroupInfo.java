/*
 * Holds one group's amount, image, name, head man id and tfgid, each through a getter and setter
 * pair. Only the name takes part in data binding: its getter is @Bindable, and its setter is the
 * one setter that notifies observers, through notifyPropertyChanged inherited from BaseModel.
 */
package com.telvavan.ugou.model;

import android.databinding.Bindable;

public class GroupInfo extends BaseModel{
    private int group_amount;
    private String group_img;
    private String group_name;
    private String head_man_id;
    private int tfgid;

    public int getGroup_amount() {
        return group_amount;
    }

    public String getGroup_img() {
        return group_img;
    }

    @Bindable
    public String getGroup_name() {
        return group_name;
    }

    public String getHead_man_id() {
        return head_man_id;
    }

    public int getTfgid() {
        return tfgid;
    }


    public void setGroup_amount(int group_amount) {
        this.group_amount = group_amount;
    }

    public void setGroup_img(String group_img) {
        this.group_img = group_img;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
        // Passes the literal id 68. The other four setters store their value without notifying, so
        // views bound to those fields don't refresh when they are set.
        notifyPropertyChanged(68);
    }

    public void setHead_man_id(String head_man_id) {
        this.head_man_id = head_man_id;
    }

    public void setTfgid(int tfgid) {
        this.tfgid = tfgid;
    }

}
