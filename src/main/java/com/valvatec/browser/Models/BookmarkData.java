/*
 * Plain holder for one bookmark row; every field starts null until its setter is called.
 */
package com.valvatec.browser.Models;

/**
 * A bookmark: its row id, name, URL and icon (Base64 PNG text, or "null" when the page had none).
 */
public class BookmarkData {
    private String id;
    private String name;
    private String url;
    /**
     * A missing icon may be the four-letter text "null" or an actual null (never set), so a check
     * has to handle both.
     */
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
