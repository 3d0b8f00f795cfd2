/*
 * Holds one quiz question: its text, theme, answers stored by position, the index of the right
 * answer and how many answers are shown.
 */
package fr.welvovex.revisionexpresshistoiregeo;

import java.util.ArrayList;

public class Question {

    int id;
    String question ; //contenu de la question
    String theme ; //thème de la question
    ArrayList<String> reponses = new ArrayList<String>(); //tableau de chaines de charactères, les réponses à la question seront dans l'ordre
    int numeroReponseJuste; //valeurs de 0 à 3
    int nbReponses ; //nombre de réponses affichées
    int numQuestion;


    public Question(){
        // Constructeur vide
    }


    /**
     * Inserts the four answers at positions 0 to 3 of a fresh list; nbReponses keeps its default
     * of 0 until setNbReponses is called.
     */
    public Question(String question, String theme, String reponseA, String reponseB, String reponseC, String reponseD, int numeroReponseJuste, String explication) {
        this.question = question;
        this.theme = theme ;
        this.reponses = new ArrayList<String>() ;
        this.setUneReponse(0,reponseA);
        this.setUneReponse(1,reponseB);
        this.setUneReponse(2,reponseC);
        this.setUneReponse(3,reponseD);
        this.numeroReponseJuste = numeroReponseJuste;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getTheme() {
        return theme;
    }


    /**
     * Builds a new list from positions 0 to 3, so changing it leaves the stored answers unchanged;
     * fewer than four stored answers throw IndexOutOfBoundsException.
     */
    public ArrayList<String> getReponses() {
        ArrayList<String> reponses = new ArrayList<String>();
        for(int i = 0; i<=3 ; i++)
        {
            reponses.add(getUneReponse(i));
        }
        return reponses;
    }

    public String getUneReponse(int num)
    {
        return this.reponses.get(num);
    }

    public int getNumeroReponseJuste() {
        return numeroReponseJuste;
    }

    public int getNbReponses() {
        return nbReponses;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setReponses(ArrayList<String> reponses) {this.reponses = reponses;}

    /**
     * ArrayList.add(index, value) inserts rather than replaces: a used position shifts later
     * answers up by one, and an index above the current size throws, so positions must be filled
     * in order from 0.
     */
    public void setUneReponse(int numRep, String reponse) {
        this.reponses.add(numRep,reponse);
    }

    public void setNumeroReponseJuste(int numeroReponseJuste) {
        this.numeroReponseJuste = numeroReponseJuste;
    }

    public void setNbReponses(int nbReponses) {
        this.nbReponses = nbReponses;
    }

}
