/*
 * Drives SymptomCheckActivity, the body-picture screen. It is reached from HomeActivity's health
 * tab and has a sex radio button, an age list in a popup, and a flip between the front and rear
 * images. A tap on a body region starts PossibleSymptomListActivity with that part's id and name,
 * and a header button lists the parts as rows instead. Taps are given in image-map coordinates and
 * mapped to view pixels through the image's matrix. The main looper is advanced by hand so that
 * the tap timeout and the flip animation complete.
 */
package net.brarario.health.activitys.symptom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import java.time.Duration;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SymptomCheckActivityTest extends AppTestCase {

	/** A finger tap on the shown body image at a point of its image map (319x580 space), drawn by the given matrix. */
	private static void tapBody(ImageView image, Matrix drawn, float x, float y) {
		// mapPoints rewrites the array in place from image-map to view coordinates; for example, a
		// matrix that scales by 2 and shifts 10 px right turns (160, 250) into (330, 500).
		float[] p = { x, y };
		drawn.mapPoints(p);
		// Down and up share the same down time, and the up comes 50 ms later, so the pair reads as
		// a short tap.
		long t = SystemClock.uptimeMillis();
		image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
		image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p[0], p[1], 0));
		// a single tap is confirmed once the double-tap time has passed
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	@Test
	public void bodyPictureSexAgeFlipAndTapOpenThatPartsSymptoms() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.healthRab).performClick();
		// The symptom button is clicked only after the pager has reached page 2.
		waitFor(() -> ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem() == 2);
		home.findViewById(R.id.symptom).performClick();
		SymptomCheckActivity screen = startNext(home, SymptomCheckActivity.class);

		RadioButton sex = (RadioButton) screen.findViewById(R.id.sex);
		assertTrue(sex.isChecked());
		sex.performClick();
		// A RadioButton click on its own never unchecks it, so this false comes from the screen's
		// own handling of the sex button.
		assertFalse(sex.isChecked());
		screen.findViewById(R.id.age).performClick();
		// The age list opens in a PopupWindow, which is reached through the application's shadow
		// rather than the activity's views.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView ages = (ListView) popup.getContentView().findViewById(R.id.listview);
		// Picking row 5 sets the age button's label to Age 25.
		ages.performItemClick(ages.getChildAt(5), 5, 5);
		assertEquals("Age 25", ((Button) screen.findViewById(R.id.age)).getText().toString());
		// the picture's fit on the screen, as a person sees it before any flip
		ImageView front = (ImageView) screen.findViewById(R.id.front);
		// Copied so that later changes to the view's matrix leave the taps where the picture first
		// sat; the same fit is reused for the rear image.
		Matrix drawn = new Matrix(front.getImageMatrix());
		screen.findViewById(R.id.flip).performClick();
		// One second of looper time lets the flip finish before the rear image's visibility is
		// checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ImageView rear = (ImageView) screen.findViewById(R.id.rear);
		assertEquals(View.VISIBLE, rear.getVisibility());

		// Image point (160, 250) on the rear view maps to part 5, Back and waist.
		tapBody(rear, drawn, 160, 250);
		Intent symptoms = shadowOf(screen).getNextStartedActivity();
		assertEquals(PossibleSymptomListActivity.class.getName(), symptoms.getComponent().getClassName());
		assertEquals(5L, symptoms.getLongExtra("class_id", 0));
		assertEquals("Back and waist", symptoms.getStringExtra("class_name"));
		screen.findViewById(R.id.flip).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, front.getVisibility());
		// After flipping back, the front view resolves (160, 50) to Head.
		tapBody(front, drawn, 160, 50);
		assertEquals("Head", shadowOf(screen).getNextStartedActivity().getStringExtra("class_name"));
	}

	@Test
	public void headerButtonShowsTheServersBodyPartsAndOneOpensItsSymptoms() {
		SymptomCheckActivity screen = Robolectric.buildActivity(SymptomCheckActivity.class).setup().get();
		screen.findViewById(R.id.header_more).performClick();
		// The list view is absent until the header button adds it, hence the null check before
		// reading its text.
		waitFor(() -> screen.findViewById(android.R.id.list) != null
				&& visibleText(screen.findViewById(android.R.id.list)).startsWith("Head\nNeck\nChest\n"));
		ListView parts = (ListView) screen.findViewById(android.R.id.list);
		// Position 1 of the part list is Neck, which is sent as class_id 2.
		parts.performItemClick(parts.getChildAt(1), 1, 1);
		Intent symptoms = shadowOf(screen).getNextStartedActivity();
		assertEquals(2L, symptoms.getLongExtra("class_id", 0));
		assertEquals("Neck", symptoms.getStringExtra("class_name"));
	}

	@Test
	public void aTapOutsideEveryBodyPartOpensNothing() {
		SymptomCheckActivity screen = Robolectric.buildActivity(SymptomCheckActivity.class).setup().get();
		ImageView front = (ImageView) screen.findViewById(R.id.front);
		Matrix drawn = front.getImageMatrix();
		tapBody(front, drawn, 131, 13); // inside the head's bounds, outside its outline
		tapBody(front, drawn, 16, 522); // beside the legs
		// Neither of the two taps started any activity.
		assertNull(shadowOf(screen).getNextStartedActivity());
		// A tap inside the head afterwards still works, so the earlier misses came from where they
		// landed and not from a dead screen.
		tapBody(front, drawn, 160, 50);
		assertEquals("Head", shadowOf(screen).getNextStartedActivity().getStringExtra("class_name"));
	}

	@Test
	public void turningTheScreenKeepsTheBodyPicture() {
		SymptomCheckActivity screen = Robolectric.buildActivity(SymptomCheckActivity.class).setup().recreate().get();
		// Runs the main-looper work that the recreated activity posted, so the view check sees the
		// settled layout.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(screen.findViewById(R.id.front)); // the photo, not the body-part diagram
	}
}
