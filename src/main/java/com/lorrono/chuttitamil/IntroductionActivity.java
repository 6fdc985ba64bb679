/*
 * Shows the introduction, the group_letters string rendered from HTML in a scrolling text view,
 * with a button that moves on to HomeActivity.
 */
package com.lorrono.chuttitamil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

public class IntroductionActivity extends Activity 
{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduction);
		
		
		((TextView)findViewById(R.id.textViewIntroText)).setMovementMethod(new ScrollingMovementMethod());
		Typeface.createFromAsset(getAssets(),"annamali.TTF");
		
		((TextView)findViewById(R.id.textViewIntroText)).setText(Html.fromHtml(getResources().getString(R.string.group_letters)));
		
		
	}
	
	
	public void chuttiClickHandler(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.IntroButton:
			startActivity(new Intent(this, HomeActivity.class));
			// Finishing removes the introduction from the back stack, so back from the home grid
			// does not return here.
			finish();
			break;
		}
	}
	
	
	
}
