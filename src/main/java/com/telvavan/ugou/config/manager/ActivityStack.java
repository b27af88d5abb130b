package com.telvavan.ugou.config.manager;

/**
 * The activity stack under the name the newer screens import.
 */
public class ActivityStack extends com.telvavan.ugou.config.app.ActivityStack {
}
