/*
 * Holds one story's id, title, description, category id, image file name and audio path as
 * strings, with a setter for each. CatListDatabaseHandler fills it through the six-argument
 * constructor, whose parameter order matches its table columns, and StoryList_Adapter shows the
 * title and image.
 */
package com.item;

public class Item_StoryList {

    private String StoryId;
    private String StoryTitle;
    private String StoryDes;
    private String StoryCatId;
    private String StoryImg;
    private String StoryMp3;

    /**
     * Every field stays null until a setter fills it.
     */
    public Item_StoryList() {
    }

    public Item_StoryList(String id, String title, String description, String cid, String image, String mp3) {
        StoryId = id;
        StoryTitle = title;
        StoryDes = description;
        // The category id is the column that getFavRow filters on to list one category's cached
        // stories.
        StoryCatId = cid;
        StoryImg = image;
        StoryMp3 = mp3;
    }

    public String getStoryId() {
        return StoryId;
    }

    public void setStoryId(String storyId) {
        StoryId = storyId;
    }

    public String getStoryTitle() {
        return StoryTitle;
    }

    public void setStoryTitle(String storyTitle) {
        StoryTitle = storyTitle;
    }

    public String getStoryDes() {
        return StoryDes;
    }

    public void setStoryDes(String storyDes) {
        StoryDes = storyDes;
    }

    public String getStoryCatId() {
        return StoryCatId;
    }

    public void setStoryCatId(String storyCatId) {
        StoryCatId = storyCatId;
    }

    public String getStoryImg() {
        return StoryImg;
    }

    public void setStoryImg(String storyImg) {
        StoryImg = storyImg;
    }

    public String getStoryMp3() {
        return StoryMp3;
    }

    public void setStoryMp3(String storyMp3) {
        StoryMp3 = storyMp3;
    }
}
