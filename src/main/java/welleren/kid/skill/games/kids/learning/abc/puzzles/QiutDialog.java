/*
 * Shows a quit screen with a rate button, an exit button and a picture that changes through four
 * images every two seconds, starting one second after creation. Tapping the picture opens the
 * store page of the package at the same index as the image on screen, using the index j that the
 * cycling runnable records. The exit button goes to the home screen and finishes both this screen
 * and MainMenu through its static field.
 */
package welleren.kid.skill.games.kids.learning.abc.puzzles;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class QiutDialog extends Activity implements View.OnClickListener {

    /**
     * Parallel to imageArray: entry n is the listing shown by image n, so the two arrays must keep
     * the same length and order.
     */
    private String[] packages = {"welleren.supercharger.battery.saver.fastcharger",
            "com.welleren.general.knowledge.in.urdu",
            "com.welleren.latest.mehndi.design.free",
            "com.welleren.namaz_e_janaza.namaz.janaza.islam"};
    Uri uri;
    int[] imageArray = {R.drawable.dialog_bg1, R.drawable.dialog_bg2, R.drawable.dialog_bg3,
            R.drawable.dialog_bg4};

    Context mCtx;
    private int i;
    /**
     * Starts at 0, so a tap on the picture before the first cycle runs opens the first entry.
     */
    int j;
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.quit_dialog);
        Button rateit = findViewById(R.id.btn_rate);
        Button alreadyRated = findViewById(R.id.btn_already_rated);

        final ImageView dialog_img_change = findViewById(R.id.dialog_image);

        rateit.setOnClickListener(this);
        alreadyRated.setOnClickListener(this);
        dialog_img_change.setOnClickListener(this);

        i = 0;
        // Cycles the dialog image; j keeps the index of the image currently shown.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                j = i;
                dialog_img_change.setImageResource(imageArray[i]);
                i++;
                // Wraps after the last image, giving the order 0, 1, 2, 3, 0.
                if (i > imageArray.length - 1) {
                    i = 0;
                }
                handler.postDelayed(this, 2000);

            }
        };

        handler.postDelayed(runnable, 1000);

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_rate) {

            // Opens this app's own store page; if no app handles market URIs, the exception is
            // caught and the tap does nothing.
            uri = Uri.parse("market://details?id=welleren.kid.skill.games.kids.learning.abc.puzzles");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {

            }

        } else if (v.getId() == R.id.btn_already_rated) {

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // The home intent moves the user out, and both activities are then finished so that
            // returning to the app does not land on the menu.
            startActivity(intent);
            finish();
            MainMenu.mainMenuActivity.finish();

        } else if (v.getId() == R.id.dialog_image) {

            uri = Uri.parse("market://details?id=" + packages[j]);

            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {

            }
        }

    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the image cycle, which would otherwise repost itself after the dialog is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
