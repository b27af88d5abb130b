package com.telvavan.ugou.newfragmentwork.state;

/**
 * Holds the one PageState the newfragmentwork screens share.
 */
public class PageStateManager {
    private static final PageState instance = new PageState();

    public static PageState getInstance() {
        return instance;
    }
}
