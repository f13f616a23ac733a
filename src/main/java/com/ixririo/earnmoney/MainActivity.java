/*
 * Shows the app's main screen: a toolbar whose home button opens a side drawer listing two
 * entries, and a content frame holding the fragment for the chosen entry. Both starting the
 * activity and tapping a drawer row go through selectItem, which swaps the fragment, marks the row
 * checked and closes the drawer.
 */
package com.ixririo.earnmoney;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private Toolbar topToolBar;
	FragmentManager fragmentManager;
	/**
	 * The ArrayAdapter labels each drawer row through its toString, and a row's index decides
	 * which fragment selectItem shows.
	 */
	List<NavigationItemObject> navItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		topToolBar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(topToolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		navItems = new ArrayList<NavigationItemObject>();
		navItems.add(new NavigationItemObject(getString(R.string.tasks)));
		navItems.add(new NavigationItemObject(getString(R.string.my_earning)));
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		mDrawerList.setAdapter(new ArrayAdapter<NavigationItemObject>(this, android.R.layout.simple_list_item_1, navItems));
		mDrawerList.setOnItemClickListener(this);

		// fragmentManager and mDrawerList must be set before selectItem runs, because it uses
		// both; position 0 makes the tasks screen the first one shown.
		fragmentManager = getSupportFragmentManager();
		selectItem(0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectItem(position);
	}

	private void selectItem(int position) {
		// Position 0 gives TaskFragment and any other position gives MyEarningFragment; replace
		// drops whatever fragment the frame held.
		fragmentManager.beginTransaction()
				.replace(R.id.content_frame, position == 0 ? new TaskFragment() : new MyEarningFragment())
				.commit();
		mDrawerList.setItemChecked(position, true);
		mDrawerLayout.closeDrawer(mDrawerList);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home :
				mDrawerLayout.openDrawer(mDrawerList);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
