/*
 * Shows one menu button that cycles through six game screens with next and previous arrows, and
 * opens the matching activity when the button itself is tapped. The drawable on the button, read
 * back from the ImageView by reflection, picks the target screen. Each tap plays a click sound on
 * a new MediaPlayer that releases itself when done, and the next arrow also tries to show an
 * interstitial ad requested in onCreate. Back plays a farewell sound and opens QiutDialog, which
 * can finish this activity through the static mainMenuActivity field.
 */
package welleren.kid.skill.games.kids.learning.abc.puzzles;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

public class MainMenu extends Activity {

    /**
     * Set in onCreate to the latest instance so that QiutDialog can finish the menu when the user
     * chooses to leave.
     */
    public static MainMenu mainMenuActivity;

    ImageView next;
    ImageView previous;
    ImageView option1;
    Animation animBlink;
    /**
     * Index into Menuoptions1 of the option on screen; the arrow handlers keep it within 0 to
     * length - 1.
     */
    int currentOption = 0;
    /**
     * Holds only the most recently created player; earlier players are not tracked here but still
     * release themselves on completion.
     */
    MediaPlayer mediaPlayer;
    private InterstitialAd interstitial;


    /**
     * Array order is the carousel order, and entry 0 is shown first. Each entry needs a matching
     * branch in the option1 click handler, or tapping it plays the sound and opens nothing.
     */
    int[] Menuoptions1 = {R.drawable.btn_learn_alphabet, R.drawable.btn_alphabet_quizz, R.drawable.btn_abc_picture,
            R.drawable.btn_missing_alphebet_qiuzz, R.drawable.btm_choose_vowel, R.drawable.btn_abc_picture_quizz};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_menu);
        InitAdmobBanner();

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading starts here so the ad may be ready by the time the first next tap calls
        // displayInterstitial.
        interstitial.loadAd(new AdRequest.Builder().build());

        mainMenuActivity = this;

        next = findViewById(R.id.image_next_option);
        previous = findViewById(R.id.Image_prev_option);

        option1 = findViewById(R.id.option_1);
        // Matches the initial currentOption of 0.
        option1.setImageResource(Menuoptions1[0]);
        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                currentOption++;
                // Wraps forward: with six options, index 5 becomes 6 and then 6 % 6 = 0.
                currentOption %= Menuoptions1.length;
                option1.setImageResource(Menuoptions1[currentOption]);

                mediaPlayer = MediaPlayer.create(MainMenu.this, R.raw.click);
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                // Any exception from the ad is swallowed, so the option change and the sound are
                // not affected.
                try {
                    displayInterstitial();
                } catch (Exception e) {

                }

            }
        });

        previous.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                currentOption--;
                // Adding the length before the modulo keeps the index non-negative, because Java's
                // % keeps the sign of the left operand: from 0, -1 becomes 5, and 5 % 6 = 5.
                currentOption += Menuoptions1.length;
                currentOption %= Menuoptions1.length;
                option1.setImageResource(Menuoptions1[currentOption]);

                mediaPlayer = MediaPlayer.create(MainMenu.this, R.raw.click);
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

            }
        });

        option1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mediaPlayer = MediaPlayer.create(MainMenu.this, R.raw.click);
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

                // Stays 0 if the reflective read throws, and 0 matches none of the branches below,
                // so the tap only plays the sound.
                int imageid = 0;
                try {
                    imageid = getDrawableId(option1);
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                // The screen is chosen from the drawable being shown, not from currentOption.
                if (imageid == R.drawable.btn_learn_alphabet) {

                    Intent i = new Intent(MainMenu.this, ABC.class);
                    startActivity(i);
                } else if (imageid == R.drawable.btn_alphabet_quizz) {
                    Intent j = new Intent(MainMenu.this, GuessAlphabetWithSound.class);

                    startActivity(j);
                } else if (imageid == R.drawable.btn_abc_picture) {
                    Intent k = new Intent(MainMenu.this, AbcAlphabets.class);
                    startActivity(k);
                } else if (imageid == R.drawable.btn_missing_alphebet_qiuzz) {
                    Intent i = new Intent(MainMenu.this, GuessAlphabet.class);

                    startActivity(i);
                } else if (imageid == R.drawable.btm_choose_vowel) {
                    Intent j = new Intent(MainMenu.this, VowelSelect.class);

                    startActivity(j);
                } else if (imageid == R.drawable.btn_abc_picture_quizz) {
                    Intent k = new Intent(MainMenu.this, ImageAlphabetGuess.class);
                    startActivity(k);
                }


            }
        });
    }

    // Reads the drawable resource id currently set on the ImageView via reflection.
    public static Integer getDrawableId(ImageView obj) throws SecurityException,
            NoSuchFieldException, IllegalArgumentException,
            IllegalAccessException, ClassNotFoundException {
        // getDeclaredField throws NoSuchFieldException if ImageView has no such field, and
        // setAccessible is needed because the field is not public.
        Field f = ImageView.class.getDeclaredField("mResource");
        f.setAccessible(true);
        // Field.get returns the int value boxed, hence the cast; every failure reaches the caller
        // as one of the declared exceptions.
        return (Integer) f.get(obj);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so this activity is not finished here; the quit
        // screen decides whether the app exits.
        mediaPlayer = MediaPlayer.create(this, R.raw.bye);
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });

        startActivityForResult(new Intent(getApplicationContext(), QiutDialog.class), 100);

    }

    private void InitAdmobBanner() {
        AdView adview = findViewById(R.id.adView);
        adview.loadAd(new AdRequest.Builder().build());

    }

    /**
     * The interstitial is requested in onCreate and again after each show. Until it has loaded,
     * this shows nothing.
     */
    private void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.

        if (interstitial.isLoaded()) {

            interstitial.show();
            // Requesting the next ad right after showing one lets a later next tap show another.
            interstitial.loadAd(new AdRequest.Builder().build());

        }
    }
}
