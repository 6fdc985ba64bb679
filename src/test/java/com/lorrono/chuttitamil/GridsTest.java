/*
 * Robolectric tests of the two letter grids, HomeActivity and WriteHomeActivity. Each grid is
 * built through setup, and its tiles and side menu entries are clicked directly. The intent each
 * click started is read back from the activity's shadow. The tests check tile count, tile image
 * and width, the position saved under Grid_Pos, and how back acts with the drawer open and closed.
 */
package com.lorrono.chuttitamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.lorrono.chuttitamil.application.ChuttiTamilApp;

import java.time.Duration;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridsTest {

	/** Taps the tile at position on the grid and returns the activity class that it started. */
	private static String tap(Activity grid, int gridId, int position) {
		GridView gridView = (GridView) grid.findViewById(gridId);
		// The child index equals the adapter position only while the grid is unscrolled, which
		// holds right after setup.
		gridView.performItemClick(gridView.getChildAt(position), position, position);
		// getNextStartedActivity pops the intent, so each call sees the next start. It returns
		// null if nothing started, and getComponent then throws.
		return shadowOf(grid).getNextStartedActivity().getComponent().getClassName();
	}

	private static MenuDrawer drawer(Activity grid) {
		// Any grid that is not a HomeActivity is cast to WriteHomeActivity.
		return grid instanceof HomeActivity ? ((HomeActivity) grid).mDrawer : ((WriteHomeActivity) grid).mDrawer;
	}

	private static void idle() {
		// Runs the main looper's tasks due within one second, so the drawer state has settled
		// before it is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void readingGridShowsFourteenTilesAndATapOpensTheLearningRoomForThatGroup() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.HomeGridView);
		assertEquals(14, grid.getAdapter().getCount());
		ImageView third = (ImageView) grid.getChildAt(2);
		assertEquals(home.getResources().getIdentifier("grid_data_3", "drawable", home.getPackageName()),
				shadowOf(third.getDrawable()).getCreatedFromResId());
		// Tiles are a third of the display width, so a 480 pixel display gives 160 pixel tiles.
		assertEquals(home.getWindowManager().getDefaultDisplay().getWidth() / 3, third.getLayoutParams().width);

		assertEquals(LearningRoomActivity.class.getName(), tap(home, R.id.HomeGridView, 2));
		// The tap saves its position under Grid_Pos, which the learning room reads when it opens.
		assertEquals(2, ChuttiTamilApp.sharedPreferences.getInt("Grid_Pos", -1));
	}

	@Test
	public void writingGridTileOpensTheWritingRoomForThatGroup() {
		WriteHomeActivity write = Robolectric.buildActivity(WriteHomeActivity.class).setup().get();
		assertEquals(14, ((GridView) write.findViewById(R.id.WriteHomeGridView)).getAdapter().getCount());
		assertEquals(WriteLearningRoomActivity.class.getName(), tap(write, R.id.WriteHomeGridView, 4));
		assertEquals(4, ChuttiTamilApp.sharedPreferences.getInt("Grid_Pos", -1));
	}

	@Test
	public void sideMenuEntriesOpenTheIntroAndBothGrids() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		int[] entries = { R.id.teachingNoteLayout, R.id.alphabetLayout, R.id.reviewLayout };
		Class<?>[] screens = { IntroductionActivity.class, HomeActivity.class, WriteHomeActivity.class };
		// Each click starts one activity, and reading it consumes it, so each entry's check sees
		// only its own start.
		for (int i = 0; i < entries.length; i++) {
			home.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void menuButtonOpensTheDrawerAndBackClosesItElseTheTaskOnBothGrids() {
		for (Class<? extends Activity> gridClass : new Class[] { HomeActivity.class, WriteHomeActivity.class }) {
			Activity grid = Robolectric.buildActivity(gridClass).setup().get();
			grid.findViewById(R.id.imageViewMenu).performClick();
			idle();
			assertEquals(MenuDrawer.STATE_OPEN, drawer(grid).getDrawerState());

			// With the drawer open, the first back only closes the drawer and the activity stays.
			grid.onBackPressed();
			idle();
			assertFalse(grid.isFinishing());
			assertEquals(MenuDrawer.STATE_CLOSED, drawer(grid).getDrawerState());

			// With the drawer closed, back finishes the activity.
			grid.onBackPressed();
			assertTrue(grid.isFinishing());
		}
	}
}
