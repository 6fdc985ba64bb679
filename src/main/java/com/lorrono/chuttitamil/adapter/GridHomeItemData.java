/*
 * Holds the drawable resource id that one home grid cell displays.
 */
package com.lorrono.chuttitamil.adapter;

public class GridHomeItemData
{
	private int gridImageId;

	public int getGridImageId() {
		return gridImageId;
	}

	public void setGridImageId(int gridImageId) {
		this.gridImageId = gridImageId;
	}


}
