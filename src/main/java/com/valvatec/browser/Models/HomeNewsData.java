/*
 * Immutable holder for one news item. Every value is fixed in the constructor and only read back
 * through getters.
 */
package com.valvatec.browser.Models;

/**
 * A news item of a category: its title, the site's title and URL, icon, cover and visual image URLs,
 * description, and the time it was last updated (epoch milliseconds, -1 when unknown).
 */
public class HomeNewsData {
    private final String title;
    private final String websiteTitle;
    private final String website;
    private final String iconUrl;
    private final String coverUrl;
    private final String description;
    private final String visualUrl;
    /**
     * -1 is the unknown marker, so an ascending sort by this value puts undated items before every
     * real time.
     */
    private final long lastUpdated;

    /**
     * Seven String parameters in a row, so swapped arguments still compile. Note that description
     * comes between coverUrl and visualUrl.
     */
    public HomeNewsData(String title, String websiteTitle, String website, String iconUrl, String coverUrl,
                        String description, String visualUrl, long lastUpdated) {
        this.title = title;
        this.websiteTitle = websiteTitle;
        this.website = website;
        this.iconUrl = iconUrl;
        this.coverUrl = coverUrl;
        this.description = description;
        this.visualUrl = visualUrl;
        this.lastUpdated = lastUpdated;
    }

    public String getTitle() {
        return title;
    }

    public String getWebsiteTitle() {
        return websiteTitle;
    }

    public String getWebsite() {
        return website;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getVisualUrl() {
        return visualUrl;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }
}
