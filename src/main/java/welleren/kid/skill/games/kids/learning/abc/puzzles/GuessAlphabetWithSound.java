/*
 * Runs a listening game. Each round loads one letter's sound and shows that letter's picture
 * beside two other letters, and the child taps the picture that matches the sound. Next and each
 * correct tap start a new round through generateResult, which swaps the shared mediaPlayer for the
 * new letter and sets which picture is right. The handlers then store that slot in correct and
 * pick c for the round after. Every tap on Next or a picture also advances count and goToMainMenu,
 * which drive interstitial ads and a return to MainMenu.
 */
package welleren.kid.skill.games.kids.learning.abc.puzzles;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.Collections;

public class GuessAlphabetWithSound extends Activity implements Animation.AnimationListener{
	
	private ImageView guessPic1, guessPic2, guessPic3;
	/**
	 * Counts taps on Next or any picture since the last reset; it goes back to 0 on reaching 6, so
	 * between taps it stays within 0..5.
	 */
	int count = 0;
	/**
	 * One blink animation shared by the pointer, the replay button and Next; each handler stops a
	 * view's blinking with clearAnimation on that view.
	 */
	private Animation animBlink;
	private Button homeScreen, btnNext;
	private ImageView sound;
	/**
	 * Holds the current letter's sound, null until the first round; the replay button stays hidden
	 * until Next has run generateResult, so it is never pressed while this is null.
	 */
	private MediaPlayer mediaPlayer;
	private InterstitialAd interstitial;
	/**
	 * c is the index into random used for the next round; correct is the value last passed to
	 * generateResult, and it decides which picture counts as the right answer. Before the first
	 * round it is -1, so no picture is right.
	 */
	private int goToMainMenu = 0, c = 0, correct = -1, failsound = R.raw.ooh_no;
	private TextView direction;
	private ImageView pointer;
	private int random1, random2;
	/**
	 * Slot codes for generateResult; Arrays.asList writes through, so each shuffle reorders this
	 * array itself, and c reads one of its three positions.
	 */
	private Integer[] random={0,1,2};
	/**
	 * After each shuffle only the position where 0 lands is used, which makes that position a
	 * uniformly random answer letter.
	 */
	private Integer[] tempRand = { 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23 ,24,25};// alphabet total number 0 - 25
	/**
	 * alphabetImages and alphabetSound are parallel, so index i is the same letter in both, and
	 * one index gives the answer's picture and its sound.
	 */
	private int[] alphabetImages = { R.drawable.ac, R.drawable.bc, R.drawable.cc, R.drawable.dc, R.drawable.ec, R.drawable.fc, R.drawable.gc, R.drawable.hc, R.drawable.ic, R.drawable.jc, R.drawable.kc, R.drawable.lc, R.drawable.mc, R.drawable.nc, R.drawable.oc, R.drawable.pc, R.drawable.qc, R.drawable.rc, R.drawable.sc, R.drawable.tc, R.drawable.uc, R.drawable.vc, R.drawable.wc, R.drawable.xc, R.drawable.yc, R.drawable.zc};	
	int[] alphabetSound = { R.raw.a, R.raw.b, R.raw.c1, R.raw.d4, R.raw.e4, R.raw.f3, R.raw.g1, R.raw.h1, R.raw.i3, R.raw.j1, R.raw.k1, R.raw.l1, R.raw.m3, R.raw.n4, R.raw.o1, R.raw.p, R.raw.q, R.raw.r, R.raw.s, R.raw.t, R.raw.u, R.raw.v, R.raw.w, R.raw.x, R.raw.y1, R.raw.z1};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_the_alphabet_with_sound);
		// AdMob Banner Method
		InitAdmobBanner();
		
		//Interstitial 
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Requested now so an ad may be loaded by the time displayInterstitial checks isLoaded.
		interstitial.loadAd(new AdRequest.Builder().build());
		
		sound = findViewById(R.id.btn_sound_play);
		// Hidden until the first Next tap, because mediaPlayer does not exist before the first
		// round.
		sound.setVisibility(View.GONE);
		guessPic1=findViewById(R.id.guess_image_1_sound);
		guessPic2=findViewById(R.id.guess_image_2_sound);
		guessPic3=findViewById(R.id.guess_image_3_sound);
		btnNext= findViewById(R.id.btn_next_sound);
		homeScreen = findViewById(R.id.btn_home_sound);
		direction = findViewById(R.id.txt_direction);
		pointer = findViewById(R.id.pointing_finger_1);
		
		animBlink = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink);
		
		animBlink.setAnimationListener(this);
		pointer.startAnimation(animBlink);
		//back button 
		homeScreen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					// Any exception from showing the ad is swallowed so the screen still closes.
					displayInterstitial();
				}catch(Exception e){}
				//click sound, on its own player: the letter's player is released in onDestroy
				MediaPlayer mediaPlayer = MediaPlayer.create(GuessAlphabetWithSound.this,R.raw.click);
				mediaPlayer.seekTo(0);
				mediaPlayer.start();
				// Code run when music is done  
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){ 
		            public void onCompletion(MediaPlayer mp){
		            mp.release();
		            }}); 
				finish();
			}

		});
		
		

		//next button
		btnNext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Made visible here, but generateResult runs later in this same click, so
				// mediaPlayer exists before any replay tap can be handled.
				sound.setVisibility(View.VISIBLE);
				// Worked count: taps 6 and 12 raise goToMainMenu to 1 and 2 and show an ad; tap 18
				// raises it to 3, skips the ad in this block and leads into the block below.
				count++;
				if(count==6){
					goToMainMenu++;
					if(goToMainMenu<3){
						try{
							displayInterstitial();
						}catch(Exception e){}
					}
					count=0;
				}
				// The third batch of six shows an ad, opens MainMenu and resets the batch counter,
				// and the round below is still generated. Starting MainMenu pauses this screen,
				// and onPause then finishes it.
				if(goToMainMenu==3){
					try{
						displayInterstitial();
					}catch(Exception e){}
					Intent intent = new Intent(GuessAlphabetWithSound.this, MainMenu.class);
	        		startActivity(intent);
	        		goToMainMenu=0;
				}
				
				
				
				
				pointer.clearAnimation();
				direction.setVisibility(View.GONE);
				pointer.setVisibility(View.GONE);
				Collections.shuffle(Arrays.asList(random));
				// correct takes the same value passed as check, tying the answer's slot to the
				// picture handlers' tests. c then takes the value now at position 1, always 0, 1
				// or 2, so random[c] stays in bounds. Example: shuffled to {2,0,1} with c=0, the
				// answer goes to guessPic1, correct=2 and c=0.
				generateResult(random[c]);
				correct=random[c];
				c=random[1];
				// Plays the new letter from the start, since generateResult has just replaced the
				// player.
				mediaPlayer.seekTo(0);
				mediaPlayer.start();
				// Stops the blink that the replay button starts on Next.
				btnNext.clearAnimation();
				if(count==20){
					displayInterstitial();
					Intent intent = new Intent(GuessAlphabetWithSound.this, MainMenu.class);
					startActivity(intent);
				}
			}
		});
		
		guessPic1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Right and wrong taps alike count toward the six-tap batches.
				count++;
				if(count==6){
					goToMainMenu++;
					try{
						if(goToMainMenu<3){
							displayInterstitial();
						}
					}catch(Exception e){}
					count=0;
				}
				// On the third batch this handler opens MainMenu without trying an ad first.
				if(goToMainMenu==3){
					Intent intent = new Intent(GuessAlphabetWithSound.this, MainMenu.class);
					startActivity(intent);
	        		goToMainMenu=0;
				}
				// generateResult puts the answer in guessPic1 for check 2, so this picture is
				// right only when correct is 2; with -1 before the first round, every tap here
				// plays the failure sound.
				if (correct==2) {
					pointer.clearAnimation();
					direction.setVisibility(View.GONE);
					pointer.setVisibility(View.GONE);
					Collections.shuffle(Arrays.asList(random));
					generateResult(random[c]);
					
					correct=random[c];
					c=random[1];
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					btnNext.clearAnimation();
					if(count==20){
						Intent intent = new Intent(GuessAlphabetWithSound.this, MainMenu.class);
						startActivity(intent);
					}
				}else{
					
					
					// The failure sound plays on its own player, which releases itself when it
					// finishes. The field keeps the letter's player for the replay button.
					MediaPlayer mediaPlayer = MediaPlayer.create(GuessAlphabetWithSound.this,failsound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					// Code run when music is done  
			        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){ 
			            public void onCompletion(MediaPlayer mp){
			            mp.release();
			            }
			        }); 
				}
			}
		});
		
		guessPic2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				count++;
				if(count==6){
					goToMainMenu++;
					try{
						if(goToMainMenu<3){
							displayInterstitial();
						}
					}catch(Exception e){}
					count=0;
				}
				if(goToMainMenu==3){
					try{
						displayInterstitial();
					}catch(Exception e){}
					Intent intent = new Intent(GuessAlphabetWithSound.this, MainMenu.class);
					startActivity(intent);
	        		goToMainMenu=0;
				}
				// guessPic2 holds the answer when check was 0.
				if (correct==0) {
					pointer.clearAnimation();
					direction.setVisibility(View.GONE);
					pointer.setVisibility(View.GONE);
					Collections.shuffle(Arrays.asList(random));
					generateResult(random[c]);
					
					correct=random[c];
					c=random[1];
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					btnNext.clearAnimation();
					if(count==20){
						try{
							displayInterstitial();
						}catch(Exception e){}
						Intent intent = new Intent(GuessAlphabetWithSound.this, MainMenu.class);
						startActivity(intent);
					}
				}else{
					
					
					// Same self-releasing failure player as the first picture uses.
					MediaPlayer mediaPlayer = MediaPlayer.create(GuessAlphabetWithSound.this,failsound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					// Code run when music is done  
			        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){ 
			            public void onCompletion(MediaPlayer mp){
			            mp.release();
			            }
			        }); 
				}
			}
		});
		
		guessPic3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				count++;
				if(count==6){
					goToMainMenu++;
					try{
						if(goToMainMenu<3){
							displayInterstitial();
						}
					}catch(Exception e){}
					count=0;
				}
				if(goToMainMenu==3){
					try{
						displayInterstitial();
					}catch(Exception e){}
					Intent intent = new Intent(GuessAlphabetWithSound.this, MainMenu.class);
					startActivity(intent);
	        		goToMainMenu=0;
				}
				// guessPic3 holds the answer when check was 1.
				if (correct==1) {
					pointer.clearAnimation();
					direction.setVisibility(View.GONE);
					pointer.setVisibility(View.GONE);
					Collections.shuffle(Arrays.asList(random));
					generateResult(random[c]);
					
					correct=random[c];
					c=random[1];
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					btnNext.clearAnimation();
					if(count==20){
						try{
							displayInterstitial();
						}catch(Exception e){}
						Intent intent = new Intent(GuessAlphabetWithSound.this, MainMenu.class);
						startActivity(intent);
					}
				}else{
					
					
					MediaPlayer mediaPlayer = MediaPlayer.create(GuessAlphabetWithSound.this,failsound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					// Code run when music is done  
			        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){ 
			            public void onCompletion(MediaPlayer mp){
			            mp.release();
			            }
			        }); 
				}
			}
		});
		
		sound.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				// Stops the replay button's own blink and, below, starts Next blinking, so after a
				// replay it is Next that blinks.
				sound.clearAnimation();
				try {
					// An IllegalStateException from the player is only printed, and the tap goes
					// on to start Next blinking.
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
				btnNext.startAnimation(animBlink);
			}
		});
		
		
		sound.startAnimation(animBlink);
	}
	

