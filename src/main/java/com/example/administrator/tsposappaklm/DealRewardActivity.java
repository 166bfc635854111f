/*
 * Declares an activity that inherits everything from BaseActivity and adds no members.
 */
package com.example.administrator.tsposappaklm;

public class DealRewardActivity extends BaseActivity {
}
