/*
 * Checks the launcher menu. It starts on the learn-alphabet entry with a banner view, steps
 * through its entries both ways with a click sound, and opens each entry's screen in order. On
 * back it plays a goodbye sound and starts QiutDialog.
 */
package welleren.kid.skill.games.kids.learning.abc.puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class MainMenuTest extends AppTest {

	@Test
	public void startsOnTheFirstEntryWithTheBanner() throws Exception {
		MainMenu menu = launch();
		assertEquals(R.drawable.btn_learn_alphabet, shown(menu, R.id.option_1));
		assertNotNull(menu.findViewById(R.id.adView));
	}

	@Test
	public void nextAndPreviousWrapAroundWithAClick() throws Exception {
		MainMenu menu = launch();
		menu.previous.performClick();
		// Previous from entry 0 wraps to the last entry, the picture-quiz button.
		assertEquals(R.drawable.btn_abc_picture_quizz, shown(menu, R.id.option_1));
		assertEquals(R.raw.click, playing(menu.mediaPlayer));
		menu.next.performClick();
		assertEquals(R.drawable.btn_learn_alphabet, shown(menu, R.id.option_1));
		menu.next.performClick();
		// Each step plays click on a new player, and playing checks that the newest one has
		// started.
		assertEquals(R.drawable.btn_alphabet_quizz, shown(menu, R.id.option_1));
		assertEquals(R.raw.click, playing(menu.mediaPlayer));
	}

	@Test
	public void eachEntryOpensItsScreen() {
		Class<?>[] screens = {ABC.class, GuessAlphabetWithSound.class, AbcAlphabets.class,
				GuessAlphabet.class, VowelSelect.class, ImageAlphabetGuess.class};
		for (int entry = 0; entry < screens.length; entry++) {
			// Entry k is reached with k presses of next; openFromMenu asserts that the started
			// intent names screens[k], and checkActivities makes any undeclared screen fail.
			openFromMenu(entry, screens[entry].asSubclass(android.app.Activity.class));
		}
	}

	@Test
	public void backSaysByeAndOpensTheQuitDialog() {
		MainMenu menu = launch();
		menu.onBackPressed();
		assertEquals(R.raw.bye, playing(menu.mediaPlayer));
		assertEquals(QiutDialog.class.getName(), nextStarted(menu));
	}
}
