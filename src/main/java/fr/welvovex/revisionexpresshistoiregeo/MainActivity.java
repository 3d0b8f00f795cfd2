package fr.welvovex.revisionexpresshistoiregeo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The app's start: one button per theme, each starting QuizBasicActivity with its theme.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    // Appelé par les boutons du layout : le texte du bouton est le thème choisi
    public void choisirTheme(View v) {
        Intent intent = new Intent(MainActivity.this, QuizBasicActivity.class);
        intent.putExtra("theme", ((Button) v).getText().toString());
        finish();
        startActivity(intent);
    }
}
