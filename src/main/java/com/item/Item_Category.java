/*
 * Holds a category's id, name and image file name as strings; CatDatabaseHandler builds it with
 * the three-argument constructor in column order, and Category_Adapter reads the name and image.
 */
package com.item;

public class Item_Category {

    private String CategoryId;
    private String CategoryName;
    private String Imageurl;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public Item_Category() {
    }

    public Item_Category(String cid, String cname, String cimage) {
        CategoryId = cid;
        CategoryName = cname;
        Imageurl = cimage;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getImageurl() {
        return Imageurl;
    }

    public void setImageurl(String imageurl) {
        Imageurl = imageurl;
    }
}
