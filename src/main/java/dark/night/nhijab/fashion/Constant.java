/*
 * Holds app-wide static state: the bitmaps passed between screens, the app name used as the save
 * folder, and the ad unit ids and server prefix.
 */
package dark.night.nhijab.fashion;

import android.graphics.Bitmap;

public class Constant {
	
	public static Bitmap imageBitmap = null;
	public static Bitmap forthBitmap = null;
	public static Bitmap shareBitmap = null;
	
	public static String app_name="Hijab Fashion Photo Suit";
public static String BANNER_AD_PUB_ID="ca-app-pub-0000000000000000/0000000000";
public static String INTRESTITIAL_AD_PUB_ID="ca-app-pub-0000000000000000/0000000001";
public static String AD_SERVER_URL="http://adserver.example/www/";

}
