/*
 * Holds one meaning of a sign as plain fields: its writing, its language, an audio reference and
 * the id of its sign. The five-argument constructor takes writing before language, the order
 * DatabaseHandler.getMeaning uses. The empty constructor leaves the ints at 0 and the strings null
 * so fields can be filled by setters, as getAllSignMeanings does.
 */
package entities;

public class Meaning {
    private int id;
    private String language;
    private String writing;
    private String audio;
    private int sign_id;

    public Meaning(int id, String writing, String language, String audio, int sign_id) {
        this.id = id;
        this.language = language;
        this.writing = writing;
        this.audio = audio;
        this.sign_id = sign_id;
    }

    public Meaning() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getWriting() {
        return writing;
    }

    public void setWriting(String writing) {
        this.writing = writing;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getSign_id() {
        return sign_id;
    }

    public void setSign_id(int sign_id) {
        this.sign_id = sign_id;
    }
}
