/*
 * Inverts each channel through the channel hook, so running it twice gives back the source colour.
 */
package com.example.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class doInvert extends sharpen {
 public doInvert(Context context, Bitmap bitmap, ImageView main_img) {
	super(context, bitmap, main_img);
}

@Override
protected Void doInBackground(Void... arg0) {
	bmEF = eachPixel();
	return null;
}

@Override
int channel(int c) {
	return 255 - c;
}
}
