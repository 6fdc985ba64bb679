/*
 * Runs the listening lesson for one section, whose number is the stored "Grid_Pos" plus one. That
 * number names every resource used: the letter array tamil_letter_list_N, the drawables for the
 * pictures and the raw files for the sounds. The list adapter and the swipe handler are given this
 * activity; the field currentPos picks the letter whose sounds play on tap, and setImages redraws
 * the pictures for a position. The "isSoundMute" preference, the device music stream's mute and
 * the mute icon are kept in step by onCreate, the mute button and checkVolume.
 */
package com.lorrono.chuttitamil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorrono.chuttitamil.adapter.LetterData;
import com.lorrono.chuttitamil.adapter.LettersBaseAdapter;
import com.lorrono.chuttitamil.application.ChuttiTamilApp;
import com.lorrono.chuttitamil.backgroundlistners.VolumeContentObserver;
import com.lorrono.chuttitamil.swipe.SwipeGuestures;
import com.lorrono.chuttitamil.utils.ShanImageView;
import com.lorrono.chuttitamil.utils.ShanImageViewLetters;
import com.lorrono.chuttitamil.utils.ShanImageViewMuteSound;

import java.util.ArrayList;

public class LearningRoomActivity extends Activity
{

	ListView lettersList;
	public ArrayList<LetterData> iTamilDetails;
	public Context mContext;
	LettersBaseAdapter mLettersBaseAdapter;
	MediaPlayer mediaPlayer;
	int lastPosition = -1;
	/**
	 * 0-based index into iTamilDetails; the letter and word taps build their sound names from it.
	 */
	public int currentPos = 0;
	/**
	 * 1-based section number, the stored Grid_Pos plus one.
	 */
	int gridPos;
	VolumeContentObserver mVolumeContentObserver;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learningroom);

		lettersList = (ListView) findViewById(R.id.listViewTamilLetters);

		iTamilDetails = new ArrayList<LetterData>();
		mContext = this;

		// A tap on the first grid tile stores 0, so gridPos is 1 and names look like head_sub_1.
		gridPos = ChuttiTamilApp.sharedPreferences.getInt("Grid_Pos", 0)+1;

		mVolumeContentObserver = new VolumeContentObserver(this, new Handler());

		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// A music volume of zero at start counts as muted: the flag is saved so the branch below
		// mutes the stream and shows the mute icon.
		if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
			ChuttiTamilApp.editor.putBoolean("isSoundMute",true).commit();

		int imageHeaderTitle = mContext.getResources().getIdentifier("head_sub_"+gridPos, "drawable", mContext.getPackageName());
		if(imageHeaderTitle != 0)
			((ImageView)findViewById(R.id.imageViewTamilHeadingSub)).setImageResource(imageHeaderTitle);
		

		// This array has no zero check, unlike the drawables, and getStringArray throws on an
		// unknown id, so each section needs its tamil_letter_list_N array.
		String[] letter = getResources().getStringArray((mContext.getResources().getIdentifier("tamil_letter_list_"+gridPos, "array", mContext.getPackageName())));
		for (int i = 0; i < letter.length; i++)
		{

			LetterData ld = new LetterData();
			ld.setLetter(letter[i]);

			iTamilDetails.add(ld);
		}

		mLettersBaseAdapter = new LettersBaseAdapter(mContext, iTamilDetails, this, lettersList);
		lettersList.setAdapter(mLettersBaseAdapter);

		// Draws position 0 once the list is filled; currentPos also starts at 0, so pictures and
		// sounds match.
		setImages(0);
		
		// The stream mute is reapplied from the saved flag on each creation, so unmuting on back
		// or home does not lose the user's choice.
		if(!ChuttiTamilApp.sharedPreferences.getBoolean("isSoundMute", false))
		{
			muteMediaplayer(false);
			((ShanImageViewMuteSound)findViewById(R.id.imageViewSoundMuteButton)).setImageResource(R.drawable.sound_unmute);
		}else
		{
			muteMediaplayer(true);
			((ShanImageViewMuteSound)findViewById(R.id.imageViewSoundMuteButton)).setImageResource(R.drawable.sound_mute);
		}
		
		new SwipeGuestures(this);
		
	}

	public void chuttiClickHandler(View v)
	{

		switch (v.getId())
		{
		case R.id.imageViewHome:
			// Leaves as back does: the sound stops and the mute does not linger outside this screen.
			checkMediaplayer();
			muteMediaplayer(false);
			// NEW_TASK with CLEAR_TASK drops every activity in the task, so Home starts alone and
			// back from it cannot return here.
			startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
			finish();
			break;
			
		case R.id.imageViewLetter:

			System.out.println("sound -->"+("sound_letter_"+gridPos+"_"+currentPos));
			checkMediaplayer();
			// Example: section 3 at position 2 plays the raw sound sound_letter_3_2.
			playSound("sound_letter_"+gridPos+"_"+currentPos);
			break;
			
		case R.id.imageViewWord:
			System.out.println("sound--->"+("sound_word_"+gridPos+"_"+currentPos));
			checkMediaplayer();
			playSound("sound_word_"+gridPos+"_"+currentPos);
			break;
		case R.id.imageViewSoundMuteButton:
			
			// The flag, the stream mute and the icon change together; commit() stores the flag
			// before the next read.
			if(!ChuttiTamilApp.sharedPreferences.getBoolean("isSoundMute", false))
			{
				muteMediaplayer(true);
				
				ChuttiTamilApp.editor.putBoolean("isSoundMute",true).commit();
				
				((ShanImageViewMuteSound)findViewById(R.id.imageViewSoundMuteButton)).setImageResource(R.drawable.sound_mute);
			}else
			{
				muteMediaplayer(false);
				
				ChuttiTamilApp.editor.putBoolean("isSoundMute",false).commit();
				
				((ShanImageViewMuteSound)findViewById(R.id.imageViewSoundMuteButton)).setImageResource(R.drawable.sound_unmute);
			}
			break;
			
		}
	}

	/**
	 * The parameter shadows the field and the field is not updated here, so callers set currentPos
	 * on their own for the sounds to match. The round image is 1-based while the other names use
	 * the 0-based position: section 3 at position 0 shows round_1, big_letter_3_0, image_des_3_0,
	 * letter_3_0 and word_3_0. A name with no drawable (id 0) is skipped, and that view keeps its
	 * last image.
	 */
	public void setImages(int currentPos)
	{

		int imageRound = mContext.getResources().getIdentifier("round_"+(currentPos+1), "drawable", mContext.getPackageName());
		if(imageRound != 0)
			((ImageView)findViewById(R.id.imageViewRoundNumber)).setImageResource(imageRound);

		int imageBigLetter = mContext.getResources().getIdentifier("big_letter_"+gridPos+"_"+currentPos, "drawable", mContext.getPackageName());
		if(imageBigLetter != 0)
			((ShanImageViewLetters)findViewById(R.id.imageViewBigLetter)).setImageResource(imageBigLetter);
		
		int imageDesc = mContext.getResources().getIdentifier("image_des_"+gridPos+"_"+currentPos, "drawable", mContext.getPackageName());
		if(imageDesc != 0)
			((ShanImageView)findViewById(R.id.shanImageDescription)).setImageResource(imageDesc);

		int imageLetter = mContext.getResources().getIdentifier("letter_"+gridPos+"_"+currentPos, "drawable", mContext.getPackageName());
		if(imageLetter != 0)
			((ImageView)findViewById(R.id.imageViewLetter)).setImageResource(imageLetter);

		int imageWords = mContext.getResources().getIdentifier("word_"+gridPos+"_"+currentPos, "drawable", mContext.getPackageName());
		if(imageWords != 0)
			((ImageView)findViewById(R.id.imageViewWord)).setImageResource(imageWords);

	}

	public void playSound(String soundName)
	{
		try 
		{
			// A missing or unplayable sound raises an exception in this block, which the catch
			// prints so the screen keeps running.
			int resID = mContext.getResources().getIdentifier(soundName, "raw", mContext.getPackageName());  
			
			// Each call creates a new player; the old one is released first so players do not pile up.
			if(mediaPlayer != null)
			{
				mediaPlayer.release();
				mediaPlayer = null;
			}
			mediaPlayer = MediaPlayer.create(mContext, resID);
			mediaPlayer.start();
		} catch (Exception e) 
		{
			e.printStackTrace();
		}

	}
	
	public void checkMediaplayer()
	{
		// Only stops; the player is kept until playSound releases it before making the next one.
		if(mediaPlayer != null && mediaPlayer.isPlaying())
		{
			mediaPlayer.stop();
		}
	}
	
	public void muteMediaplayer(Boolean isMute)
	{
		// setStreamMute acts on the device's music stream and not only on this app, which is why
		// back and home unmute before leaving.
		AudioManager amanager =  (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		amanager.setStreamMute(AudioManager.STREAM_MUSIC, isMute);
	}
	
	public void checkVolume(boolean isVolume)
	{
		// true means the volume is up: unmute if the flag says muted; false mutes if it is not
		// muted yet. Each branch acts only when the flag disagrees, so repeated calls change
		// nothing.
		if(isVolume)
		{
			if(ChuttiTamilApp.sharedPreferences.getBoolean("isSoundMute", false))
			{
				muteMediaplayer(false);
				
				ChuttiTamilApp.editor.putBoolean("isSoundMute",false).commit();
				
				((ShanImageViewMuteSound)findViewById(R.id.imageViewSoundMuteButton)).setImageResource(R.drawable.sound_unmute);
			}
		}else
		{
			if(!ChuttiTamilApp.sharedPreferences.getBoolean("isSoundMute", false))
			{
				muteMediaplayer(true);
				
				ChuttiTamilApp.editor.putBoolean("isSoundMute",true).commit();
				
				((ShanImageViewMuteSound)findViewById(R.id.imageViewSoundMuteButton)).setImageResource(R.drawable.sound_mute);
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		checkMediaplayer();
		// Same cleanup as the home button, done before the normal back handling.
		muteMediaplayer(false);
		super.onBackPressed();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Listens to every Settings.System change, descendants included, while visible; onPause
		// removes it, so each registration is paired with one removal.
		getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, mVolumeContentObserver);
	}

	@Override
	protected void onPause() 
	{
		getApplicationContext().getContentResolver().unregisterContentObserver(mVolumeContentObserver);
		super.onPause();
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


	/**
	 * Sets only the index used for sounds; setImages does the redrawing.
	 */
	public void setCurrentPos(int currentPos) {
		this.currentPos = currentPos;
	}


	public LettersBaseAdapter getmLettersBaseAdapter() {
		return mLettersBaseAdapter;
	}


	public void setmLettersBaseAdapter(LettersBaseAdapter mLettersBaseAdapter) {
		this.mLettersBaseAdapter = mLettersBaseAdapter;
	}




}
