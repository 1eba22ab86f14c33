/*
 * Holds one ad entry as nine strings with getters only; every field starts as an empty string, and
 * nothing in this class changes it after construction.
 */
package com.velviza.model;

/**
 * An entry of "ads": the app's own banner or native ad and where its tap leads; an empty one
 * has every field empty.
 */
public class AdsModel {
    /**
     * Empty-string defaults mean getters on an unfilled entry return "" rather than null.
     */
    private String ad_apptype = "";
    private String ad_os = "";
    private String ads_type = "";
    private String status = "";
    private String ad_redirectlink = "";
    private String ad_bannerimg = "";
    private String ad_title = "";
    private String button_text = "";
    private String ad_description = "";

    /**
     * The public no-argument constructor creates the all-empty entry.
     */
    public AdsModel() {
    }

    public String getAd_apptype() {
        return ad_apptype;
    }

    public String getAd_os() {
        return ad_os;
    }

    public String getAds_type() {
        return ads_type;
    }

    public String getStatus() {
        return status;
    }

    public String getAd_redirectlink() {
        return ad_redirectlink;
    }

    public String getAd_bannerimg() {
        return ad_bannerimg;
    }

    public String getAd_title() {
        return ad_title;
    }

    public String getButton_text() {
        return button_text;
    }

    public String getAd_description() {
        return ad_description;
    }
}
