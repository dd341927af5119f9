/*
 * Shows the shared gift list in a grid and, on a tap, opens the market page for the package in
 * that row.
 */
package dark.night.nhijab.fashion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class GiftActivity extends Activity implements AdapterView.OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift);
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new GiftAdapter(GiftActivity.this, GiftData.getArrGiftData()));
		grid.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the shared list again by position, so the adapter and the list must hold the same
		// entries in the same order.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
				+ GiftData.getArrGiftData().get(position).getPackage_name())));
	}
}
