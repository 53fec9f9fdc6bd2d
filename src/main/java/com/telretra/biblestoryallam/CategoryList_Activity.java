/*
 * Shows the stories of one category, whose id and name Category_Fragment stores in
 * Constant.CATEGORY_CIDD and Constant.CATEGORY_NAMEE just before it starts this activity. With a
 * network, MyTask fetches that category's story JSON in the background, saves each story through
 * CatListDatabaseHandler and fills the list. Without a network, the list comes from rows saved on
 * an earlier run. Tapping a row passes the story's fields to Detailpage_Activity as extras. The
 * toolbar search narrows the list through the adapter's filter.
 */
package com.telretra.biblestoryallam;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.adapter.StoryList_Adapter;
import com.favorite.CatListDatabaseHandler;
import com.item.Item_StoryList;
import com.util.ApplicationContextHolder;
import com.util.Constant;
import com.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryList_Activity extends AppCompatActivity {

    ListView lsv;
    ProgressBar pbar;
    Toolbar toolbar;
    StoryList_Adapter storyListAdapter;
    /**
     * Backing list shared by the adapter, the click handler and MyTask: the offline branch
     * replaces it with the database result, and MyTask appends to it.
     */
    List<Item_StoryList> arrayListstorylist;
    Item_StoryList objStoryItem;
    String id ;
    int textlength=0;
    public CatListDatabaseHandler db;
    CoordinatorLayout slist_lay;
    ApplicationContextHolder AppC;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storylist_activity);

        toolbar = findViewById(R.id.toolbar);
        // The title comes from the static field set by Category_Fragment, so it shows whatever
        // name was stored there last.
        toolbar.setTitle(Constant.CATEGORY_NAMEE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // setStatusBarColor exists from API 21 on; the flag lets the window draw the status bar
        // background so the colour shows.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        AppC=ApplicationContextHolder.getAppInstance();


        pbar = (ProgressBar)findViewById(R.id.progressBar1);        
        lsv = (ListView) findViewById(R.id.listView1);

        slist_lay= (CoordinatorLayout)findViewById(R.id.slist_lay);

        // 0 and 1 are the only handled night values; any other value keeps the layout's
        // background.
        if (AppC.getNight() == 0)  {
            slist_lay.setBackgroundColor(getResources().getColor(R.color.background_white));
        } else if (AppC.getNight() == 1)  {
            slist_lay.setBackgroundColor(getResources().getColor(R.color.background_black));
        }


        arrayListstorylist = new ArrayList<Item_StoryList>();
        // One helper for the activity's lifetime, used both to cache fetched stories and to read
        // them back when offline.
        db= new CatListDatabaseHandler(this);


        //check network
        if (JsonUtils.isNetworkAvailable(CategoryList_Activity.this)) {       
            // The URL is a plain concatenation of the base and the category id; for example, id
            // "3" appends "3" to STORYLIST_URL.
            new MyTask().execute(Constant.STORYLIST_URL+Constant.CATEGORY_CIDD);
        } else {


            // Stories saved for this category by an earlier online load. An empty result means
            // none were saved yet, which is why the toast below appears.
            arrayListstorylist=db.getFavRow(Constant.CATEGORY_CIDD);


            if (arrayListstorylist.size() == 0){              
                Toast.makeText(CategoryList_Activity.this, "First Time Load Data from Internet ", Toast.LENGTH_SHORT).show();          
            }

            /* Set Adapter in Listview */
            setAdapterToListview();
            // No task runs on this path, so the progress bar is hidden here rather than in
            // onPostExecute.
            pbar.setVisibility(View.INVISIBLE);         
        }

        lsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {


                // Reads from the activity's own list, not from the adapter.
                objStoryItem = arrayListstorylist.get(position);

                // POSITION carries the story id parsed as an int, not the row position: story id
                // "12" gives 12. A non-numeric id throws NumberFormatException, which this handler
                // does not catch.
                int posi =Integer.parseInt(objStoryItem.getStoryId());
                String sid =objStoryItem.getStoryId();
                String sttitle =objStoryItem.getStoryTitle();
                String des=objStoryItem.getStoryDes();
                String scid=objStoryItem.getStoryCatId();
                String simg=objStoryItem.getStoryImg();
                String smp3=objStoryItem.getStoryMp3();


                // The receiving activity must read these extras under exactly these key strings.
                Intent detailpageintent = new Intent(CategoryList_Activity.this, Detailpage_Activity.class);
                detailpageintent.putExtra("POSITION", posi);
                detailpageintent.putExtra("StoryId", sid);
                detailpageintent.putExtra("StoryTitle",sttitle);
                detailpageintent.putExtra("StoryDes",des);
                detailpageintent.putExtra("StoryCatId",scid);
                detailpageintent.putExtra("StoryImage",simg);
                detailpageintent.putExtra("StoryMP3",smp3);
                startActivity(detailpageintent);
            }
        });
    }

    public void setAdapterToListview() {

        // Each call builds a new adapter over the current list. The search listener reads the
        // storyListAdapter field, so it filters whichever adapter was set last.
        storyListAdapter = new StoryList_Adapter(CategoryList_Activity.this, R.layout.storylist_item, arrayListstorylist);
        lsv.setAdapter(storyListAdapter);

    }

    public void showToast(String msg) {
        Toast.makeText(CategoryList_Activity.this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * doInBackground runs off the main thread; onPreExecute and onPostExecute run on the main
     * thread, which is why only they touch views.
     */
    private class MyTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
  
            // The list stays hidden until results arrive; the progress bar keeps the visibility it
            // has in the layout.
            lsv.setVisibility(View.GONE);
           
        }

        @Override
        protected String doInBackground(String... params) {
            // Returns the raw response body; a null or empty result is handled in onPostExecute.
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pbar.setVisibility(View.INVISIBLE);
            lsv.setVisibility(View.VISIBLE);
           
            JSONObject mainJson = null;
            JSONArray jsonArray = null;
            JSONObject objJson = null;

            // On a null or empty response only the toast shows. No adapter is set, so search has
            // nothing to filter.
            if (result != null && result.length() != 0) {

                try {


                    mainJson = new JSONObject(result);
                    // Expects a top-level object holding a "story_app" array. Each element needs
                    // id, title, description, cid, image and mp3; a missing key throws
                    // JSONException and ends the loop.
                    jsonArray = mainJson.getJSONArray("story_app");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        Item_StoryList objItem = new Item_StoryList();

                        // Each story is written to the database before it is added to the list, so
                        // the offline branch of onCreate can read it back later.
                        db.AddtoFavoriteCatlist(new Item_StoryList(objJson.getString("id"), objJson.getString("title"),
                                objJson.getString("description"), objJson.getString("cid"), objJson.getString("image"),objJson.getString("mp3")));


                        objItem.setStoryId(objJson.getString("id"));
                        objItem.setStoryTitle(objJson.getString("title"));
                        objItem.setStoryDes(objJson.getString("description"));
                        objItem.setStoryCatId(objJson.getString("cid"));
                        objItem.setStoryImg(objJson.getString("image"));
                        objItem.setStoryMp3(objJson.getString("mp3"));


                        arrayListstorylist.add(objItem);

                    }

                    } catch (JSONException e) {
                    // Stories parsed before the error stay in the list and in the database, and
                    // the adapter below is still set with that partial list.
                    e.printStackTrace();
                }
                setAdapterToListview();
            } else {
                showToast("No data found!!");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.search, menu);

        // The action view defined for the search item in R.menu.search; it must be an androidx
        // SearchView, or this cast fails.
        final SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        final MenuItem searchMenuItem = menu.findItem(R.id.search);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field loses focus, the item collapses and the query is cleared; passing
                // false means clearing it does not count as a submit.
                if (!hasFocus) {
                    searchMenuItem.collapseActionView();
                    searchView.setQuery("", false);
                }
            }
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning true marks the submit as handled, so the SearchView does nothing more;
                // filtering already happens on every keystroke.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The query is lower-cased in the device locale before it reaches the adapter's
                // filter.
                String text = newText.toLowerCase(Locale.getDefault());

                /* search text in my adapter class */

                if (storyListAdapter != null) {
                    // The adapter stays null until the offline load or MyTask sets it, so typing
                    // earlier filters nothing.
                    storyListAdapter.filter(text);
                }

                // Returning false leaves any default text-change handling to the SearchView.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button and returns to the previous
            // screen.
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
