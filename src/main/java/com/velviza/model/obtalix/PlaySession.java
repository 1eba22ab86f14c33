/*
 * A mutable bean for one session bet row: nine string fields, all null until set, read and written
 * through plain getters and setters.
 */
package com.velviza.model.obtalix;

/**
 * A session bet (SessionMatchDetail row): over, match score, bid, amount, UP or Down, and the amount won or lost.
 */
public class PlaySession {
    /**
     * CID and PID are public as well as having accessors, so a direct write and the setter change
     * the same value, and either may be used to read it.
     */
    public String CID;
    public String PID;
    private String txt_over;
    private String txt_match_score;
    /**
     * Bid and amount are strings, so numeric use needs parsing first.
     */
    private String txt_your_bid;
    private String txt_amount;
    /**
     * txt_updown is free text; no set of allowed values is checked here.
     */
    private String txt_updown;
    /**
     * The two profit-and-loss fields are separate strings; setting one leaves the other untouched.
     */
    private String txt_profit_loss_amount;
    private String txt_profit_loss;

    public String getCID() {
        return CID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getTxt_over() {
        return txt_over;
    }

    public void setTxt_over(String txt_over) {
        this.txt_over = txt_over;
    }

    public String getTxt_match_score() {
        return txt_match_score;
    }

    public void setTxt_match_score(String txt_match_score) {
        this.txt_match_score = txt_match_score;
    }

    public String getTxt_your_bid() {
        return txt_your_bid;
    }

    public void setTxt_your_bid(String txt_your_bid) {
        this.txt_your_bid = txt_your_bid;
    }

    public String getTxt_amount() {
        return txt_amount;
    }

    public void setTxt_amount(String txt_amount) {
        this.txt_amount = txt_amount;
    }

    public String getTxt_updown() {
        return txt_updown;
    }

    public void setTxt_updown(String txt_updown) {
        this.txt_updown = txt_updown;
    }

    public String getTxt_profit_loss_amount() {
        return txt_profit_loss_amount;
    }

    public void setTxt_profit_loss_amount(String txt_profit_loss_amount) {
        this.txt_profit_loss_amount = txt_profit_loss_amount;
    }

    public String getTxt_profit_loss() {
        return txt_profit_loss;
    }

    public void setTxt_profit_loss(String txt_profit_loss) {
        this.txt_profit_loss = txt_profit_loss;
    }
}
