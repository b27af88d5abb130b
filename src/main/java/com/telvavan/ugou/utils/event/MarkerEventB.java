package com.telvavan.ugou.utils.event;

/**
 * Posted when the "select all" state of the footprints list is dropped, so the screen unticks its box.
 */
public class MarkerEventB {
}
