/*
 * Carries no fields, so a posted instance signals by its type alone.
 */
package com.dordatec.health.ui.event;

public class MakeEvent {
}
