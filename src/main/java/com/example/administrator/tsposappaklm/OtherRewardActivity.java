/*
 * Declares an empty reward screen that adds nothing to BaseActivity.
 */
package com.example.administrator.tsposappaklm;

public class OtherRewardActivity extends BaseActivity {
}
