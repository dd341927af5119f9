/*
 * Feeds a list view of promoted apps. Each row shows an app name from the list given to the
 * constructor, an icon from the static list returned by AdListData.getArrAdListData(), and a
 * randomly picked star image. Rows are recycled through a ViewHolder kept in the view's tag, so
 * findViewById runs only when a row is first inflated.
 */
package dark.night.nhijab.fashion;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class AdListAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<AdListData> arr_data;
	LayoutInflater inflater;
	int rt_img[] = { R.drawable.ad_star1, R.drawable.ad_star2,

	R.drawable.ad_star3 };
	int min = 0;
	int max = 2;

	public AdListAdapter(MainActivity mainActivity, ArrayList<AdListData> list) {

		arr_data = list;
		activity = mainActivity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {

		return arr_data.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.adview_listitem_exit, null);
			holder = new ViewHolder();
			holder.text = (TextView) vi.findViewById(R.id.appname);
			holder.app_img = (ImageView) vi.findViewById(R.id.appicon);
			holder.rate_img = (ImageView) vi.findViewById(R.id.apprating);
			vi.setTag(holder);
		} else
			holder = (ViewHolder) vi.getTag();

		// The icon comes from the static list, not arr_data, so both must hold the same entries in
		// the same order for this get to stay in bounds.
		holder.app_img.setImageBitmap(AdListData.getArrAdListData()
				.get(position).getBmp());
		
		Random r = new Random();
		// nextInt(3) gives 0 to 2, a valid index into rt_img; a new pick is made on every rebind,
		// so a row's stars can change when it scrolls back.
		int star = r.nextInt(max - min + 1) + min;
		holder.text.setText(arr_data.get(position).getApp_name());

		holder.rate_img.setImageResource(rt_img[star]);

		return vi;
	}

	public static class ViewHolder {
		public TextView text;

		public ImageView app_img, rate_img;

	}
}
