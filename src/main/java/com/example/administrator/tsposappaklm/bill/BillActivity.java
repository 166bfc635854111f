/*
 * Declares an empty bill screen that adds nothing to BaseActivity.
 */
package com.example.administrator.tsposappaklm.bill;

import com.example.administrator.tsposappaklm.BaseActivity;

public class BillActivity extends BaseActivity {
}
