/*
 * Robolectric tests of a circle's essay list: the full list, the excellent-only filter, keyword
 * search, posting with pictures, and opening a poster's profile. openDiabetes reaches the circle
 * the way a user would, and essayRow and rowShowing locate rows in lists that load and recycle
 * views asynchronously. pickPicture writes a one-colour PNG into the cache directory and feeds it
 * back as a gallery result. pictureColours reads the centre pixel of each picture that is shown,
 * so a test can check that both posted pictures appear in the opened essay.
 */
package net.brarario.health.activitys.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.actives.OtherCenterActivity;
import net.brarario.health.activitys.actives.UserEssayDetailActivity;
import net.brarario.health.activitys.home.CirclePushFragment;
import net.brarario.health.activitys.home.CirclePushFragmentTest;
import net.brarario.health.model.ListItemCircleEssayModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A circle's essays: the list, excellent only, search in the circle, posting, the poster's profile. */
public class CircleEssayListActivityTest extends AppTestCase {

	/** Opens the "Diabetes" circle as the app does: the circles tab, then a tap on its row. */
	public static CircleEssayListActivity openDiabetes() {
		CirclePushFragment tab = CirclePushFragmentTest.openCirclesTab();
		ListView list = (ListView) tab.getView().findViewById(android.R.id.list);
		View row = CirclePushFragmentTest.row(tab, "Diabetes");
		// Clicks through the list's own item-click path, using the row's adapter position, rather
		// than calling performClick on the row.
		list.performItemClick(row, list.getPositionForView(row), 0);
		Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
		assertEquals(CircleEssayListActivity.class.getName(), intent.getComponent().getClassName());
		CircleEssayListActivity circle = Robolectric.buildActivity(CircleEssayListActivity.class, intent).setup().get();
		// "Exercise notes" is in the first page, so its appearance means the essay list has
		// loaded.
		waitFor(() -> visibleText(circle.findViewById(R.id.container)).contains("Exercise notes"));
		return circle;
	}

	/** Waits for the list of the screen's container to show a row with this title; returns the row. */
	public static View essayRow(Activity screen, String title) {
		// The list lives in a fragment that fills the container later, so the test waits for the
		// ListView to exist before searching it.
		waitFor(() -> screen.findViewById(R.id.container).findViewById(android.R.id.list) != null);
		return rowShowing((ListView) screen.findViewById(R.id.container).findViewById(android.R.id.list), title + "\n");
	}

	/** Scrolls the list until a row showing this text is in view (waiting for it to load); returns the row. */
	public static View rowShowing(ListView list, String text) {
		// The one-element array lets the lambda hand the found row out, since a lambda cannot
		// assign a local variable.
		View[] found = new View[1];
		waitFor(() -> {
			// Scrolls up one list height per step, count + 1 times, which is enough to return to
			// the top from any position.
			for (int up = 0; up <= list.getCount(); up++)
				list.scrollListBy(-list.getHeight());
			// Then scrolls down half a height per step, so each row passes through view at least
			// once; the list's count bounds the number of steps.
			for (int step = 0; step <= list.getCount(); step++) {
				for (int i = 0; i < list.getChildCount(); i++)
					if (visibleText(list.getChildAt(i)).contains(text))
						return (found[0] = list.getChildAt(i)) != null;
				// Math.max(1, …) keeps the list moving even while it has no height yet.
				list.scrollListBy(Math.max(1, list.getHeight() / 2));
			}
			// Returning false makes waitFor poll again, giving a page that is still loading time
			// to arrive.
			return false;
		});
		return found[0];
	}

	@Test
	public void circleShowsItsEssays() {
		CircleEssayListActivity circle = openDiabetes();
		assertEquals("Diabetes", circle.title.getText().toString());
		ListView list = (ListView) circle.findViewById(R.id.container).findViewById(android.R.id.list);
		List<String> titles = new ArrayList<String>();
		// Reads the adapter's model items rather than views, so rows that are off screen count
		// too.
		for (ListItemCircleEssayModel essay : items(list, ListItemCircleEssayModel.class))
			titles.add(essay.title);
		assertTrue(titles.toString(), titles.containsAll(Arrays.asList("Diet for blood sugar control",
				"Choosing a blood sugar meter", "My blood sugar log", "Exercise notes")));
		// This essay belongs to another circle, so it must not appear in Diabetes.
		assertFalse(titles.contains("Less salt at home"));
		// the pinned essay comes first
		assertEquals("Choosing a blood sugar meter", titles.get(0));
	}

	@Test
	public void excellentOnlyShowsTheExcellentEssays() {
		CircleEssayListActivity circle = openDiabetes();
		// The first click turns on the excellent-only filter, and the second click at the end
		// turns it off again, which brings back the non-excellent essays.
		circle.excellentBox.performClick();
		essayRow(circle, "Diet for blood sugar control");
		String shown = visibleText(circle.findViewById(R.id.container));
		assertTrue(shown, shown.contains("Choosing a blood sugar meter"));
		assertFalse(shown, shown.contains("Exercise notes"));
		circle.excellentBox.performClick();
		essayRow(circle, "Exercise notes");
	}

	@Test
	public void searchInTheCircleFindsByKeyword() {
		CircleEssayListActivity circle = openDiabetes();
		circle.findViewById(R.id.search_btn).performClick();
		Intent intent = shadowOf(circle).getNextStartedActivity();
		CircleSearchByKeyActivity search = Robolectric.buildActivity(CircleSearchByKeyActivity.class, intent).setup().get();
		((EditText) search.findViewById(R.id.input)).setText("METER");
		search.findViewById(R.id.search).performClick();
		essayRow(search, "Choosing a blood sugar meter");
		assertFalse(visibleText(search.findViewById(R.id.container)).contains("Exercise notes"));
	}

