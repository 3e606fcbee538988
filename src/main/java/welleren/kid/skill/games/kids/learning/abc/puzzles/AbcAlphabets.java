package welleren.kid.skill.games.kids.learning.abc.puzzles;

import android.os.Bundle;
import android.widget.ImageView;

/**
 * ABC picture: steps through the letters as ABC does, showing each letter beside the picture of
 * a word that starts with it.
 */
public class AbcAlphabets extends ABC {

	/**
	 * Index-aligned with alphabetImages: a with apple, b with ball, ... z with zebra.
	 */
	int[] ImagesWords = { R.drawable.apple, R.drawable.ball, R.drawable.cat,
			R.drawable.dog, R.drawable.elephant, R.drawable.fish,
			R.drawable.goat, R.drawable.horse, R.drawable.igloo,
			R.drawable.jug, R.drawable.king, R.drawable.lion,
			R.drawable.mango, R.drawable.nest, R.drawable.owl,
			R.drawable.parrot, R.drawable.queen, R.drawable.rocket,
			R.drawable.sparrow, R.drawable.train, R.drawable.umbrella,
			R.drawable.van, R.drawable.watch, R.drawable.xray,
			R.drawable.yatch, R.drawable.zebra };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		layout = R.layout.abc_alphabets;
		super.onCreate(savedInstanceState);
	}

	@Override
	void showAlphabet() {
		super.showAlphabet();
		((ImageView) findViewById(R.id.word_image)).setImageResource(ImagesWords[currentAlphabet]);
	}
}
