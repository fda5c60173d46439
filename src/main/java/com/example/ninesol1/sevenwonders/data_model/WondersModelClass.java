/*
 * Plain holder for one row of wonder data: topic, name, description text and a favorite flag,
 * filled by DBManager's queries through the setters.
 */
package com.example.ninesol1.sevenwonders.data_model;

public class WondersModelClass {
    private String topics;
    private String wonders;
    private String description;
    /**
     * No shown query sets this, so it stays at the int default of 0.
     */
    private int fav;


    public String gettopics() {
        return topics;
    }

    public void settopics(String topics) {
        this.topics = topics;
    }

    public String getwonders() {
        return wonders;
    }

    public void setwonders(String wonders) {
        this.wonders = wonders;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFav() {
        return fav;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }


}
