/*
 * Builds the same 14-tile grid as the listening home screen, from grid_data_1 to grid_data_14,
 * inside the slide-out side menu, but a tap opens WriteLearningRoomActivity. The tap saves the
 * 0-based tile position under the same "Grid_Pos" key, so whichever grid was tapped last sets the
 * section the next room opens. Back closes an open or opening drawer first and otherwise finishes
 * this activity and those below it with the same affinity.
 */
package com.lorrono.chuttitamil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lorrono.chuttitamil.adapter.GridHomeBaseAdapter;
import com.lorrono.chuttitamil.adapter.GridHomeItemData;
import com.lorrono.chuttitamil.application.ChuttiTamilApp;
import com.lorrono.chuttitamil.sidemenu.SlideMenu;

import java.util.ArrayList;

import net.simonvt.menudrawer.MenuDrawer;

public class WriteHomeActivity extends Activity {

	GridView homeGridView;
	private ArrayList<GridHomeItemData> itemDetailsArrayList;
	Context mContext;
	MenuDrawer mDrawer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is passed to SlideMenu.setMenu in place of a setContentView call, so the grid
		// lookup must follow it.
		mDrawer = SlideMenu.setMenu(this, R.layout.activity_write_home);

		mContext = this;
		itemDetailsArrayList = new ArrayList<GridHomeItemData>();

		homeGridView = (GridView) findViewById(R.id.WriteHomeGridView);

		for (int i = 1; i <= 14; i++) {
			GridHomeItemData ghid = new GridHomeItemData();
			ghid.setGridImageId(mContext.getResources().getIdentifier("grid_data_" + i, "drawable",
					mContext.getPackageName()));
			itemDetailsArrayList.add(ghid);
		}
		homeGridView.setAdapter(new GridHomeBaseAdapter(this, mContext, itemDetailsArrayList));

		homeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// commit() stores the key before the next activity reads it; position 0 becomes
				// section 1 there.
				ChuttiTamilApp.editor.putInt("Grid_Pos", position).commit();

				startActivity(new Intent(WriteHomeActivity.this, WriteLearningRoomActivity.class));
			}
		});

	}

	public void chuttiClickHandler(View v) {
		switch (v.getId()) {
		case R.id.imageViewMenu:
			mDrawer.openMenu();
			break;
		}
	}

	@Override
	public void onBackPressed() {

		int drawerState = mDrawer.getDrawerState();
		if (drawerState == MenuDrawer.STATE_OPEN || drawerState == MenuDrawer.STATE_OPENING) {
			mDrawer.closeMenu();
		} else {
			finishAffinity();
		}

	}
}
