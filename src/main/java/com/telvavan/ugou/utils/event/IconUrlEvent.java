/*
 * Carries one icon URL; AccountViewModel posts it after an avatar upload.
 */
package com.telvavan.ugou.utils.event;

public class IconUrlEvent {
    private  String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
