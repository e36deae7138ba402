/*
 * Collects credit card details for a payment, checks them, sends a pay request and reports the
 * outcome to the listener returned by GarnoDex.getListener(). onCreate fills the order details
 * from the shared GarnoDex instance's request info, builds the expiry spinners and wires the pay,
 * cancel and card-scan controls. Pressing pay runs checkParam, which writes the card number,
 * expiry and security code into that shared request info as each check passes. Only then does it
 * start a GarnoDexDoHttp request, whose listener posts a Message to resultHandler. The handler
 * dismisses the progress dialog, notifies the listener, sets result code 26 and finishes, and the
 * back key and cancel button report a user cancel the same way.
 */
package com.garnodex.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garnodex.GarnoDex;
import com.garnodex.http.GarnoDexDoHttp;
import com.garnodex.util.UIUtil;

import io.card.payment.CreditCard;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 信用卡支付窗口
 */
@SuppressLint("DefaultLocale")
public class CreditCardActivity extends Activity {  
    /**
     * Holds the application context set in onCreate; getResString and every resource lookup by
     * name use it, so neither works before onCreate has assigned it.
     */
    private       Context               context;
    private       TextView              amount;
    private       TextView              order_no;
    private       TextView              merchantName;
    private       TextView              productName;

    private       EditText              card_no;
    private       EditText              secure_code;
    private       Button                paynow;
    private       Button                paycancel;

    /**
     * Kept as fields so onActivityResult can find a scanned month or year among the spinner items
     * by their text.
     */
    private ArrayAdapter<CharSequence> adapter_m;
    private ArrayAdapter<CharSequence> adapter_y;

    private Spinner spinner_month;
    private Spinner spinner_year;

    private ProgressDialog progressDialog;

    /**
     * Comma-separated card type codes taken from the "supportCardTypes" intent extra; onCreate
     * replaces null with "", so checkCardNumber can call contains on it without a null check.
     */
    private String supportCardTypes;
    
    //识别银行卡的 Code
    private int MY_SCAN_REQUEST_CODE = 100;

    /**
     * Index 0 is a placeholder label from string resources, so "01" sits at index 1; checkParam
     * treats position 0 as no month chosen, and onActivityResult matches items by their two-digit
     * text.
     */
    protected ArrayList<CharSequence> generateMonth() {
        ArrayList<CharSequence> months = new ArrayList<CharSequence>();
        months.add(getResString("month"));                         //直接从字符串资源取名字
        months.add("01");
        months.add("02");
        months.add("03");
        months.add("04");
        months.add("05");
        months.add("06");
        months.add("07");
        months.add("08");
        months.add("09");
        months.add("10");
        months.add("11");
        months.add("12");
        return months;
    }

    /**
     * Index 0 is a placeholder label, followed by 16 years: the loop runs i = 0 to 15 inclusive,
     * so if the current year is Y the items are Y through Y+15.
     */
    protected ArrayList<CharSequence> generateYear() {
        ArrayList<CharSequence> years = new ArrayList<CharSequence>();
        years.add(getResString("year"));                        //直接从字符串资源取名字
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        for (int i = 0; i <= 15; i++) {
            years.add(String.format("%d", year + i));
        }
        return years;
    }
    
