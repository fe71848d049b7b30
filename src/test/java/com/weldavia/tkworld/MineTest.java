/*
 * Tests for the mine tab of MainActivity and the screens its rows open: membership, agreement,
 * privacy and log-off. mine() builds MainActivity, switches the bottom navigation to the mine item
 * and idles the looper so the tab's views exist before they are looked up. What the tab shows
 * depends on the stored user, the CODE flag in SHOP_STATUES and the paid state held by the server,
 * so each test sets these before it builds the screen that reads them. Text that comes from server
 * answers is awaited with waitFor, and the membership test also reads back the order the server
 * recorded.
 */
package com.weldavia.tkworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldavia.tkworld.utils.UserTools;
import com.weldavia.tkworld.view.main.MainActivity;
import com.weldavia.tkworld.view.main.toolbox.ToolboxFragment;
import com.weldavia.tkworld.view.member.MemberActivity;
import com.weldavia.tkworld.view.mine.AgreementActivity;
import com.weldavia.tkworld.view.mine.LogoffActivity;
import com.weldavia.tkworld.view.mine.PrivacyActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends AppTestBase {

    /**
     * Switching the navigation item only queues the fragment change; idling the looper applies it
     * so the mine tab's views can be found.
     */
    private static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.updateNavMenu(R.id.navigation_mine);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mineShowsTheUserAndMembershipAndOpensEachRowsScreen() throws Exception {
        // User "1" gives the tab an id to show and a user whose membership the server is asked
        // about.
        storeUser("1", "1");
        MainActivity main = mine();
        assertEquals("用户：1", text(main, R.id.user_id));
        // The membership state comes from the server and needs waiting for, while the contact text
        // next to it is already set.
        waitFor(() -> "非会员".equals(text(main, R.id.member_state)));
        assertEquals("000000", text(main, R.id.txt_qq));

        // Parallel arrays: a click on rows[i] must start screens[i]; two different rows both open
        // MemberActivity.
        int[] rows = {R.id.btn_mem_go, R.id.rl_member, R.id.ll_agreement, R.id.ll_privacy, R.id.ll_log_off};
        Class<?>[] screens = {MemberActivity.class, MemberActivity.class, AgreementActivity.class, PrivacyActivity.class, LogoffActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.ll_exit).performClick();
        assertTrue(main.isFinishing());

        // With CODE set to true the tool row is hidden; the flag is cleared afterwards so the tab
        // built later in this test shows the row again.
        prefs("SHOP_STATUES").edit().putBoolean("CODE", true).commit();
        assertEquals(View.GONE, mine().findViewById(R.id.ll_mine_tool).getVisibility());
        prefs("SHOP_STATUES").edit().clear().commit();

        // Once the server counts user "1" as paid, a new tab shows the member state, and the tool
        // row switches to the toolbox tab.
        server.markPaid("1");
        MainActivity member = mine();
        waitFor(() -> "会员用户".equals(text(member, R.id.member_state)));
        member.findViewById(R.id.ll_mine_tool).performClick();
        assertTrue(shownTab(member) instanceof ToolboxFragment);
    }

    @Test
    public void agreementLoadsItsPageAndReturnCloses() {
        // The agreement page is loaded into the WebView as soon as the activity is set up, without
        // any network wait.
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        assertEquals("http://ins.appserver.example/agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.wv_agreement)).getLastLoadedUrl());
        assertShowsAWord(agreement.findViewById(R.id.iv_return));
        agreement.findViewById(R.id.iv_return).performClick();
        assertTrue(agreement.isFinishing());
    }

    /**
     * Log-off acts only after its agree tick is set; it then removes the stored user, finishes,
     * and empties the country table, while the server keeps the device's member, so the same
     * device signs up again as user "1".
     */
    @Test
    public void logOffNeedsTheTickThenClearsTheUserAndDataSoSigningUpAgainStartsAfresh() throws Exception {
        signUp("device-a");
        // Waiting for all 18 seeded countries first lets the emptying checked below be told apart
        // from seeding that has not finished.
        waitForCountries(18);
        LogoffActivity logoff = Robolectric.buildActivity(LogoffActivity.class).setup().get();
        logoff.findViewById(R.id.dialog_log_off_start).performClick();
        assertEquals("请先勾选同意注销", ShadowToast.getTextOfLatestToast());
        // The user is still stored, so the first tap only showed the toast.
        assertEquals("1", prefs("NB_FIRST_START").getString("USER_ID", null));

        logoff.findViewById(R.id.dialog_log_off_agree).performClick();
        logoff.findViewById(R.id.dialog_log_off_start).performClick();
        assertNull(prefs("NB_FIRST_START").getString("USER_ID", null));
        assertTrue(logoff.isFinishing());
        // The country table drops to zero, so log-off clears the database as well as the
        // preferences.
        waitForCountries(0);
        signUp("device-a");
        // The same ANDROID_ID gets the same id back, because the server matches the device's OAID
        // with its existing member.
        assertEquals("1", prefs("NB_FIRST_START").getString("USER_ID", null));
        waitForCountries(18);

        LogoffActivity cancelled = Robolectric.buildActivity(LogoffActivity.class).setup().get();
        assertShowsAWord(cancelled.findViewById(R.id.dialog_log_off_cancel));
        cancelled.findViewById(R.id.dialog_log_off_cancel).performClick();
        assertTrue(cancelled.isFinishing());
    }

    /**
     * Same lookup as the dots in HomeTest: the resource id the image's drawable was created from.
     */
    private static int imageResource(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The membership page fills its charge and comment lists from the server, lets one payment
     * method be picked, and sends an order that the server records as unpaid, so the user is still
     * no member afterwards.
     */
    @Test
    public void memberPageListsChargesAndCommentsAndSendsAnOrderThatStaysUnpaid() throws Exception {
        storeUser("3", "3");
        MemberActivity page = Robolectric.buildActivity(MemberActivity.class).setup().get();
        assertEquals("用户ID：3", text(page, R.id.member_userid));
        assertShowsAWord(page.findViewById(R.id.iv_return));
        RecyclerView charges = page.findViewById(R.id.recyclerview);
        ListView comments = page.findViewById(R.id.lv_comment);
        // Charges and comments arrive in separate answers, so the wait covers both lists.
        waitFor(() -> charges.getAdapter().getItemCount() == 3 && comments.getAdapter() != null);
        // The holder is bound to position 1, the second charge; its click below selects that
        // charge for the order.
        RecyclerView.ViewHolder charge = charges.getAdapter().createViewHolder(charges, 0);
        charges.getAdapter().bindViewHolder(charge, 1);
        assertEquals("季度会员", ((TextView) charge.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("49.9", ((TextView) charge.itemView.findViewById(R.id.tv_new_price)).getText().toString());
        assertEquals("99.9", ((TextView) charge.itemView.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("90天全部功能", ((TextView) charge.itemView.findViewById(R.id.tv_charge_description)).getText().toString());
        // Position 2 is the third comment in the list.
        View comment = comments.getAdapter().getView(2, null, comments);
        assertEquals("会员演示视频很清晰", ((TextView) comment.findViewById(R.id.tv_comment_content)).getText().toString());

        // The first payment method is marked before any choice; a click on the other swaps both
        // marks.
        assertEquals(R.drawable.dui, imageResource(page, R.id.ll_wx_pay_img));
        page.findViewById(R.id.ll_zfb_pay).performClick();
        assertEquals(R.drawable.dui, imageResource(page, R.id.ll_zfb_pay_img));
        assertEquals(R.drawable.cuo, imageResource(page, R.id.ll_wx_pay_img));
        // Selecting the second charge is why the order carries its name and new price, 49.9, and
        // not its old price, 99.9.
        charge.itemView.performClick();

        page.findViewById(R.id.btn_start_pay).performClick();
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = server.orders().get(0);
        assertEquals("3", order.getString("userId"));
        // The trade number begins with the user id, "3" here.
        assertTrue(order.getString("tradeNo").startsWith("3"));
        assertEquals("季度会员", order.getString("chargeName"));
        assertEquals("49.9", order.getString("price"));
        assertEquals("zfb", order.getString("payment"));
        assertFalse(order.getBoolean("paid"));

        // A one-element array lets the callback write its result; null means no answer has come
        // yet.
        Boolean[] isMember = new Boolean[1];
        UserTools.CheckMember(page, result -> isMember[0] = result);
        waitFor(() -> isMember[0] != null);
        assertFalse(isMember[0]);
    }
}
