package com.dordatec.health.myapp;

/**
 * The older screens' name for the app constants, which live in http.Constants.
 */
public class Constants extends com.dordatec.health.http.Constants {
}
