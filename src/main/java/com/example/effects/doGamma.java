/*
 * Brightens mid-tones through the channel hook with an exponent of 1 / gamma, while 0 and 255 stay
 * put.
 */
package com.example.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class doGamma extends sharpen {
 double gamma = 1.8;
 public doGamma(Context context, Bitmap bitmap, ImageView main_img) {
	super(context, bitmap, main_img);
}

@Override
protected Void doInBackground(Void... arg0) {
	bmEF = eachPixel();
	return null;
}

@Override
int channel(int c) {
	// 100 gives 255 * 0.392^0.556, about 151.
	return Math.min(255, (int) (255 * Math.pow(c / 255.0, 1 / gamma)));
}
}
