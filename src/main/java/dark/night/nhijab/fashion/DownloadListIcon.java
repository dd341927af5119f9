/*
 * Fetches the promoted-app list in the background. It posts the package name given as the first
 * argument to the ad server and parses the JSON reply. When success is 1, it builds one AdListData
 * per app_list entry with its name, package, icon URL and downloaded icon bitmap. Network and
 * parse errors are swallowed, the task always returns null and onPostExecute does nothing, so
 * callers get no signal when it ends.
 */
package dark.night.nhijab.fashion;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadListIcon extends AsyncTask<String, Void, Bitmap> {

	int success = 0;
	ArrayList<AdListData> arrAdListData = new ArrayList<AdListData>();

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

	}

	@Override
	protected Bitmap doInBackground(String... p_name) {

		// Only the first argument is read; execute() with no arguments throws.
		String packege_n = p_name[0];
		String json_url = Constant.AD_SERVER_URL + "get_epic_app_ad_list.php";

		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(json_url);
		String result;
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("pid", packege_n));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			// Execute HTTP Post Request
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			result = EntityUtils.toString(entity);
			JSONObject jsonObject = new JSONObject(result);
			success = jsonObject.getInt("success");
			// Any other success value, or a reply missing it, leaves the list empty.
			if (success == 1) {
				JSONArray jsonArray = jsonObject.getJSONArray("app_list");
				for (int j = 0; j < jsonArray.length(); j++) {

					JSONObject jsonObject2 = jsonArray.getJSONObject(j);
					String app_name = jsonObject2.getString("app_name");
					String package_name = jsonObject2
							.getString("package_name");
					String app_icon = jsonObject2.getString("icon_url");

					AdListData adListData = new AdListData();
					adListData.setApp_name(app_name);
					adListData.setPackage_name(package_name);
					adListData.setApp_icon(app_icon);

					URL newurl = new URL(app_icon);

					// Each icon is fetched synchronously in turn, so the task takes as long as all
					// downloads together; an undecodable image gives a null bitmap.
					InputStream in = newurl.openStream();
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					adListData.setBmp(bitmap);
					arrAdListData.add(adListData);
					// The list is handed over after each entry, so entries added before a failure
					// stay available.
					adListData.setArrAdListData(arrAdListData);
				}
			}
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (JSONException e) {
		}
		return null;

	}

	@Override
	protected void onPostExecute(Bitmap result) {

	}

}
