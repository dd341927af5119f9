/*
 * Raises each pixel's red by percent through the pixel hook, leaving green, blue and alpha alone.
 */
package com.example.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

public class boost extends sharpen {
 double percent = 0.5;
 public boost(Context context, Bitmap bitmap, ImageView main_img) {
	super(context, bitmap, main_img);
}

@Override
protected Void doInBackground(Void... arg0) {
	bmEF = eachPixel();
	return null;
}

@Override
int pixel(int c) {
	// Red 100 becomes 150; 200 would be 300, capped at 255.
	return Color.argb(Color.alpha(c), Math.min(255, (int) (Color.red(c) * (1 + percent))), Color.green(c), Color.blue(c));
}
}
