package welleren.kid.skill.games.kids.learning.abc.puzzles;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Learn alphabet: one letter at a time, starting at a. Next and previous step through the letters
 * with wrap-around, as the menu's carousel does, and each step plays the letter's sound.
 */
public class ABC extends Activity {

	int layout = R.layout.abc;
	int currentAlphabet = 0;
	ImageView alphabet;
	MediaPlayer mediaPlayer;
	/**
	 * Index-aligned with alphabetSound: entry i of both arrays is the same letter.
	 */
	int[] alphabetImages = { R.drawable.ac, R.drawable.bc, R.drawable.cc, R.drawable.dc, R.drawable.ec, R.drawable.fc, R.drawable.gc, R.drawable.hc, R.drawable.ic, R.drawable.jc, R.drawable.kc, R.drawable.lc, R.drawable.mc, R.drawable.nc, R.drawable.oc, R.drawable.pc, R.drawable.qc, R.drawable.rc, R.drawable.sc, R.drawable.tc, R.drawable.uc, R.drawable.vc, R.drawable.wc, R.drawable.xc, R.drawable.yc, R.drawable.zc};
	int[] alphabetSound = { R.raw.a, R.raw.b, R.raw.c1, R.raw.d4, R.raw.e4, R.raw.f3, R.raw.g1, R.raw.h1, R.raw.i3, R.raw.j1, R.raw.k1, R.raw.l1, R.raw.m3, R.raw.n4, R.raw.o1, R.raw.p, R.raw.q, R.raw.r, R.raw.s, R.raw.t, R.raw.u, R.raw.v, R.raw.w, R.raw.x, R.raw.y1, R.raw.z1};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);

		alphabet = findViewById(R.id.alphabet_image);
		Button next = findViewById(R.id.btn_next);
		Button previous = findViewById(R.id.btn_previous);
		Button home = findViewById(R.id.btn_home);
		showAlphabet();

		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentAlphabet++;
				currentAlphabet %= alphabetImages.length;
				showAlphabet();
				playAlphabet();
			}
		});

		previous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The length is added first, so from a (0) the step goes to z (25).
				currentAlphabet--;
				currentAlphabet += alphabetImages.length;
				currentAlphabet %= alphabetImages.length;
				showAlphabet();
				playAlphabet();
			}
		});

		alphabet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playAlphabet();
			}
		});

		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	void showAlphabet() {
		alphabet.setImageResource(alphabetImages[currentAlphabet]);
	}

	// Each sound gets its own player, which releases itself when the sound completes.
	void playAlphabet() {
		mediaPlayer = MediaPlayer.create(this, alphabetSound[currentAlphabet]);
		mediaPlayer.seekTo(0);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
	}
}
