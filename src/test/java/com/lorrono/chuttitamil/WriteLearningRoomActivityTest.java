/*
 * Walks the writing room end to end under native graphics. A tap on a writing grid tile gives the
 * intent that builds the room, and strokes are then sent to the drawing board. penPixels counts
 * board pixels that exactly match drawing_pencolor in a rendered bitmap. The test checks that the
 * clear button and a tap on another letter row both wipe the board. It also checks that a drag
 * which scrolls the list keeps both the letter and the strokes.
 */
package com.lorrono.chuttitamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WriteLearningRoomActivityTest {

	private static void stroke(View board) {
		// Two segments, from (20,20) through (120,150) to (200,160), in board pixels.
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 150, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 160, 0));
	}

	/** How many pixels of the board show the pen colour. */
	private static int penPixels(View board) {
		Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
		// Only fully inked pixels match the pen colour exactly, so antialiased stroke edges are
		// not counted.
		board.draw(new Canvas(bitmap));
		int pen = board.getResources().getColor(R.color.drawing_pencolor);
		int count = 0;
		for (int x = 0; x < bitmap.getWidth(); x++)
			for (int y = 0; y < bitmap.getHeight(); y++)
				if (bitmap.getPixel(x, y) == pen)
					count++;
		return count;
	}

	/** Presses the row at childIndex and moves dy pixels down before lifting; 0 is a tap. */
	private static void drag(ListView list, int childIndex, int dy) {
		View row = list.getChildAt(childIndex);
		// The row's centre in list coordinates, because the events go to the list rather than the
		// row.
		float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + dy, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y + dy, 0));
	}

	@Test
	public void traceALetterClearTheBoardTapAnotherRowAndScrollTheList() {
		WriteHomeActivity grid = Robolectric.buildActivity(WriteHomeActivity.class).setup().get();
		GridView tiles = (GridView) grid.findViewById(R.id.WriteHomeGridView);
		tiles.performItemClick(tiles.getChildAt(4), 4, 4);
		// Builds the room from the exact intent the grid started, so it sees what the tap passed.
		WriteLearningRoomActivity room = Robolectric
				.buildActivity(WriteLearningRoomActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
		// Lets posted layout work finish before the letter, board and list are read.
		shadowOf(Looper.getMainLooper()).idle();

		TextView letter = (TextView) room.findViewById(R.id.textViewLetterDraw);
		assertEquals("கி", letter.getText().toString());
		// A typeface other than the default shows that a custom font is set on the letter.
		assertTrue(letter.getTypeface() != Typeface.DEFAULT);

		View board = room.getDrawingBoard().mSignature;
		assertEquals(0, penPixels(board));
		stroke(board);
		assertTrue(penPixels(board) > 100);
		room.findViewById(R.id.buttonClear).performClick();
		assertEquals(0, penPixels(board));

		stroke(board);
		ListView list = (ListView) room.findViewById(R.id.listViewTamilLetters);
		// A tap on child 2 switches the letter to சி and clears the board.
		drag(list, 2, 0);
		assertEquals("சி", letter.getText().toString());
		assertEquals(0, penPixels(board));

		stroke(board);
		// A 150 pixel move scrolls the list instead of tapping, so the letter and the strokes both
		// stay.
		drag(list, 4, -150);
		assertEquals("சி", letter.getText().toString());
		assertTrue(penPixels(board) > 100);

		room.findViewById(R.id.imageViewHome).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
	}
}
