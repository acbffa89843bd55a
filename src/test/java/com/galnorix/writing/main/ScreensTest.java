/*
 * Smoke tests of app start and every screen. The Application is ContextUtil, and start creates the
 * XieBa image and cache folders on external storage and initialises the image loader. Each screen
 * runs a full lifecycle with its status bar tinted blueqian.
 */
package com.galnorix.writing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.galnorix.writing.AppCase;
import com.galnorix.writing.R;
import com.galnorix.writing.helper.ContextUtil;
import com.galnorix.writing.helper.SystemBarTintManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

public class ScreensTest extends AppCase {

	@Test
	public void appStartMakesCacheFoldersAndSetsUpImageLoader() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof ContextUtil);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "XieBa/image").isDirectory());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "XieBa/cache").isDirectory());
		assertTrue(ImageLoader.getInstance().isInited());
	}

	@Test
	public void everyScreenRunsItsLifecycleUnderATintedStatusBar() {
		Class<?>[] screens = {DrawActivitys.class, DrawActivity.class, ScoreActivitys.class, ScoreActivity.class, SetupActivity.class};
		int blue = RuntimeEnvironment.getApplication().getResources().getColor(R.color.blueqian);
		for (Class<?> screen : screens) {
			ActivityController<? extends Activity> c = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
			SystemBarTintManager tint = tint(c.get());
			assertTrue(screen.getName(), tint.isStatusBarTintEnabled());
			ViewGroup decor = (ViewGroup) c.get().getWindow().getDecorView();
			// The tint view is the decor view's last child, and its background must be the
			// blueqian colour.
			View bar = decor.getChildAt(decor.getChildCount() - 1);
			assertEquals(blue, ((ColorDrawable) bar.getBackground()).getColor());
			// Running pause, stop and destroy also exercises each screen's onPause analytics
			// calls.
			c.pause().stop().destroy();
		}
	}

	/**
	 * The field is read through each screen's own type. ScoreActivitys goes through the
	 * ScoreActivity branch as its subclass, and anything else is cast to SetupActivity.
	 */
	static SystemBarTintManager tint(Activity a) {
		if (a instanceof DrawActivitys) {
			return ((DrawActivitys) a).mTintManager;
		}
		if (a instanceof DrawActivity) {
			return ((DrawActivity) a).mTintManager;
		}
		if (a instanceof ScoreActivity) {
			return ((ScoreActivity) a).mTintManager;
		}
		return ((SetupActivity) a).mTintManager;
	}
}
