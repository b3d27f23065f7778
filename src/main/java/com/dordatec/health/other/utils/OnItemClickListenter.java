package com.dordatec.health.other.utils;

/**
 * Answers of the health questionnaire (EvaluatingAdapter): an answer to question at position i,
 * a step back from position i, and the sex picked at position i.
 */
public interface OnItemClickListenter {
    void onItemClick(int i, String sex, String question, String answer, String type);

    void onItemText(int i);

    void onItemClickGender(int i, String sex);
}
