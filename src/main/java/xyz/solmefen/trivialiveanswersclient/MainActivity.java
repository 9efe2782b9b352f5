/*
 * Main screen that counts down from 30 s and then enables starting suggestions. Starting hands
 * RuntimeService an intent whose inputExtra is the shown text, through android.support.v4.a.a_2.a.
 * While suggestionsRunning is true, each dataSnapshot delivered to answerListener on the THIS
 * QUESTION reference is shown in answerText and sent to RuntimeService the same way. The remaining
 * time is static, so it carries across pauses and new instances in the process: onPause cancels
 * the timer and onResume builds a new one from what remains.
 */
package xyz.solmefen.trivialiveanswersclient;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v7.app.d;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.h;
import com.google.firebase.database.a_2;
import com.google.firebase.database.f;
import com.google.firebase.database.m;

public class MainActivity extends d {
    /**
     * Static, so a recreated activity resumes from the stored value, not 30000. Example: pausing
     * with 12,400 ms left makes onResume start a 12,400 ms timer and show 12. Once it is 0, each
     * later resume finishes at once and re-enables the buttons.
     */
    private static long remainingMillis = 30000;
    Button startButton;
    Button stopButton;
    Button feedbackButton;
    Button kayaButton;
    CountDownTimer countdownTimer;
    CountDownTimer exitTimer;
    CountDownTimer adTimer;
    g timerInterstitialAd;
    g startInterstitialAd;
    private TextView timerText;
    AdView bannerAd;
    private TextView answerText;
    /**
     * Seeded in onCreate from isServiceRunning, so a relaunched activity sees a service that was
     * left running.
     */
    boolean suggestionsRunning;
    /**
     * Gates the delayed call in adTimer.
     */
    boolean inForeground;
    com.google.firebase.database.d dbref;
    m answerListener;

    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Compares each running service's class name with the given class; Integer.MAX_VALUE asks
        // for the whole list.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void startExitCountdown() {
        // After 3 s it finishes the activity and ends the process with System.exit(0); onTick is
        // empty because only the end matters.
        exitTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                finish();
                System.exit(0);
            }
        }.start();

    }

    public void updateTimerText() {
        // Truncates to whole seconds: 12,999 ms shows 12.
        String countdownText = String.valueOf(remainingMillis / 1000);
        timerText.setText(countdownText);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // With suggestions on, back also stops RuntimeService and clears the flag; either way the
        // exit countdown then ends the process.
        if (suggestionsRunning) {
            Toast.makeText(this, "SUGGESTIONS STOPPED!!!  Please use home button to keep them on. Try Again", Toast.LENGTH_LONG).show();
            suggestionsRunning = false;
            stopService(new Intent(getApplicationContext(), RuntimeService.class));
        } else {
            Toast.makeText(this, "BYE! We will meet soon", Toast.LENGTH_LONG).show();
        }
        startExitCountdown();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        com.a.a.a.a.a(MainActivity.this, "Let The Countdown be 0!", Toast.LENGTH_LONG, com.a.a.a.a.d, false).show();

        h.a(this, "YOUR_ADMOB_APP_ID");

        inForeground = true;

        suggestionsRunning = isServiceRunning(RuntimeService.class);

        // Fires once after 15 s and calls timerInterstitialAd.b() only when
        // timerInterstitialAd.a() is true and the activity is in the foreground.
        adTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (timerInterstitialAd.a() && inForeground) {
                    timerInterstitialAd.b();
                }
            }
        }.start();

        // SharedPreferences is read off the UI thread; startActivity is posted back to the UI
        // thread with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                if (pref.getBoolean("firstStart", true)) {

                    // On first start the 15 s timer is cancelled, so its call to
                    // timerInterstitialAd.b() never happens; firstStart is then written false, so
                    // Intro opens by itself only once.
                    adTimer.cancel();
                    final Intent intent = new Intent(MainActivity.this, Intro.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(intent);
                        }
                    });

                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("firstStart", false);
                    editor.apply();
                }
            }
        }).start();

        bannerAd = findViewById(R.id.adView);
        c_2 adRequest = new c_2.a().a();
        bannerAd.a(adRequest);

        timerInterstitialAd = new g(this);
        timerInterstitialAd.a("YOUR_TIMER_INTERSTITIAL_AD_UNIT_ID");
        timerInterstitialAd.a(new c_2.a().a());

        startInterstitialAd = new g(this);
        startInterstitialAd.a("YOUR_START_INTERSTITIAL_AD_UNIT_ID");
        startInterstitialAd.a(new c_2.a().a());

        timerText = findViewById(R.id.tmtxt);

        startButton = findViewById(R.id.stbtn);
        // Both buttons start disabled; the countdown's onFinish enables one of them depending on
        // suggestionsRunning.
        startButton.setEnabled(false);

        answerText = findViewById(R.id.dbtext);

        stopButton = findViewById(R.id.stpbtn);
        stopButton.setEnabled(false);

        dbref = f.a().a("THIS QUESTION");

        feedbackButton = findViewById(R.id.fdbk);
        kayaButton = findViewById(R.id.kaya);


        // Kept in answerListener so onDestroy can hand dbref.b the same object passed to dbref.a
        // here.
        dbref.a(answerListener = new m() {
            @Override
            public void a(a_2 dataSnapshot) {

                // Values that arrive while suggestions are stopped are dropped entirely;
                // answerText is not updated either.
                if (suggestionsRunning) {

                    String ans = dataSnapshot.a(String.class);
                    answerText.setText(ans);

                    // The text is read back from answerText, so a null ans reaches the service as
                    // an empty string, since TextView shows null as empty.
                    String input = answerText.getText().toString();
                    Intent serviceIntent = new Intent(MainActivity.this, RuntimeService.class);
                    serviceIntent.putExtra("inputExtra", input);
                    android.support.v4.a.a_2.a(MainActivity.this, serviceIntent);



                }
            }

            @Override
            public void a(com.google.firebase.database.b databaseError) {

                // Every error from the reference gets this same message, whatever its cause.
                com.a.a.a.a.a(getApplicationContext(), "SLOW INTERNET DETECTED", Toast.LENGTH_LONG, com.a.a.a.a.b_3, false).show();

            }
        });

        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:feedback@app.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "KAYA - SUGGESTION  /  BUG REPORT  /  FEEDBACK");
                intent.putExtra(Intent.EXTRA_TEXT, "KAYA v1.0.2\nI Am Glad That You Are Doing This\n Your Name:  ");

                startActivity(Intent.createChooser(intent, "Choose Client"));

            }
        });

        kayaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MainActivity.this, Intro.class);
                startActivity(intent);

            }
        });

    }

    @Override
    protected void onDestroy() {
        inForeground = false;
        dbref.b(answerListener);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        inForeground = false;
        // No timer ticks while paused; the time left waits in remainingMillis. countdownTimer is
        // set by onResume, which always runs before onPause.
        countdownTimer.cancel();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        inForeground = true;
    }


    @Override
    protected void onResume() {
        inForeground = true;
        // A fresh one-second-tick timer per resume, starting from the stored remaining time.
        countdownTimer = new CountDownTimer(remainingMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                updateTimerText();
            }

            public void onFinish() {
                remainingMillis = 0;
                // If suggestions are already on, only the stop button is shown; otherwise start
                // becomes usable.
                if (suggestionsRunning) {
                    startButton.setVisibility(View.INVISIBLE);
                    stopButton.setVisibility(View.VISIBLE);
                    stopButton.setEnabled(true);
                } else {
                    startButton.setEnabled(true);
                    startButton.setText("START SUGGESTIONS");
                }

                updateTimerText();
            }
        }.start();

        // Runs on every resume, apart from the 15 s timer and without checking inForeground.
        if (timerInterstitialAd.a()) {
            timerInterstitialAd.b();
        }

        super.onResume();
    }

    /**
     * Both branches make the same state change and send HELLO to RuntimeService through
     * answerText; they differ only in whether startInterstitialAd.b() runs first and in when the
     * message is shown.
     */
    public void service(View v) {
        if (startInterstitialAd.a()) {
            startInterstitialAd.b();

            suggestionsRunning = true;
            stopButton.setEnabled(true);
            stopButton.setVisibility(View.VISIBLE);
            startButton.setEnabled(false);
            startButton.setVisibility(View.INVISIBLE);
            answerText.setText("HELLO");

            String input = answerText.getText().toString();
            Intent serviceIntent = new Intent(this, RuntimeService.class);
            serviceIntent.putExtra("inputExtra", input);
            android.support.v4.a.a_2.a(this, serviceIntent);

            com.a.a.a.a.a(MainActivity.this, "SUGGESTIONS STARTED", Toast.LENGTH_LONG, com.a.a.a.a.a_4, false).show();

        } else {
            com.a.a.a.a.a(MainActivity.this, "SUGGESTIONS STARTED", Toast.LENGTH_LONG, com.a.a.a.a.a_4, false).show();
            suggestionsRunning = true;

            stopButton.setEnabled(true);
            stopButton.setVisibility(View.VISIBLE);
            startButton.setEnabled(false);
            startButton.setVisibility(View.INVISIBLE);
            answerText.setText("HELLO");

            String input = answerText.getText().toString();
            Intent serviceIntent = new Intent(this, RuntimeService.class);
            serviceIntent.putExtra("inputExtra", input);
            android.support.v4.a.a_2.a(this, serviceIntent);
        }


    }

    /**
     * Undoes service(): resets both buttons and stops RuntimeService. answerListener stays
     * registered, but with suggestionsRunning false it ignores updates.
     */
    public void stservice(View v) {


        suggestionsRunning = false;
        startButton.setEnabled(true);
        startButton.setVisibility(View.VISIBLE);
        startButton.setText("START SUGGESTIONS");
        stopButton.setVisibility(View.INVISIBLE);
        stopButton.setEnabled(false);
        stopService(new Intent(getApplicationContext(), RuntimeService.class));

        com.a.a.a.a.a(MainActivity.this, "SUGGESTIONS STOPPED", Toast.LENGTH_LONG, com.a.a.a.a.d, false).show();
    }

}
