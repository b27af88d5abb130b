/*
 * Observable wrapper for a category label and its selection state. The getters unwrap an
 * ObservableField and an ObservableBoolean, and the setters write into them so registered
 * data-binding callbacks are told of changes.
 */
package com.telvavan.ugou.model;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class Category extends BaseEntity {
    private ObservableField<String> category = new ObservableField<>();
    private ObservableBoolean isSelected = new ObservableBoolean();

    /**
     * Field initializers run before this body, so both observables exist when setCategory is
     * called.
     */
    public Category(String category){
        setCategory(category);
    }

    @Bindable
    public String getCategory() {
        return category.get();
    }

    public boolean getIsSelected() {
        return isSelected.get();
    }

    public void setCategory(String category) {
        this.category.set(category);
    }

    public void setIsSelected(boolean selected) {
        isSelected.set(selected);
    }

    @Override
    public String toString() {
        return "Category{" +
                "category='" + category.get() + '\'' +
                '}';
    }
}
