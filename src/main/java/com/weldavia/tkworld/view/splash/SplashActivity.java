/*
 * Acts as the launch screen: it either sends a returning user straight to MainActivity or runs a
 * first-run consent and identity flow. onCreate calls isFirstStart, which reads the FIRST_START
 * flag in the NB_FIRST_START preferences and either forwards to MainActivity or shows a
 * non-cancelable agreement dialog. Accepting asks AidHelper for device IDs, which arrive
 * asynchronously through onIdsValid into the oaid field. Two seconds later the click handler picks
 * an identity, looks it up on the server, registers a new member if none exists, saves the
 * identity, seeds the country table and opens MainActivity. Separately, onCreate fetches a shop
 * flag into SHOP_STATUES and marks POSTER_STATUS as first start.
 */
package com.weldavia.tkworld.view.splash;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.weldavia.tkworld.R;
import com.weldavia.tkworld.bean.Country;
import com.weldavia.tkworld.bean.MemberBean;
import com.weldavia.tkworld.dao.AppDatabase;
import com.weldavia.tkworld.utils.AdnetTool;
import com.weldavia.tkworld.utils.AidHelper;
import com.weldavia.tkworld.utils.ClickHelper;
import com.weldavia.tkworld.utils.HttpUtils;
import com.weldavia.tkworld.utils.MemberTool;
import com.weldavia.tkworld.utils.SystemInfoUtil;
import com.weldavia.tkworld.view.main.MainActivity;
import com.weldavia.tkworld.view.mine.AgreementActivity;
import com.weldavia.tkworld.view.mine.PrivacyActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity implements AidHelper.AppIdsUpdater{

    /**
     * Holds the NB_FIRST_START preferences, assigned in isFirstStart. onCreate runs isFirstStart
     * before any button can be tapped, so the registration callbacks that write through this field
     * find it set.
     */
    private SharedPreferences preferences;
    private AidHelper aidHelper;
    /**
     * Written only by onIdsValid, so it stays null until AidHelper reports back, and the accept
     * handler waits before reading it.
     */
    private String oaid;
    private SharedPreferences shopPreferences;
    private SharedPreferences posterPreferences;
    protected boolean useThemestatusBarColor = false;//是否使用特殊的标题栏背景颜色，android5.0以上可以设置状态栏背景色，如果不使用则使用透明色值
    protected boolean useStatusBarColor = true;
    /**
     * Holds the identity sent to the server: either the raw oaid or "Aid:" followed by the Android
     * ID. It stays null when neither value is available.
     */
    private String newOaid;
    private boolean isRegister = false;
    /**
     * Kept as a field so onDestroy can dismiss the agreement dialog if the activity goes away
     * while the dialog is showing.
     */
    private Dialog dialog;
    /**
     * Filled from the lookup response and parsed as integers when a new member has to be
     * registered.
     */
    private String lastId;
    private String lastName;

    private AppDatabase db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.activity_launch_main);

        // Created before isFirstStart so that the accept button's handler can call getDeviceIds on
        // it.
        aidHelper = new AidHelper(this, "msaoaidsec");//传入AidHelper的核心类
        isFirstStart();

        // The body is trimmed and parsed as an integer, and only the value 1 stores CODE=true. For
        // example, " 1\n" becomes 1, which gives true, while "0" or "2" give false. A network
        // failure also stores false. An unsuccessful HTTP status writes nothing, and an unreadable
        // or non-numeric body shows an error toast and keeps whatever CODE value was stored
        // before.
        AdnetTool.get( new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        int code = Integer.parseInt(response.body().string().trim());

                        if (code == 1){
                            shopPreferences = getSharedPreferences("SHOP_STATUES", MODE_PRIVATE);
                            SharedPreferences.Editor editor = shopPreferences.edit();
                            editor.putBoolean("CODE", true);
                            editor.apply();
                        }else {
                            shopPreferences = getSharedPreferences("SHOP_STATUES", MODE_PRIVATE);
                            SharedPreferences.Editor editor = shopPreferences.edit();
                            editor.putBoolean("CODE", false);
                            editor.apply();
                        }
                    } catch (IOException | NumberFormatException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "程序发生错误！", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                shopPreferences = getSharedPreferences("SHOP_STATUES", MODE_PRIVATE);
                SharedPreferences.Editor editor = shopPreferences.edit();
                editor.putBoolean("CODE", false);
                editor.apply();
            }

        });

        // Runs on every launch regardless of the first-start branch, so POSTER_STATUS always
        // starts out with FIRST_START=true after passing through here.
        posterPreferences = getSharedPreferences("POSTER_STATUS", MODE_PRIVATE);
        SharedPreferences.Editor editor = posterPreferences.edit();
        editor.putBoolean("FIRST_START", true);
        editor.apply();

    }


    /**
     * A missing key defaults to true, so a fresh install counts as a first start. The flag is
     * cleared only after a successful lookup or registration, so a user who declines, or who hits
     * a network or parse error, sees the dialog again on the next launch.
     */
    public void isFirstStart(){
        preferences = getSharedPreferences("NB_FIRST_START",MODE_PRIVATE);
        boolean isFirstStart = preferences.getBoolean("FIRST_START",true);
        if (isFirstStart){
            //本地不存在userid等参数，说明首次启动，显示协议
            View inflate = LayoutInflater.from(SplashActivity.this).inflate(R.layout.agreement_dialog, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            // Making the dialog non-cancelable means the back key and outside taps cannot dismiss
            // it, so the user has to tap agree or cancel.
            builder.setCancelable(false);
            builder.setView(inflate);
            dialog = builder.create();
            dialog.show();
            // A transparent window background leaves only the inflated layout's own background
            // visible around the dialog content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The message is built as plain text with two bracketed titles appended as spans. Each
            // title gets a click span and a color span that cover it from index 0 to its full
            // length, so the whole title is tappable and colored.
            SpannableStringBuilder span = new SpannableStringBuilder("首先感谢您选择我们的产品。\n在您使用我们产品前，请务必阅读");
            SpannableString agreementLink = new SpannableString("《用户协议》");
            agreementLink.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(SplashActivity.this,AgreementActivity.class);
                    startActivity(intent);
                }
            }, 0, agreementLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementLink.setSpan(new ForegroundColorSpan(Color.parseColor("#8566FF")),0,agreementLink.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.append(agreementLink);

            span.append("与");
            SpannableString privacyLink = new SpannableString("《隐私政策》");
            privacyLink.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(SplashActivity.this,PrivacyActivity.class);
                    startActivity(intent);
                }
            }, 0, privacyLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            privacyLink.setSpan(new ForegroundColorSpan(Color.parseColor("#8566FF")),0,privacyLink.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.append(privacyLink);
            span.append("，您同意并接受我们的全部条款后，才能使用我们的产品服务哦。" +
                    "请您务必认真阅读，充分理解各项条款，包括但不限于向您获取您的各项权益。\n" +
                    "请您认真阅读以上所有协议，点“同意”后即表示您同意上诉内容。");


            TextView content = inflate.findViewById(R.id.da_agreemment_content);
            TextView okBtn = inflate.findViewById(R.id.da_agreemment_ok);
            TextView cancelBtn = inflate.findViewById(R.id.da_agreemment_cancel);
            // Without LinkMovementMethod the ClickableSpans would be drawn in color but would
            // never receive taps, so the agreement and privacy pages could not be opened.
            content.setMovementMethod(LinkMovementMethod.getInstance());//该方法必须有
            content.setFocusable(true);
            content.setText(span);//文本设置给控件

            // Only two outcomes are wired up: accepting starts the identity flow, and cancelling
            // closes the screen.
            ok_btn(okBtn);
            cancel_btn(cancelBtn);
        }else {
            // For a returning user the dialog is skipped. Finishing here keeps the back key in
            // MainActivity from returning to the splash screen.
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }
    /**
     * Attaches the accept handler. A fast-double-click filter keeps repeated taps from starting
     * several ID requests and registrations.
     */
    private void  ok_btn(TextView ok){

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickHelper.isFastDoubleClick()){
                    // The IDs are not returned by this call. AidHelper delivers them later through
                    // onIdsValid.
                    aidHelper.getDeviceIds(getApplication(), true, false,false);//getDeviceIds为获取IDs的核心方法
                    // The 2000 ms delay gives the ID callback time to fill oaid. If it has not
                    // arrived by then, the Android ID is used instead.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (oaid != null && !oaid.isEmpty()){
                                newOaid = oaid;
                            }else {//oaid为空，获取androidid
                                String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                                if (android_id != null && !android_id.isEmpty()){
                                    // The prefix separates a fallback ID from an OAID. For
                                    // example, an Android ID of abc123 is sent as "Aid:abc123".
                                    newOaid = "Aid:" + android_id;
                                }
                            }
                            // When neither ID is available, the user goes to MainActivity with
                            // nothing stored. FIRST_START therefore stays true and the dialog
                            // returns on the next launch.
                            if (newOaid != null && !newOaid.isEmpty()){
                                //到服务器查询用户是否存在,不存在则注册新的用户，
                                MemberTool.get(newOaid, new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        if (response.isSuccessful()){
                                            try {
                                                // The response JSON must contain lastId and
                                                // lastName. A missing key, a non-numeric value or an
                                                // unreadable body falls into the catch block below
                                                // and closes the screen with nothing saved.
                                                String string = response.body().string();
                                                JSONObject jsonObject = new JSONObject(string);
                                                //获取不同size的id和name，指定新注册用户的id和name
                                                lastId = jsonObject.getString("lastId");
                                                // A null or absent "data" field means the server has
                                                // no member for this identity.
                                                lastName = jsonObject.getString("lastName");
                                                // A new member's values are the server's last values
                                                // plus one. For example, lastId "41" and lastName
                                                // "1000" give id 42 and name 1001. Only the name
                                                // goes into the MemberBean; the id is kept locally.
                                                if (jsonObject.isNull("data")){//空说明没有数据，注册新的用户
                                                    int id = Integer.parseInt(lastId)+1;
                                                    int name = Integer.parseInt(lastName)+1;

                                                    HttpUtils.getInstance().post("http://insapi.appserver.example/api/addmember", new MemberBean(String.valueOf(name), newOaid, "insxiaomi", SystemInfoUtil.getDeviceBrand(), SystemInfoUtil.getDeviceManufacturer(), SystemInfoUtil.getSystemVersion()), new Callback<ResponseBody>() {
                                                        @Override
                                                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                            // Local state changes only after a successful
                                                            // registration response. Any other response, or a
                                                            // network failure, closes the screen and leaves
                                                            // FIRST_START true.
                                                            if (response.isSuccessful()){//如果注册成功，记录
                                                                // Saves the new identity and clears FIRST_START, so
                                                                // the next launch takes the direct-to-MainActivity
                                                                // branch.
                                                                SharedPreferences.Editor editor = preferences.edit();
                                                                editor.putBoolean("FIRST_START",false);
                                                                editor.putString("USER_ID",String.valueOf(id));
                                                                editor.putString("USER_NAME",String.valueOf(name));
                                                                editor.putString("OAID",newOaid);
                                                                editor.apply();

                                                                isRegister = true;
                                                                // The country table is seeded only on this path and
                                                                // on the existing-member path, which means right
                                                                // after the identity is first stored.
                                                                initDatabase();
                                                                startActivity(new Intent(SplashActivity.this,MainActivity.class));
                                                                finish();
                                                            }else {
                                                                finish();
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                            finish();
                                                        }
                                                    });
                                                }else {
                                                    // For an existing member, the server's own id and
                                                    // name are stored instead of values computed from
                                                    // lastId and lastName.
                                                    JSONObject newObj = jsonObject.getJSONObject("data");

                                                    String userId = newObj.getString("id");
                                                    String userName = newObj.getString("name");
                                                    // Stores the same four keys as the registration
                                                    // path, so both paths leave the preferences in the
                                                    // same shape.
                                                    SharedPreferences.Editor editor = preferences.edit();
                                                    editor.putBoolean("FIRST_START",false);
                                                    editor.putString("USER_ID",userId);
                                                    editor.putString("USER_NAME",userName);
                                                    editor.putString("OAID",newOaid);
                                                    editor.apply();

                                                    isRegister = true;
                                                    initDatabase();
                                                    startActivity(new Intent(SplashActivity.this,MainActivity.class));
                                                    finish();

                                                }
                                            } catch (IOException | JSONException | NumberFormatException e) {
                                                // Any read, JSON or number error closes the splash
                                                // screen without saving anything.
                                                finish();
                                            }
                                        }else {
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        finish();
                                    }

                                });

                            }else {
                                startActivity(new Intent(SplashActivity.this,MainActivity.class));
                                finish();
                            }

                        }
                    }, 2000);
                }

            }
        });
    }

    /**
     * Cancelling closes the screen without touching the preferences, so the agreement dialog
     * appears again on the next launch.
     */
    private void  cancel_btn(TextView cancel){

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Inserts 18 fixed country rows through the DAO on a new thread. Each row holds a Chinese
     * name, an English name, an image URL, a language code, a region code and the value 1. Running
     * the insert off the UI thread lets the caller start MainActivity and finish right away.
     */
    public void initDatabase(){

        db =  AppDatabase.getInstance(getApplicationContext());

        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Country> countries = new ArrayList<>();
                countries.add(new Country("中国", "China", "https://ttpro.imagestore.example/upload/20230606/71f38b8c84d36b622cd1646d9859b3f6.jpg", "zh", "CN", 1));
                countries.add(new Country("日本", "Japan", "https://ttpro.imagestore.example/upload/20230606/d4f9485450bb7001d1378ce1ed837f9d.jpg", "ja", "JP", 1));
                countries.add(new Country("韩国", "Korea", "https://ttpro.imagestore.example/upload/20230606/71cc7d5c80d9373c8c7ca11b3d393acf.jpg", "ko", "KR", 1));
                countries.add(new Country("美国", "America", "https://ttpro.imagestore.example/upload/20230606/e70d73df78f3500b9625774fcbf813f3.jpg", "en", "US", 1));
                countries.add(new Country("印度", "India", "https://ttpro.imagestore.example/upload/20230606/0317dfb2dc59550ca238a90cba09325b.jpg", "hi", "IN", 1));
                countries.add(new Country("巴西", "Brazil", "https://ttpro.imagestore.example/upload/20230606/f1616d11e08edf488714a58b726e3c71.jpg", "pt", "BR", 1));
                countries.add(new Country("英国", "Britain", "https://ttpro.imagestore.example/upload/20230606/85b2aa89df4c39de8e43d1f7164bb750.jpg", "en", "GB", 1));
                countries.add(new Country("法国", "France", "https://ttpro.imagestore.example/upload/20230606/c44c3d8780121828e878ba4e5e963120.jpg", "fr", "FR", 1));
                countries.add(new Country("德国", "Germany", "https://ttpro.imagestore.example/upload/20230606/1995919132b5dcb09cabee9134220dd5.jpg", "de", "DE", 1));
                countries.add(new Country("俄罗斯", "Russia", "https://ttpro.imagestore.example/upload/20230606/46d367670ed249ff77869e3969a0c300.jpg", "ru", "RU", 1));
                countries.add(new Country("新加坡", "Singapore", "https://ttpro.imagestore.example/upload/20230606/cd387cc2e32085e4440e7c39e9042d21.jpg", "en", "SG", 1));
                countries.add(new Country("菲律宾", "Philippines", "https://ttpro.imagestore.example/upload/20230606/e3b0517331176de2f47b106ff8ba9802.jpg", "en", "PH", 1));
                countries.add(new Country("意大利", "Italy", "https://ttpro.imagestore.example/upload/20230606/d648f31a731d7d117314f65be86e869d.jpg", "it", "IT", 1));
                countries.add(new Country("加拿大", "Canada", "https://ttpro.imagestore.example/upload/20230606/9a701afbcbbcec93eeb1ba7c6d056575.jpg", "en", "CA", 1));
                countries.add(new Country("印度尼西亚", "Indonesia", "https://ttpro.imagestore.example/upload/20230606/938af6cab0de442ac62bbefb5d0f3fe3.jpg", "id", "ID", 1));
                countries.add(new Country("马来西亚", "Malaysia", "https://ttpro.imagestore.example/upload/20230606/3fa7ca49e3b04a2ab72c466f74d55797.jpg", "ms", "MY", 1));
                countries.add(new Country("墨西哥", "Mexico", "https://ttpro.imagestore.example/upload/20230606/a59687ce64804feabe6c2332e2b1e1c6.jpg", "es", "MX", 1));
                countries.add(new Country("泰国", "Thailand", "https://ttpro.imagestore.example/upload/20230611/7a0fdef74b545fccd402de77b679f275.jpg", "th", "TH", 1));

                db.countryDao().insertAll(countries);
            }
        }).start();
    }

    /**
     * Called back by AidHelper. It only stores the value, which the delayed runnable in ok_btn
     * reads later.
     */
    @Override
    public void onIdsValid(String ids) {
        oaid = ids;
    }

    /**
     * Called before setContentView. The layout flags let the content draw under the status bar,
     * which is then given either the theme color or a transparent color, depending on
     * useThemestatusBarColor.
     */
    protected void setStatusBar() {
        // 内容延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        //设置标题栏的背景颜色
        if (useThemestatusBarColor) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colortheme));
        } else {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Dismissing the dialog here keeps its window from staying attached to an activity that has
     * been destroyed, for example after cancel or after one of the finish calls.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
