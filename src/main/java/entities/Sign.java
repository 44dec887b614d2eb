/*
 * Holds one sign's label, media name, audience target, meaning count, category id and rank. It can
 * also carry the list of its Meaning objects. The count and the list are stored separately, so the
 * count need not match the list's size.
 */
package entities;

import java.util.List;

/**
 * Plain holder for one row of the signs table; target is the audience the sign is meant for, and
 * meanings is filled only by DatabaseHandler.getSign.
 */
public class Sign {
    private int id;
    private String label;
    private String media;
    private String target;
    /**
     * Stored as given and not computed from meanings; it can be set while meanings is still null.
     */
    private int meanings_count;
    private int category_id;
    private int rank;
    /**
     * Stays null until setMeanings is called, because neither constructor sets it.
     */
    private List<Meaning> meanings;

    /**
     * Sets six fields; rank stays 0 and meanings stays null.
     */
    public Sign(int id, String label, String media, String target, int meanings_count, int category_id) {
        this.id = id;
        this.label = label;
        this.media = media;
        this.target = target;
        this.meanings_count = meanings_count;
        this.category_id = category_id;
    }

    /**
     * Gives 0 and null defaults, for filling the fields one setter at a time.
     */
    public Sign() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getMeanings_count() {
        return meanings_count;
    }

    public void setMeanings_count(int meanings_count) {
        this.meanings_count = meanings_count;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getRank() {
        return rank;
    }

    public List<Meaning> getMeanings() {
        return meanings;
    }

    public void setMeanings(List<Meaning> meanings) {
        this.meanings = meanings;
    }
}
