package com.lorrono.chuttitamil.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorrono.chuttitamil.HomeActivity;
import com.lorrono.chuttitamil.IntroductionActivity;
import com.lorrono.chuttitamil.R;
import com.lorrono.chuttitamil.WriteHomeActivity;

import net.simonvt.menudrawer.MenuDrawer;

/**
 * Side menu of the two grids: a MenuDrawer that holds the screen's layout as content and
 * sidemenu_view as menu, whose entries open the intro, the reading grid and the writing grid.
 */
public class SlideMenu {

	public static MenuDrawer setMenu(Activity mActivity, int layout) {
		MenuDrawer mDrawer = MenuDrawer.attach(mActivity);
		mDrawer.setContentView(layout);
		mDrawer.setMenuView(R.layout.sidemenu_view);

		// The activity finds these entries only after setMenuView has put sidemenu_view in its
		// window, so these calls must follow it.
		openOnClick(mActivity, R.id.teachingNoteLayout, IntroductionActivity.class);
		openOnClick(mActivity, R.id.alphabetLayout, HomeActivity.class);
		openOnClick(mActivity, R.id.reviewLayout, WriteHomeActivity.class);
		return mDrawer;
	}

	private static void openOnClick(final Activity mActivity, int entryId, final Class<? extends Activity> screen) {
		mActivity.findViewById(entryId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tapped screen starts on top; this activity is not finished.
				mActivity.startActivity(new Intent(mActivity, screen));
			}
		});
	}
}
