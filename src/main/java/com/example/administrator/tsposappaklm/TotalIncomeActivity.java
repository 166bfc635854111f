/*
 * Declares an empty income screen that adds nothing to BaseActivity.
 */
package com.example.administrator.tsposappaklm;

public class TotalIncomeActivity extends BaseActivity {
}
