package net.brarario.health.activitys.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import net.brarario.health.AppContext;
import net.brarario.health.AppTestCase;
import net.brarario.health.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeActivityTest extends AppTestCase {

	@Test
	public void appStartsOnTheLauncherWithThreeTabs() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
		assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
		ViewPager pager = home.viewPager;
		assertEquals(3, pager.getAdapter().getCount());
		home.healthRab.performClick();
		waitFor(() -> pager.getCurrentItem() == 2);
		System.out.println(visibleText(home.getWindow().getDecorView()));
	}
}
