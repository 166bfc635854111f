/*
 * Shows the agent's wallet: total income, balance and four reward totals, with each row opening
 * its own detail screen. onCreate binds the views and click targets, then GetData starts five
 * DBUtil requests for Global.Agent on one background thread, all reporting to myhandler. The
 * handler runs on the main thread, writes each result into its TextView and stores the cash state
 * map in the static mState. A shared counter, nLoading, keeps the loading dialog up until five
 * messages, success or error, have been handled.
 */
package com.example.administrator.tsposappaklm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.tsposappaklm.bill.BillActivity;

import java.util.HashMap;
import java.util.Map;

public class WalletActivity extends BaseActivity {

    private TextView mTvTotalIncome;
    private TextView mTvTotalBalance;
    private TextView mTvCashDetail;
    private TextView mTvBack;
    private RelativeLayout layoutIncome;
    private TextView textDetail;
    private DBUtil dbUtil;
    private RelativeLayout layoutAct;
    private RelativeLayout layoutDeal;
    private RelativeLayout layoutRich;
    private RelativeLayout layoutOther;
    private TextView tvAct;
    private TextView tvDeal;
    private TextView tvRich;
    private TextView tvOther;
    /**
     * Messages still expected before the loading dialog may close. GetData sets it to 5, and
     * Dialog_close decrements it once for each handled message.
     */
    private int nLoading;
    /**
     * Static, so it outlives this activity and is shared by every instance. Each wallet-info
     * result replaces it wholesale with the parsed cashState map, and it stays empty until then.
     */
    public static Map<String, String> mState = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        InitToolbar();

        dbUtil = new DBUtil();

