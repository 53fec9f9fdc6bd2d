/*
 * Lets Row_Adapter show bookmarked stories: each row shows the story title and loads the image
 * named by the bookmark from the story upload folder.
 */
package com.adapter;

import android.content.Context;

import com.favorite.Pojo;
import com.util.Constant;

import java.util.List;

public class Favorite_Adapter extends Row_Adapter<Pojo> {

    public Favorite_Adapter(Context context, int layout, List<Pojo> items) {
        super(context, layout, items);
    }

    @Override
    String name(Pojo item) {
        return item.getSTitle();
    }

    @Override
    String imageUrl(Pojo item) {
        return Constant.SERVER_IMAGE_UPFOLDERSTORY + item.getSImg();
    }
}
