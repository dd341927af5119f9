/*
 * Launch screen: starts the app-list and gift downloads for its own package and lets the user pick
 * a photo. The photo is decoded into Constant.imageBitmap before SecondActivity opens, and back
 * presses become an exit dialog listing the shared apps.
 */
package dark.night.nhijab.fashion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.FileNotFoundException;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * The gift button does nothing unless this is 1; nothing in this file sets it.
	 */
	public static int gift_act = 0;
	/**
	 * Null until the first back press; btn_cancel dismisses whichever dialog was built last.
	 */
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		new DownloadListIcon().execute(getPackageName());
		new DownloadGift().execute(getPackageName());
	}

	public void onclickBtn(View v) {
		switch (v.getId()) {
		case R.id.btn_pick:
			Intent pick = new Intent(Intent.ACTION_PICK);
			pick.setType("image/*");
			startActivityForResult(pick, 1);
			break;
		case R.id.btn_gift:
			if (gift_act == 1) {
				startActivity(new Intent(MainActivity.this, GiftActivity.class));
			}
			break;
		case R.id.btn_exit:
			finish();
			break;
		case R.id.btn_cancel:
			dialog.dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so any successful result that carries data is taken as
		// the picked image.
		if (resultCode == RESULT_OK && data != null) {
			try {
				Constant.imageBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
				startActivity(new Intent(MainActivity.this, SecondActivity.class));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// super is never called, so back never finishes directly; each press builds a fresh
		// dialog, and only its exit button calls finish.
		dialog = new Dialog(MainActivity.this);
		dialog.setContentView(R.layout.exit);
		ListView list = (ListView) dialog.findViewById(R.id.list);
		list.setAdapter(new AdListAdapter(MainActivity.this, AdListData.getArrAdListData()));
		list.setOnItemClickListener(this);
		dialog.show();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
				+ AdListData.getArrAdListData().get(position).getPackage_name())));
	}
}