        layoutIncome = findViewById(R.id.layoutincome);
        layoutIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        textDetail = findViewById(R.id.textdetail);
        textDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(WalletActivity.this, TotalIncomeActivity.class);
                startActivity(intent);
            }
        });

        mTvCashDetail = findViewById(R.id.cashdetail);
        mTvCashDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(WalletActivity.this, BillActivity.class);
                startActivity(intent);
            }
        });
        mTvTotalIncome = findViewById(R.id.totalincome);
        mTvTotalBalance = findViewById(R.id.totalbalance);

        layoutAct = findViewById(R.id.layoutact);
        layoutAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(WalletActivity.this, ActRewardActivity.class);
                startActivity(intent);
            }
        });

        tvAct = findViewById(R.id.tvact);

        layoutDeal = findViewById(R.id.layoutdeal);
        layoutDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(WalletActivity.this, DealRewardActivity.class);
                startActivity(intent);

            }
        });

        tvDeal = findViewById(R.id.tvdeal);

        layoutRich = findViewById(R.id.layoutrich);
        layoutRich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(WalletActivity.this, RichRewardActivity.class);
                startActivity(intent);

            }
        });

        tvRich = findViewById(R.id.tvrich);

        layoutOther = findViewById(R.id.layoutother);
        layoutOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(WalletActivity.this, OtherRewardActivity.class);
                startActivity(intent);

            }
        });

        tvOther = findViewById(R.id.tvother);

        // Called last, so every TextView the handler writes to is already bound before any result
        // can arrive.
        GetData();
    }

    public void GetData(){
        LoadingUtil.Loading_show(WalletActivity.this);
        // 5 matches the five requests below. Each request must lead to exactly one handled
        // message, or the dialog stays open (too few) or closes early (too many).
        nLoading = 5;
        new Thread() {
            @Override
            public void run() {
                // The five calls run one after another on this single thread, and each result
                // reaches myhandler as its own message, so the rows fill in independently.
                dbUtil.GetMyWalletInfo(Global.Agent, myhandler);
                dbUtil.GetReturnMoney(Global.Agent, myhandler);
                dbUtil.GetDealMoney(Global.Agent, myhandler);
                dbUtil.GetRichMoney(Global.Agent, myhandler);
                dbUtil.GetOtherMoney(Global.Agent, myhandler);
            }

        }.start();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may change views directly.
     */
    public Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // wallet info loaded
                case 4195:
                    Map mp = (Map) msg.obj;
                    mTvTotalIncome.setText(PublicFunction.GetMapValue000(mp, "money"));
                    mTvTotalBalance.setText(PublicFunction.GetMapValue000(mp, "able"));
                    // cashState holds a JSON string that is converted to a map and published
                    // through the static mState.
                    mState = PublicFunction.JsonToMap(PublicFunction.GetMapValue(mp, "cashState"));
                    Dialog_close();

                    break;

                // activation reward loaded
                case 4433:
                    Map mp2 = (Map) msg.obj;
                    // The activation total is the sum of three fields. For example, money 10.5,
                    // teamRewardMoney 2 and cashReturn 0.5 give 13.0, which ChangeFloatString
                    // formats for display. A non-numeric field makes parseDouble throw.
                    double mon = Double.parseDouble(PublicFunction.GetMapValue000(mp2, "money")) + Double.parseDouble(PublicFunction.GetMapValue000(mp2, "teamRewardMoney"))
                            + Double.parseDouble(PublicFunction.GetMapValue000(mp2, "cashReturn"));
                    tvAct.setText("收益：￥" + PublicFunction.ChangeFloatString(String.valueOf(mon)));
                    Dialog_close();

                    break;
                // deal reward loaded
                case 4435:
                    Map mp3 = (Map) msg.obj;
                    // Unlike the other rewards, the deal amount is shown as returned, without
                    // parsing or ChangeFloatString.
                    tvDeal.setText("收益：￥" + PublicFunction.GetMapValue000(mp3, "money"));
                    Dialog_close();

                    break;
                // rich reward loaded
                case 4437:
                    Map mp4 = (Map) msg.obj;
                    // The rich reward is voucherMoney plus awardMoney, e.g. 3 + 4.25 = 7.25,
                    // before formatting.
                    double mon1 = Double.parseDouble(PublicFunction.GetMapValue000(mp4, "voucherMoney"))
                            + Double.parseDouble(PublicFunction.GetMapValue000(mp4, "awardMoney"));
                    tvRich.setText("收益：￥" + PublicFunction.ChangeFloatString(String.valueOf(mon1)));
                    Dialog_close();

                    break;
                // other reward loaded
                case 4439:
                    Map mp5 = (Map) msg.obj;
                    // Parsed and reformatted even though it is a single field, so its display
                    // matches the summed rows.
                    double mon2 = Double.parseDouble(PublicFunction.GetMapValue000(mp5, "activityMoney"));
                    tvOther.setText("收益：￥" + PublicFunction.ChangeFloatString(String.valueOf(mon2)));
                    Dialog_close();

                    break;

                // error codes
                case 4196:
                    // Failures only release their share of the loading count, so the matching row
                    // keeps whatever text the layout gave it.
                    Dialog_close();
                    break;
                case 4434:
                    Dialog_close();
                    break;
                case 4440:
                    Dialog_close();
                    break;
                case 4438:
                    Dialog_close();
                    break;
                case 4436:
                    Dialog_close();
                    break;
            }
        }
    };

    /**
     * Hides the loading dialog only when the last expected message arrives. Messages beyond five
     * drive the counter negative, and it never reaches zero again until GetData resets it.
     */
    private void Dialog_close() {
        if (--nLoading == 0) {
            LoadingUtil.Dialog_close();
        }
    }

    //基本函数
    public void InitToolbar() {
        // Pads the toolbar by the status bar height and grows it by the same amount, so its
        // background extends under the status bar while its content sits below it. For example, a
        // 56 px toolbar with a 24 px status bar becomes 80 px tall with 24 px top padding.
        Toolbar toolbar = findViewById(R.id.layouttoolbar);
        int nHeight = PublicFunction.getStatusBarHeight(this);
        toolbar.setPadding(0, nHeight, 0, 0);
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        params.height += nHeight;
        toolbar.setLayoutParams(params);
        setSupportActionBar(toolbar);
        mTvBack = findViewById(R.id.tvback);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes this screen and returns to whatever started it.
                WalletActivity.this.finish();
            }
        });
        TextView tv = findViewById(R.id.tvtitle);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