	/** Picks a one-colour picture from the gallery through the screen's photo dialog, as a person would. */
	static void pickPicture(Activity screen, int rgb) throws Exception {
		// The file name carries the colour in hex, so 0xcc3333 gives "gallerycc3333.png" and two
		// picks never share a file.
		File file = new File(screen.getCacheDir(), "gallery" + Integer.toHexString(rgb) + ".png");
		BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 40; x++)
			for (int y = 0; y < 30; y++)
				image.setRGB(x, y, rgb);
		ImageIO.write(image, "png", file);
		screen.findViewById(R.id.add_picture).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.local_btn).performClick();
		// The photo dialog's local button starts a pick for result, and receiveResult then answers
		// it with the file's Uri as if the gallery had returned it.
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
	}

	/** The colours of the pictures a view tree shows, once loaded. */
	static List<Integer> pictureColours(View view) {
		List<Integer> colours = new ArrayList<Integer>();
		// Only shown ImageViews holding a BitmapDrawable count, so hidden views and placeholders
		// that are not bitmaps are skipped.
		if (view instanceof ImageView && view.isShown() && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
			// The mask drops the alpha byte, so an opaque 0xffcc3333 pixel becomes 0xcc3333 and
			// compares equal to the colour that was picked.
			colours.add(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xffffff);
		}
		// The loop recurses into every child of a ViewGroup and adds their colours in tree order.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			colours.addAll(pictureColours(((ViewGroup) view).getChildAt(i)));
		return colours;
	}

	@Test
	public void anEmptyKeywordIsRefusedWithoutASearch() {
		// Starts search directly on circle 1, Diabetes, without going through the list screen.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleSearchByKeyActivity.class)
				.putExtra("class_id", 1L).putExtra("class_name", "Diabetes");
		CircleSearchByKeyActivity search = Robolectric.buildActivity(CircleSearchByKeyActivity.class, intent).setup().get();
		((EditText) search.findViewById(R.id.input)).setText("   ");
		View button = search.findViewById(R.id.search);
		assertTrue(button.isShown() && button.isEnabled());
		button.performClick();
		assertEquals("Please enter a keyword", ShadowToast.getTextOfLatestToast());
		// Lets any request that is in flight finish before checking that no result fragment was
		// ever added.
		waitForAnswers();
		// no result list, so no search request
		assertNull(search.getSupportFragmentManager().findFragmentById(R.id.container));
	}

	@Test
	public void postedEssayWithTwoPicturesShowsInTheListAndShowsThemWhenOpened() throws Exception {
		// User 2 is Lucy, whose name the posted row must show below.
		login("13800000002", "123456");
		CircleEssayListActivity circle = openDiabetes();
		circle.essaySubmitBtn.performClick();
		Intent intent = shadowOf(circle).getNextStartedActivity();
		CircleEssaySubmitActivity submit = Robolectric.buildActivity(CircleEssaySubmitActivity.class, intent).setup().get();
		// The nanoTime suffix makes the title unique, so the row found is this post and not one
		// left over from an earlier run.
		String title = "Posted " + System.nanoTime();
		((EditText) submit.findViewById(R.id.title)).setText(title);
		((EditText) submit.findViewById(R.id.content)).setText("Brisk walks help.");
		pickPicture(submit, 0xcc3333);
		pickPicture(submit, 0x3366cc);
		assertEquals("Add picture (2 attached)", ((TextView) submit.findViewById(R.id.add_picture)).getText().toString());
		// header_more sends the post, and the screen finishes with RESULT_OK once it is accepted.
		submit.findViewById(R.id.header_more).performClick();
		waitFor(() -> submit.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
		// Hands the submit screen's result back to the list, as the system would, so the list
		// reloads and shows the new essay.
		shadowOf(circle).receiveResult(intent, Activity.RESULT_OK, null);
		View row = essayRow(circle, title);
		assertTrue(visibleText(row).contains("Lucy"));

		ListView list = (ListView) circle.findViewById(R.id.container).findViewById(android.R.id.list);
		list.performItemClick(row, list.getPositionForView(row), 0);
		UserEssayDetailActivity essay = Robolectric.buildActivity(UserEssayDetailActivity.class,
				shadowOf(circle).getNextStartedActivity()).setup().get();
		View content = essay.findViewById(R.id.main_content);
		// Both picked colours must be shown in the opened essay, and the test waits while they
		// load.
		waitFor(() -> pictureColours(content).containsAll(Arrays.asList(0xcc3333, 0x3366cc)));
	}

	@Test
	public void posterAvatarOpensTheirProfile() {
		CircleEssayListActivity circle = openDiabetes();
		essayRow(circle, "Exercise notes").findViewById(R.id.img).performClick();
		Intent intent = shadowOf(circle).getNextStartedActivity();
		assertEquals(OtherCenterActivity.class.getName(), intent.getComponent().getClassName());
		// The poster of Exercise notes is user 1, and that id is passed as class_id.
		assertEquals(1L, intent.getLongExtra("class_id", 0));
		login("13800000002", "123456");
		OtherCenterActivity profile = Robolectric.buildActivity(OtherCenterActivity.class, intent).setup().get();
		// "Keep walking" is text from user 1's profile, which shows once the profile has loaded.
		waitFor(() -> visibleText(profile.getWindow().getDecorView()).contains("Keep walking"));
	}
}