    /**
     * Built in a field initializer while the activity is constructed on the main thread, so
     * handleMessage runs there and can dismiss the dialog and finish the activity. A Message with
     * what 0 carries an error code string; what 1 carries the response data.
     */
    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {  
        @Override
        public void handleMessage(Message msg) {  
            // The pay click shows progressDialog before starting the request, and this handler is
            // only reached through doHttpListener after that, so the dialog exists here.
            progressDialog.dismiss();
            
            GarnoDex.GarnoDexListener payListener = GarnoDex.getListener();
            switch(msg.what) {
                case 0:  //fail
                {
                    if(payListener != null) {
                        Map<String,Object> rtn = new HashMap<String,Object>();
                        rtn.put("result",        false);
                        rtn.put("errorCode",     GarnoDex.OceanErrorCode.OPErrorCodeResponseInvalid);
                        rtn.put("desc",          "GarnoDex Error");

                        // The error code from msg.obj is passed as the first argument; the second
                        // argument is true, the same value case 1 passes when payment_status is
                        // not "1".
                        payListener.onResult(msg.obj, true, rtn);
                    }
                }
                    break;
                case 1:
                {
                    boolean payFlag = true;
                    @SuppressWarnings("unchecked")
                    Map<String, Object> retJson = (Map<String, Object>)((List<Map<String, Object>>)(msg.obj)).get(0);
                    if(retJson.get("payment_status").equals("1")) {
                        payFlag = false;
                    }

                    if(payListener != null) {
                        Map<String,Object> rtn = new HashMap<String,Object>();

                        if(payFlag == true) {
                            rtn.put("result",        false);
                            rtn.put("errorCode",     GarnoDex.OceanErrorCode.OPErrorCodeResponseInvalid);
                            rtn.put("desc",          "GarnoDex Error");

                            payListener.onResult(msg.obj, payFlag, rtn);
                        } else {
                            payListener.onResult(msg.obj, payFlag, null);
                        }
                    }
                }
                    break;
                default:
                    break;
            }

            // Every message, including an unknown what value, ends here with result code 26 and
            // finish, so the activity closes after a single reply.
            Intent data = new Intent();
            CreditCardActivity.this.setResult(26, data);
            CreditCardActivity.this.finish();
            super.handleMessage(msg);
        }
    };

    private GarnoDexDoHttp.DoHttpListener doHttpListener = new GarnoDexDoHttp.DoHttpListener() {
        @Override
        public void onFinish(GarnoDex.OceanReqType reqType, Object data, String ErrCode) {
            // Turns the HTTP callback into a Message: non-null data becomes what 1, otherwise what
            // 0 carries ErrCode. Sending it to resultHandler moves the handling onto the main
            // thread, whichever thread calls onFinish.
            Message message = new Message();
            if(data != null) {
                message.what = 1;
                message.obj  = data;
            } else {
                message.what = 0;
                message.obj  = ErrCode;
            }

            resultHandler.sendMessage(message);
        }
    };
    
    //返回键：通知用户取消并关闭窗口
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (true is returned): it reports a user cancel with a null first
        // argument, sets result 26 and finishes. Every other key goes to the default handling.
        boolean result = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            GarnoDex.GarnoDexListener payListener = GarnoDex.getListener();
            if(payListener != null) {
                Map<String,Object> rtn = new HashMap<String,Object>();
                rtn.put("result",        false);
                rtn.put("errorCode",     GarnoDex.OceanErrorCode.OPErrorCodeUserCancel);
                rtn.put("desc",          "GarnoDex UserCancel");

                payListener.onResult(null, true, rtn);
            }

            Intent intentCallback = new Intent();
            this.setResult(26, intentCallback);
            this.finish();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Maps each code to a card name and joins them with "/", keeping the input order; for example
     * "1,3" gives "Visa/" + "JCB/", and the trailing slash is cut to give "Visa/JCB". An empty
     * input returns "".
     */
    protected String configCardTypeText(String cardTypes) {
        
        Map<String,String> values = new LinkedHashMap<String,String>();
          values.put("1",          "Visa");
          values.put("2",     "MasterCard");
          values.put("3",          "JCB");
        String sCardTypes = "";
        if(!"".equals(cardTypes)) {
            String[] types = cardTypes.split(",");
            for(String sType: types) {
                sCardTypes = sCardTypes + values.get(sType);
                sCardTypes = sCardTypes + "/";
            }
            sCardTypes = sCardTypes.substring(0, sCardTypes.length()-1);
        }
        return sCardTypes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);

        // The application context is used for the name-based layout, view and string lookups done
        // through MResource.
        context = this.getApplication();
        this.setContentView(MResource.getLayoutID(context,"activity_payinfo"));
        amount        =  (TextView)this.findViewById(MResource.getResID(context,"amount"));
        order_no      =  (TextView)this.findViewById(MResource.getResID(context,"order_no"));
        merchantName  =  (TextView)this.findViewById(MResource.getResID(context,"merchant_name"));
        productName   =  (TextView)this.findViewById(MResource.getResID(context,"product_name"));

        card_no       =  (EditText)this.findViewById(MResource.getResID(context, "card_no"));
        secure_code   =  (EditText)this.findViewById(MResource.getResID(context, "secure_code"));

        //returns the reference to the spinner view defined in the layout
        spinner_month = (Spinner) findViewById(MResource.getResID(context, "spinner_month"));
        spinner_year  = (Spinner) findViewById(MResource.getResID(context, "spinner_year"));

