/*
 * Tests the grid-writing screen DrawActivitys end to end. The first start creates the database,
 * and later starts keep it and the saved character. Finishing leads to ScoreActivitys with a
 * score, and again or next decides the following character. Typed characters become references,
 * and the random choice of the next character skips ones already shown. Results from the score
 * screen are fed back by calling onActivityResult directly.
 */
package com.galnorix.writing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.galnorix.writing.AppCase;
import com.galnorix.writing.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Random;

public class DrawActivitysTest extends AppCase {
	/**
	 * A horizontal and a vertical stroke that together write 十 inside its reference boxes, scoring
	 * 100.
	 */
	static final float[] HENG = {.15f, .45f, .85f, .45f}, SHU = {.5f, .1f, .5f, .9f};

	static DrawActivitys start() {
		return Robolectric.buildActivity(DrawActivitys.class).setup().get();
	}

	// nextInt依次给出这些值，最后一个一直重复
	static Random scripted(final int... values) {
		return new Random() {
			int i;

			@Override
			public int nextInt(int bound) {
				// bound is ignored, and once the list runs out the last value repeats.
				return values[Math.min(i++, values.length - 1)];
			}
		};
	}

	// 在"十"(id 4)上写这几笔，完成，读得分，再写一次回到书写页
	static int scoreOfShi(ActivityController<DrawActivitys> c, float[]... strokes) throws Exception {
		DrawActivitys a = c.get();
		for (float[] s : strokes) {
			stroke(a.dclass, s);
		}
		Intent in = finish(a);
		// The writing screen is paused while the score screen runs and resumed after the again
		// result, as when the user comes back.
		c.pause();
		ScoreActivitys score = Robolectric.buildActivity(ScoreActivitys.class, in).setup().get();
		score.findViewById(R.id.bt_again).performClick();
		a.onActivityResult(1, shadowOf(score).getResultCode(), shadowOf(score).getResultIntent());
		c.resume();
		return Integer.parseInt(text(score, R.id.txt_score).replace("分", ""));
	}

