/*
 * Holds one category's id, title, icon name, rank and three sign counts. The database code and the
 * list adapters can set each of them through a setter, or set all but the last count at once
 * through the full constructor.
 */
package entities;

/**
 * Plain holder for one row of the categories table; the three counts are the number of signs for
 * every audience, for deaf mute people and for normal people.
 */
public class Category {
    private int id;
    private String title;
    private String icon;
    private int rank;
    private int signs_count;
    private int dm_signs_count;
    private int n_signs_count;

    /**
     * Sets six of the seven fields; n_signs_count keeps its default of 0 until setN_signs_count is
     * called.
     */
    public Category(int id, String title, String icon, int rank, int signs_count, int dm_signs_count) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.rank = rank;
        this.signs_count = signs_count;
        this.dm_signs_count = dm_signs_count;
    }

    /**
     * Leaves the ints at 0 and the strings null, for callers that fill the fields one setter at a
     * time.
     */
    public Category() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getSigns_count() {
        return signs_count;
    }

    public void setSigns_count(int signs_count) {
        this.signs_count = signs_count;
    }

    public int getDm_signs_count() {
        return dm_signs_count;
    }

    public void setDm_signs_count(int dm_signs_count) {
        this.dm_signs_count = dm_signs_count;
    }

    public int getN_signs_count() {
        return n_signs_count;
    }

    public void setN_signs_count(int n_signs_count) {
        this.n_signs_count = n_signs_count;
    }
}
