/*
 * Carries the six text fields of one bookmark row, in the same order as the bookmark table's
 * columns, and exposes them read-only.
 */
package com.favorite;

/**
 * A bookmarked story, as DatabaseHandler keeps it.
 */
public class Pojo {

    private String SId;
    private String STitle;
    private String SDes;
    private String SCatId;
    private String SImg;
    private String StoryMp3;

    /**
     * Leaves every field but the id null, which is enough for RemoveFav since it reads only the
     * id.
     */
    public Pojo(String id) {
        SId = id;
    }

    public Pojo(String id, String title, String des, String catid, String image, String mp3) {
        SId = id;
        STitle = title;
        SDes = des;
        SCatId = catid;
        SImg = image;
        StoryMp3 = mp3;
    }

    public String getSId() {
        return SId;
    }

    public String getSTitle() {
        return STitle;
    }

    public String getSDes() {
        return SDes;
    }

    public String getSCatId() {
        return SCatId;
    }

    public String getSImg() {
        return SImg;
    }

    public String getStoryMp3() {
        return StoryMp3;
    }
}
