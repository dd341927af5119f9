/*
 * Sharpens a bitmap off the UI thread. onPreExecute shows a wait dialog that cannot be cancelled,
 * and doInBackground convolves src with a 3×3 kernel through ConvolutionMatrix. onPostExecute then
 * closes the dialog, shows the result and stores it in Constant.shareBitmap, so saving and sharing
 * pick it up. The constructor only keeps references, so src must stay valid until the task ends.
 */
package com.example.effects;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;

import dark.night.nhijab.fashion.Constant;

public class sharpen extends AsyncTask<Void,Void,Void>{
 ImageView imgEf;
 Bitmap src,bmEF;
 ProgressDialog pDialog;
 Context ctx;
 double weight = 11.0;
 public sharpen(Context context, Bitmap bitmap,ImageView main_img) {
	ctx=context;
	src=bitmap;
	imgEf=main_img;
}

@Override
protected void onPreExecute() {
	super.onPreExecute();
	pDialog = new ProgressDialog(ctx);
	pDialog.setMessage("Please wait...");
	pDialog.setCancelable(false);
	pDialog.show();
}

@Override
protected Void doInBackground(Void... arg0) {
	double[][] SharpConfig = new double[][] {
		    {  0 , -2    , 0  },
		    { -2 , weight , -2 },
		    {  0 , -2    , 0  }
		};
		ConvolutionMatrix convMatrix = new ConvolutionMatrix(3);
		convMatrix.applyConfig(SharpConfig);
		// weight - 8 equals the sum of the kernel entries: 11 + 4 × (-2) = 3.
		convMatrix.Factor = weight - 8;
	bmEF = ConvolutionMatrix.computeConvolution3x3(src, convMatrix);
	return null;
}
@Override
protected void onPostExecute(Void result) {
	super.onPostExecute(result);
	if (pDialog.isShowing())
		pDialog.dismiss();
	
	Constant.shareBitmap=bmEF;
	imgEf.setImageBitmap(bmEF);
}

int channel(int c) {
	return c;
}

int pixel(int c) {
	return Color.argb(Color.alpha(c), channel(Color.red(c)), channel(Color.green(c)), channel(Color.blue(c)));
}

/**
 * Copies src pixel by pixel into a new ARGB_8888 bitmap; channel returns each value unchanged, so
 * the colors come out the same.
 */
Bitmap eachPixel() {
	int w = src.getWidth(), h = src.getHeight();
	int[] px = new int[w * h];
	src.getPixels(px, 0, w, 0, 0, w, h);
	for (int i = 0; i < px.length; i++)
		px[i] = pixel(px[i]);
	return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
}

}
