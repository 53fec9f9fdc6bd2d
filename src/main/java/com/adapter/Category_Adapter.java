/*
 * Feeds category rows to Row_Adapter: the row text is the category name, and the image URL is the
 * stored image name appended to the server's upload folder.
 */
package com.adapter;

import android.content.Context;

import com.item.Item_Category;
import com.util.Constant;

import java.util.List;

public class Category_Adapter extends Row_Adapter<Item_Category> {

    public Category_Adapter(Context context, int layout, List<Item_Category> items) {
        super(context, layout, items);
    }

    @Override
    String name(Item_Category item) {
        return item.getCategoryName();
    }

    @Override
    String imageUrl(Item_Category item) {
        return Constant.SERVER_IMAGE_UPFOLDER + item.getImageurl();
    }
}
