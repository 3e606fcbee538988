/*
 * Checks the dialog that back on the menu starts. Its picture changes over time and each picture
 * opens the store page of its own package. Rate opens this app's page, and already-rated goes home
 * and finishes both the dialog and the menu. The menu field keeps the launching menu so that the
 * last test can check it.
 */
package welleren.kid.skill.games.kids.learning.abc.puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class QiutDialogTest extends AppTest {

	private MainMenu menu;

	private QiutDialog open() {
		menu = launch();
		menu.onBackPressed();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		return Robolectric.buildActivity(QiutDialog.class, intent).setup().get();
	}

	private static String tapPicture(QiutDialog dialog) {
		dialog.findViewById(R.id.dialog_image).performClick();
		// This returns the data URI of the intent that the tap started, as a string.
		return shadowOf(dialog).getNextStartedActivity().getData().toString();
	}

	private static void wait(int seconds) {
		// Main-looper time moves on by that many seconds and runs the picture changes that are
		// scheduled in it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void thePictureCyclesAndOpensThePageOfItsOwnPackage() throws Exception {
		QiutDialog dialog = open();
		wait(1);
		assertEquals(R.drawable.dialog_bg1, shown(dialog, R.id.dialog_image));
		assertEquals("market://details?id=welleren.supercharger.battery.saver.fastcharger", tapPicture(dialog));
		wait(2);
		assertEquals(R.drawable.dialog_bg2, shown(dialog, R.id.dialog_image));
		assertEquals("market://details?id=com.welleren.general.knowledge.in.urdu", tapPicture(dialog));
		// The waits add up to 1, 3, 7 and then 9 seconds; bg4 shows at 7 s and bg1 again at 9 s,
		// so the cycle wraps.
		wait(4);
		assertEquals(R.drawable.dialog_bg4, shown(dialog, R.id.dialog_image));
		assertEquals("market://details?id=com.welleren.namaz_e_janaza.namaz.janaza.islam", tapPicture(dialog));
		wait(2);
		assertEquals(R.drawable.dialog_bg1, shown(dialog, R.id.dialog_image));
	}

	@Test
	public void rateOpensThisAppsStorePage() {
		QiutDialog dialog = open();
		dialog.findViewById(R.id.btn_rate).performClick();
		Intent intent = shadowOf(dialog).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The expected link is built from getPackageName, so it follows the app's package.
		assertEquals("market://details?id=" + dialog.getPackageName(), intent.getData().toString());
	}

	@Test
	public void alreadyRatedGoesHomeAndClosesTheMenu() {
		QiutDialog dialog = open();
		dialog.findViewById(R.id.btn_already_rated).performClick();
		assertTrue(shadowOf(dialog).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(dialog.isFinishing());
		// Already-rated must also finish the menu that opened the dialog, not only the dialog
		// itself.
		assertTrue(menu.isFinishing());
	}
}
