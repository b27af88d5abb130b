/*
 * Holds a single count, which is 0 until setCount runs.
 */
package com.telvavan.ugou.utils.event;

public class CountEvent {

    private int count;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
