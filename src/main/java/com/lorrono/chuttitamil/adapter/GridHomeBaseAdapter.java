/*
 * Supplies a grid with one square image cell per GridHomeItemData, each cell a third of the
 * display width wide and padded by the common margin dimension. The list passed in is held by
 * reference, so the count and images follow it. getView inflates a cell once, keeps its ImageView
 * in a ViewHolder tag, and on reuse only swaps the image.
 */
package com.lorrono.chuttitamil.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorrono.chuttitamil.R;

import java.util.ArrayList;

public class GridHomeBaseAdapter extends BaseAdapter{
	/**
	 * Activity used only to read the display width and resources when a new cell is sized.
	 */
	private Activity mHomeActivity;
	private Context mContext;
	private LayoutInflater l_Inflater;
	private ArrayList<GridHomeItemData> itemDetailsArrayList;
	
	
	// CONSTRUCTOR
	public GridHomeBaseAdapter(Activity mActivity, Context context,ArrayList<GridHomeItemData> results )
	{
		itemDetailsArrayList = results;
		l_Inflater = LayoutInflater.from(context);
		mContext = context;
		mHomeActivity = mActivity;
	}
	
	@Override
	public int getCount() 
	{
		return itemDetailsArrayList.size();
		
	}
	@Override
	public Object getItem(int position)
	{
		return itemDetailsArrayList.get(position);
	}
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = l_Inflater.inflate(R.layout.grid_home_view, parent, false);
			holder = new ViewHolder();
			holder.gridData = (ImageView) convertView.findViewById(R.id.imageViewGridData);
			// Sizing runs only on inflation, so recycled cells keep their first size; a
			// 1080-pixel-wide display gives 360-pixel square images, three per row.
			int mcImageSize = mHomeActivity.getWindowManager().getDefaultDisplay().getWidth()/3;
			holder.gridData.getLayoutParams().width = mcImageSize;  
			holder.gridData.getLayoutParams().height  = mcImageSize;
			int mcPadding = (int) mHomeActivity.getResources().getDimension(R.dimen.common_margin);
			holder.gridData.setPadding(mcPadding, mcPadding, mcPadding, mcPadding);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.gridData.setImageResource(itemDetailsArrayList.get(position).getGridImageId());
		
		return convertView;
	}
	
	static class ViewHolder
	{
		ImageView gridData;		
	}
}
