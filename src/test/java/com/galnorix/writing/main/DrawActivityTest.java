/*
 * Tests the practice screen DrawActivity. A saved textnum selects the shown character, and
 * finishing a stroke leads to ScoreActivity with a saved picture. Next then picks another
 * character, and the pad's input mode stores a typed character's points and copies them into
 * input_points.
 */
package com.galnorix.writing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.galnorix.writing.AppCase;
import com.galnorix.writing.R;
import com.galnorix.writing.helper.DrawClass;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Arrays;

public class DrawActivityTest extends AppCase {

	@Test
	public void practiceShowsPictureCharacterAndPinyin_nextPicksAnother() throws Exception {
		// textnum 12 makes the screen open on character 12, whose pinyin is zhōng.
		prefs().edit().putInt("textnum", 12).commit();
		DrawActivity a = Robolectric.buildActivity(DrawActivity.class).setup().get();
		assertEquals(66, a.data.size());
		assertEquals("zhōng", text(a, R.id.txt_show));
		stroke(a.dclass, .5f, .1f, .5f, .9f);
		Intent in = finish(a);
		assertEquals(ScoreActivity.class.getName(), in.getComponent().getClassName());
		assertTrue(new File(in.getStringExtra("PATH")).length() > 0);

		ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, in).setup().get();
		assertEquals("中  zhōng", text(score, R.id.txt_hz));
		ImageView picture = (ImageView) score.findViewById(R.id.image_txt);
		// The picture loads asynchronously, so the test polls up to 500 times, about 5s.
		for (int i = 0; i < 500 && picture.getDrawable() == null; i++) {
			Thread.sleep(10);
			idle();
		}
		assertNotNull(picture.getDrawable());
		score.findViewById(R.id.bt_next).performClick();
		assertEquals("next", shadowOf(score).getResultIntent().getStringExtra("Data"));
		// The two activities were built separately, so the result is handed over by hand.
		a.onActivityResult(1, shadowOf(score).getResultCode(), shadowOf(score).getResultIntent());
		// After next, num_show holds the new character's number as ",NN".
		assertEquals(String.format(",%02d", a.numid), prefs().getString("num_show", ""));
		assertEquals(a.data.get(a.numid - 1).getPinyin(), text(a, R.id.txt_show));
	}

	@Test
	public void padControlStoresCharacterPointsAndInput() throws Exception {
		DrawActivity a = Robolectric.buildActivity(DrawActivity.class).setup().get();
		// A DrawClass built in code with no attributes and set as the whole content so it gets
		// laid out, and idle runs that layout.
		DrawClass pad = new DrawClass(a, null);
		a.setContentView(pad);
		idle();
		stroke(pad, .15f, .5f, .85f, .5f);
		// luru adds 川 to characters as id 67, together with its points.
		pad.luru("川", "chuān");
		assertEquals(Arrays.asList(67), ints("select id from characters where chinese='川'"));
		int points = ints("select count(*) from points where id=67").get(0);
		assertTrue(points > 2);

		// write(67) fills input_points in the background, so the test polls until it holds as many
		// points as were stored.
		pad.write(67);
		for (int i = 0; i < 500 && ints("select count(*) from input_points where id=67").get(0) < points; i++) {
			Thread.sleep(10);
		}
		// Points are compared as pointX*100+pointY truncated to int, in table order.
		assertEquals(ints("select pointX*100+pointY from points"), ints("select pointX*100+pointY from input_points"));
		DrawActivity listed = Robolectric.buildActivity(DrawActivity.class).setup().get();
		// A new screen's list includes the added character at index 66.
		assertEquals("川", listed.data.get(66).getChinese());
	}
}
