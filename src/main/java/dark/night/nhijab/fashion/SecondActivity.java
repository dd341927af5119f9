/*
 * Shows the picked photo beside two lists of suit drawables; a tap sets the chosen suit, and Done
 * paints the photo under that suit into Constant.forthBitmap and opens ForthActivity.
 */
package dark.night.nhijab.fashion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

public class SecondActivity extends Activity implements AdapterView.OnItemClickListener {

	int[] images1 = { R.drawable.suit1, R.drawable.suit2 };
	int[] images2 = { R.drawable.suit3, R.drawable.suit4 };
	/**
	 * Defaults to the first suit, so Done works without a tap.
	 */
	int suit = R.drawable.suit1;
	ImageView suit_img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second);
		((ImageView) findViewById(R.id.photo_img)).setImageBitmap(Constant.imageBitmap);
		suit_img = (ImageView) findViewById(R.id.suit_img);
		ListView list1 = (ListView) findViewById(R.id.list1);
		list1.setAdapter(new ListAdapter1(SecondActivity.this, images1));
		list1.setOnItemClickListener(this);
		ListView list2 = (ListView) findViewById(R.id.list2);
		list2.setAdapter(new ListAdapter2(SecondActivity.this, images2));
		list2.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The id of the tapped list picks the array and position indexes it, so each adapter must
		// show its array in order.
		suit = (parent.getId() == R.id.list1 ? images1 : images2)[position];
		suit_img.setImageResource(suit);
	}

	public void onclickBtn(View v) {
		switch (v.getId()) {
		case R.id.btn_done:
			Bitmap suitBitmap = BitmapFactory.decodeResource(getResources(), suit);
			Bitmap bm = Bitmap.createBitmap(suitBitmap.getWidth(), suitBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bm);
			// A null source rect takes the whole photo and stretches it to the suit's size without
			// keeping its aspect ratio.
			canvas.drawBitmap(Constant.imageBitmap, null, new Rect(0, 0, bm.getWidth(), bm.getHeight()), null);
			// Drawn second so the suit covers the photo; the photo shows only where the suit is
			// transparent.
			canvas.drawBitmap(suitBitmap, 0, 0, null);
			Constant.forthBitmap = bm;
			startActivity(new Intent(SecondActivity.this, ForthActivity.class));
			break;

		default:
			break;
		}
	}
}
