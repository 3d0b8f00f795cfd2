package fr.welvovex.revisionexpresshistoiregeo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the score out of nbQuestions and the theme sent by QuizBasicActivity.
 */
public class EndGameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_game);

        Bundle bun = getIntent().getExtras();
        TextView resultat = findViewById(R.id.resultat);
        resultat.setText(getString(R.string.resultat, bun.getInt("score"), bun.getInt("nbQuestions"),
                bun.getString("theme")));
    }

    // Le bouton "retour" de l'appareil renvoie à l'écran principal
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(EndGameActivity.this, MainActivity.class);
        finish();
        startActivity(intent);
    }
}
