/*
 * Robolectric tests that run the app end to end against the local ad server: the downloads at
 * start, picking a photo, the exit and gift screens, suit compositing, each effect on a 3x3
 * picture, and saving and sharing the JPEG. Statics in Constant, AdListData, GiftData and
 * MainActivity carry state between screens, so each test sets what it reads first.
 */
package dark.night.nhijab.fashion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	/** Waits for the AsyncTasks started so far, then runs their onPostExecute. */
	static void settle() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// Tasks started with execute run one at a time on SERIAL_EXECUTOR, so this marker counts
		// down only after all earlier tasks finish; idling the main looper then delivers their
		// results.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		// Fails the test if the tasks take longer than 30 seconds.
		assertTrue(done.await(30, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The app's start: the ad server stand-in, then the manifest's launcher activity. */
	static MainActivity start() throws Exception {
		// Must be set before the activity is built, since the downloads begin in onCreate; every
		// call starts a new server on a new port.
		Constant.AD_SERVER_URL = AdServer.start();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("dark.night.nhijab.fashion");
		// Resolving the launcher from the manifest makes the cast below fail if MainActivity is
		// not the launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		MainActivity main = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
		settle();
		return main;
	}

	@Test
	public void startFetchesAppListAndGiftList() throws Exception {
		// Reset first so the last assertion shows that this start set it to 1.
		MainActivity.gift_act = 0;
		start();
		// Two and three match the server's LIST and GIFT; width 16 is its icon size.
		assertEquals(2, AdListData.getArrAdListData().size());
		assertEquals(16, AdListData.getArrAdListData().get(1).getBmp().getWidth());
		assertEquals(3, GiftData.getArrGiftData().size());
		assertNotNull(GiftData.getArrGiftData().get(2).getBmp());
		assertEquals(1, MainActivity.gift_act);
	}

	@Test
	public void emptyPidAnswerLeavesTheListsAsTheyWere() throws Exception {
		start();
		ArrayList<AdListData> apps = AdListData.getArrAdListData();
		ArrayList<GiftData> gifts = GiftData.getArrGiftData();
		// The server answers an empty pid with success 0 and no app list, and assertSame checks
		// that the lists were not replaced.
		new DownloadListIcon().execute("");
		new DownloadGift().execute("");
		settle();
		assertSame(apps, AdListData.getArrAdListData());
		assertSame(gifts, GiftData.getArrGiftData());
	}

	@Test
	public void pickedPhotoGoesToSecondActivity() throws Exception {
		MainActivity main = start();
		ShadowActivity shadow = shadowOf(main);
		main.findViewById(R.id.btn_pick).performClick();
		Intent pick = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());

		// A cancelled result must start nothing.
		shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 5x4 PNG is served for a content URI, and the width of 5 below shows that the result
		// decoded it.
		Bitmap.createBitmap(5, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri photo = Uri.parse("content://media/1");
		shadowOf(main.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		assertEquals(5, Constant.imageBitmap.getWidth());
		assertEquals(SecondActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backPressShowsExitDialogWithTheFetchedApps() throws Exception {
		MainActivity main = start();
		main.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.list);
		// Row 1 is the second LIST entry.
		TextView name = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.appname);
		assertEquals("Face Blender", name.getText().toString());

		list.performItemClick(null, 1, 1);
		assertEquals("market://details?id=com.example.blender", shadowOf(main).getNextStartedActivity().getDataString());

		// Cancel only dismisses the dialog; a second back press gives a new dialog whose exit
		// button finishes the activity.
		dialog.findViewById(R.id.btn_cancel).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void giftScreenShowsTheGiftAppsAndOpensTheirMarketPage() throws Exception {
		MainActivity main = start();
		// Works only because start left gift_act at 1; otherwise no intent is started.
		main.findViewById(R.id.btn_gift).performClick();
		GiftActivity gift = Robolectric.buildActivity(GiftActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		GridView grid = (GridView) gift.findViewById(R.id.grid);
		assertEquals(3, grid.getAdapter().getCount());

		// Position 2 is the third GIFT entry.
		grid.performItemClick(null, 2, 2);
		assertEquals("market://details?id=com.example.sticker", shadowOf(gift).getNextStartedActivity().getDataString());
	}

	/** ForthActivity on a 3x3 picture: one centre pixel, eight alike around it. */
	static ForthActivity forth() {
		// Only (1,1) lies off the border, so it is the only pixel the convolution can change.
		int[] px = new int[9];
		Arrays.fill(px, Color.rgb(90, 140, 40));
		px[4] = Color.rgb(100, 150, 50);
		Constant.forthBitmap = Bitmap.createBitmap(px, 3, 3, Bitmap.Config.ARGB_8888);
		return Robolectric.buildActivity(ForthActivity.class).setup().get();
	}

	@Test
	public void doneDrawsThePhotoUnderTheChosenSuit() {
		// A 1x1 yellow photo is stretched over the whole suit and shows wherever the suit is
		// transparent.
		Constant.imageBitmap = Bitmap.createBitmap(new int[] { Color.YELLOW }, 1, 1, Bitmap.Config.ARGB_8888);
		SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
		((ListView) second.findViewById(R.id.list2)).performItemClick(null, 1, 1);
		second.findViewById(R.id.btn_done).performClick();
		// These two points depend on suit4's pixels: one is covered by the suit and one is
		// transparent.
		assertEquals(Color.rgb(90, 40, 120), Constant.forthBitmap.getPixel(30, 70));
		assertEquals(Color.YELLOW, Constant.forthBitmap.getPixel(30, 22));
		assertEquals(ForthActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void effectsButtonShowsAndHidesTheBar() {
		ForthActivity forth = forth();
		View scroll = forth.findViewById(R.id.scroll);
		// Each click flips the bar between shown and gone.
		forth.findViewById(R.id.btn_eff).performClick();
		assertEquals(View.VISIBLE, scroll.getVisibility());
		forth.findViewById(R.id.btn_eff).performClick();
		assertEquals(View.GONE, scroll.getVisibility());
	}

	@Test
	public void everyEffectFollowsItsFormula() throws Exception {
		ForthActivity forth = forth();
		double[][] expected = { { 100, 150, 50 }, // original, clicked last
				{ 123.65, 123.65, 123.65 }, // 0.299 R + 0.587 G + 0.114 B
				{ 155, 105, 205 }, // 255 - c
				{ 151.6, 189.9, 103.1 }, // 255 (c / 255)^(1 / 1.8)
				{ 65.6, 178.1, 0 }, // (c - 127.5) * 2.25 + 127.5, clamped
				{ 160, 210, 110 }, // c + 60
				{ 126.7, 176.7, 76.7 }, // (11 centre - 8 x 4 neighbours) / 3
				{ 150, 150, 50 }, // red x 1.5
				{ 50, 100, 150 } }; // hue 90 turned to 210
		// i % 9 runs btnEff1 to btnEff8 and then btnEff0, with expected[i % 9] lined up; i = 9
		// checks the original 100, 150, 50 last.
		for (int i = 1; i <= 9; i++) {
			String effect = "btnEff" + i % 9;
			// Buttons are found by name, so a renamed id makes getIdentifier return 0.
			forth.findViewById(forth.getResources().getIdentifier(effect, "id", forth.getPackageName())).performClick();
			// The effect's background work must finish before shareBitmap is read.
			settle();
			int c = Constant.shareBitmap.getPixel(1, 1);
			// Every row is computed from the original colour, so each effect must start from the
			// source picture and not from the last result; the delta of 1 absorbs truncation.
			double[] rgb = expected[i % 9];
			assertEquals(effect, rgb[0], Color.red(c), 1);
			assertEquals(effect, rgb[1], Color.green(c), 1);
			assertEquals(effect, rgb[2], Color.blue(c), 1);
		}
	}

	@Test
	public void saveWritesAJpegUnderTheAppFolder() throws Exception {
		forth().findViewById(R.id.btn_save).performClick();
		File[] saved = new File("/sdcard/" + Constant.app_name).listFiles();
		// Newest first, so saved[0] is this test's file even if older ones remain.
		Arrays.sort(saved, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
		byte[] jpeg = Files.readAllBytes(saved[0].toPath());
		// Width 3 is the width of the forth picture.
		assertEquals(3, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
		assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
		saved[0].delete();
	}

	@Test
	public void shareSendsTheSavedJpegThroughAChooser() throws Exception {
		File folder = new File("/sdcard/" + Constant.app_name);
		folder.delete();
		folder.getParentFile().mkdirs();
		// A plain file at the folder's path keeps the folder from being made, so sharing must fail
		// with a toast and start nothing.
		folder.createNewFile();
		ForthActivity forth = forth();
		forth.findViewById(R.id.btn_share).performClick();
		assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(forth).getNextStartedActivity());
		// With the file gone, the folder can be made again.
		folder.delete();
		forth.findViewById(R.id.btn_share).performClick();
		// The started intent is a chooser, and the SEND intent sits in its EXTRA_INTENT.
		Intent send = shadowOf(forth).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(shared.getPath().startsWith("/sdcard/" + Constant.app_name + "/"));
		// delete returning true shows that the shared JPEG was really written.
		assertTrue(shared.delete());
	}

	@Test
	public void bannerGoesIntoTheAdViewLayout() {
		RelativeLayout ad = (RelativeLayout) forth().findViewById(R.id.adView);
		// Only checks that the view is placed; this AdView loads nothing.
		assertTrue(ad.getChildAt(0) instanceof AdView);
	}
}
