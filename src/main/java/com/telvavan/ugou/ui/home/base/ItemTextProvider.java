/*
 * Supplies the text that an auto-scrolling list shows for each item.
 */
package com.telvavan.ugou.ui.home.base;

public interface ItemTextProvider<T> {
	String getItemText(T item);
}
