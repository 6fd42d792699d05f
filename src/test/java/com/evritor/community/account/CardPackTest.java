package com.evritor.community.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.community.cardpack.BindMoreCardActivity;
import com.evritor.community.cardpack.BindOneCardActivity;
import com.evritor.community.cardpack.MyCardListActivity;
import com.evritor.community.supero.cardbag.CardBagActivity;
import com.module.oplus.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The card bag the "mine" tab opens: bind the only card, or pick one of several, with an SMS code. */
public class CardPackTest extends AccountTestBase {

    private static <T extends Activity> T next(Class<T> cls) throws Exception {
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    private CardBagActivity cardBag() throws Exception {
        server.table("userCard").removeIf(c -> "u1".equals(c.get("userId")));
        login();
        CardBagActivity bag = start(CardBagActivity.class, new Intent());
        TextView count = bag.findViewById(R.id.tv_vip_card_num);
        waitUntil(() -> "0".contentEquals(count.getText()));
        return bag;
    }

    /** Types the phone, asks for the code, types it and binds; the card list opens. */
    private void bind(BindOneCardActivity bind, String phone) throws Exception {
        confirm(bind, phone);
        next(MyCardListActivity.class);
    }

    /** Types the phone, asks for the code, types it and confirms. */
    private void confirm(BindOneCardActivity bind, String phone) throws Exception {
        server.table("sms").removeIf(r -> phone.equals(r.get("account")));
        ((EditText) bind.findViewById(R.id.enter_bind_phone_number)).setText(phone);
        click(bind.findViewById(R.id.btn_getauth_fragment_input_phone));
        waitUntil(() -> !server.where("sms", "account", phone).isEmpty());
        ((EditText) bind.findViewById(R.id.enter_auth_code)).setText((String) server.where("sms", "account", phone).get(0).get("code"));
        click(bind.findViewById(R.id.btn_commit_bind_number));
    }

    @Test
    public void bindTheOnlyCard() throws Exception {
        List<Map<String, Object>> cards = new ArrayList<>(server.table("card"));
        server.table("card").removeIf(c -> !"k1".equals(c.get("id")));
        try {
            CardBagActivity bag = cardBag();
            click(bag.findViewById(R.id.ll_vip_card));
            BindOneCardActivity bind = next(BindOneCardActivity.class);
            bind(bind, "13900000021");
            List<Map<String, Object>> mine = server.where("userCard", "userId", "u1");
            assertEquals(1, mine.size());
            assertEquals("k1", mine.get(0).get("cardId"));
        } finally {
            server.table("card").clear();
            server.table("card").addAll(cards);
        }
    }

    @Test
    public void pickOneOfSeveralCards() throws Exception {
        CardBagActivity bag = cardBag();
        click(bag.findViewById(R.id.ll_vip_card));
        BindMoreCardActivity more = next(BindMoreCardActivity.class);
        ListView list = more.findViewById(R.id.list_vip_card);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        int row = -1;
        for (int i = 0; i < list.getChildCount() && row < 0; i++) if (hasText(list.getChildAt(i), "Gym Card")) row = i;
        assertTrue(row >= 0);
        list.performItemClick(list.getChildAt(row), row, 0);
        BindOneCardActivity bind = next(BindOneCardActivity.class);
        bind(bind, "13900000022");
        assertEquals("k2", server.where("userCard", "userId", "u1").get(0).get("cardId"));
    }

    @Test
    public void wrongPhoneGetsNoCode() throws Exception {
        CardBagActivity bag = cardBag();
        click(bag.findViewById(R.id.ll_vip_card));
        BindMoreCardActivity more = next(BindMoreCardActivity.class);
        ListView list = more.findViewById(R.id.list_vip_card);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.performItemClick(list.getChildAt(1), 1, 0);
        BindOneCardActivity bind = next(BindOneCardActivity.class);
        ((EditText) bind.findViewById(R.id.enter_bind_phone_number)).setText("12345");
        click(bind.findViewById(R.id.btn_getauth_fragment_input_phone));
        waitUntil(() -> toast("请输入正确的手机号码"));
    }

    @Test
    public void unbindACardFromTheList() throws Exception {
        CardBagActivity bag = cardBag();
        server.insert("userCard", "id", "uc-1", "userId", "u1", "cardId", "k3", "shortName", "Book Store", "levelName", "普通会员",
                "userName", "Tenant", "integration", "0", "url", "", "tel", "13900000023");
        click(bag.findViewById(R.id.ll_vip_card));
        MyCardListActivity cards = next(MyCardListActivity.class);
        View root = cards.getWindow().getDecorView();
        waitUntil(() -> row(root, "Book Store") != null);
        row(root, "Book Store").performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok));
        BindOneCardActivity unbind = next(BindOneCardActivity.class);
        confirm(unbind, "13900000023");
        waitUntil(unbind::isFinishing);
        assertTrue(server.where("userCard", "userId", "u1").isEmpty());
    }
}
