/*
 * Checks the word-picture quiz that menu entry 5 opens: a word picture and four letters, of which
 * the right one starts the word, matched through the index alignment of ImagesWords and
 * alphabetImages. It also checks that fail-sound players end after playing, that the picture's
 * size and margins come from screen fractions, and that the twentieth press of the advance button
 * reopens the menu.
 */
package welleren.kid.skill.games.kids.learning.abc.puzzles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class ImageAlphabetGuessTest extends AppTest {

	private static final int[] LETTERS = {R.id.image_alphabet_ans_1, R.id.image_alphabet_ans_2,
			R.id.image_alphabet_ans_3, R.id.image_alphabet_ans_4};

	/** The letter that starts the word in the picture. */
	private static int firstLetter(ImageAlphabetGuess game) throws Exception {
		int word = shown(game, R.id.alphabet_image_guess_pic);
		for (int k = 0; k < game.ImagesWords.length; k++) {
			if (game.ImagesWords[k] == word) {
				// This finds the picture's index in ImagesWords and returns the letter at that
				// index, so apple at 0 gives ac.
				return game.alphabetImages[k];
			}
		}
		throw new AssertionError("not a word picture");
	}

	@Test
	public void theFirstLetterOfTheWordIsRight() throws Exception {
		ImageAlphabetGuess game = openFromMenu(5, ImageAlphabetGuess.class);
		// Before the first Next no letter is right.
		game.findViewById(R.id.image_alphabet_ans_1).performClick();
		assertEquals(R.raw.ooh_no, playing(game.mediaPlayer));
		// The button with the id btn_previous_image deals the rounds that these tests answer.
		game.findViewById(R.id.btn_previous_image).performClick();
		int first = firstLetter(game);

		int[] round = shownAll(game, LETTERS);
		choice(game, LETTERS, false, first).performClick();
		assertEquals(R.raw.ooh_no, playing(game.mediaPlayer));
		// A wrong tap keeps the same four letters.
		assertArrayEquals(round, shownAll(game, LETTERS));

		choice(game, LETTERS, true, first).performClick();
		assertEquals(R.raw.ohhh_yes, playing(game.mediaPlayer));
		choice(game, LETTERS, true, firstLetter(game));

		// A wrong letter's player, in every place, is released once its sound has played.
		for (int id : LETTERS) {
			// Rounds are dealt until this place holds a wrong letter, so each of the four places
			// gets one wrong tap.
			while (shown(game, id) == firstLetter(game)) {
				game.findViewById(R.id.btn_previous_image).performClick();
			}
			game.findViewById(id).performClick();
			MediaPlayer fail = game.mediaPlayer;
			assertEquals(R.raw.ooh_no, playing(fail));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			// Two seconds of main-looper time let the sound finish, and END shows that the player
			// was released.
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(fail).getState());
		}

		game.findViewById(R.id.bt_main_home).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void viewsArePlacedByScreenPercentages() {
		ImageAlphabetGuess game = openFromMenu(5, ImageAlphabetGuess.class);
		DisplayMetrics screen = game.getResources().getDisplayMetrics();
		RelativeLayout.LayoutParams picture = (RelativeLayout.LayoutParams)
				game.findViewById(R.id.alphabet_image_guess_pic).getLayoutParams();
		// The int cast truncates each product: on a screen 480 wide the width is 0.25 * 480 = 120
		// and the left margin 0.37 * 480 = 177.6, which becomes 177.
		assertEquals((int) (0.25f * screen.widthPixels), picture.width);
		assertEquals((int) (0.30f * screen.heightPixels), picture.height);
		assertEquals((int) (0.37f * screen.widthPixels), picture.leftMargin);
		assertEquals((int) (0.18f * screen.heightPixels), picture.topMargin);
	}

	@Test
	public void theTwentiethNextReopensTheMenuAndBackCloses() throws Exception {
		ImageAlphabetGuess game = openFromMenu(5, ImageAlphabetGuess.class);
		// Here twenty presses of btn_previous_image reopen the menu, where the other games need
		// 18.
		assertNextReopensTheMenuAt(game, R.id.btn_previous_image, 20);
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}
}
