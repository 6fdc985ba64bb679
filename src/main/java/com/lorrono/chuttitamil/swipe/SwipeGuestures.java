/*
 * Turns horizontal flings on the specTrain layout of a LearningRoomActivity into one-step moves
 * backward or forward through the activity's item list. The constructor sets the thresholds and
 * routes touches to a GestureDetector, whose listener calls leftToRight or rightToLeft. Each step
 * starts a slide animation, calls checkMediaplayer, shifts the activity's current position by one,
 * and refreshes the images and list highlight. At either end of the list, the animation is cleared
 * and the position stays put.
 */
package com.lorrono.chuttitamil.swipe;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.lorrono.chuttitamil.LearningRoomActivity;
import com.lorrono.chuttitamil.R;

public class SwipeGuestures {

	private final GestureDetector gdt;

	private int SWIPE_MIN_DISTANCE;

	private int SWIPE_THRESHOLD_VELOCITY;

	private LearningRoomActivity mLearningRoomActivity;

	public SwipeGuestures(LearningRoomActivity mLearningRoomActivity) {
		super();
		this.mLearningRoomActivity = mLearningRoomActivity;
		// The minimum swipe length is one fifth of the display width, so a 1080 px wide screen
		// needs more than 216 px of travel.
		SWIPE_MIN_DISTANCE = mLearningRoomActivity.getWindowManager()
				.getDefaultDisplay().getWidth() / 5;
		// The fling velocity bar is half the system's scaled minimum fling velocity, which makes
		// slower flings count.
		SWIPE_THRESHOLD_VELOCITY = ViewConfiguration.get(mLearningRoomActivity)
				.getScaledMinimumFlingVelocity() / 2;
		gdt = new GestureDetector(new MyGestureDetector());
		RelativeLayout relativeLayout = (RelativeLayout) mLearningRoomActivity
				.findViewById(R.id.specTrain);
		relativeLayout.setOnTouchListener(new View.OnTouchListener() {
			// Route touches on the training view to the gesture detector
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gdt.onTouchEvent(event);
			}
		});
	}

	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			// e1 is where the fling started and e2 where it ended, so a positive start-minus-end X
			// means the finger moved left; a 300 px leftward fling on a 1080 px screen passes 216
			// and calls rightToLeft.
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				rightToLeft();
			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

				leftToRight();

			}
			if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
			} else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
			}
			return false;
		}

		/**
		 * Returning true on the down event makes the touch listener consume it, so the layout
		 * keeps receiving the gesture and onFling can fire.
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}
	}

	private void leftToRight() {
		RelativeLayout relativeLayout = (RelativeLayout) mLearningRoomActivity
				.findViewById(R.id.specTrain);
		relativeLayout.startAnimation(AnimationUtils.loadAnimation(
				mLearningRoomActivity, R.anim.left_to_right));
		// At the first item, the started animation is cancelled and the position is not
		// decremented.
		if (mLearningRoomActivity.getCurrentPos() == 0) {
			relativeLayout.clearAnimation();
		} else {
			mLearningRoomActivity.checkMediaplayer();
			mLearningRoomActivity.setCurrentPos(mLearningRoomActivity
					.getCurrentPos() - 1);
			mLearningRoomActivity.setImages(mLearningRoomActivity
					.getCurrentPos());
			mLearningRoomActivity.getmLettersBaseAdapter().setListColor(
					mLearningRoomActivity.getCurrentPos());
		}
	}

	private void rightToLeft() {
		RelativeLayout relativeLayout = (RelativeLayout) mLearningRoomActivity
				.findViewById(R.id.specTrain);
		relativeLayout.startAnimation(AnimationUtils.loadAnimation(
				mLearningRoomActivity, R.anim.right_to_left));
		// The last valid index is size() - 1; with 12 items, position 11 does not advance.
		if (mLearningRoomActivity.getCurrentPos() == mLearningRoomActivity
				.getiTamilDetails().size() - 1) {
			relativeLayout.clearAnimation();
		} else {
			mLearningRoomActivity.checkMediaplayer();
			mLearningRoomActivity.setCurrentPos(mLearningRoomActivity
					.getCurrentPos() + 1);
			mLearningRoomActivity.setImages(mLearningRoomActivity
					.getCurrentPos());
			mLearningRoomActivity.getmLettersBaseAdapter().setListColor(
					mLearningRoomActivity.getCurrentPos());
		}
	}
}