	@Test
	public void firstStartCopiesDatabaseAndShowsPinyin_laterStartResumesSavedCharacter() {
		DrawActivitys a = start();
		assertTrue(new File(DB).exists());
		assertEquals(66, a.data.size());
		assertEquals(a.data.get(a.numid - 1).getPinyin(), text(a, R.id.txt_show));

		// A next result picks and saves a new character, which a fresh start must open again.
		a.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("Data", "next"));
		DrawActivitys again = start();
		assertEquals(a.numid, again.numid);
		assertEquals(a.data.get(a.numid - 1).getPinyin(), text(again, R.id.txt_show));
	}

	@Test
	public void existingDatabaseIsKept() {
		start();
		// A changed pinyin showing on the next start proves the existing file was not replaced.
		db().execSQL("update s_character set pinyin='x'");
		assertEquals("x", text(start(), R.id.txt_show));
	}

	@Test
	public void finishScoresTheCharacter_againKeepsIt_nextPicksAnother() throws Exception {
		prefs().edit().putInt("textnum", 4).commit();
		ActivityController<DrawActivitys> c = Robolectric.buildActivity(DrawActivitys.class).setup();
		DrawActivitys a = c.get();
		assertEquals("shí", text(a, R.id.txt_show));
		stroke(a.dclass, HENG);
		stroke(a.dclass, SHU);
		Intent in = finish(a);
		// The wait dialog is showing while scoring runs.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(ScoreActivitys.class.getName(), in.getComponent().getClassName());
		assertEquals(4, in.getIntExtra("TXT_NUM", 0));
		assertTrue(new File(in.getStringExtra("PATH")).length() > 0);
		assertEquals(Arrays.asList(1, 2), ints("select strokeid from u_char_stroke order by strokenum"));

		c.pause();
		ScoreActivitys score = Robolectric.buildActivity(ScoreActivitys.class, in).setup().get();
		assertEquals("100分", text(score, R.id.txt_score));
		assertEquals("十  shí", text(score, R.id.txt_hz));
		score.findViewById(R.id.bt_again).performClick();
		a.onActivityResult(1, shadowOf(score).getResultCode(), shadowOf(score).getResultIntent());
		c.resume();
		// Returning with again dismisses the dialog and keeps character 4.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(4, a.numid);

		ScoreActivitys next = Robolectric.buildActivity(ScoreActivitys.class, finish(a)).setup().get();
		next.findViewById(R.id.bt_next).performClick();
		a.onActivityResult(1, shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
		assertEquals(String.format(",%02d", a.numid), prefs().getString("num_show", ""));
		assertEquals(a.data.get(a.numid - 1).getPinyin(), text(a, R.id.txt_show));
	}

	@Test
	public void withoutExternalStorageThePictureIsSavedInTheAppsFolder() throws Exception {
		// With no SD card mounted, both screens must save the picture under getFilesDir().
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		for (Class<? extends Activity> screen : Arrays.asList(DrawActivitys.class, DrawActivity.class)) {
			Activity a = Robolectric.buildActivity(screen).setup().get();
			String path = finish(a).getStringExtra("PATH");
			assertTrue(path.startsWith(a.getFilesDir().getPath()));
			assertTrue(new File(path).length() > 0);
		}
	}

	@Test
	public void scoreCountsStrokesInOrderAndInPlace() throws Exception {
		prefs().edit().putInt("textnum", 4).commit();
		ActivityController<DrawActivitys> c = Robolectric.buildActivity(DrawActivitys.class).setup();
		float[] shuOutOfPlace = {.85f, .1f, .85f, .9f}, extraHeng = {.15f, .8f, .85f, .8f};
		// Swapped order mismatches at each strokenum: 0 of 2 matched gives 0.
		assertEquals(0, scoreOfShi(c, SHU, HENG));
		// Only the 横 lies in its box: 1 of 2 matched gives 50.
		assertEquals(50, scoreOfShi(c, HENG, shuOutOfPlace));
		// An extra stroke raises the divisor to 3: 2 of 3 gives 67.
		assertEquals(67, scoreOfShi(c, HENG, SHU, extraHeng));
	}

	@Test
	public void typedCharacterIsStoredAsReference() {
		DrawActivitys a = start();
		((EditText) a.findViewById(R.id.editText1)).setText("十");
		((EditText) a.findViewById(R.id.editText2)).setText("shí");
		assertEquals("十", text(a, R.id.txt_txt));
		stroke(a.dclass, HENG);
		stroke(a.dclass, SHU);
		// With both fields filled, bt_end stores the strokes as a new reference character and then
		// clears the fields.
		a.findViewById(R.id.bt_end).performClick();

		// The new reference id follows the 66 characters already in the database.
		assertEquals(Arrays.asList(67), ints("select id from s_character where chinese='十' and pinyin='shí' and id>66"));
		assertEquals(Arrays.asList(1, 2), ints("select strokeid from s_char_stroke where id=67 order by strokenum"));
		assertEquals("", text(a, R.id.editText1));
		assertEquals("", text(a, R.id.editText2));
		assertEquals("", text(a, R.id.txt_txt));
	}

	@Test
	public void nextSkipsShownCharacters_historyRestartsAfter100Misses() {
		DrawActivitys a = start();
		// Character 5 counts as already shown.
		prefs().edit().putString("num_show", ",05").commit();
		// nextInt values 4 and 6 pick characters 5 and 7. Character 5 is skipped as shown, and 7
		// is taken and appended to the history.
		a.random = scripted(4, 6);
		a.setData();
		assertEquals(7, a.numid);
		assertEquals(",05,07", prefs().getString("num_show", ""));
		assertEquals(7, prefs().getInt("textnum", 0));

		// nextInt always returns 4, so every pick hits 5 again. After 100 misses the history
		// restarts as "01" on character 1.
		a.random = scripted(4);
		a.setData();
		assertEquals(1, a.numid);
		assertEquals("01", prefs().getString("num_show", ""));
	}

	@Test
	public void settingsOpenAndGoBack() {
		// Both writing screens open SetupActivity from bt_setting, and its back button finishes
		// it.
		for (Activity a : new Activity[]{start(), Robolectric.buildActivity(DrawActivity.class).setup().get()}) {
			a.findViewById(R.id.bt_setting).performClick();
			Intent in = shadowOf(a).getNextStartedActivity();
			assertEquals(SetupActivity.class.getName(), in.getComponent().getClassName());
			SetupActivity setup = Robolectric.buildActivity(SetupActivity.class, in).setup().get();
			setup.findViewById(R.id.bt_back).performClick();
			assertTrue(setup.isFinishing());
		}
	}
}
