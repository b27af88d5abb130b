package com.telvavan.ugou.utils.event;

/**
 * Posted when a select-all is dropped because an item was deselected; the screen unchecks its select-all box.
 */
public class AllSelectedCancelEvent {
}
