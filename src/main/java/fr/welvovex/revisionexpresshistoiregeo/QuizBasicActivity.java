package fr.welvovex.revisionexpresshistoiregeo;

import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.NonSkippableVideoCallbacks;
import com.appodeal.ads.RewardedVideoCallbacks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * One quiz session. It shows nbQuestions questions from listeQuestions, with qnumber as the
 * current index, and passes score, nbQuestions and theme to EndGameActivity.
 */
public class QuizBasicActivity extends AppCompatActivity {
    ArrayList<Button> button_reponse = new ArrayList<Button>();
    Button button_gauche = null ;
    Button button_droit = null ;
    TextView QuestionEnCours = null ;
    TextView headerText = null ;
    TextView explicationQuestion = null ;
    List <Question> listeQuestions = new LinkedList<Question>();
    /**
     * Becomes true once the current question has been answered, so only the first click counts. It
     * is reset when the next question is shown.
     */
    boolean lock ;
    Question question = null ;
    int numeroReponseJuste ;
    int qnumber = 0 ;
    int score = 0 ;
    int nbQuestions = 15 ;
    String theme = "Aléatoire" ; // Thème par défaut
    boolean appodealAdHasBeenDisplayed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_basic);

        // Initialisation Appodeal
        String appKey = "YOUR_APPODEAL_APP_KEY";
        Appodeal.confirm(Appodeal.INTERSTITIAL);
        Appodeal.initialize(this, appKey, 135);
        Appodeal.show(this, 8);

        // Attribution des boutons de l'interface utilisateur
        button_reponse.add(findViewById(R.id.button_reponse0));
        button_reponse.add(findViewById(R.id.button_reponse1));
        button_reponse.add(findViewById(R.id.button_reponse2));
        button_reponse.add(findViewById(R.id.button_reponse3));
        button_gauche = findViewById(R.id.button_gauche) ;
        button_droit = findViewById(R.id.button_droit) ;

        // Détermination de la question en cours
        QuestionEnCours = findViewById(R.id.questionEnCours) ;
        explicationQuestion = findViewById(R.id.explicationQuestion) ;

        // Determination des paramètre de l'écran de jeu à partir de l'intent
        Bundle bun = getIntent().getExtras();
        // The launching intent must carry extras. Each key is optional and falls back to the
        // field's initial value.
        if(bun.containsKey("qnumber")) { qnumber = bun.getInt("qnumber"); }
        if(bun.containsKey("score")) { score = bun.getInt("score"); }
        if(bun.containsKey("theme")) { theme = bun.getString("theme"); }

        // Initialisation de la liste des questions
        initialiserQuestions();

        lock = false ;
        // Throws if no question was loaded.
        question = listeQuestions.get(0) ;
        poseUneQuestion(question) ;

        numeroReponseJuste = question.getNumeroReponseJuste() ;
        question.getNbReponses() ;

        for (int k=0; k<=3; k++)
        {
            // The listener can only capture an effectively final local, and k changes on each
            // pass.
            final int kTmp = k ;
            // Lorsqu'un joueur clique sur une réponse, on appelle la fonction qui vérifie si c'est la bonne réponse ou non
            button_reponse.get(kTmp).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicOnRep(kTmp) ;
                }
            });

        }

        // Bouton suivant, appelé lorsque le joueur appuie sur le bouton suivant qui passe à la question suivante s'il reste des questions
        button_droit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Incremented before the test. With 15 questions, indexes 0 to 14 are shown, and
                // the press that makes qnumber 15 ends the quiz. listeQuestions must hold at least
                // nbQuestions items, or get throws.
                qnumber++;
                if (qnumber < nbQuestions) {
                    // clicOnRep may have coloured up to two buttons, so all four are reset.
                    for (int i = 0; i <= 3; i++) {
                        changerButton(i, "defaut");
                    }
                    question = listeQuestions.get(qnumber);
                    poseUneQuestion(question);
                    lock = false;

                } else {
                    // The flag allows at most one ad. Its close callback calls exitGame. If no ad
                    // is loaded, or one was already shown, the next press goes straight to
                    // EndGameActivity.
                    if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO) && !appodealAdHasBeenDisplayed) {
                        appodealAdHasBeenDisplayed = true;
                        Appodeal.show(QuizBasicActivity.this, Appodeal.REWARDED_VIDEO);
                    } else if (Appodeal.isLoaded(Appodeal.INTERSTITIAL) && !appodealAdHasBeenDisplayed) {
                        appodealAdHasBeenDisplayed = true;
                        Appodeal.show(QuizBasicActivity.this, Appodeal.INTERSTITIAL);
                    } else {
                        //Création de l'intent lancant EndGameActivity
                        Intent intent = new Intent(QuizBasicActivity.this, EndGameActivity.class);

                        //Récuperer les données à passer
                        //score, nbQuestions et theme
                        Bundle objetbunble = new Bundle();
                        objetbunble.putInt("score", score);
                        objetbunble.putInt("nbQuestions", nbQuestions);
                        objetbunble.putString("theme", theme);

                        //Envoie des données à EndGameActivity
                        intent.putExtras(objetbunble);
                        finish();
                        startActivity(intent);
                    }
                }
            }
        });

        // Reveals the correct answer without setting lock or changing score, so the player can
        // still answer afterwards.
        button_gauche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changerButton(numeroReponseJuste, "vert");
            }
        });

        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded() {

            }

            @Override
            public void onRewardedVideoFailedToLoad() {

            }

            @Override
            public void onRewardedVideoShown() {

            }

            @Override
            public void onRewardedVideoFinished(int i, String s) {

            }

            @Override
            public void onRewardedVideoClosed(boolean b) {
                // Closing the video ends the game with the current score.
                exitGame();
            }
        });

        Appodeal.setNonSkippableVideoCallbacks(new NonSkippableVideoCallbacks() {
            @Override
            public void onNonSkippableVideoLoaded() {

            }

            @Override
            public void onNonSkippableVideoFailedToLoad() {

            }

            @Override
            public void onNonSkippableVideoShown() {

            }

            @Override
            public void onNonSkippableVideoFinished() {

            }

            @Override
            public void onNonSkippableVideoClosed(boolean b) {
                exitGame();
            }
        });

        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean b) {

            }

            @Override
            public void onInterstitialFailedToLoad() {

            }

            @Override
            public void onInterstitialShown() {

            }

            @Override
            public void onInterstitialClicked() {

            }

            @Override
            public void onInterstitialFinished() {

            }

            @Override
            public void onInterstitialClosed() {
                // Closing the interstitial ends the game with the current score.
                exitGame();
            }
        });
    }

    /**
     * Creates the database if needed, opens it, then loads nbQuestions questions for the current
     * theme. An IOException is rethrown as an unchecked Error.
     */
    public void initialiserQuestions(){
        //création d'un objet DataBaseHelper,
        DataBaseHelper myDbHelper = new DataBaseHelper(this);
        //création de la base de données si elle n'existe pas
        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        //ouverture de la bdd
        try {
            myDbHelper.openDataBase();
        } catch(SQLException sqle){
            throw sqle;
        }
        //chargement de la liste de questions
        listeQuestions = myDbHelper.getQuelquesQuestions(theme, nbQuestions);
    }
    public void assignerTextBouton(int numBouton, String text)
    {
        this.button_reponse.get(numBouton).setText(text);
    }
    /**
     * Hides all four buttons, then shows the first getNbReponses of them. nbReponses must not
     * exceed 4. Also refreshes numeroReponseJuste, which clicOnRep and button_gauche read.
     */
    public void poseUneQuestion(Question question) {

        // Mise à jour du textview
        QuestionEnCours.setText(question.getQuestion()) ;

        // Invisibilisation des boutons
        for (int i = 0; i < 4; i++) {
            button_reponse.get(i).setVisibility(View.INVISIBLE);
        }

        // Affichage des réponses correspondant à la question
        for (int i = 0; i < question.getNbReponses(); i++) {
            button_reponse.get(i).setVisibility(View.VISIBLE);
            assignerTextBouton(i, question.getUneReponse(i));
        }

        numeroReponseJuste = question.getNumeroReponseJuste() ;
        button_gauche.setText("Réponse");
        button_droit.setText("Suivant");
        explicationQuestion.setText("");
    }

    /**
     * Scores at most one point per question. A wrong choice turns red, and the correct answer
     * always turns green.
     */
    public void clicOnRep(int numRep)
    {
        // Si le joueur n'a pas encore répondu à cette question, on évalue si la réponse est bonne ou non
        if (lock==false)
        {
            lock = true ;

            // Changement de la couleur du bouton dont la réponse est fausse
            if (numRep != numeroReponseJuste)
            {
                changerButton(numRep,"rouge");
            }
            else
            {
                score++ ;
            }

            // Changement de la couleur du bonton dont la réponse est juste
            changerButton(numeroReponseJuste,"vert") ;
        }
    }

    /**
     * Any colour name other than vert, rouge or defaut leaves the button unchanged.
     */
    public void changerButton(int numButton, String couleur)
    {
        if (couleur.contentEquals("vert"))
        {
            button_reponse.get(numButton).setBackgroundResource(R.drawable.boutonvert);
            button_reponse.get(numButton).setTextColor(0xfffff4bc);
        }
        else if (couleur.contentEquals("rouge"))
        {
            button_reponse.get(numButton).setBackgroundResource(R.drawable.boutonrouge);
            button_reponse.get(numButton).setTextColor(0xfffff4bc);
        }
        else if (couleur.contentEquals("defaut"))
        {
            button_reponse.get(numButton).setBackgroundResource(R.drawable.monbouton);
            button_reponse.get(numButton).setTextColor(0xff33555c);
        }
    }

    /**
     * Sends the same extras as the end branch of the next button.
     */
    public void exitGame() {
        //Crée un intent lancant EndGameActivity
        Intent intent = new Intent(QuizBasicActivity.this, EndGameActivity.class);
        //Conteneur pour les données à passer
        Bundle objetbunble = new Bundle();
        //ajout des données à passer
        objetbunble.putInt("score", this.score);
        objetbunble.putInt("nbQuestions", this.nbQuestions);
        objetbunble.putString("theme", this.theme);
        //passage des données à l'intent
        intent.putExtras(objetbunble);
        finish();
        //lancement de l'intent
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_quiz_basic, menu);
        return true;
    }


    // Fonction traitant l'appuie du bouton "retour" de l'appareil qui renvoie à l'écran principal
    @Override
    public void onBackPressed() {
        //Crée un intent lancant MainActivity
        Intent intent = new Intent(QuizBasicActivity.this, MainActivity.class);
        finish() ;
        startActivity(intent) ;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
