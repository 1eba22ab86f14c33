/*
 * A mutable bean of an id, two team names and a date, all strings and null until set;
 * SaveMatchesPlaySession adds nothing, so both kinds share these accessors.
 */
package com.velviza.model.obtalix;

/**
 * A saved match: a PlayObtaLixMatchName row, and through SaveMatchesPlaySession a SessionMatchName
 * row.
 */
public class SaveMatchesCalculator {
    private String id;
    private String team1;
    private String team2;
    /**
     * date is kept as text; no format is checked here.
     */
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeam1() {
        return team1;
    }

    public void setTeam1(String team1) {
        this.team1 = team1;
    }

    public String getTeam2() {
        return team2;
    }

    public void setTeam2(String team2) {
        this.team2 = team2;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
