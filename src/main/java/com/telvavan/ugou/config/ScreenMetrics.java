package com.telvavan.ugou.config;

/**
 * The screen size in pixels, set once by UgouApplication at start.
 */
public class ScreenMetrics {
    public static int screenWidth;
    public static int screenHeight;
}
