/*
 * Builds QuizBasicActivity and EndGameActivity with Robolectric from intents carrying "theme" and,
 * optionally, "qnumber" and "score", then clicks their buttons and reads their views and fields.
 * The tests cover drawing 15 questions, showing answers, scoring only a first click, revealing the
 * answer, reaching EndGameActivity under each ad setup, back navigation, the menu and ad loading.
 * Appodeal's loaded ad types are a static field shared by every activity built here.
 */
package fr.welvovex.revisionexpresshistoiregeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizBasicActivityTest {

    /**
     * The theme defaults to "Histoire", and a later putExtra with the same key replaces it.
     */
    private static Intent intent(Class<?> activity) {
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("theme", "Histoire");
    }

    private static QuizBasicActivity quiz(Intent intent) {
        // setup() takes the activity from onCreate to resumed, so its questions are loaded and its
        // views bound before a test reads them.
        return Robolectric.buildActivity(QuizBasicActivity.class, intent).setup().get();
    }

    private static QuizBasicActivity quiz() {
        return quiz(intent(QuizBasicActivity.class));
    }

    private static int fond(QuizBasicActivity quiz, int bouton) {
        // Button colours are compared by the drawable resource each background was inflated from:
        // boutonrouge, boutonvert or monbouton.
        return shadowOf(quiz.button_reponse.get(bouton).getBackground()).getCreatedFromResId();
    }

    private static Intent fin(QuizBasicActivity quiz) {
        Intent fin = shadowOf(quiz).getNextStartedActivity();
        assertEquals(EndGameActivity.class.getName(), fin.getComponent().getClassName());
        assertEquals(15, fin.getIntExtra("nbQuestions", 0));
        assertEquals("Histoire", fin.getStringExtra("theme"));
        return fin;
    }

    @Test
    public void chargeQuinzeQuestionsDuThemeOuDeTous() throws Exception {
        Set<String> themes = new HashSet<String>();
        for (String theme : new String[]{"Histoire", "Géographie", "Aléatoire"}) {
            QuizBasicActivity quiz = quiz(intent(QuizBasicActivity.class).putExtra("theme", theme));
            assertEquals(15, quiz.listeQuestions.size());
            themes.clear();
            for (Question question : quiz.listeQuestions) {
                themes.add(question.getTheme());
            }
            // For example, a 15-question "Aléatoire" draw must mix both themes, while a "Histoire"
            // draw may hold only Histoire.
            assertEquals(theme.equals("Aléatoire") ? 2 : 1, themes.size());
            assertTrue(theme.equals("Aléatoire") || themes.contains(theme));
        }
        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        helper.createDataBase();
        helper.openDataBase();
        // LIMIT 100 on the whole table returns every row, so the bank holds exactly 30 questions.
        assertEquals(30, helper.getQuelquesQuestions("Aléatoire", 100).size());
    }

    @Test
    public void afficheChaqueQuestionAvecSesSeulesReponses() {
        QuizBasicActivity quiz = quiz(intent(QuizBasicActivity.class).putExtra("theme", "Aléatoire"));
        DataBaseHelper helper = new DataBaseHelper(quiz);
        // openDataBase is called without createDataBase, so the file must already exist, since on
        // a fresh path onCreate would split a null script.
        helper.openDataBase();
        // Drawing 30 from a bank of 30 visits every question once, in random order.
        for (Question question : helper.getQuelquesQuestions("Aléatoire", 30)) {
            quiz.poseUneQuestion(question);
            assertEquals(question.getQuestion(), quiz.QuestionEnCours.getText().toString());
            assertTrue(question.getNumeroReponseJuste() < question.getNbReponses());
            for (int i = 0; i < 4; i++) {
                // Only the first nbReponses of the four buttons are visible, each showing answer
                // i. The rest must be hidden.
                boolean affichee = i < question.getNbReponses();
                assertEquals(affichee, quiz.button_reponse.get(i).getVisibility() == View.VISIBLE);
                if (affichee) {
                    assertEquals(question.getUneReponse(i), quiz.button_reponse.get(i).getText().toString());
                }
            }
            assertEquals("Réponse", quiz.button_gauche.getText().toString());
            assertEquals("Suivant", quiz.button_droit.getText().toString());
            assertEquals("", quiz.explicationQuestion.getText().toString());
        }
    }

    @Test
    public void seuleLaPremiereReponseCompteEtSuivantRemetLesBoutons() {
        QuizBasicActivity quiz = quiz();
        int juste = quiz.question.getNumeroReponseJuste();
        // Picks button 1 when the right answer is 0, and button 0 otherwise, so it never equals
        // juste.
        int fausse = juste == 0 ? 1 : 0;
        quiz.button_reponse.get(fausse).performClick();
        quiz.button_reponse.get(juste).performClick();
        // Only the first click counts: after the wrong answer, clicking the right one turns it
        // green but leaves the score at 0.
        assertEquals(0, quiz.score);
        assertEquals(R.drawable.boutonrouge, fond(quiz, fausse));
        assertEquals(R.drawable.boutonvert, fond(quiz, juste));

        quiz.button_droit.performClick();
        Question suivante = quiz.listeQuestions.get(1);
        assertEquals(suivante.getQuestion(), quiz.QuestionEnCours.getText().toString());
        for (int i = 0; i < 4; i++) {
            assertEquals(R.drawable.monbouton, fond(quiz, i));
        }
        quiz.button_reponse.get(suivante.getNumeroReponseJuste()).performClick();
        assertEquals(1, quiz.score);
    }

    @Test
    public void reponseMontreLaBonneSansCompterNiBloquer() {
        QuizBasicActivity quiz = quiz();
        int juste = quiz.question.getNumeroReponseJuste();
        // Réponse only reveals the right answer in green. It neither scores nor stops the next
        // click from scoring.
        quiz.button_gauche.performClick();
        assertEquals(R.drawable.boutonvert, fond(quiz, juste));
        assertEquals(0, quiz.score);
        quiz.button_reponse.get(juste).performClick();
        assertEquals(1, quiz.score);
    }

    @Test
    public void apresLaQuinziemeLaPubFermeeMeneAuResultat() {
        QuizBasicActivity quiz = quiz();
        for (int i = 0; i < 14; i++) {
            quiz.button_droit.performClick();
        }
        // Fourteen Suivant clicks only reach the fifteenth question, so nothing has been started
        // yet.
        assertNull(shadowOf(quiz).getNextStartedActivity());
        // Appodeal.show runs a loaded ad's shown and closed callbacks at once, so the end screen
        // is expected within this click.
        quiz.button_droit.performClick();
        fin(quiz);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void sansVideoLInterstitielOuAucunePubMeneAuResultat() {
        for (int pubs : new int[]{Appodeal.INTERSTITIAL, 0}) {
            // A qnumber of 14 resumes on the last question, so one Suivant click ends the quiz.
            QuizBasicActivity quiz = quiz(intent(QuizBasicActivity.class).putExtra("qnumber", 14));
            // Overwrites the loaded types after setup, first with only the interstitial, then with
            // none. Appodeal.show returns early for any type left out, and the quiz must still
            // end.
            Appodeal.initialize(quiz, "", pubs);
            quiz.button_droit.performClick();
            fin(quiz);
        }
    }

    @Test
    public void repriseAuNumeroEtAuScoreDonnes() {
        QuizBasicActivity quiz = quiz(intent(QuizBasicActivity.class).putExtra("qnumber", 14).putExtra("score", 5));
        quiz.button_droit.performClick();
        // No answer is clicked, so the resumed score of 5 is passed on unchanged.
        assertEquals(5, fin(quiz).getIntExtra("score", 0));
    }

    @Test
    public void resultatAfficheScoreEtTheme() {
        Intent intent = intent(EndGameActivity.class).putExtra("score", 12).putExtra("nbQuestions", 15);
        EndGameActivity fin = Robolectric.buildActivity(EndGameActivity.class, intent).setup().get();
        String texte = ((TextView) fin.findViewById(R.id.resultat)).getText().toString();
        assertTrue(texte, texte.contains("12 / 15") && texte.contains("Histoire"));
    }

    @Test
    public void retourRameneAuDebut() {
        QuizBasicActivity quiz = quiz();
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());

        // No score extra is given here, and Bundle.getInt yields 0 for it. The back press must
        // still lead to MainActivity.
        EndGameActivity fin = Robolectric.buildActivity(EndGameActivity.class, intent(EndGameActivity.class)).setup().get();
        fin.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(fin).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuDuQuiz() {
        Toolbar barre = quiz().findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertNotNull(barre.getMenu().findItem(R.id.action_settings));
    }

    @Test
    public void appodealInitialiseAuDebutDuQuiz() {
        // Resets the loaded types to none first, so the check shows that the quiz's own setup
        // loads both ad types, since isLoaded needs every bit of its mask.
        Appodeal.initialize(null, "", 0);
        quiz();
        assertTrue(Appodeal.isLoaded(Appodeal.REWARDED_VIDEO) && Appodeal.isLoaded(Appodeal.INTERSTITIAL));
    }
}
