/*
 * Checks the recommended-apps screen. Its grid holds eleven cells, and cell i shows the name and
 * icon at index i of APPS and APPICONS. A tap on a cell opens that app's store listing. Cancel
 * leads back to the start screen and exit finishes the activity.
 */
package com.lorvefen.flash.light.onclapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommendedAppsActivityTest {
	private RecommendedAppsActivity screen;
	private GridView grid;

	@Before
	public void open() {
		screen = Robolectric.setupActivity(RecommendedAppsActivity.class);
		grid = screen.findViewById(R.id.listView1);
	}

	@Test
	public void gridShowsElevenAppsWithNamesAndIcons() {
		assertEquals(11, grid.getAdapter().getCount());
		// Each cell is checked against the entry at its own index, so the grid's order must match
		// both arrays.
		for (int i = 0; i < 11; i++) {
			// Passing no recycled view makes the adapter build a new cell for every position.
			View cell = grid.getAdapter().getView(i, null, grid);
			assertEquals(RecommendedAppsActivity.APPS[i], ((TextView) cell.findViewById(R.id.textView2)).getText().toString());
			ImageView icon = cell.findViewById(R.id.imageView_rec);
			// Compares the resource id the icon was built from, not the drawable object itself.
			assertEquals(RecommendedAppsActivity.APPICONS[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void tapOnCellOpensItsListing() {
		// The item click is keyed by position, so position 6 must open the listing of the seventh
		// app.
		grid.performItemClick(null, 6, 0);
		assertEquals("market://details?id=com.acmeapps.xrayscannerprank", shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void cancelReturnsToStartScreen() {
		screen.findViewById(R.id.cancelButton).performClick();
		assertEquals(WelcomePgFlash.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void exitCloses() {
		// Exit only finishes the screen, with no next activity expected.
		screen.findViewById(R.id.exitButton).performClick();
		assertTrue(screen.isFinishing());
	}
}
