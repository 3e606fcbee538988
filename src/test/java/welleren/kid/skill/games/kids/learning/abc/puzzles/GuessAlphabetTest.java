/*
 * Checks the missing-letter puzzle that menu entry 3 opens: three neighbouring letters with one
 * behind a question mark, three answer pictures, and a sound for a wrong or right tap.
 * missingLetter reads each puzzle back from the shown drawables, so the tests hold for whatever
 * run and answer order the game draws.
 */
package welleren.kid.skill.games.kids.learning.abc.puzzles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GuessAlphabetTest extends AppTest {

	private static final int[] GUESSES = {R.id.guess_image_1, R.id.guess_image_2, R.id.guess_image_3};
	private static final int[] ANSWERS = {R.id.answere_image_1, R.id.answere_image_2, R.id.answere_image_3};

	/** The letter that the question mark hides, after checking that the run is three neighbours. */
	private static int missingLetter(GuessAlphabet game) throws Exception {
		int[] run = shownAll(game, GUESSES);
		int hidden = -1;
		int base = -1;
		for (int k = 0; k < 3; k++) {
			if (run[k] == R.drawable.questionmark) {
				hidden = k;
			} else {
				// Each visible picture gives the run's start as its alphabet index minus its
				// place, so a letter at index 3 in place 1 gives base 2.
				base = indexOf(game.alphabetImages, run[k]) - k;
			}
		}
		// A run with no question mark fails here rather than indexing with -1.
		assertTrue(hidden >= 0);
		for (int k = 0; k < 3; k++) {
			if (k != hidden) {
				assertEquals(game.alphabetImages[base + k], run[k]);
			}
		}
		return game.alphabetImages[base + hidden];
	}

	private static int indexOf(int[] array, int value) {
		for (int k = 0; k < array.length; k++) {
			if (array[k] == value) {
				return k;
			}
		}
		// -1 makes base wrong, so the neighbour check below then fails.
		return -1;
	}

	@Test
	public void theMissingLetterIsRightAndDealsANewPuzzle() throws Exception {
		GuessAlphabet game = openFromMenu(3, GuessAlphabet.class);
		game.findViewById(R.id.btn_next).performClick();
		int letter = missingLetter(game);
		int[] puzzle = shownAll(game, GUESSES);

		choice(game, ANSWERS, false, letter).performClick();
		assertEquals(R.raw.ooh_no, playing(game.mediaPlayer));
		// A wrong tap plays the fail sound and leaves the same puzzle on screen.
		assertArrayEquals(puzzle, shownAll(game, GUESSES));

		choice(game, ANSWERS, true, letter).performClick();
		assertEquals(R.raw.ohhh_yes, playing(game.mediaPlayer));
		// The new puzzle must again be a valid run whose answer is among the choices; choice
		// throws an AssertionError otherwise.
		choice(game, ANSWERS, true, missingLetter(game));

		game.findViewById(R.id.btn_home).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void theEighteenthNextOrRightAnswerReopensTheMenuAndBackCloses() throws Exception {
		GuessAlphabet game = openFromMenu(3, GuessAlphabet.class);
		assertNextReopensTheMenuAt(game, R.id.btn_next, 18);
		// Twice, since which choice is right is drawn at random.
		for (int cycle = 0; cycle < 2; cycle++) {
			// Each cycle needs all 18 taps after the menu was last reopened, so the earlier
			// presses do not shorten the count.
			assertTapsReopenTheMenuAt(game, () -> choice(game, ANSWERS, true, missingLetter(game)), 18);
		}
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}
}
