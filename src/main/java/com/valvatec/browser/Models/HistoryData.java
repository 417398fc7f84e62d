/*
 * Plain holder for one history row; all fields start null until set.
 */
package com.valvatec.browser.Models;

/**
 * A visited page: its row id, title, URL, icon (Base64 PNG text) and visit date (dd-MM-yyyy).
 */
public class HistoryData {
    private String id;
    private String name;
    private String url;
    private String image;
    /**
     * Because the day comes first, comparing two of these texts as strings orders them by day of
     * month before month or year, not by time.
     */
    private String date;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
