/*
 * Holds the four strings for a share: description, title, link and image. The constructor takes
 * them in that order.
 */
package com.telvavan.ugou.model;

public class ShareBean {
    public String desc;
    public String title;
    public String shareUrl;
    public String imageUrl;
    /**
     * This is the only constructor, so no no-argument form exists; the argument order desc, title,
     * shareUrl, imageUrl must be kept.
     */
    public ShareBean(String desc, String title, String shareUrl, String imageUrl) {
        this.desc = desc;
        this.title = title;
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
    }
}
