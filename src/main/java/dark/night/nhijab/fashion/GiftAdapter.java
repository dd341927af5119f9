/*
 * Feeds a view of gift apps from the GiftData list given to the constructor. Each cell shows the
 * app's icon, pulsing between half and full opacity, and a randomly chosen star image. Cells are
 * recycled through a ViewHolder kept in the view's tag.
 */
package dark.night.nhijab.fashion;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Random;

public class GiftAdapter extends BaseAdapter {
	Activity activity;
	LayoutInflater inflater;
	ArrayList<GiftData> arr_data;
	int rt_img[] = { R.drawable.ad_star1, R.drawable.ad_star2,

	R.drawable.ad_star3 };
	int min = 0;
	int max = 2;
	Animation animation;

	public GiftAdapter(GiftActivity giftActivity, ArrayList<GiftData> arr_gift) {

		arr_data = arr_gift;
		activity = giftActivity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		 // One animation object is shared by every cell: it fades from 0.5 to 1.0 alpha over 450
		 // ms after a 150 ms delay, then reverses, repeating forever.
		 animation = new AlphaAnimation(0.5f, 1.0f);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setStartOffset(150);
		animation.setDuration(450);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);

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
			vi = inflater.inflate(R.layout.raw_gift, null);
			holder = new ViewHolder();
			holder.app_img = (ImageView) vi.findViewById(R.id.appicon);
			holder.rate_img = (ImageView) vi.findViewById(R.id.app_rate);
			vi.setTag(holder);
		} else
			holder = (ViewHolder) vi.getTag();

		holder.app_img.setImageBitmap(arr_data.get(position).getBmp());
		holder.app_img.startAnimation(animation);
		Random r = new Random();
		// nextInt(3) gives 0 to 2, matching rt_img's three entries; it is picked again on each
		// rebind.
		int star = r.nextInt(max - min + 1) + min;
		holder.rate_img.setImageResource(rt_img[star]);

		return vi;
	}

	public static class ViewHolder {
		public ImageView app_img, rate_img;
	}
}
