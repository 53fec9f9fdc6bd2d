package com.favorite;

import android.content.Context;

import com.item.Item_StoryList;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline cache of the stories of every category loaded, keyed by story id.
 */
public class CatListDatabaseHandler extends TableHandler {

    public CatListDatabaseHandler(Context context) {
        super(context, "storylist", "id", "title", "description", "cid", "image", "mp3");
    }

    public void AddtoFavoriteCatlist(Item_StoryList item) {
        put(item.getStoryId(), item.getStoryTitle(), item.getStoryDes(), item.getStoryCatId(),
                item.getStoryImg(), item.getStoryMp3());
    }

    /** The cached stories of category cid. */
    public List<Item_StoryList> getFavRow(String cid) {
        List<Item_StoryList> list = new ArrayList<Item_StoryList>();
        for (String[] row : rows("cid", cid)) {
            list.add(new Item_StoryList(row[0], row[1], row[2], row[3], row[4], row[5]));
        }
        return list;
    }
}
