package fr.welvovex.revisionexpresshistoiregeo;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The app's question database, built once from the question bank shipped in the assets
 * (questions.sql: the table and its rows, each statement ending with ";" at the end of a line).
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "questions.db";
    private final Context myContext;
    private SQLiteDatabase myDataBase;
    private String script; // contenu de questions.sql, lu par createDataBase

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }

    // Crée la base à partir de la banque de questions si elle n'existe pas encore
    public void createDataBase() throws IOException {
        if (myContext.getDatabasePath(DB_NAME).exists()) {
            return;
        }
        InputStream in = myContext.getAssets().open("questions.sql");
        try {
            script = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
        getWritableDatabase();
    }

    public void openDataBase() throws SQLException {
        myDataBase = getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : script.split(";\n")) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Tire nb questions au hasard dans le thème, ou dans tous les thèmes pour "Aléatoire"
    public ArrayList<Question> getQuelquesQuestions(String theme, int nb) {
        Cursor cursor;
        if (theme.equals("Aléatoire")) {
            cursor = myDataBase.rawQuery("SELECT * FROM questions ORDER BY RANDOM() LIMIT ?",
                    new String[]{String.valueOf(nb)});
        } else {
            cursor = myDataBase.rawQuery("SELECT * FROM questions WHERE theme = ? ORDER BY RANDOM() LIMIT ?",
                    new String[]{theme, String.valueOf(nb)});
        }
        ArrayList<Question> questions = new ArrayList<Question>();
        while (cursor.moveToNext()) {
            Question question = new Question(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getInt(7), "");
            question.setId(cursor.getInt(0));
            question.setNbReponses(cursor.getInt(8));
            questions.add(question);
        }
        cursor.close();
        return questions;
    }
}
