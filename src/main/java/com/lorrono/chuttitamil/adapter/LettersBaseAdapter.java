/*
 * Binds a list of letters to rows in the given ListView, drawing each letter in the asset font
 * nsr.ttf and showing one selected row in red with the rest black. The selected index lives in the
 * activity's currentPos, and previous_view remembers the last red view so the next selection can
 * turn it black. A tap on a row updates both and asks the activity to show that position's images.
 * setListColor moves the highlight from code, with getViewByPosition scrolling the list when the
 * target is near an edge.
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
import android.widget.ListView;
import android.widget.TextView;

import com.lorrono.chuttitamil.LearningRoomActivity;
import com.lorrono.chuttitamil.R;

import java.util.ArrayList;

public class LettersBaseAdapter extends BaseAdapter {

	Context mcContext;
	LearningRoomActivity mcLearningRoomActivity;
	/**
	 * Last view painted red, set by binding the selected row, by a tap or by setListColor; null
	 * until one of them runs.
	 */
	View previous_view;
	private LayoutInflater l_Inflater;
	private ArrayList<LetterData> itemDetailsArrayList;
	ListView mcListView;

	// CONSTRUCTOR
	public LettersBaseAdapter(Context context,
			ArrayList<LetterData> results,
			LearningRoomActivity mLearningRoomActivity,ListView mListView) {
		itemDetailsArrayList = results;
		l_Inflater = LayoutInflater.from(context);
		mcContext = context;
		mcLearningRoomActivity = mLearningRoomActivity;
		mcListView = mListView;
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

	/**
	 * Blackens the view highlighted before, then paints the row at positionToTouch red and records
	 * it, finding that row through getViewByPosition.
	 */
	public void setListColor(int positionToTouch) {
		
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
		getViewByPosition(positionToTouch, mcListView).setBackgroundColor(Color.RED);//
		previous_view = getViewByPosition(positionToTouch, mcListView);
	}
	
	/**
	 * Maps an adapter position to its on-screen child when it is visible; otherwise it builds a
	 * detached row through the adapter's getView. When pos is the first or last visible position,
	 * or one beyond either edge, it first scrolls by half the visible span: with rows 10 to 16
	 * shown, diff is 6, so pos 10 scrolls toward 7 and pos 17 toward 20.
	 */
	public View getViewByPosition(int pos, ListView listView) {
	    final int firstListItemPosition = listView.getFirstVisiblePosition();
	    final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;
	    
	    int diff = lastListItemPosition-firstListItemPosition;
	    System.out.println("firstListItemPosition--"+firstListItemPosition);
	    System.out.println("lastListItemPosition--"+lastListItemPosition);
	    System.out.println("position----"+pos);
	    
	    try{
	    	 if(firstListItemPosition == pos){
	    		 listView.smoothScrollToPosition(pos-(diff/2));
	    	 }else if (lastListItemPosition == pos){
	    		 listView.smoothScrollToPosition(pos+(diff/2));
	    	 }else if(firstListItemPosition-1 == pos){
	    		 listView.smoothScrollToPosition(pos-(diff/2));
	    	 }else if (lastListItemPosition+1 == pos){
	    		 listView.smoothScrollToPosition(pos+(diff/2));
	    	 }
	    }catch(Exception e){
	    	 e.printStackTrace();
	    }
	   
	    if (pos < firstListItemPosition || pos > lastListItemPosition ) {
	        return listView.getAdapter().getView(pos, null, listView);
	    } else {
	        final int childIndex = pos - firstListItemPosition;
	        return listView.getChildAt(childIndex);
	    }
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = l_Inflater.inflate(R.layout.list_row, null);
			holder = new ViewHolder();
			holder.txt_itemName = (TextView) convertView
					.findViewById(R.id.textViewLetter);
			// The font is loaded from assets only when a row is inflated; recycled rows keep their
			// typeface.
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
		if (position == mcLearningRoomActivity.currentPos) {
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
				// checkMediaplayer runs only when the tapped view differs from the one last
				// highlighted; tapping the red row again skips it.
				if(previous_view!=v)
				mcLearningRoomActivity.checkMediaplayer();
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
				mcLearningRoomActivity.setImages(position);
				mcLearningRoomActivity.currentPos = position;
				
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
