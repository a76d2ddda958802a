/*
 * Holds one promoted app: its store link plus either an image file path with a grown-up flag, or
 * an image resource id, depending on which constructor built it.
 */
package com.mimelix.coloring.games.preschool.ads;

public class AdItem {

    int picId;
    String picture;
    String link;
    boolean forGrownUps;

    public AdItem(String picture, String link, boolean forGrownUps) {
        this.picture = picture;
        this.link = link;
        this.forGrownUps = forGrownUps;
    }

    public String getLink() {
        return link;
    }

    public int getPicId() {
        return picId;
    }

    public String getPicture() {
        return picture;
    }

    public boolean isForGrownUps() {
        return forGrownUps;
    }

    /**
     * Leaves picture null and forGrownUps false. The other constructor leaves picId at 0 until
     * setPicId is called.
     */
    public AdItem(int picId, String link) {
        this.picId = picId;
        this.link = link;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }
}
