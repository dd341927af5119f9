/*
 * Applies the top-left 3x3 of a square weight grid to a bitmap: each inner pixel's red, green and
 * blue become the weighted sum of its neighbourhood divided by Factor, and alpha is kept.
 */
package com.example.effects;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ConvolutionMatrix {
	public double[][] Matrix;
	public double Factor = 1;

	public ConvolutionMatrix(int size) {
		Matrix = new double[size][size];
	}

	public void applyConfig(double[][] config) {
		// Each row is replaced by a copy of config's row, so later changes to config don't reach
		// Matrix; config needs at least Matrix.length rows.
		for (int x = 0; x < Matrix.length; x++)
			Matrix[x] = config[x].clone();
	}

	public static Bitmap computeConvolution3x3(Bitmap src, ConvolutionMatrix matrix) {
		int w = src.getWidth(), h = src.getHeight();
		int[] px = new int[w * h];
		src.getPixels(px, 0, w, 0, 0, w, h);
		// Sums read px and writes go to out, so results never feed later pixels, and the one-pixel
		// border keeps its source colour.
		int[] out = px.clone();
		for (int y = 1; y < h - 1; y++) {
			for (int x = 1; x < w - 1; x++) {
				double r = 0, g = 0, b = 0;
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 3; j++) {
						int c = px[(y + i - 1) * w + x + j - 1];
						r += Color.red(c) * matrix.Matrix[i][j];
						g += Color.green(c) * matrix.Matrix[i][j];
						b += Color.blue(c) * matrix.Matrix[i][j];
					}
				}
				// Example: centre weight 11, eight neighbours -1 and Factor 3, with red 100 among
				// 90s, gives (1100 - 720) / 3 = 126.7, stored as 126.
				out[y * w + x] = Color.argb(Color.alpha(px[y * w + x]), clamp(r / matrix.Factor),
						clamp(g / matrix.Factor), clamp(b / matrix.Factor));
			}
		}
		return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
	}

	private static int clamp(double v) {
		return (int) Math.max(0, Math.min(255, v));
	}
}
