/*
 * Leaves two TextWatcher callbacks empty, so subclasses need only implement afterTextChanged.
 */
package com.dordatec.health.customclass

import android.text.TextWatcher

abstract class CustomTextWatcher : TextWatcher{

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