/**
 * Picks a random letter, loads its sound into mediaPlayer in place of the previous letter's, and
 * shows it next to two other letters.
 * check chooses the answer's slot: 0 puts it in guessPic2, 1 in guessPic3 and 2 in guessPic1.
 */
public void generateResult(int check)
{
	// The index where 0 lands is a uniform pick from 0..25 and becomes the answer letter.
	Collections.shuffle(Arrays.asList(tempRand));
	int answerIndex = Arrays.asList(tempRand).indexOf(0);
	// Redraw until the two distractors differ and neither is the answer letter. random1 spans
	// 1..25 and random2 spans 3..23.
	do {
		// Example: answerIndex 4 with draws random1 = 4 and random2 = 9 fails the test, since
		// random1 equals the answer, so both are drawn again.
		random1 = GetRandomNumber(1, tempRand.length - 1);
		random2 = GetRandomNumber(3, tempRand.length - 3);
	} while (random1 == answerIndex || random2 == answerIndex || random1 == random2);
	
	// The previous letter's player is not needed once a new letter is drawn.
	if (mediaPlayer != null) {
		mediaPlayer.release();
	}
	// Callers pass only values taken from random, so exactly one case runs and mediaPlayer is
	// always recreated after the release above.
	switch (check) {
    case 0:
    	mediaPlayer=MediaPlayer.create(this, alphabetSound[answerIndex]);
    	guessPic2.setImageResource(alphabetImages[answerIndex]);
    	guessPic1.setImageResource(alphabetImages[random1]);
    	guessPic3.setImageResource(alphabetImages[random2]);
    	// Cleared after use; the next call draws both again before reading them.
    	random1=0;	
    	random2=0;
        break;
    case 1:
    	mediaPlayer=MediaPlayer.create(this, alphabetSound[answerIndex]);
    	guessPic3.setImageResource(alphabetImages[answerIndex]);
    	guessPic2.setImageResource(alphabetImages[random1]);
    	guessPic1.setImageResource(alphabetImages[random2]);
    	random1=0;	
    	random2=0;
    	break;
    case 2:
    	mediaPlayer=MediaPlayer.create(this, alphabetSound[answerIndex]);
    	guessPic1.setImageResource(alphabetImages[answerIndex]);
    	guessPic2.setImageResource(alphabetImages[random1]);
    	guessPic3.setImageResource(alphabetImages[random2]);
    	random1=0;	
    	random2=0;
    	break;
	}
	
}
/**
 * Returns a uniform int from min to max inclusive: Math.random() lies in [0,1), so the cast
 * truncates the product to 0..max-min. Example: min 3 and max 23 give 21 values, 3 through 23.
 */
public int GetRandomNumber(int min, int max) {
    return (int) (Math.random() * (max - min + 1)) + min;
}


	/**
	 * Required by Animation.AnimationListener; the blink needs no callbacks.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		
	}




	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}




	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    // Any pause, including the one from starting MainMenu, finishes this screen, so its
	    // counters and round are dropped rather than resumed.
	    finish();
	}
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // The letter's player is kept for the replay button until the screen goes.
	    if (mediaPlayer != null) {
	        mediaPlayer.release();
	    }
	}
	@Override
	protected void onStart() {
	    super.onStart();
	}

	@Override
	protected void onResume() {
	    super.onResume();
	}
	@Override
	public void onBackPressed() {
	    // The default back handling runs first and finishes this activity; the ad is tried
	    // afterwards.
	    super.onBackPressed();        
	    try{
			displayInterstitial();
		}catch(Exception e){}
	    this.finish();
	}
	
	private void InitAdmobBanner(){
       	// Needs the layout from setContentView, which onCreate sets before calling this.
       	AdView adView = this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
	}
	
  private void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
            // A shown ad is used up, so the next one is requested for the later attempts.
            interstitial.loadAd(new AdRequest.Builder().build());
        }
    }
}
