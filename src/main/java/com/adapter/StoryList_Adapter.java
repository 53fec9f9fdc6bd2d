/*
 * Supplies Row_Adapter with a story's title for the row text and an image URL made by appending
 * the story's image name to the story upload folder.
 */
package com.adapter;

import android.content.Context;

import com.item.Item_StoryList;
import com.util.Constant;

import java.util.List;

public class StoryList_Adapter extends Row_Adapter<Item_StoryList> {

    public StoryList_Adapter(Context context, int layout, List<Item_StoryList> items) {
        super(context, layout, items);
    }

    @Override
    String name(Item_StoryList item) {
        return item.getStoryTitle();
    }

    @Override
    String imageUrl(Item_StoryList item) {
        return Constant.SERVER_IMAGE_UPFOLDERSTORY + item.getStoryImg();
    }
}
