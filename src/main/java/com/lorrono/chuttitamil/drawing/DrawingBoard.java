/*
 * Provides the writing room's drawing surface. The constructor builds one Signature view and adds
 * it to the activity's layout at full size. Signature keeps a single Path that every touch event
 * extends, and it redraws that path on each invalidate.
 */
package com.lorrono.chuttitamil.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorrono.chuttitamil.R;
import com.lorrono.chuttitamil.WriteLearningRoomActivity;

/**
 * Board of the writing room: mSignature, put into DrawingBoardLayout, draws the finger's strokes
 * in drawing_pencolor until clear() wipes them.
 */
public class DrawingBoard {

	public Signature mSignature;

	public DrawingBoard(WriteLearningRoomActivity mWriteLearningRoomActivity) {
		// The activity's content view must already contain DrawingBoardLayout, or findViewById
		// returns null and addView fails.
		mSignature = new Signature(mWriteLearningRoomActivity);
		((ViewGroup) mWriteLearningRoomActivity.findViewById(R.id.DrawingBoardLayout)).addView(mSignature,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public static class Signature extends View {

		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Path path = new Path();

		public Signature(Context context) {
			super(context);
			paint.setColor(context.getResources().getColor(R.color.drawing_pencolor));
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStrokeJoin(Paint.Join.ROUND);
			// 8 dp scaled by screen density, so a density of 2 gives a 16 pixel stroke.
			paint.setStrokeWidth(8 * context.getResources().getDisplayMetrics().density);
		}

		public void clear() {
			// An empty path makes the next onDraw paint nothing.
			path.reset();
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawPath(path, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// DOWN starts a new subpath, so separate strokes are not joined. Every other action,
			// including MOVE and UP, adds a straight segment to the latest point.
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				path.moveTo(event.getX(), event.getY());
			else
				path.lineTo(event.getX(), event.getY());
			invalidate();
			// Returning true claims the gesture, so the later MOVE and UP events keep arriving.
			return true;
		}
	}
}
