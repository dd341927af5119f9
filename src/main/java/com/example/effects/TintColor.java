/*
 * Rotates each pixel's hue by degree through the pixel hook, keeping saturation, value and alpha.
 */
package com.example.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

public class TintColor extends sharpen {
 float degree = 120;
 float[] hsv = new float[3];
 public TintColor(Context context, Bitmap bitmap, ImageView main_img) {
	super(context, bitmap, main_img);
}

@Override
protected Void doInBackground(Void... arg0) {
	bmEF = eachPixel();
	return null;
}

@Override
int pixel(int c) {
	Color.colorToHSV(c, hsv);
	// Wraps past 360: a hue of 300 turned by 120 gives 60.
	hsv[0] = (hsv[0] + degree) % 360;
	return Color.HSVToColor(Color.alpha(c), hsv);
}
}
