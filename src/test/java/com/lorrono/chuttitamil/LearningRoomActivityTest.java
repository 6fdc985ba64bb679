/*
 * Robolectric tests of LearningRoomActivity, the room that one grid tile opens. open saves the
 * grid position and sets the music volume before the room is built, because the room reads both
 * when it is created. The helpers read which drawable resource each ImageView was loaded from.
 * They compare it with names built from group and letter position, for example group 3 letter 0
 * gives big_letter_3_0. The tests cover the list's highlight, row taps, swipes, sounds, muting,
 * volume changes and leaving by back or home.
 */
package com.lorrono.chuttitamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrono.chuttitamil.application.ChuttiTamilApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LearningRoomActivityTest {

	/** Opens the room as a tap on the tile at gridPosition does, with the music stream at volume. */
	private static ActivityController<LearningRoomActivity> open(int gridPosition, int volume) {
		// commit writes synchronously, so the value is stored before the activity reads it. Grid
		// position 2 opens group 3, because resource names number groups one higher.
		ChuttiTamilApp.editor.putInt("Grid_Pos", gridPosition).commit();
		// A volume of 0 here makes the room start muted.
		audio().setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		return Robolectric.buildActivity(LearningRoomActivity.class).setup();
	}

	private static AudioManager audio() {
		return (AudioManager) ChuttiTamilApp.appContext.getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * getIdentifier returns 0 for an unknown name, so a missing resource fails the comparison
	 * instead of throwing.
	 */
	private static int id(String name, String type) {
		return ChuttiTamilApp.appContext.getResources().getIdentifier(name, type, ChuttiTamilApp.appContext.getPackageName());
	}

	private static int shownResId(LearningRoomActivity room, int viewId) {
		// getCreatedFromResId gives the resource id the drawable was loaded from.
		return shadowOf(((ImageView) room.findViewById(viewId)).getDrawable()).getCreatedFromResId();
	}

	private static void assertShowsLetter(LearningRoomActivity room, int group, int position) {
		assertEquals(position, room.getCurrentPos());
		// Round images are numbered from 1, so letter position 3 shows round_4.
		assertEquals(id("round_" + (position + 1), "drawable"), shownResId(room, R.id.imageViewRoundNumber));
		String letter = "_" + group + "_" + position;
		assertEquals(id("big_letter" + letter, "drawable"), shownResId(room, R.id.imageViewBigLetter));
		assertEquals(id("image_des" + letter, "drawable"), shownResId(room, R.id.shanImageDescription));
		assertEquals(id("letter" + letter, "drawable"), shownResId(room, R.id.imageViewLetter));
		assertEquals(id("word" + letter, "drawable"), shownResId(room, R.id.imageViewWord));
	}

	private static int rowColor(ListView list, int position) {
		// A ListView's children are only its visible rows. The adapter position is therefore
		// shifted by the first visible position: position 5 with row 3 first visible is child 2.
		return ((ColorDrawable) list.getChildAt(position - list.getFirstVisiblePosition()).getBackground()).getColor();
	}

	private static String rowLetter(ListView list, int childIndex) {
		return ((TextView) list.getChildAt(childIndex).findViewById(R.id.textViewLetter)).getText().toString();
	}

	private static void touchRow(ListView list, int position) {
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		// A DOWN and an UP at the same point 10 ms apart act as a tap through the row's own touch
		// handling.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** A quick horizontal fling on specTrain, clear of its buttons. */
	private static void swipe(LearningRoomActivity room, float fromX, float toX) {
		View specTrain = room.findViewById(R.id.specTrain);
		// Events are stamped 20 ms apart, so the 200 pixel move in the tests takes 40 ms, quick
		// enough to count as a fling.
		long t = SystemClock.uptimeMillis();
		specTrain.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 260, 0));
		specTrain.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 260, 0));
		specTrain.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 260, 0));
	}

	@Test
	public void groupShowsItsLettersAndImagesAndRowsAndSwipesMoveTheLetter() {
		LearningRoomActivity room = open(2, 5).get();
		ListView list = (ListView) room.findViewById(R.id.listViewTamilLetters);
		// Group 3 has 18 letters, positions 0 to 17.
		assertEquals(18, list.getAdapter().getCount());
		assertEquals("க", rowLetter(list, 0));
		assertEquals(id("head_sub_3", "drawable"), shownResId(room, R.id.imageViewTamilHeadingSub));
		assertShowsLetter(room, 3, 0);
		// The current letter's row is red and every other row is black.
		assertEquals(Color.RED, rowColor(list, 0));

		touchRow(list, 3);
		assertShowsLetter(room, 3, 3);
		assertEquals(Color.BLACK, rowColor(list, 0));
		assertEquals(Color.RED, rowColor(list, 3));

		// A right to left swipe moves to the next letter. The reverse swipe below moves to the
		// previous one.
		swipe(room, 220, 20);
		assertShowsLetter(room, 3, 4);
		assertEquals(Color.BLACK, rowColor(list, 3));
		assertEquals(Color.RED, rowColor(list, 4));
		swipe(room, 20, 220);
		assertShowsLetter(room, 3, 3);
		assertEquals(Color.RED, rowColor(list, 3));

		touchRow(list, 0);
		// At position 0 a backward swipe stays on letter 0.
		swipe(room, 20, 220);
		assertShowsLetter(room, 3, 0);
		room.setCurrentPos(17);
		// At the last position, 17, a forward swipe stays put.
		swipe(room, 220, 20);
		assertEquals(17, room.getCurrentPos());

		room.findViewById(R.id.imageViewHome).performClick();
		Intent home = shadowOf(room).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		// CLEAR_TASK drops the room from the task, so back from the reading grid cannot return to
		// it.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		assertTrue(room.isFinishing());
	}

	@Test
	public void swipingBackPastTheFirstVisibleRowLeavesEveryRowItsLetter() {
		LearningRoomActivity room = open(2, 5).get();
		ListView list = (ListView) room.findViewById(R.id.listViewTamilLetters);
		list.setSelection(3);
		// Idling lets the list lay out with row 3 first before its children are read.
		shadowOf(Looper.getMainLooper()).idle();
		touchRow(list, 3);
		// The move back goes to row 2, which is above the visible rows.
		swipe(room, 20, 220);
		assertShowsLetter(room, 3, 2);
		// Every visible row must still show the letter of its own adapter position after the
		// highlight moves off screen.
		for (int i = 0; i < list.getChildCount(); i++)
			assertEquals(room.getiTamilDetails().get(list.getFirstVisiblePosition() + i).getLetter(), rowLetter(list, i));
	}

	/** Native graphics measures nsr.ttf's real widths; ணௌ of group 14 is the widest letter. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theWidestLetterFitsItsRow() {
		// Grid position 13 opens group 14, and child 5 is that group's sixth row.
		ListView list = (ListView) open(13, 5).get().findViewById(R.id.listViewTamilLetters);
		TextView widest = (TextView) list.getChildAt(5).findViewById(R.id.textViewLetter);
		assertEquals("ணௌ", widest.getText().toString());
		// The measured text must fit the width left inside the padding, so the letter is not cut
		// off.
		assertTrue(widest.getPaint().measureText("ணௌ") <= widest.getWidth() - widest.getTotalPaddingLeft() - widest.getTotalPaddingRight());
	}

	private static DataSource sound(String name) {
		// The URI names the raw resource by its id. The data source the room sets must be built
		// the same way for the two to compare equal.
		DataSource source = DataSource.toDataSource("android.resource://com.lorrono.chuttitamil/" + id(name, "raw"));
		// Registers a 1000 ms sound with no preparation delay, so the shadow player can prepare
		// and play it.
		ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
		return source;
	}

	@Test
	public void letterAndWordImagesPlayTheirSoundsAndANewTapStopsAndReleasesTheLastOne() {
		LearningRoomActivity room = open(2, 5).get();
		DataSource letterSound = sound("sound_letter_3_0");
		DataSource wordSound = sound("sound_word_3_0");

		room.findViewById(R.id.imageViewLetter).performClick();
		MediaPlayer letter = room.mediaPlayer;
		assertEquals(letterSound, shadowOf(letter).getDataSource());
		assertTrue(letter.isPlaying());

		room.findViewById(R.id.imageViewWord).performClick();
		// END is the state a player reaches once released, so the first player was let go before
		// the word sound started.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(letter).getState());
		assertEquals(wordSound, shadowOf(room.mediaPlayer).getDataSource());
		assertTrue(room.mediaPlayer.isPlaying());
	}

	private static void assertMuted(LearningRoomActivity room, boolean muted) {
		assertEquals(muted, ChuttiTamilApp.sharedPreferences.getBoolean("isSoundMute", false));
		// Mute is kept in the isSoundMute preference and on the music stream, and the button's
		// image follows both.
		assertEquals(muted, audio().isStreamMute(AudioManager.STREAM_MUSIC));
		assertEquals(muted ? R.drawable.sound_mute : R.drawable.sound_unmute, shownResId(room, R.id.imageViewSoundMuteButton));
	}

	@Test
	public void muteButtonMutesAndUnmutesTheMusicStream() {
		LearningRoomActivity room = open(0, 5).get();
		assertMuted(room, false);
		room.findViewById(R.id.imageViewSoundMuteButton).performClick();
		assertMuted(room, true);
		room.findViewById(R.id.imageViewSoundMuteButton).performClick();
		assertMuted(room, false);
	}

	private static void changeVolume(int volume) {
		audio().setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		// The test notifies observers of system settings itself. Idling the main looper then
		// delivers the callback to any content observer.
		ChuttiTamilApp.appContext.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void silentStreamAtEntryCountsAsMutedAndVolumeChangesReachTheRoomInFront() {
		ActivityController<LearningRoomActivity> controller = open(0, 0);
		LearningRoomActivity room = controller.get();
		// Entering with the stream at 0 counts as muted.
		assertMuted(room, true);

		changeVolume(5);
		assertMuted(room, false);
		changeVolume(0);
		assertMuted(room, true);

		// Once paused, the room no longer follows volume changes, so the preference stays muted.
		controller.pause();
		changeVolume(5);
		assertTrue(ChuttiTamilApp.sharedPreferences.getBoolean("isSoundMute", false));
	}

	@Test
	public void backAndHomeStopTheSoundAndUnmute() {
		// Registers group 1's letter sound so the player in each room below can play it.
		sound("sound_letter_1_0");
		// 0 means leaving by back; any other value is the id of the view to click.
		for (int leaveBy : new int[] { 0, R.id.imageViewHome }) {
			LearningRoomActivity room = open(0, 5).get();
			// Mutes first, so the test can see that leaving unmutes the stream.
			if (!ChuttiTamilApp.sharedPreferences.getBoolean("isSoundMute", false))
				room.findViewById(R.id.imageViewSoundMuteButton).performClick();
			room.findViewById(R.id.imageViewLetter).performClick();
			MediaPlayer letter = room.mediaPlayer;

			if (leaveBy == 0)
				room.onBackPressed();
			else
				room.findViewById(leaveBy).performClick();
			assertFalse(letter.isPlaying());
			assertFalse(audio().isStreamMute(AudioManager.STREAM_MUSIC));
			assertTrue(room.isFinishing());
		}
	}
}
