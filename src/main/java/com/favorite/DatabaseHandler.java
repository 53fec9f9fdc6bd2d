/*
 * Converts bookmarks between Pojo objects and TableHandler's "bookmark" table. The six columns
 * follow the Pojo constructor's parameter order, saving an id already present replaces its row,
 * and removal deletes by id alone.
 */
package com.favorite;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookmarked stories, keyed by story id.
 */
public class DatabaseHandler extends TableHandler {

    public DatabaseHandler(Context context) {
        super(context, "bookmark", "id", "title", "description", "cid", "image", "mp3");
    }

    public void AddtoFavorite(Pojo pojo) {
        put(pojo.getSId(), pojo.getSTitle(), pojo.getSDes(), pojo.getSCatId(), pojo.getSImg(), pojo.getStoryMp3());
    }

    public void RemoveFav(Pojo pojo) {
        delete(pojo.getSId());
    }

    /** The bookmark of story id: one row, or none. */
    public List<Pojo> getFavRow(String id) {
        // Because id is the primary key, the list holds at most one Pojo.
        return pojos(rows("id", id));
    }

    public List<Pojo> getAllData() {
        return pojos(rows(null, null));
    }

    private List<Pojo> pojos(List<String[]> rows) {
        List<Pojo> list = new ArrayList<Pojo>();
        for (String[] row : rows) {
            list.add(new Pojo(row[0], row[1], row[2], row[3], row[4], row[5]));
        }
        return list;
    }
}
