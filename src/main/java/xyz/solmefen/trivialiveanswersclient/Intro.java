/*
 * Eight-slide tutorial that MainActivity opens on first start and from its kaya button. Done and
 * Skip both pass a message with Toast.LENGTH_LONG to com.a.a.a.a.a, show what it returns, and
 * start MainActivity; they differ only in the message. Pressing back finishes this screen and then
 * ends the whole process.
 */
package xyz.solmefen.trivialiveanswersclient;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.g;
import android.widget.Toast;

import com.github.paolorotolo.appintro.AppIntro2;
import com.github.paolorotolo.appintro.AppIntro2Fragment;

public class Intro extends AppIntro2 {

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // finish() alone would return to whatever opened this screen; the System.exit(0) after it
        // stops the process, so back closes the app instead.
        finish();
        System.exit(0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each slide takes a title, a description, a drawable and a background colour, and slides
        // appear in the order they are added, so reordering these lines reorders the tutorial.
        addSlide(AppIntro2Fragment.newInstance("Hello User! Honestly I don't Know your name so I will call you User", "My name is KAYA, I work for the creator of this app", R.drawable.intro, getResources().getColor(R.color.Blueberry)));
        addSlide(AppIntro2Fragment.newInstance("I will teach you how to utilise my Intelligence","For your information, to keep things as fast as possible I work from my own server not this phone", R.drawable.intro, getResources().getColor(R.color.SeaGreen)));
        addSlide(AppIntro2Fragment.newInstance("Step 1: START THE SERVICE","Just open the app 5 minutes before the game and hit start suggestions button",R.drawable.intro2, getResources().getColor(R.color.SelectiveYellow)));
        addSlide(AppIntro2Fragment.newInstance("Step 2: USE THE SERVICE","Use the suggested answers in the game!!",R.drawable.intro, getResources().getColor(R.color.Cinnabar)));
        addSlide(AppIntro2Fragment.newInstance("Step 3: STOP THE SERVICE","Some devices put too much pressure on this app so stop the service by opening the app again and pressing stop suggestions",R.drawable.intro3, getResources().getColor(R.color.Blueberry)));
        addSlide(AppIntro2Fragment.newInstance("GENERAL INFO!!","Please do-not press the back button after starting the service as it will automatically stop the service. Instead, use the home button",R.drawable.intro, getResources().getColor(R.color.SeaGreen)));
        addSlide(AppIntro2Fragment.newInstance("CONTACT INFO!!","Use the feedback button in the homepage!!",R.drawable.intro5, getResources().getColor(R.color.SelectiveYellow)));
        addSlide(AppIntro2Fragment.newInstance("MISSING ME ??","You may revisit my tutorial afterwards by clicking the shown button in the main screen",R.drawable.intro4, getResources().getColor(R.color.Cinnabar)));

        // With skip enabled, leaving early goes through onSkipPressed, which leads to MainActivity
        // the same way Done does.
        showSkipButton(true);

    }


    @Override
    public void onDonePressed(g currentFragment) {
        super.onDonePressed(currentFragment);

        com.a.a.a.a.a(Intro.this,"WELCOME!!!",Toast.LENGTH_LONG,com.a.a.a.a.a_4,false).show();
        Intent intent = new Intent(this,MainActivity.class);
        // Intro is not finished here, so it stays on the back stack under the MainActivity it
        // starts.
        startActivity(intent);
    }

    @Override
    public void onSkipPressed(g currentFragment) {
        super.onSkipPressed(currentFragment);

        com.a.a.a.a.a(Intro.this,"AWW! Never Mind, WELCOME!!!",Toast.LENGTH_LONG,com.a.a.a.a.a_4,false).show();
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
    }
}
