/*
 * Backs a second image list for SecondActivity. Each position shows the drawable whose resource id
 * sits at that index of images, inflated from the same raw_item1 layout that ListAdapter1 uses.
 * getItem and getItemId return the position itself.
 */
package dark.night.nhijab.fashion;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ListAdapter2 extends BaseAdapter {

	Activity activity;
	LayoutInflater inflater;

	int[] img_arr;

	public ListAdapter2(SecondActivity second, int[] images) {
		img_arr = images;
		activity = second;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return img_arr.length;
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
			vi = inflater.inflate(R.layout.raw_item1, null);
			holder = new ViewHolder();
			holder.img = (ImageView) vi.findViewById(R.id.Img);

			vi.setTag(holder);
		} else
			holder = (ViewHolder) vi.getTag();
		
		// The resource id is set on every bind, since a recycled view still shows the image of the
		// row it last held.
		holder.img.setImageResource(img_arr[position]);

		return vi;
	}

	public static class ViewHolder {
		public ImageView img;
	}

}
