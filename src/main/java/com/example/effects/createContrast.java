/*
 * Stretches each channel away from mid-grey through the channel hook, by a factor set from value.
 */
package com.example.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class createContrast extends sharpen {
 double value = 50;
 public createContrast(Context context, Bitmap bitmap, ImageView main_img) {
	super(context, bitmap, main_img);
}

@Override
protected Void doInBackground(Void... arg0) {
	bmEF = eachPixel();
	return null;
}

@Override
int channel(int c) {
	double contrast = Math.pow((100 + value) / 100, 2);
	// With value 50 the factor is 2.25: 100 becomes 65, and 50 goes negative and is clamped to 0.
	return Math.max(0, Math.min(255, (int) (((c / 255.0 - 0.5) * contrast + 0.5) * 255)));
}
}
