/*
 * Writes categories into TableHandler's own "category" table and reads them back as Item_Category
 * objects, mapping the columns cid, cname and cimage by position.
 */
package com.favorite;

import android.content.Context;

import com.item.Item_Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline cache of the categories, keyed by cid.
 */
public class CatDatabaseHandler extends TableHandler {

    public CatDatabaseHandler(Context context) {
        super(context, "category", "cid", "cname", "cimage");
    }

    /**
     * A cid already cached is replaced rather than added, so each online load leaves one row per
     * category.
     */
    public void AddtoFavoriteCat(Item_Category item) {
        put(item.getCategoryId(), item.getCategoryName(), item.getImageurl());
    }

    public List<Item_Category> getAllData() {
        List<Item_Category> list = new ArrayList<Item_Category>();
        for (String[] row : rows(null, null)) {
            list.add(new Item_Category(row[0], row[1], row[2]));
        }
        return list;
    }
}
