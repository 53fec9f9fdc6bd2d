/*
 * Lists the bookmarked stories read from DatabaseHandler and themes the background for night mode.
 * Tapping a row opens Detailpage_Activity with the stored fields as extras. The list is read again
 * in onResume, so a bookmark removed on the detail page disappears on return. A search action view
 * passes lowercased query text to the adapter's filter.
 */
package com.telretra.biblestoryallam;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.adapter.Favorite_Adapter;
import com.favorite.DatabaseHandler;
import com.favorite.Pojo;
import com.util.ApplicationContextHolder;

import java.util.List;
import java.util.Locale;

public class Favorite_Fragment extends Fragment {
	ListView listfavo;
	LinearLayout favliner;
	DatabaseHandler db;
	Favorite_Adapter favo_adapter;
	List<Pojo> allData;
	Pojo pojoitem;
	TextView txt_no;
	ApplicationContextHolder AppC;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.favlist_fragment, container,
				false);

		AppC=ApplicationContextHolder .getAppInstance();
		listfavo = (ListView) rootView.findViewById(R.id.listView1);
		favliner = (LinearLayout) rootView.findViewById(R.id.fav_liner);
		db = new DatabaseHandler(getActivity());
		txt_no = (TextView) rootView.findViewById(R.id.textView);
		setHasOptionsMenu(true);
		if (AppC.getNight() == 0) {
			favliner.setBackgroundColor(getResources().getColor(
					R.color.background_white));
		} else if (AppC.getNight() == 1) {
			favliner.setBackgroundColor(getResources().getColor(
					R.color.background_black));
		}

		// onResume runs after onCreateView, so on first display the list is read and the adapter
		// built twice.
		allData = db.getAllData();
		if (allData.size() == 0) {
			// With no rows the list has no adapter and the empty-state text is shown instead.
			listfavo.setAdapter(null);
			txt_no.setVisibility(View.VISIBLE);
		} else {
			favo_adapter=new Favorite_Adapter(getActivity(), R.layout.storylist_item, allData);
			listfavo.setAdapter(favo_adapter);

			txt_no.setVisibility(View.GONE);
		}

		listfavo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> listcat,View view, int position,long id) {
				// The clicked position indexes allData, the same list given to the adapter.
				pojoitem = allData.get(position);

				// The story id doubles as the position extra; a non-numeric id throws
				// NumberFormatException here.
				int POSITION=Integer.parseInt(pojoitem.getSId());

				String StoryId = pojoitem.getSId();
				String StoryTitle = pojoitem.getSTitle();
				String StoryDes = pojoitem.getSDes();
				String StoryCatId = pojoitem.getSCatId();
				String StoryImage = pojoitem.getSImg();
				String StoryMP3 = pojoitem.getStoryMp3();
				Intent detailpageintent = new Intent(getActivity(), Detailpage_Activity.class);

				// These keys are the exact ones Detailpage_Activity reads in onCreate.
				detailpageintent.putExtra("POSITION",POSITION);
				detailpageintent.putExtra("StoryId",StoryId);
				detailpageintent.putExtra("StoryTitle",StoryTitle);
				detailpageintent.putExtra("StoryDes",StoryDes);
				detailpageintent.putExtra("StoryCatId",StoryCatId);
				detailpageintent.putExtra("StoryImage",StoryImage);
				detailpageintent.putExtra("StoryMP3",StoryMP3);
				startActivity(detailpageintent);

			}
		});

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reading again here picks up bookmarks added or removed while another screen was in
		// front.
		allData = db.getAllData();
		if (allData.size() == 0) {
			listfavo.setAdapter(null);
			txt_no.setVisibility(View.VISIBLE);
		} else {
			favo_adapter=new Favorite_Adapter(getActivity(), R.layout.storylist_item, allData);
			listfavo.setAdapter(favo_adapter);

			txt_no.setVisibility(View.GONE);
		}

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.search, menu);
		final SearchView searchView = (SearchView) menu.findItem(R.id.search)
				.getActionView();
		final MenuItem searchMenuItem = menu.findItem(R.id.search);
		searchView
				.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						// Losing focus collapses the search field, and clearing the text passes an
						// empty query on to the filter.
						if (!hasFocus) {
							searchMenuItem.collapseActionView();
							searchView.setQuery("", false);

						}
					}
				});

		SearchView.OnQueryTextListener textChangeListener = new SearchView.OnQueryTextListener() {
			@Override

			public boolean onQueryTextChange(String newText) {

				String text = newText.toLowerCase(Locale.getDefault());

				// The adapter stays null until the list has had at least one row, so typing before
				// then filters nothing.
				if(favo_adapter!=null){
					favo_adapter.filter(text);
				}


				return false;

			}

			@Override
			public boolean onQueryTextSubmit(String query) {

				// Returning true marks the submit as handled; filtering already happens as the
				// text changes.
				return true;

			}

		};
		searchView.setOnQueryTextListener(textChangeListener);

	}
}
