/*
 * Shows the picture in Constant.forthBitmap, lets the user apply one of several effects, and saves
 * or shares the result. Constant.shareBitmap is the image that gets saved and shared. onCreate and
 * the reset button set it to the original, and sharpen, for one, replaces it with its output.
 * Effects always run on src, which only ever holds the original, so choosing a second effect
 * replaces the first instead of stacking on it.
 */
package dark.night.nhijab.fashion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.effects.TintColor;
import com.example.effects.boost;
import com.example.effects.createContrast;
import com.example.effects.doBrightness;
import com.example.effects.doGamma;
import com.example.effects.doGreyscale;
import com.example.effects.doInvert;
import com.example.effects.sharpen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ForthActivity extends Activity{
	
	ImageView main_img;
	Bitmap src=null;
	HorizontalScrollView scroll;
	private InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forth);
		
		// Ad setup sits in its own try, so any failure there is ignored and the image screen below
		// still gets set up.
		try {
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(Constant.BANNER_AD_PUB_ID);
		
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			layout.addView(adView);
			// Initiate a generic request to load it with an ad
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			interstitial = new InterstitialAd(ForthActivity.this);
			// Insert the Ad Unit ID
			interstitial.setAdUnitId(Constant.INTRESTITIAL_AD_PUB_ID);

			interstitial.loadAd(adRequest);
			// The interstitial is shown as soon as it finishes loading; a failed load is ignored.
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					if(interstitial.isLoaded()){
				    		interstitial.show();
				    	}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
			});
		} catch (Exception e) {
			
		}
		
		main_img=(ImageView) findViewById(R.id.main_img);
		main_img.setImageBitmap(Constant.forthBitmap);
		src=Constant.forthBitmap;
		scroll=(HorizontalScrollView) findViewById(R.id.scroll);
		Constant.shareBitmap=src;
	}
	public void onclickBtn(View v){
		switch (v.getId()) {
		case R.id.btn_eff:
			if(scroll.getVisibility()==View.GONE){
				scroll.setVisibility(View.VISIBLE);
			}else{
				scroll.setVisibility(View.GONE);
			}
			break;
		case R.id.btn_save:
			saveImage(Constant.shareBitmap);
			break;
		case R.id.btn_share:
			String path=saveImage(Constant.shareBitmap);
			// A null path means saveImage failed, so nothing is shared.
			if(path==null) break;
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/jpeg");
			// saveImage returns the bare file name, so the URI is rebuilt from the same folder and
			// .jpg suffix it used.
			share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/"+Constant.app_name+"/" + path + ".jpg"));
			startActivity(Intent.createChooser(share, "Share Image..."));
			break;

		default:
			break;
		}
		
	}
	public void clickEff(View v){
		switch (v.getId()) {
		case R.id.btnEff0:
			main_img.setImageBitmap(Constant.forthBitmap);
			src=Constant.forthBitmap;
			Constant.shareBitmap=src;
			break;
		case R.id.btnEff1:
			new doGreyscale(ForthActivity.this, src,main_img).execute();
			break;
		case R.id.btnEff2:
			new doInvert(ForthActivity.this, src, main_img).execute();
			break;
		case R.id.btnEff3:
			new doGamma(ForthActivity.this, src, main_img).execute();
			break;
		
		case R.id.btnEff4:
			new createContrast(ForthActivity.this, src, main_img).execute();
			break;
		
		case R.id.btnEff5:
			new doBrightness(ForthActivity.this, src, main_img).execute();
			break;
		
		case R.id.btnEff6:
			new sharpen(ForthActivity.this, src, main_img).execute();
			break;
		
		case R.id.btnEff7:
			new boost(ForthActivity.this, src, main_img).execute();
			break;
		case R.id.btnEff8:
			new TintColor(ForthActivity.this, src, main_img).execute();
			break;

		default:
			break;
		}		
		// The effects strip is hidden after any button, including ids that match no case.
		scroll.setVisibility(View.GONE);
	}
	
	/**
	 * Returns the file name without folder or extension on success, and null after an I/O error.
	 */
	private String saveImage(Bitmap bmSave){
		// The name is the current time to the second plus _Image. Two saves in the same second get
		// the same name; createNewFile then returns false and FileOutputStream overwrites the
		// earlier file.
		String uniqueId = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		uniqueId+="_Image"; 
		
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The image is encoded as JPEG at quality 100 in memory before any file is touched.
		bmSave.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		File dir=new File("/sdcard/"+Constant.app_name+"/");
		dir.mkdirs();
		File f = new File(dir,uniqueId+".jpg");
		try {
			f.createNewFile();
			FileOutputStream fo = new FileOutputStream(f);
			try {
				fo.write(bytes.toByteArray()); 
			} finally {
				fo.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Image Not Saved", Toast.LENGTH_SHORT).show();
			return null;
		}
		Toast.makeText(getApplicationContext(), "Image Saved Successfully", Toast.LENGTH_SHORT).show();
		return uniqueId;
	}

}
