/*
 * Common AppCompatActivity parent of the app's screens, adding no behaviour.
 */
package com.example.administrator.tsposappaklm;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
