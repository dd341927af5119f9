/*
 * Replaces each pixel with one grey level made from weighted red, green and blue, keeping alpha,
 * through the pixel hook.
 */
package com.example.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

public class doGreyscale extends sharpen {
 double red = 0.299, green = 0.587, blue = 0.114;
 public doGreyscale(Context context, Bitmap bitmap, ImageView main_img) {
	super(context, bitmap, main_img);
}

@Override
protected Void doInBackground(Void... arg0) {
	bmEF = eachPixel();
	return null;
}

@Override
int pixel(int c) {
	// 100, 150, 50 gives 29.9 + 88.05 + 5.7 = 123.65, truncated to 123.
	int grey = (int) (red * Color.red(c) + green * Color.green(c) + blue * Color.blue(c));
	return Color.argb(Color.alpha(c), grey, grey, grey);
}
}
