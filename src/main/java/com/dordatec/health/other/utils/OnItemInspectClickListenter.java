package com.dordatec.health.other.utils;

/**
 * Answers of the check-up questionnaire (InspectAnswerAdapter): an answer to the question at
 * position i, and a step back from position i.
 */
public interface OnItemInspectClickListenter {
    void onItemClick(int i, String name, String question, String answer, String type);

    void onItemText(int i);
}
