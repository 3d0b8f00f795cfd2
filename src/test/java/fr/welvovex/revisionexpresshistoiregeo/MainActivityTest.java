/*
 * Starts the app as the launcher does, then clicks each theme button in turn. For each one it
 * checks that MainActivity finishes and that the intent it started opens a QuizBasicActivity on
 * that theme, showing its first question.
 */
package fr.welvovex.revisionexpresshistoiregeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher activity and plays each theme it offers. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void chaqueBoutonLanceLeQuizDeSonTheme() {
        Context context = RuntimeEnvironment.getApplication();
        // The package's launch intent must name MainActivity, so the activity built from it is the
        // app's entry point.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        String[] themes = {"Histoire", "Géographie", "Aléatoire"};
        for (int i = 0; i < themes.length; i++) {
            // A new MainActivity is built each round, since the click in the previous round
            // finished it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
            // Buttons are matched to themes by index, so the layout must hold exactly three
            // buttons in the order Histoire, Géographie, Aléatoire.
            ViewGroup boutons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(3, boutons.getChildCount());
            boutons.getChildAt(i).performClick();

            Intent intent = shadowOf(main).getNextStartedActivity();
            assertTrue(main.isFinishing());
            QuizBasicActivity quiz = Robolectric.buildActivity(QuizBasicActivity.class, intent).setup().get();
            assertEquals(themes[i], quiz.theme);
            assertEquals(quiz.listeQuestions.get(0).getQuestion(), quiz.QuestionEnCours.getText().toString());
        }
    }
}
