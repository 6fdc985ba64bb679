/*
 * Binds a list of letters to rows for the writing room, drawn in the asset font nsr.ttf, with the
 * row at the activity's currentPos in red and every other bound row black. previous_view holds the
 * last red view. A tap blackens that view, reddens the tapped row, asks the activity to show that
 * position's images, stores the position and clears the drawing board's mSignature.
 */
package com.lorrono.chuttitamil.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrono.chuttitamil.R;
import com.lorrono.chuttitamil.WriteLearningRoomActivity;

import java.util.ArrayList;

public class WritingLettersBaseAdapter extends BaseAdapter {

	Context mcContext;
	WriteLearningRoomActivity mcWriteLearningRoomActivity;
	/**
	 * Last view painted red, set by binding the selected row or by a tap; null until either
	 * happens.
	 */
	View previous_view;
	private LayoutInflater l_Inflater;
	/**
	 * Held by reference, so the count and letters follow later changes to the list.
	 */
	private ArrayList<LetterData> itemDetailsArrayList;

	// CONSTRUCTOR
	public WritingLettersBaseAdapter(Context context,
			ArrayList<LetterData> results,
			WriteLearningRoomActivity mWriteLearningRoomActivity) {
		itemDetailsArrayList = results;
		l_Inflater = LayoutInflater.from(context);
		mcContext = context;
		mcWriteLearningRoomActivity = mWriteLearningRoomActivity;
	}

	@Override
	public int getCount() {
		return itemDetailsArrayList.size();

	}

	@Override
	public Object getItem(int position) {
		return itemDetailsArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = l_Inflater.inflate(R.layout.list_row, null);
			holder = new ViewHolder();
			holder.txt_itemName = (TextView) convertView
					.findViewById(R.id.textViewLetter);
			// The typeface is created from assets once per inflated row; recycled rows keep it.
			holder.txt_itemName.setTypeface(Typeface.createFromAsset(mcContext.getAssets(),"nsr.ttf"));
			holder.letterLayout = (LinearLayout) convertView
					.findViewById(R.id.LetterLayout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txt_itemName.setText(itemDetailsArrayList.get(position)
				.getLetter());
		
		// The selected row (position 0 at the start) is red whenever it is bound; any other row is
		// reset to black, so a highlight does not follow recycling.
		if (position == mcWriteLearningRoomActivity.currentPos) {
			holder.letterLayout
					.setBackgroundColor(Color.RED);
			previous_view = holder.letterLayout;
		}
		else
			holder.letterLayout
			.setBackgroundColor(Color.BLACK);
		
		holder.letterLayout.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Takes the press so the lift comes here too; a drag that scrolls the list is taken
				// over by the list and ends in a cancel, so only a tap selects the row.
				if(event.getAction() != MotionEvent.ACTION_UP)
					return event.getAction() == MotionEvent.ACTION_DOWN;
				try
				{
					if(previous_view!=null)
					{
						previous_view.setBackgroundColor(Color.BLACK);
					}
				}
				catch(Exception e)
				{
					System.out.println("Exception Occurs Previous View");
				}
				v.setBackgroundColor(Color.RED);
				previous_view = v;
				mcWriteLearningRoomActivity.setImages(position);
				mcWriteLearningRoomActivity.currentPos = position;
				// mSignature is cleared on every tap, including a tap on the row already selected,
				// unlike the learning room's check before calling checkMediaplayer.
				mcWriteLearningRoomActivity.getDrawingBoard().mSignature.clear();
				// Returning false lets the row's own touch handling still process the lift.
				return false;
			}
		});

		return convertView;
	}

	static class ViewHolder {
		LinearLayout letterLayout;
		TextView txt_itemName;
	}

}
