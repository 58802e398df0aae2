/*
 * Three orientation values: Vertical, Horizontal and DoNotCare.
 */
package com.jalvivia.ventandroid.activities;

public enum Orientation {
    Vertical,
    Horizontal,
    DoNotCare;
}
