/*
 * Adds value to each channel through the channel hook, clamped to 0..255.
 */
package com.example.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class doBrightness extends sharpen {
 int value = 60;
 public doBrightness(Context context, Bitmap bitmap, ImageView main_img) {
	super(context, bitmap, main_img);
}

@Override
protected Void doInBackground(Void... arg0) {
	bmEF = eachPixel();
	return null;
}

@Override
int channel(int c) {
	// 200 + 60 = 260 clamps to 255; a negative value floors at 0.
	return Math.max(0, Math.min(255, c + value));
}
}
