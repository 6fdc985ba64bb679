/*
 * Runs the writing lesson for one section: the stored "Grid_Pos" plus one picks the header image
 * and the letter array tamil_letter_list_N. The letter at the current position is shown as text in
 * the asset font nsr.ttf, and a DrawingBoard built on this activity holds the drawing that the
 * clear button wipes. The writing list adapter is given this activity; setImages shows the round
 * number and the letter for a position, and currentPos is kept through its own setter.
 */
package com.lorrono.chuttitamil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorrono.chuttitamil.adapter.LetterData;
import com.lorrono.chuttitamil.adapter.WritingLettersBaseAdapter;
import com.lorrono.chuttitamil.application.ChuttiTamilApp;
import com.lorrono.chuttitamil.drawing.DrawingBoard;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public class WriteLearningRoomActivity extends Activity {

	ListView lettersList;
	public ArrayList<LetterData> iTamilDetails;
	public Context mContext;
	WritingLettersBaseAdapter mLettersBaseAdapter;
	MediaPlayer mediaPlayer;
	int lastPosition = -1;
	public int currentPos = 0;
	int gridPos;
	
	DrawingBoard drawingBoard;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_learningroom);

		lettersList = (ListView) findViewById(R.id.listViewTamilLetters);

		iTamilDetails = new ArrayList<LetterData>();
		mContext = this;

		// 0-based tile position plus one: tile 0 gives section 1 and head_sub_1.
		gridPos = ChuttiTamilApp.sharedPreferences.getInt("Grid_Pos", 0)+1;
		
		((AutofitTextView) findViewById(R.id.textViewLetterDraw)).setTypeface(Typeface.createFromAsset(mContext.getAssets(),"nsr.ttf") );
		
		
		
		int imageHeaderTitle = mContext.getResources().getIdentifier("head_sub_"+gridPos, "drawable", mContext.getPackageName());
		if(imageHeaderTitle != 0)
			((ImageView)findViewById(R.id.imageViewTamilHeadingSub)).setImageResource(imageHeaderTitle);
		
		drawingBoard = new DrawingBoard(this);
		

		// No zero check here: getStringArray throws on an unknown array id, so each section needs
		// its array.
		String[] letter = getResources().getStringArray((mContext.getResources().getIdentifier("tamil_letter_list_"+gridPos, "array", mContext.getPackageName())));
		for (int i = 0; i < letter.length; i++) {

			LetterData ld = new LetterData();
			ld.setLetter(letter[i]);

			iTamilDetails.add(ld);
		}

		mLettersBaseAdapter = new WritingLettersBaseAdapter(mContext, iTamilDetails, this);
		lettersList.setAdapter(mLettersBaseAdapter);

		// Must run after the list is filled, because setImages reads iTamilDetails.get(0); an
		// empty array would throw here.
		setImages(0);

	}

	public void chuttiClickHandler(View v) {

		switch (v.getId()) {
		case R.id.imageViewHome:
			// Clears the task so Home starts alone; this screen has no sound or mute to undo.
			startActivity(new Intent(this, HomeActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
			finish();
			break;
		case R.id.buttonClear:
			// Clears only the drawing; the shown letter and position stay.
			getDrawingBoard().mSignature.clear();
			break;
		}
	}

	/**
	 * The round image is 1-based, so position 2 shows round_3 and the third letter of the array.
	 * The letter text has no guard, unlike the round image, so currentPos must lie between 0 and
	 * size minus one. The parameter shadows the field and does not update it.
	 */
	public void setImages(int currentPos) {

		int imageRound = mContext.getResources().getIdentifier("round_" + (currentPos + 1), "drawable",
				mContext.getPackageName());
		if (imageRound != 0)
			((ImageView) findViewById(R.id.imageViewRoundNumber)).setImageResource(imageRound);
		
		((AutofitTextView) findViewById(R.id.textViewLetterDraw)).setText(iTamilDetails.get(currentPos).getLetter());
	}

	
	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	public ArrayList<LetterData> getiTamilDetails() {
		return iTamilDetails;
	}

	public void setiTamilDetails(ArrayList<LetterData> iTamilDetails) {
		this.iTamilDetails = iTamilDetails;
	}

	public int getCurrentPos() {
		return currentPos;
	}

	public void setCurrentPos(int currentPos) {
		this.currentPos = currentPos;
	}

	public WritingLettersBaseAdapter getmLettersBaseAdapter() {
		return mLettersBaseAdapter;
	}

	public void setmLettersBaseAdapter(WritingLettersBaseAdapter mLettersBaseAdapter) {
		this.mLettersBaseAdapter = mLettersBaseAdapter;
	}

	public DrawingBoard getDrawingBoard() {
		return drawingBoard;
	}

	public void setDrawingBoard(DrawingBoard drawingBoard) {
		this.drawingBoard = drawingBoard;
	}

}
