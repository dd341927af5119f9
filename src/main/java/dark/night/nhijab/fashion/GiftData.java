/*
 * One gift-app entry in a shared static list that GiftActivity shows and reads by row; app_name
 * and app_icon can be set but have no getter here.
 */
package dark.night.nhijab.fashion;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class GiftData {

	static ArrayList<GiftData> arr_gift = new ArrayList<GiftData>();
	String app_name, package_name, app_icon;
	Bitmap bmp;

	public static ArrayList<GiftData> getArrGiftData() {
		return arr_gift;
	}

	/**
	 * Swaps the whole list object; adapters built from the old one keep it.
	 */
	public static void setArrGiftData(ArrayList<GiftData> list) {
		arr_gift = list;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public String getPackage_name() {
		return package_name;
	}

	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}

	public void setApp_icon(String app_icon) {
		this.app_icon = app_icon;
	}

	public Bitmap getBmp() {
		return bmp;
	}

	public void setBmp(Bitmap bmp) {
		this.bmp = bmp;
	}
}