        //Button Submit & Cancel
        paynow        =   (Button)this.findViewById(MResource.getResID(context, "paynow"));
        paycancel     =   (Button)this.findViewById(MResource.getResID(context, "paycancel"));

        // Read before any check that uses it; a missing extra becomes "" on the next lines.
        supportCardTypes = getIntent().getStringExtra("supportCardTypes");
        Log.v("supportCardTypes", "url:" + supportCardTypes);
        
        if(supportCardTypes == null) {
            supportCardTypes = "";
        }

        ArrayList<CharSequence> seqMonth = generateMonth();
        adapter_m = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, seqMonth);
        ArrayList<CharSequence> seqYear  = generateYear();
        adapter_y = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, seqYear);

        //binds adapter to the spinner
        spinner_month.setAdapter(adapter_m);
        spinner_year.setAdapter(adapter_y);

        spinner_month.setVisibility(View.VISIBLE);
        spinner_year.setVisibility(View.VISIBLE);

        //button Submit onClickListener
        paynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(checkParam()) {
                	// The final false makes the dialog non-cancelable, so it stays up until
                	// resultHandler dismisses it when the reply arrives.
                	progressDialog =  ProgressDialog.show(CreditCardActivity.this, getResString("Loading"), getResString("Wait"), true, false);

                    // A new request object is made for each accepted click. By this point
                    // checkParam has already stored the card fields in the shared GarnoDex request
                    // info.
                    GarnoDexDoHttp http = new GarnoDexDoHttp(doHttpListener);
                    http.reqType = GarnoDex.OceanReqType.OceanReqTypePay;
                    http.doHttp();
                }
            }
        });

        //button Cancel onClickListener
        paycancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                
                GarnoDex.GarnoDexListener payListener = GarnoDex.getListener();
                if(payListener != null) {

                    Map<String,Object> rtn = new HashMap<String,Object>();
                    rtn.put("result",        false);
                    rtn.put("errorCode",     GarnoDex.OceanErrorCode.OPErrorCodeUserCancel);
                    rtn.put("desc",          "GarnoDex UserCancel");

                    payListener.onResult(null, true, rtn);
                }

                Intent intentCallback = new Intent();
                CreditCardActivity.this.setResult(26, intentCallback);
                CreditCardActivity.this.finish();
            }
        });

        GarnoDex pay = GarnoDex.getInstance();
        // The amount label is order_amount and order_currency separated by a space, for example
        // "10.00 USD".
        String amountText = String.valueOf(pay.getReqInfoValue("order_amount")) + " " + pay.getReqInfoValue("order_currency");
        amount        .setText(amountText);
        order_no      .setText(pay.getReqInfoValue("order_number"));
        productName   .setText(pay.getReqInfoValue("productName"));
        merchantName  .setText(pay.getReqInfoValue("accountName"));

        /**
         * 扫描银行卡
         */
        ImageView imgButtonAuScan = (ImageView) findViewById(MResource.getResID(getApplication(), "antionAutoScan_imbt"));
        imgButtonAuScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner is started by class name through startActivityForResult; its card
                // data comes back through onActivityResult.
                Intent scanIntent = new Intent();
                scanIntent.setClassName(getApplication(),
                        "io.card.payment.CardIOActivity");
                scanIntent.putExtra("io.card.payment.requireExpiry", true);   // 扫描的时候请检查是否过期
                scanIntent.putExtra("io.card.payment.requireCVV", false); // 扫描的时候不检查 CVC
                scanIntent.putExtra("io.card.payment.requirePostalCode",
                        false); // 扫描的时候不检查邮编
                scanIntent.putExtra("io.card.payment.languageOrLocale","en_US"); // 设置语言
                scanIntent.putExtra("io.card.payment.suppressManual",false); // 不隐藏手工输入按钮
                scanIntent.putExtra("io.card.payment.useCardIOLogo", true);  //使用 io.card 的 logo
                scanIntent.putExtra("io.card.payment.hideLogo", true);
                scanIntent.putExtra("io.card.payment.requireExpiry", false);  //扫描的时候不检查有效期

                startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE);
            }
        });
        

        TextView titleTextView = (TextView) findViewById(MResource
                .getResID(getApplication(), "supportCard_field"));

        // Shows the names of the accepted card types built from the extra, for example
        // "Visa/MasterCard" for "1,2".
        titleTextView.setText(configCardTypeText(supportCardTypes));
        
    }

    /**
     *  扫描银行卡的结果回调
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fields are filled whenever the returned intent carries the scanResult extra.
        if (data != null && data.hasExtra("io.card.payment.scanResult")) {
            CreditCard scanResult = (CreditCard) data.getParcelableExtra("io.card.payment.scanResult");

            String cardNo = scanResult.getFormattedCardNumber();
            // Spaces are stripped from the formatted number so that it passes the 16-character
            // length check in checkParam.
            cardNo = cardNo.replace(" ", "");
            card_no.setText(cardNo);

            // 检查是否成功识别到有效期
            if (scanResult.isExpiryValid()) {
                // The expiry (date) information was validated
                String month     = String.format("%1$02d", scanResult.expiryMonth);
                int    pos       = adapter_m.getPosition(month);
                spinner_month.setSelection(pos, true);
                String year      = String.format("%d", scanResult.expiryYear);
                       pos       = adapter_y.getPosition(year);
                spinner_year.setSelection(pos, true);
            }

            String cvv = scanResult.cvv;
            String postalCode = scanResult.postalCode;
        }
    }

    /**
     * luhn校验规则：
     * 从卡号最后一位开始，隔一位乘以 2（乘积大于 9 则减 9），其余位直接相加，
     * 所有结果之和除以 10 取余，余数为 0 则校验通过，否则不通过。
     */
    public static boolean luhnCheck(String cardNumber) {
        // Walks from the last digit to the first. Digits at odd positions from the right are added
        // as they are, and every second digit is doubled, with 9 subtracted when the product
        // exceeds 9. For "4111111111111111": the eight undoubled 1s give 8, the seven doubled 1s
        // give 14 and the doubled leading 4 gives 8. The total of 30 gives remainder 0, so the
        // number passes. An empty string sums to 0 and also passes; checkParam calls this only
        // after the length check.
        boolean isValid = false;
        int sumOdd = 0; // 奇数位sum和
        int sumEven = 0; // 偶数位sum和
        int all = 0; // 总和
        boolean isDouble = false; // 是否需要乘于2
        int libValueSum = 0;
        for (int n = cardNumber.length() - 1; n >= 0; n--) {
            String key = cardNumber.substring(n, n + 1);
            int keyValue = Integer.parseInt(key);
            // 偶数位乘以 2，大于 9 则减 9
            if (isDouble) {
                libValueSum = keyValue * 2;
                if (libValueSum > 9) {
                    libValueSum = libValueSum - 9;
                }
                sumEven += libValueSum;
            } else {
                sumOdd += keyValue;
            }
            // Flips the doubling flag after each digit so the doubled and undoubled positions
            // alternate from the right.
            if (isDouble) {
                isDouble = false;
            } else {
                isDouble = true;
            }
        }
        all = sumEven + sumOdd;
        // 取余
        int sumAll = all % 10;
        if (sumAll == 0) {
            isValid = true;
        } else {
            isValid = false;
        }
        return isValid;
    }

    // -----------------------------------------------------------------

    /**
     * yearAndMonthCheck(检查年月份输入的合法性 )
     * 
     * @param year  年份
     * @param month 月份
     */
    public boolean yearAndMonthCheck(String year, String month) {
        // Accepts any later year, or the current year when the month is at least the current
        // month. Calendar.MONTH is zero-based, hence the +1; in June, "06" passes and "05" fails.
        // checkParam calls this only after rejecting the placeholder positions, whose labels are
        // not numbers.
        boolean isOK = false;

        int iYear = Integer.valueOf(year);
        int iMonth = Integer.valueOf(month);
        // 当前年月
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH) + 1;

        if (iYear > nowYear) {
            isOK = true;
        } else {
            if (iYear == nowYear) {
                if (iMonth >= nowMonth) {
                    isOK = true;
                } else {
                    isOK = false;
                }
            } else {
                isOK = false;
            }
        }
        return isOK;
    }

    /**
     * Visa信用卡号的开头数字是4
     * 
     * MasterCard信用卡的开头数字是51~55
     * 
     * JCB卡信用卡的开头数字是3528~3589
     */
    private boolean checkCardNumber(String cardNumber) {
        // Each brand prefix is tested only when its code appears in supportCardTypes, and one
        // match is enough. For example "5412..." with "2" present gives 54, which is within 51 to
        // 55, so the result is true. The substring calls need at least four characters, which
        // checkParam guarantees by checking the length first.
        boolean result = false;
        
        boolean isVisaOK = false;
        boolean isMasterCardOK = false;
        boolean isJCBOK = false;
        if(supportCardTypes.contains("1")) {
            if(cardNumber.startsWith("4")) isVisaOK = true;
        }

        if(supportCardTypes.contains("2")) {
            String tmp = cardNumber.substring(0, 2);
            int tmpValue = Integer.valueOf(tmp).intValue();
            if(tmpValue >= 51 && tmpValue <= 55) isMasterCardOK = true;
        }

        if(supportCardTypes.contains("3")) {
            String tmp = cardNumber.substring(0, 4);
            int tmpValue = Integer.valueOf(tmp).intValue();
            if(tmpValue >= 3528 && tmpValue <= 3589) isJCBOK = true;
        }
        
        if(isVisaOK || isMasterCardOK || isJCBOK) {
            result = true;
        }
        return result;
    }

    /**
     * check the param which the user has been entered.
     */
    private boolean checkParam() {
        // The do/while(false) block lets each failed check show a message box and break out with
        // result false. Values are written to the shared request info as soon as their checks
        // pass, so a later failure leaves earlier fields, such as card_number, already stored.
        boolean result = false;

        //银行卡方面
        do {
            String card_no_text = card_no.getText().toString().trim();
            if(card_no_text == null || "".equals(card_no_text)) {
                UIUtil.messageBox(this,
                        getResString("Notice"),
                        getResString("CardNumStaErr" ));
                break;
            }

            //Length Check
            if(card_no_text.length() != 16) {
                UIUtil.messageBox(this,
                        getResString("Notice"),
                        getResString("CardNumStaErr" ));
                break;
            }
            if(!checkCardNumber(card_no_text)) {
                UIUtil.messageBox(this,
                        getResString("Notice"),
                        getResString("inValidCardNumber" ));
                break;
            }

            if (!luhnCheck(card_no_text)) {
                UIUtil.messageBox(this,
                        getResString("Notice"),
                        getResString("CardNumStaErr" ));
                break;
            }

            GarnoDex pay = GarnoDex.getInstance();
            pay.setReqInfoValue("card_number", card_no_text);

            //月份年份
            int monthPos = spinner_month.getSelectedItemPosition();
            int yearPos  = spinner_year .getSelectedItemPosition();
            if(monthPos == 0 || yearPos == 0) {                        //Null check
                UIUtil.messageBox(this,
                        getResString("Notice"),
                        getResString("CardNumStaErr" ));
                break;
            }

            if (!yearAndMonthCheck(spinner_year.getSelectedItem().toString(),
                    spinner_month.getSelectedItem().toString())) {
                UIUtil.messageBox(this,
                        getResString("Notice"),
                        getResString("CardNumStaErr" ));
                break;
            }
            
            // The stored values are the spinner texts, such as "03" and a four-digit year, not
            // their positions.
            pay.setReqInfoValue("card_month", spinner_month.getSelectedItem().toString());
            pay.setReqInfoValue("card_year",  spinner_year.getSelectedItem().toString());

            // 校验 secure_code
            String secure_code_text = secure_code.getText().toString().trim();
            if(secure_code_text == null || "".equals(secure_code_text)) {
                UIUtil.messageBox(this,
                        getResString("Notice"),
                        getResString("CardNumStaErr" ));
                break;
            }
            // The security code must be exactly 3 characters after trimming.
            if(secure_code_text.length() != 3) {
                UIUtil.messageBox(this,
                        getResString("Notice"),
                        getResString("CardNumStaErr" ));
                break;
            }
            pay.setReqInfoValue("card_secureCode", secure_code_text);

            result = true;
        } while (false);

        return result;
    }

    /**
     * Looks up the string resource ID by name through MResource and the stored context, so it
     * needs onCreate to have set context first.
     */
    private String getResString(String string_field){
        String retString = "";
        retString = getString(MResource.getStringID(context, string_field));
        return retString;
    }

}
