/*
 * A mutable bean for one bet row: nine string fields, all null until set, each with a getter and
 * setter that store and return the value unchanged. Amounts and rates are strings too, so any
 * arithmetic on them has to parse them first.
 */
package com.velviza.model.obtalix;

/**
 * A Khai-Lagai bet (PlayObtaLixMatchDetail row): rate, amount, Khai or Lagai, the team, and the figures for team 1, team 2 and the draw.
 */
public class PlayObtaLix {
    /**
     * Accessor names keep the field spelling, so under JavaBeans rules getCID maps to property
     * "CID" and getTxt_khai_Lagai to "txt_khai_Lagai".
     */
    private String CID;
    private String PID;
    private String txt_rate;
    private String txt_amount;
    private String txt_khai_Lagai;
    private String txt_selectteam;
    /**
     * The team 1, team 2 and draw figures are three independent strings; nothing here keeps them
     * consistent with the amount or rate.
     */
    private String txt_team1_amount;
    private String txt_team2_amount;
    private String txt_draw;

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

    public String getTxt_rate() {
        return txt_rate;
    }

    public void setTxt_rate(String txt_rate) {
        this.txt_rate = txt_rate;
    }

    public String getTxt_amount() {
        return txt_amount;
    }

    public void setTxt_amount(String txt_amount) {
        this.txt_amount = txt_amount;
    }

    public String getTxt_khai_Lagai() {
        return txt_khai_Lagai;
    }

    public void setTxt_khai_Lagai(String txt_khai_Lagai) {
        this.txt_khai_Lagai = txt_khai_Lagai;
    }

    public String getTxt_selectteam() {
        return txt_selectteam;
    }

    public void setTxt_selectteam(String txt_selectteam) {
        this.txt_selectteam = txt_selectteam;
    }

    public String getTxt_team1_amount() {
        return txt_team1_amount;
    }

    public void setTxt_team1_amount(String txt_team1_amount) {
        this.txt_team1_amount = txt_team1_amount;
    }

    public String getTxt_team2_amount() {
        return txt_team2_amount;
    }

    public void setTxt_team2_amount(String txt_team2_amount) {
        this.txt_team2_amount = txt_team2_amount;
    }

    public String getTxt_draw() {
        return txt_draw;
    }

    public void setTxt_draw(String txt_draw) {
        this.txt_draw = txt_draw;
    }
}
