package com.lorrono.chuttitamil.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view of the learning room's mute button, inflated from its layout.
 */
public class ShanImageViewMuteSound extends ImageView {

	/**
	 * Only this constructor exists, so the view comes from layout inflation.
	 */
	public ShanImageViewMuteSound(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
