/*
 * Checks the wallet screen end to end with Robolectric, through Start.Launch and the local server.
 * The first test sets a known agent and expects every sum to be formatted, the second uses an
 * unknown agent and expects the layout texts to stay, and the third clicks each link. Global.Agent
 * is static, so each test's value carries over into later ones that do not set it.
 */
package com.example.administrator.tsposappaklm;

import static com.example.administrator.tsposappaklm.Start.Text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.administrator.tsposappaklm.bill.BillActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Test
    public void showsTheAgentsSums() throws Exception {
        Global.Agent = "1001";
        WalletActivity activity = Start.Launch(WalletActivity.class);
        // Expected figures are the server's sums for agent 1001, shown exactly as returned or, for
        // the reward lines, prefixed and kept at two decimals.
        assertEquals("1200.50", Text(activity, R.id.totalincome));
        assertEquals("350.25", Text(activity, R.id.totalbalance));
        assertEquals("收益：￥16.65", Text(activity, R.id.tvact));
        assertEquals("收益：￥100.00", Text(activity, R.id.tvdeal));
        assertEquals("收益：￥20.00", Text(activity, R.id.tvrich));
        assertEquals("收益：￥10.00", Text(activity, R.id.tvother));
        // The withdrawal figures are not shown on screen but are kept in the static mState map.
        assertEquals("120.00", WalletActivity.mState.get("withdrawing"));
        assertEquals("500.00", WalletActivity.mState.get("withdrawn"));
        // The loading dialog must be closed once the replies are handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unknownAgentKeepsTheLayoutTexts() throws Exception {
        // The server answers 404 for an agent with no records, so DBUtil sends only failure
        // messages and no text is replaced.
        Global.Agent = "9999";
        WalletActivity activity = Start.Launch(WalletActivity.class);
        assertEquals("累计收益", Text(activity, R.id.totalincome));
        assertEquals("激活奖励", Text(activity, R.id.tvact));
        assertEquals("其他奖励", Text(activity, R.id.tvother));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void linksOpenTheirScreensAndBackFinishes() throws Exception {
        WalletActivity activity = Start.Launch(WalletActivity.class);
        // Links and screens are paired by index, so the two arrays must keep the same order and
        // length.
        int[] links = {R.id.textdetail, R.id.cashdetail, R.id.layoutact, R.id.layoutdeal, R.id.layoutrich, R.id.layoutother};
        Class<?>[] screens = {TotalIncomeActivity.class, BillActivity.class, ActRewardActivity.class,
                DealRewardActivity.class, RichRewardActivity.class, OtherRewardActivity.class};
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Fails if the target activity is missing from the manifest.
            assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
            // Building the target proves it can be created from the intent it was sent.
            Robolectric.buildActivity(screens[i].asSubclass(BaseActivity.class), intent).setup();
        }
        activity.findViewById(R.id.tvback).performClick();
        assertTrue(activity.isFinishing());
    }
}
