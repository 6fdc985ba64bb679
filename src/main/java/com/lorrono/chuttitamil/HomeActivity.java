/*
 * Shows the main menu: a grid of 14 section tiles inside a slide-out side menu. Each tile image is
 * a drawable found by name, grid_data_1 to grid_data_14. A tap saves the tile's 0-based position
 * under "Grid_Pos" in the app's shared preferences and then opens LearningRoomActivity, which
 * reads that key to pick its letters.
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

public class HomeActivity extends Activity 
{	
	
	GridView homeGridView;
	private ArrayList<GridHomeItemData> itemDetailsArrayList;
	Context mContext;
	MenuDrawer mDrawer;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// There is no setContentView here; the layout goes to SlideMenu.setMenu, so the grid
		// lookup below must come after this call.
		mDrawer = SlideMenu.setMenu(this,R.layout.activity_home);
		
		mContext = this;
		itemDetailsArrayList = new ArrayList<GridHomeItemData>();
		
		homeGridView = (GridView) findViewById(R.id.HomeGridView);
		
		
		for (int i = 1; i <= 14; i++) 
		{
			GridHomeItemData ghid = new GridHomeItemData();
			// getIdentifier returns 0 when no drawable has the name, so a missing grid_data_N
			// gives that tile an id of 0.
			ghid.setGridImageId(mContext.getResources().getIdentifier("grid_data_"+i,"drawable", mContext.getPackageName()));
			itemDetailsArrayList.add(ghid);
		}
		homeGridView.setAdapter(new GridHomeBaseAdapter(this, mContext,itemDetailsArrayList));
		
		homeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
				{
					// commit() writes at once, so the key is stored before the next screen reads
					// it; position 2 (the third tile) becomes section 3 there.
					ChuttiTamilApp.editor.putInt("Grid_Pos", position).commit();
					
					startActivity(new Intent(HomeActivity.this, LearningRoomActivity.class));
				}
		  });
		
	}
	
	public void chuttiClickHandler(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.imageViewMenu:
			mDrawer.openMenu();
			break;
		}
	}
	
	
	@Override
	public void onBackPressed() 
	{
		
		int drawerState = mDrawer.getDrawerState();
		// OPENING is counted too, so back also closes a drawer that is still sliding open.
		if (drawerState == MenuDrawer.STATE_OPEN || drawerState == MenuDrawer.STATE_OPENING) {
		    mDrawer.closeMenu();
		}else
		{
			// Exits instead of going back, by finishing this activity and those below it with the
			// same affinity.
			finishAffinity();
		}
		
	}
}
