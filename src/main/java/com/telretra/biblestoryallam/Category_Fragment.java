/*
 * Shows the story categories as a grid and opens the story list for the tapped one. With a
 * network, MyTask downloads the category JSON, saves each category through CatDatabaseHandler and
 * fills the grid. Without a network, the grid is filled from rows saved on an earlier run. A tap
 * writes the category id and name into static fields on Constant and then starts
 * CategoryList_Activity, which reads them, so those assignments must run before startActivity. The
 * options menu adds a search field that filters the grid's adapter as the user types.
 */
package com.telretra.biblestoryallam;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.adapter.Category_Adapter;
import com.favorite.CatDatabaseHandler;
import com.item.Item_Category;
import com.util.ApplicationContextHolder;
import com.util.Constant;
import com.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Category_Fragment extends Fragment {

    GridView gridcat;
    Category_Adapter categoryAdapter;
    ProgressBar pbar;
    /**
     * Caches categories so the grid can be filled when there is no network.
     */
    public CatDatabaseHandler db;
    List<Item_Category> arrayOfCategory;
    Item_Category item;
    RelativeLayout catrel;
    ApplicationContextHolder AppC;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.category_fragment, container,
                false);

        AppC=ApplicationContextHolder.getAppInstance();


        gridcat = (GridView) view.findViewById(R.id.gridcat);
        pbar = (ProgressBar) view.findViewById(R.id.progressBar1);
        catrel= (RelativeLayout) view.findViewById(R.id.cat_rel);

        arrayOfCategory = new ArrayList<Item_Category>();
        db= new CatDatabaseHandler(getActivity());
        // Without this call the fragment's onCreateOptionsMenu is never invoked, and the search
        // item would not appear.
        setHasOptionsMenu(true);

        // Only 0 and 1 change the background; any other value keeps the layout's own colour.
        if (AppC.getNight() == 0)  {
            catrel.setBackgroundColor(getResources().getColor(R.color.background_white));
        } else if (AppC.getNight() == 1)  {
            catrel.setBackgroundColor(getResources().getColor(R.color.background_black));
        }




        if (JsonUtils.isNetworkAvailable(getActivity())) {

            // Category list endpoint; the result is parsed in MyTask.onPostExecute.
            new MyTask().execute(Constant.STORYCATEGORY_URL);

        } else {

            // Categories saved by an earlier online load. An empty result means the app has never
            // loaded them, so the toast below appears.
            arrayOfCategory=db.getAllData();

        if (arrayOfCategory.size() == 0){

           Toast toast = Toast.makeText(getActivity(), "First Time Load Data from Internet ", Toast.LENGTH_SHORT);
                      toast.show();
        }

            setAdapterToListview();
            // No task runs offline, so the spinner is hidden here.
            pbar.setVisibility(View.INVISIBLE);
        }

        gridcat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                // Reads from the fragment's own list, not from the adapter.
                item = arrayOfCategory.get(position);

                // These static fields are how CategoryList_Activity learns which category to load
                // and what title to show.
                Constant.CATEGORY_CIDD= item.getCategoryId();
                Constant.CATEGORY_NAMEE=item.getCategoryName();

                Intent slistIntent = new Intent(getActivity(), CategoryList_Activity.class);
                startActivity(slistIntent);
            }
        });

        return view;
    }

    public void setAdapterToListview() {
        // Each call builds a new adapter, and the search listener filters whichever one is stored
        // in categoryAdapter.
        categoryAdapter = new Category_Adapter(getActivity(),
                R.layout.category_item, arrayOfCategory);
        gridcat.setAdapter(categoryAdapter);

    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    private class MyTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner shows and the grid stays hidden while the download runs.
            pbar.setVisibility(View.VISIBLE);
            gridcat.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... params ) {
            // Runs off the main thread; it returns the raw body, or a null or empty string that
            // onPostExecute checks.
            return  JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pbar.setVisibility(View.INVISIBLE);
            gridcat.setVisibility(View.VISIBLE);

            JSONObject mainJson = null;
            JSONArray jsonArray = null;
            JSONObject objJson = null;


            if (result != null && result.length() != 0) {


                try {

                    mainJson = new JSONObject(result);
                    // Expects a "story_app" array whose elements each have cid, cname and cimage;
                    // a missing key throws JSONException and stops the loop at that element.
                    jsonArray = mainJson.getJSONArray("story_app");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        Item_Category objItem = new Item_Category();

                        // Each category is saved before it is added to the grid list, so the
                        // offline branch of onCreateView can read it back later.
                        db.AddtoFavoriteCat(new Item_Category(objJson.getString("cid"), objJson.getString("cname"),objJson.getString("cimage")));


                        objItem.setCategoryId(objJson.getString("cid"));
                        objItem.setCategoryName(objJson.getString("cname"));
                        objItem.setImageurl(objJson.getString("cimage"));
                        arrayOfCategory.add(objItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Set even after a parse error, so a partial list still appears. A fragment that
                // has left its activity has no context for the adapter or the toast.
                if (isAdded()) setAdapterToListview();

            } else if (isAdded()) {
                showToast("No data found!!");
            }
        }
    }


    /**
     * Called because of setHasOptionsMenu(true); it inflates the search menu into the activity's
     * toolbar.
     */
    @Override
    public void  onCreateOptionsMenu (Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.search, menu);

        final SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        final MenuItem searchMenuItem = menu.findItem(R.id.search);

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus leaves the field, the item collapses and the query is cleared without
                // submitting.
                if (!hasFocus) {
                    searchMenuItem.collapseActionView();
                    searchView.setQuery("", false);
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returns false, unlike CategoryList_Activity, so the SearchView carries out its
                // default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                String text = newText.toLowerCase(Locale.getDefault());
                /* search text in my adapter class */


                if (categoryAdapter != null) {
                    // Filtering happens only once an adapter exists, that is, after the offline
                    // load or after MyTask has finished.
                    categoryAdapter.filter(text);
                }


                return false;
            }
        });
    }
}
